/*
 * Holds typed references to the four child views of the trade-message item layout: an arrow image
 * and three text views. Instances come only from bind, called either directly on an existing root
 * or through an inflate overload. bind checks the children in the order arrow, content, nick name,
 * time. The first child that cannot be found stops the search and is reported by resource name
 * through a NullPointerException.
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

/**
 * 消息-交易item页
 */
public final class MsgItemTradeBinding implements ViewBinding {
    /**
     * Returned as is by getRoot, and typed LinearLayout because bind casts the incoming root to
     * that type.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * 向下的箭头
     */
    @NonNull
    public final ImageView ivArrowDown;
    /**
     * 内容的TextView
     */
    @NonNull
    public final TextView tvContent;
    /**
     * 昵称
     */
    @NonNull
    public final TextView tvNickName;
    /**
     * 显示时间
     */
    @NonNull
    public final TextView tvTime;

    private MsgItemTradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowDown,
            @NonNull TextView tvContent, @NonNull TextView tvNickName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivArrowDown = ivArrowDown;
        this.tvContent = tvContent;
        this.tvNickName = tvNickName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgItemTradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached item, equal to passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.msg_item_trade, parent, false);
        // The view is added only after inflation, so the binding always wraps the item root and
        // never the parent that inflating with attachment would return.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemTradeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets each failed lookup jump straight to the shared error code below,
        // skipping construction.
        missingId: {
            id = R.id.iv_arrow_down;
            ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowDown == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views.
            return new MsgItemTradeBinding((LinearLayout) rootView, ivArrowDown, tvContent, tvNickName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
