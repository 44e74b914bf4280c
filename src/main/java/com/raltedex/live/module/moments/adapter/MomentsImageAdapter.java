/*
 * Binds one image cell of a moment's picture grid and opens a full preview on tap. The thumbnail
 * loads from the item's url with 3dp rounded corners. The preview receives the original URLs of
 * every item in the adapter and starts at the tapped one.
 */
package com.raltedex.live.module.moments.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.stream.ComStreamImagePreview;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.model.MomentsImage;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.utils.FViewHolder;
import com.sd.lib.utils.context.FResUtil;

import java.util.ArrayList;
import java.util.List;

public class MomentsImageAdapter extends FSimpleAdapter<MomentsImage>
{
    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.moments_view_images_item;
    }

    @Override
    public void onBindData(final int position, View itemView, ViewGroup parent, MomentsImage model)
    {
        ImageView iv_image = FViewHolder.get(R.id.iv_image, itemView);
        GlideUtil.loadRadiusImage(model.getUrl(), FResUtil.dp2px(3))
                .into(iv_image);

        iv_image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Rebuilt on every tap from the current data, so the list follows the adapter's
                // order at click time and the index position points at the tapped item.
                ArrayList<String> images = new ArrayList<>();

                List<MomentsImage> data = getDataHolder().getData();
                for (MomentsImage image : data)
                {
                    images.add(image.getOrginal_url());
                }

                if (position >= 0 && position < images.size())
                {
                    // getContext() must be an Activity here, or the cast throws.
                    ComStreamImagePreview.DEFAULT.comPreviewImage((Activity) getContext(), images, position);
                }
            }
        });
    }
}
