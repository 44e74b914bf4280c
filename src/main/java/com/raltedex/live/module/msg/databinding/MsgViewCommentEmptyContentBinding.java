/*
 * Binds the comment empty-content layout, whose only required child is one text view. bind looks
 * that view up under the given root and either returns a binding holding the root and the text
 * view, or throws a NullPointerException naming the missing ID.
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

/**
 * 消息-评论空页
 */
public final class MsgViewCommentEmptyContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * 评论1昵称
     */
    @NonNull
    public final TextView tvCommentName1;

    /**
     * Called only by bind, so tvCommentName1 is never null in a built instance.
     */
    private MsgViewCommentEmptyContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCommentName1) {
        this.rootView = rootView;
        this.tvCommentName1 = tvCommentName1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgViewCommentEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgViewCommentEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params here, and attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.msg_view_comment_empty_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgViewCommentEmptyContentBinding bind(@NonNull View rootView) {
        // With a single lookup there is no labeled block, so the failure is handled inline.
        int id = R.id.tv_comment_name_1;
        TextView tvCommentName1 = ViewBindings.findChildViewById(rootView, id);
        if (tvCommentName1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout root is a LinearLayout; any other root type fails with
        // ClassCastException.
        return new MsgViewCommentEmptyContentBinding((LinearLayout) rootView, tvCommentName1);
    }
}
