/*
 * Opens a music-selection dialog for the recorder and reports the user's choice through the
 * caller's callback. The view's callback is wired before the dialog is shown, and the current
 * track name is preselected when there is one. A chosen track is copied field by field into a
 * VideoMusicModel.
 */
package com.raltedex.stream_impl.smv;

import android.app.Activity;

import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.raltedex.live.module.smv.record.stream.SMVStreamMusicSelector;
import com.raltedex.live.module_music.smv.appview.SmvSelectMusicView;
import com.raltedex.live.module_music.smv.dialog.SmvSelectMusicDialog;
import com.raltedex.live.module_music.smv.model.SmvMusicModel;
import com.sd.lib.stream.FStream;

public class SMVStreamMusicSelectorImpl implements SMVStreamMusicSelector
{
    @Override
    public void smvSelectMusic(Activity activity, final VideoMusicModel currentMusic, final Callback callback)
    {
        // The dialog is created here so that each listener method below can dismiss it.
        final SmvSelectMusicDialog dialog = new SmvSelectMusicDialog(activity, true);
        dialog.getSelectMusicView().setCallback(new SmvSelectMusicView.Callback()
        {
            @Override
            public void useMusic(SmvMusicModel musicModel, int recordTime)
            {
                dialog.dismiss();

                VideoMusicModel model = new VideoMusicModel();
                model.setId(musicModel.getAudio_id());
                model.setUrl(musicModel.getAudio_link());
                model.setPath(musicModel.getDownloadFilePath());
                model.setName(musicModel.getAudio_name());
                model.setArtist(musicModel.getArtist_name());
                // The start comes straight from the view's recordTime. The end is the track length
                // times 1000, so a time_len of 30 gives 30000.
                model.setStartTime(recordTime);
                model.setEndTime(musicModel.getTime_len() * 1000);

                callback.onMusicSelected(model);
            }

            @Override
            public void cancelUseMusic()
            {
                dialog.dismiss();
                // Cancelling reports null, so the callback must accept a null model.
                callback.onMusicSelected(null);
            }

            @Override
            public void onClickClose()
            {
                // Closing only dismisses the dialog, and the caller's callback is never invoked.
                dialog.dismiss();
            }
        });

        // With no current music, nothing is preselected.
        if (currentMusic != null)
        {
            dialog.getSelectMusicView().setCurrentMusic(currentMusic.getName());
        }
        dialog.show();
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
