/*
 * Wraps the views of the like-message item layout in typed fields. Both inflate overloads create
 * the layout and pass its root to bind, and callers can also call bind directly on a root that is
 * already inflated. bind finds the five required child views in a fixed order and hands them to
 * the private constructor. A missing child stops the search with a NullPointerException naming the
 * first absent ID, and a root of another type fails its LinearLayout cast, so every built instance
 * holds non-null references.
 */
package com.raltedex.live.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.msg.R;
import com.sd.libcore.view.CircleImageView;

/**
 * 消息-点赞item页
 */
public final class MsgItemLikeBinding implements ViewBinding {
    /**
     * The root that bind received, cast to LinearLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * 头像
     */
    @NonNull
    public final CircleImageView ivMsgLikeHeadImage;
    /**
     * 已读未读的显示
     */
    @NonNull
    public final ImageView ivMsgLikeIsRead;
    /**
     * v_icon
     */
    @NonNull
    public final ImageView ivMsgLikeVIcon;
    /**
     * 名称
     */
    @NonNull
    public final TextView tvMsgLikeNickName;
    /**
     * 时间
     */
    @NonNull
    public final TextView tvMsgLikeTime;

    /**
     * Private, so bind is the only way to build a binding, and each view has been found before
     * construction.
     */
    private MsgItemLikeBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivMsgLikeHeadImage,
            @NonNull ImageView ivMsgLikeIsRead, @NonNull ImageView ivMsgLikeVIcon,
            @NonNull TextView tvMsgLikeNickName, @NonNull TextView tvMsgLikeTime) {
        this.rootView = rootView;
        this.ivMsgLikeHeadImage = ivMsgLikeHeadImage;
        this.ivMsgLikeIsRead = ivMsgLikeIsRead;
        this.ivMsgLikeVIcon = ivMsgLikeVIcon;
        this.tvMsgLikeNickName = tvMsgLikeNickName;
        this.tvMsgLikeTime = tvMsgLikeTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the item root itself and still uses parent,
        // when given, to build its layout params. Attaching is then done by hand, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.msg_item_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemLikeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a break leaves it at the first view not found. If the
        // head image exists but the read marker does not, id stays iv_msg_like_is_read and the
        // later lookups are skipped.
        missingId: {
            id = R.id.iv_msg_like_head_image;
            CircleImageView ivMsgLikeHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgLikeHeadImage == null) {
                break missingId;
            }

            id = R.id.iv_msg_like_is_read;
            ImageView ivMsgLikeIsRead = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgLikeIsRead == null) {
                break missingId;
            }

            id = R.id.iv_msg_like_v_icon;
            ImageView ivMsgLikeVIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgLikeVIcon == null) {
                break missingId;
            }

            id = R.id.tv_msg_like_nick_name;
            TextView tvMsgLikeNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgLikeNickName == null) {
                break missingId;
            }

            id = R.id.tv_msg_like_time;
            TextView tvMsgLikeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgLikeTime == null) {
                break missingId;
            }

            return new MsgItemLikeBinding((LinearLayout) rootView, ivMsgLikeHeadImage, ivMsgLikeIsRead,
                    ivMsgLikeVIcon, tvMsgLikeNickName, tvMsgLikeTime);
        }
        // getResourceName turns the numeric ID into its package-qualified resource name, so the
        // message shows a readable id/... entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
