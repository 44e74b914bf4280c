/*
 * Gives typed access to the three child views of the view_chat_contacts layout, whose root is a
 * LinearLayout. Both inflate methods inflate that layout and pass the root to bind, and bind can
 * also take a root inflated elsewhere. bind looks up each required id in turn and calls the
 * private constructor only after all three are found, so a returned binding never holds a null
 * view.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.ComTabUnderline;
import com.sd.lib.viewpager.FViewPager;

public final class ViewChatContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComTabUnderline tabChat;

  @NonNull
  public final ComTabUnderline tabContacts;

  @NonNull
  public final FViewPager vpgContent;

  private ViewChatContactsBinding(@NonNull LinearLayout rootView, @NonNull ComTabUnderline tabChat,
      @NonNull ComTabUnderline tabContacts, @NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.tabChat = tabChat;
    this.tabContacts = tabContacts;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching is done by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it holding the id of the absent view. For
    // example, with tab_chat found and tab_contacts missing, the message names tab_contacts and
    // vpg_content is never searched.
    missingId: {
      id = R.id.tab_chat;
      ComTabUnderline tabChat = ViewBindings.findChildViewById(rootView, id);
      if (tabChat == null) {
        break missingId;
      }

      id = R.id.tab_contacts;
      ComTabUnderline tabContacts = ViewBindings.findChildViewById(rootView, id);
      if (tabContacts == null) {
        break missingId;
      }

      id = R.id.vpg_content;
      FViewPager vpgContent = ViewBindings.findChildViewById(rootView, id);
      if (vpgContent == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ViewChatContactsBinding((LinearLayout) rootView, tabChat, tabContacts, vpgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
