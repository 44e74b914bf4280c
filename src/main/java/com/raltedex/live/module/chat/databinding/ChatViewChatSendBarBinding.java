/*
 * Binds the chat send bar layout. inflate builds the view tree from
 * R.layout.chat_view_chat_send_bar and passes it to bind. bind looks up nine child views by id and
 * stores them, with the RelativeLayout root, in an immutable holder. Callers then use the public
 * final fields instead of repeating lookups. A missing child makes bind throw, so this class and
 * the layout must keep the same ids and view types.
 */
package com.raltedex.live.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;

/**
 * 聊天底部输入条
 */
public final class ChatViewChatSendBarBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to RelativeLayout, so that view must be
     * one.
     */
    private final RelativeLayout rootView;

    public final EditText etContent;

    public final ImageView ivExpression;

    public final ImageView ivExpressionKeyboard;

    public final ImageView ivMore;

    public final ImageView ivVoice;

    public final ImageView ivVoiceKeyboard;

    public final LinearLayout rlChatBar;

    public final TextView tvRecord;

    public final TextView tvSend;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
     */
    private ChatViewChatSendBarBinding(RelativeLayout rootView, EditText etContent,
            ImageView ivExpression, ImageView ivExpressionKeyboard, ImageView ivMore,
            ImageView ivVoice, ImageView ivVoiceKeyboard, LinearLayout rlChatBar, TextView tvRecord,
            TextView tvSend) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivExpression = ivExpression;
        this.ivExpressionKeyboard = ivExpressionKeyboard;
        this.ivMore = ivMore;
        this.ivVoice = ivVoice;
        this.ivVoiceKeyboard = ivVoiceKeyboard;
        this.rlChatBar = rlChatBar;
        this.tvRecord = tvRecord;
        this.tvSend = tvSend;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is not attached;
     * the caller adds it.
     */
    public static ChatViewChatSendBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so a given parent only supplies layout params.
     * addView does the attaching, so parent must be non-null when attachToParent is true.
     */
    public static ChatViewChatSendBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_view_chat_send_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatViewChatSendBarBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step writes its id before searching. The first null result breaks out of this block
        // with id still holding that id, which skips the constructor. Because lookups run in field
        // order, only the first missing view is reported.
        missingId: {
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_expression;
            ImageView ivExpression = ViewBindings.findChildViewById(rootView, id);
            if (ivExpression == null) {
                break missingId;
            }

            id = R.id.iv_expression_keyboard;
            ImageView ivExpressionKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (ivExpressionKeyboard == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.iv_voice_keyboard;
            ImageView ivVoiceKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceKeyboard == null) {
                break missingId;
            }

            id = R.id.rl_chat_bar;
            LinearLayout rlChatBar = ViewBindings.findChildViewById(rootView, id);
            if (rlChatBar == null) {
                break missingId;
            }

            id = R.id.tv_record;
            TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            return new ChatViewChatSendBarBinding((RelativeLayout) rootView, etContent,
                    ivExpression, ivExpressionKeyboard, ivMore, ivVoice, ivVoiceKeyboard, rlChatBar,
                    tvRecord, tvSend);
        }
        // Turns the failing numeric id into its package-qualified resource name, so the exception
        // names the view, for example the tv_send entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
