/*
 * Binds video detail records to tiles showing only a cover image and a like count, and forwards
 * taps on the root layout as item clicks. Views are found once in the holder's onCreate and filled
 * in the adapter's onBindData.
 */
package com.raltedex.module_small_video.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.sd.lib.adapter.FRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

public class SMVUserVideoAdapter extends FRecyclerAdapter<SMVVideoDetailsResponse> {
    public SMVUserVideoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public FRecyclerViewHolder<SMVVideoDetailsResponse> onCreateVHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.smv_item_user_video, parent);
    }

    @Override
    public void onBindData(FRecyclerViewHolder<SMVVideoDetailsResponse> holder, int position, SMVVideoDetailsResponse model) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cover always uses the still video image, with no gif fallback.
        GlideUtil.load(model.getInfo().getVideo_image()).into(viewHolder.iv_video_cover);
        // The count shown is the digg count from the model's info, which must be non-null.
        viewHolder.tv_play_count.setText(String.valueOf(model.getInfo().getDigg_count()));
        viewHolder.fl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the model and the clicked view through the adapter's own item-click
                // notification.
                notifyItemClickCallback(model, view);
            }
        });
    }

    /**
     * The holder only caches view references; its own onBindData does nothing.
     */
    private static class ViewHolder extends FRecyclerViewHolder<SMVVideoDetailsResponse> {
        /**
         * 封面
         */
        private ImageView iv_video_cover;
        /**
         * 播放量
         */
        private TextView tv_play_count;
        /**
         * 根布局
         */
        private View fl_root;


        private ViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        public void onBindData(int position, SMVVideoDetailsResponse model) {

        }

        @Override
        public void onCreate() {
            fl_root = findViewById(R.id.fl_root);
            iv_video_cover = findViewById(R.id.iv_video_cover);
            tv_play_count = findViewById(R.id.tv_play_count);
        }
    }
}
