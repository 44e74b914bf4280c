/*
 * Binds video detail records to cards with avatar, nickname, like count, title text and cover. The
 * ViewHolder looks up its views once in onCreate, and the adapter's onBindData fills them on each
 * bind; the holder's own onBindData is left empty. Card clicks are forwarded to the adapter's
 * item-click callback with the model.
 */
package com.raltedex.module_small_video.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module_smv_play.model.SMVVideoDetailsResponse;
import com.raltedex.live.module_smv_play.utils.SMVPlayUtils;
import com.sd.lib.adapter.FRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.libcore.view.CircleImageView;

/**
 * 用户短视频列表适配器
 */
public class SMVUserVideo2Adapter extends FRecyclerAdapter<SMVVideoDetailsResponse> {
    public SMVUserVideo2Adapter(Activity activity) {
        super(activity);
    }

    @Override
    public FRecyclerViewHolder<SMVVideoDetailsResponse> onCreateVHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(R.layout.sv_item_user_video, parent);
    }

    @Override
    public void onBindData(FRecyclerViewHolder<SMVVideoDetailsResponse> holder, int position, SMVVideoDetailsResponse model) {
        // The cast holds because onCreateVHolder always returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every field comes from model.getInfo(), so each model needs non-null info.
        GlideUtil.load(model.getInfo().getHead_image()).into(viewHolder.iv_por);
        // This view shows the digg count from the model's info.
        viewHolder.tv_play_count.setText(String.valueOf(model.getInfo().getDigg_count()));
        viewHolder.tv_nick_name.setText(model.getInfo().getNick_name());
        // The title text is the content run through SMVPlayUtils together with the at-user list.
        viewHolder.tv_title.setText(SMVPlayUtils.processAtUserContent(model.getInfo().getContent(), model.getInfo().getAt_user_list()));

        // The gif cover is preferred; the still video image is used only when the gif url is null
        // or empty.
        if (TextUtils.isEmpty(model.getInfo().getGif_image())) {
            GlideUtil.load(model.getInfo().getVideo_image()).into(viewHolder.iv_video_cover);
        } else {
            GlideUtil.load(model.getInfo().getGif_image()).into(viewHolder.iv_video_cover);
        }

        viewHolder.fl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCallbackHolder().notifyItemClickCallback(model, view);
            }
        });
    }

    /**
     * Caches view references so that binding avoids repeated lookups.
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
        /**
         * 标题
         */
        private TextView tv_title;
        /**
         * 昵称
         */
        private TextView tv_nick_name;
        /**
         * 头像
         */
        private CircleImageView iv_por;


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
            tv_title = findViewById(R.id.tv_title);
            tv_nick_name = findViewById(R.id.tv_nick_name);
            iv_por = findViewById(R.id.iv_por);
        }
    }
}
