/*
 * Lays out a moment's images. A single image goes into its own ImageView sized from the screen
 * width and opens the shared image preview on tap. Two or more go into a grid adapter. The grid
 * uses two columns for 2 or 4 images and three columns for any other count. An empty list hides
 * the view.
 */
package com.raltedex.live.module.moments.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.stream.ComStreamImagePreview;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.adapter.MomentsImageAdapter;
import com.raltedex.live.module.moments.model.MomentsImage;
import com.sd.lib.gridlayout.FGridLayout;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;
import java.util.List;

public class MomentsItemImagesView extends FControlView
{
    public MomentsItemImagesView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.moments_view_images);
        gl_images = findViewById(R.id.gl_images);
        iv_single = findViewById(R.id.iv_single);

        mAdapter = new MomentsImageAdapter();
        // 5dp gaps between cells and three columns by default; setData may change the column count
        // for each list.
        gl_images.setHorizontalSpacing(FResUtil.dp2px(5));
        gl_images.setVerticalSpacing(FResUtil.dp2px(5));
        gl_images.setSpanCount(3);
        gl_images.setAdapter(mAdapter);

        // Only the single image is clickable here; onClick opens it in the preview.
        iv_single.setOnClickListener(this);
    }

    /**
     * URL of the single image, kept so onClick can open it in the preview.
     */
    private String mImageSingle;
    private FGridLayout gl_images;
    private ImageView iv_single;
    private MomentsImageAdapter mAdapter;

    public void setData(List<MomentsImage> list)
    {
        if (FCollectionUtil.isEmpty(list))
        {
            setVisibility(GONE);
        } else
        {
            setVisibility(VISIBLE);
            int size = list.size();
            //单独处理一张图片
            if (size == 1)
            {
                gl_images.setVisibility(GONE);

                iv_single.setVisibility(VISIBLE);
                mImageSingle = list.get(0).getOrginal_url();
                // Height is the screen width minus 190dp. For example, on a 1080px-wide screen at
                // density 3, 190dp is 570px and the height is 510px. Integer.MIN_VALUE is Glide's
                // original-size marker, so only the height is constrained and fitCenter keeps the
                // aspect ratio.
                int height = FResUtil.getScreenWidth() - FResUtil.dp2px(190);
                //由于需要控制长宽比 width使用原始宽度
                GlideUtil.loadRadiusImage(mImageSingle, FResUtil.dp2px(3))
                        .override(Integer.MIN_VALUE, height)
                        .fitCenter()
                        .into(iv_single);
            } else
            {
                // Two or four images form a neat 2×1 or 2×2 block. Other counts use three columns,
                // so five images fill a row of three and a row of two.
                if ((size == 2) || (size == 4))
                {
                    gl_images.setSpanCount(2);
                } else
                {
                    gl_images.setSpanCount(3);
                }
                gl_images.setVisibility(VISIBLE);
                iv_single.setVisibility(GONE);
                // The grid adapter receives the full list only when there are two or more images.
                mAdapter.getDataHolder().setData(list);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == iv_single)
        {
            // The single image opens in the shared preview as a one-item list at index 0, and only
            // when a URL is set.
            if (!TextUtils.isEmpty(mImageSingle))
            {
                ArrayList<String> list = new ArrayList<>(1);
                list.add(mImageSingle);
                ComStreamImagePreview.DEFAULT.comPreviewImage(getActivity(), list, 0);
            }
        }
    }
}
