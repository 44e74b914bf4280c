/*
 * Binds the system-message item layout to typed fields. The inflate overloads build the layout and
 * pass its root to bind. bind looks up the head image and three text views under that root and
 * fails with a NullPointerException naming the first one absent. llMsgShortVideo is not looked up
 * by ID: it is the root cast to LinearLayout, so it and getRoot() refer to the same view.
 */
package com.raltedex.live.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.msg.R;
import com.sd.libcore.view.CircleImageView;

/**
 * 消息-系统item页
 */
public final class MsgItemSystemBinding implements ViewBinding {
    /**
     * Same object as llMsgShortVideo, since both come from the single root passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * 头像
     */
    @NonNull
    public final CircleImageView ivMsgShortVideoHeadImage;
    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout llMsgShortVideo;
    /**
     * 内容
     */
    @NonNull
    public final TextView tvMsgShortVideoContent;
    /**
     * 昵称
     */
    @NonNull
    public final TextView tvMsgShortVideoNickName;
    /**
     * 时间
     */
    @NonNull
    public final TextView tvMsgShortVideoTime;

    /**
     * Called only by bind, after every child lookup has succeeded.
     */
    private MsgItemSystemBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView ivMsgShortVideoHeadImage, @NonNull LinearLayout llMsgShortVideo,
            @NonNull TextView tvMsgShortVideoContent, @NonNull TextView tvMsgShortVideoNickName,
            @NonNull TextView tvMsgShortVideoTime) {
        this.rootView = rootView;
        this.ivMsgShortVideoHeadImage = ivMsgShortVideoHeadImage;
        this.llMsgShortVideo = llMsgShortVideo;
        this.tvMsgShortVideoContent = tvMsgShortVideoContent;
        this.tvMsgShortVideoNickName = tvMsgShortVideoNickName;
        this.tvMsgShortVideoTime = tvMsgShortVideoTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgItemSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params, and attaching
        // happens below. A true attachToParent with a null parent ends in a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.msg_item_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemSystemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.iv_msg_short_video_head_image;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself. That is why the root's own view is taken by a cast on the next line
            // rather than by ID.
            CircleImageView ivMsgShortVideoHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgShortVideoHeadImage == null) {
                break missingId;
            }

            // This needs no null check because the root is a non-null parameter. A root of another
            // type fails here with ClassCastException before the remaining lookups run.
            LinearLayout llMsgShortVideo = (LinearLayout) rootView;

            id = R.id.tv_msg_short_video_content;
            TextView tvMsgShortVideoContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgShortVideoContent == null) {
                break missingId;
            }

            id = R.id.tv_msg_short_video_nick_name;
            TextView tvMsgShortVideoNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgShortVideoNickName == null) {
                break missingId;
            }

            id = R.id.tv_msg_short_video_time;
            TextView tvMsgShortVideoTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgShortVideoTime == null) {
                break missingId;
            }

            return new MsgItemSystemBinding((LinearLayout) rootView, ivMsgShortVideoHeadImage, llMsgShortVideo,
                    tvMsgShortVideoContent, tvMsgShortVideoNickName, tvMsgShortVideoTime);
        }
        // Reached only through a break, with id holding the first missing view. For example, it is
        // tv_msg_short_video_content when the head image was found but the content text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
