/*
 * Maps the profile-completion layout onto a LinearLayout root and seven required child views, one
 * of them an androidx CardView. inflate loads the layout, attaching it to a parent only on
 * request, and then delegates to bind. bind resolves each child below the root in a fixed order
 * and builds the immutable binding through the private constructor. If any child is absent, it
 * throws an exception naming the first missing id instead.
 */
package com.raltedex.live.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.login.R;

public final class LoginActSupplyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvHead;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView tabFemale;

  @NonNull
  public final ImageView tabMale;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTextLimit;

  /**
   * Only bind reaches this constructor, and it does so after every lookup succeeded. That is why
   * every field can be marked non-null.
   */
  private LoginActSupplyInfoBinding(@NonNull LinearLayout rootView, @NonNull CardView cvHead,
      @NonNull EditText etNickname, @NonNull ImageView ivHead, @NonNull ImageView tabFemale,
      @NonNull ImageView tabMale, @NonNull TextView tvFinish, @NonNull TextView tvTextLimit) {
    this.rootView = rootView;
    this.cvHead = cvHead;
    this.etNickname = etNickname;
    this.ivHead = ivHead;
    this.tabFemale = tabFemale;
    this.tabMale = tabMale;
    this.tvFinish = tvFinish;
    this.tvTextLimit = tvTextLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActSupplyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without layout params from a parent. The caller must
    // attach getRoot() before it is displayed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActSupplyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never attaching here means the inflater returns the layout's own
    // root and still applies the parent's layout params. A true attachToParent then needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.login_act_supply_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActSupplyInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Every lookup searches the descendants of rootView. Several absent views produce only one
      // error, for whichever comes first in this sequence.
      id = R.id.cv_head;
      CardView cvHead = ViewBindings.findChildViewById(rootView, id);
      if (cvHead == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tab_female;
      ImageView tabFemale = ViewBindings.findChildViewById(rootView, id);
      if (tabFemale == null) {
        break missingId;
      }

      id = R.id.tab_male;
      ImageView tabMale = ViewBindings.findChildViewById(rootView, id);
      if (tabMale == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_text_limit;
      TextView tvTextLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLimit == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type makes
      // bind throw ClassCastException here.
      return new LoginActSupplyInfoBinding((LinearLayout) rootView, cvHead, etNickname, ivHead,
          tabFemale, tabMale, tvFinish, tvTextLimit);
    }
    // Control arrives here only by breaking out of the block. For example, if cv_head through
    // tab_male are found but tv_finish is not, id still equals R.id.tv_finish and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
