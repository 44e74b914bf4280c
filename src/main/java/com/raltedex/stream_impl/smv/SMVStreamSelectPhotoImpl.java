/*
 * Builds the view the recording flow shows for choosing media: a list of the album's video file
 * names, or a centered white message when there are none. The list's click handler indexes the
 * same paths list the names came from, so rows and paths must stay in the same order. A picked
 * path goes into the shared PublishVideoSession before the edit screen starts, and nothing starts
 * if the session rejects it.
 */
package com.raltedex.stream_impl.smv;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.live.module.smv.record.activity.EditVideoActivity;
import com.raltedex.live.module.smv.record.common.PublishVideoSession;
import com.raltedex.live.module.smv.record.stream.SMVStreamPhotoSelector;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.context.FToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SMVStreamSelectPhotoImpl implements SMVStreamPhotoSelector
{
    /**
     * The album's videos, newest first; picking one hands it to the edit page as the record
     * result does.
     */
    @Override
    public View getSelectPhotoView(final Activity activity)
    {
        // paths and names are parallel lists: adapter row n shows the name of paths.get(n), and
        // the click handler depends on that.
        final List<String> paths = queryVideos(activity);
        // Empty means either no videos or a failed query, because queryVideos logs runtime errors
        // and returns whatever it has collected.
        if (paths.isEmpty())
        {
            final TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(Color.WHITE);
            textView.setText("相册里没有视频");
            return textView;
        }

        final List<String> names = new ArrayList<>();
        for (String item : paths)
        {
            // Only the last path segment is shown, e.g. /sdcard/DCIM/a.mp4 appears as a.mp4, so
            // two files with the same name in different folders look the same.
            names.add(new File(item).getName());
        }
        final ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // A null return from setVideoPath is treated as an unreadable video: a toast is
                // shown and the edit screen is not started.
                if (PublishVideoSession.getInstance().setVideoPath(paths.get(position), false) == null)
                {
                    FToast.show("无法读取该视频");
                    return;
                }
                activity.startActivity(new Intent(activity, EditVideoActivity.class));
            }
        });
        return listView;
    }

    private static List<String> queryVideos(Activity activity)
    {
        final List<String> list = new ArrayList<>();
        final String[] columns = {MediaStore.Video.Media.DATA};
        // Only the DATA column (the file path) is requested, sorted by DATE_ADDED descending;
        // try-with-resources closes the cursor even if the loop throws.
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC"))
        {
            // query may return null, and then the loop does not run and the list stays empty.
            while (cursor != null && cursor.moveToNext())
            {
                list.add(cursor.getString(0));
            }
        } catch (RuntimeException e)
        {
            // Runtime failures, such as a SecurityException when storage access is denied, are
            // only printed, and the caller gets the paths read so far.
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
