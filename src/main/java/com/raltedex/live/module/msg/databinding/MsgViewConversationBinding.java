/*
 * Binds the conversation screen layout to three typed children: a recycler list, a MsgHomeMenuView
 * and an FAutoStateLayout. inflate creates the layout and passes its root to bind. bind finds the
 * three children in that order, stops at the first absent one and throws a NullPointerException
 * carrying its resource name. The resulting binding is immutable and shares its root with getRoot.
 */
package com.raltedex.live.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.appview.MsgHomeMenuView;
import com.sd.lib.statelayout.FAutoStateLayout;
import com.sd.lib.views.FRecyclerView;

/**
 * 消息-页
 */
public final class MsgViewConversationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * 展示消息内容
     */
    @NonNull
    public final FRecyclerView rvConversation;
    /**
     * Found by R.id.view_menu, and the view with that ID must be a MsgHomeMenuView, since the
     * lookup result is assigned to that type.
     */
    @NonNull
    public final MsgHomeMenuView viewMenu;
    /**
     * Found by R.id.view_state_layout and checked last, so a failure here means the list and the
     * menu were both found.
     */
    @NonNull
    public final FAutoStateLayout viewStateLayout;

    private MsgViewConversationBinding(@NonNull LinearLayout rootView,
            @NonNull FRecyclerView rvConversation, @NonNull MsgHomeMenuView viewMenu,
            @NonNull FAutoStateLayout viewStateLayout) {
        this.rootView = rootView;
        this.rvConversation = rvConversation;
        this.viewMenu = viewMenu;
        this.viewStateLayout = viewStateLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgViewConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgViewConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the return value as the layout root. When attachToParent is
        // true the root is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.msg_view_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgViewConversationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If rv_conversation resolves but view_menu does not, id is left at R.id.view_menu. The
        // state layout is then never searched, and the error names view_menu.
        missingId: {
            id = R.id.rv_conversation;
            FRecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
            if (rvConversation == null) {
                break missingId;
            }

            id = R.id.view_menu;
            MsgHomeMenuView viewMenu = ViewBindings.findChildViewById(rootView, id);
            if (viewMenu == null) {
                break missingId;
            }

            id = R.id.view_state_layout;
            FAutoStateLayout viewStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewStateLayout == null) {
                break missingId;
            }

            // Reached only when all three children are present; the root cast to LinearLayout is
            // the view getRoot returns.
            return new MsgViewConversationBinding((LinearLayout) rootView, rvConversation, viewMenu,
                    viewStateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
