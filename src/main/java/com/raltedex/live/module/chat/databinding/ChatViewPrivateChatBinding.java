/*
 * Binds the private chat screen layout chat_view_private_chat. inflate creates the tree, and bind
 * resolves seven children into public final fields. These include the ChatSendBarView and
 * ChatRecordView plus library panel, list, title and pull-to-refresh views. The holder is built
 * once per inflated tree and keeps no other state. bind fails fast with the first id it cannot
 * find, so any id or type change in the layout has to be mirrored here.
 */
package com.raltedex.live.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.appview.ChatRecordView;
import com.raltedex.live.module.chat.appview.ChatSendBarView;
import com.sd.lib.foot_panel.view.FootPanelLayout;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FRecyclerView;

/**
 * 私聊控件
 */
public final class ChatViewPrivateChatBinding implements ViewBinding {
    /**
     * bind casts the given view to RelativeLayout, so binding a root of another type throws
     * ClassCastException.
     */
    private final RelativeLayout rootView;

    public final FootPanelLayout footPanelLayout;

    public final FRecyclerView lvContent;

    public final FTitle title;

    public final ChatSendBarView viewChatBar;

    /**
     * Looked up as a plain View, so a view of any type under that id satisfies bind.
     */
    public final View viewPermission;

    public final FPullToRefreshView viewPullToRefresh;

    public final ChatRecordView viewRecord;

    private ChatViewPrivateChatBinding(RelativeLayout rootView, FootPanelLayout footPanelLayout,
            FRecyclerView lvContent, FTitle title, ChatSendBarView viewChatBar, View viewPermission,
            FPullToRefreshView viewPullToRefresh, ChatRecordView viewRecord) {
        this.rootView = rootView;
        this.footPanelLayout = footPanelLayout;
        this.lvContent = lvContent;
        this.title = title;
        this.viewChatBar = viewChatBar;
        this.viewPermission = viewPermission;
        this.viewPullToRefresh = viewPullToRefresh;
        this.viewRecord = viewRecord;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment; the caller is responsible for putting the root
     * into a hierarchy.
     */
    public static ChatViewPrivateChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent only shapes layout params during inflation. Attaching happens afterwards through
     * addView, which needs parent to be non-null.
     */
    public static ChatViewPrivateChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_view_private_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatViewPrivateChatBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A null result breaks out with its id kept for the error below. Reaching the return means
        // all seven views were found.
        missingId: {
            id = R.id.foot_panel_layout;
            FootPanelLayout footPanelLayout = ViewBindings.findChildViewById(rootView, id);
            if (footPanelLayout == null) {
                break missingId;
            }

            id = R.id.lv_content;
            FRecyclerView lvContent = ViewBindings.findChildViewById(rootView, id);
            if (lvContent == null) {
                break missingId;
            }

            id = R.id.title;
            FTitle title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_chat_bar;
            ChatSendBarView viewChatBar = ViewBindings.findChildViewById(rootView, id);
            if (viewChatBar == null) {
                break missingId;
            }

            id = R.id.view_permission;
            View viewPermission = ViewBindings.findChildViewById(rootView, id);
            if (viewPermission == null) {
                break missingId;
            }

            id = R.id.view_pull_to_refresh;
            FPullToRefreshView viewPullToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (viewPullToRefresh == null) {
                break missingId;
            }

            id = R.id.view_record;
            ChatRecordView viewRecord = ViewBindings.findChildViewById(rootView, id);
            if (viewRecord == null) {
                break missingId;
            }

            return new ChatViewPrivateChatBinding((RelativeLayout) rootView, footPanelLayout,
                    lvContent, title, viewChatBar, viewPermission, viewPullToRefresh, viewRecord);
        }
        // Reached only after a break. The resource name identifies which of the seven ids is
        // absent from the inflated layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
