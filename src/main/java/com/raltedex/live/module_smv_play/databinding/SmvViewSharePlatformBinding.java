/*
 * Binds the share platform strip: a HorizontalScrollView root with five SMVSharePlatformItemView
 * entries, one per id from view_platform_qq to view_platform_wechat_circle. The inflate overloads
 * build the tree and pass it to bind, and bind is also usable on a tree built elsewhere. bind
 * resolves the ids one by one. It either returns a fully filled binding or throws
 * NullPointerException naming the first unresolved id.
 */
package com.raltedex.live.module_smv_play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.share.SMVSharePlatformItemView;

public final class SmvViewSharePlatformBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final SMVSharePlatformItemView viewPlatformQq;

  @NonNull
  public final SMVSharePlatformItemView viewPlatformQzone;

  @NonNull
  public final SMVSharePlatformItemView viewPlatformSina;

  @NonNull
  public final SMVSharePlatformItemView viewPlatformWechat;

  /**
   * Bound from its own id, view_platform_wechat_circle, separate from view_platform_wechat.
   */
  @NonNull
  public final SMVSharePlatformItemView viewPlatformWechatCircle;

  private SmvViewSharePlatformBinding(@NonNull HorizontalScrollView rootView,
      @NonNull SMVSharePlatformItemView viewPlatformQq,
      @NonNull SMVSharePlatformItemView viewPlatformQzone,
      @NonNull SMVSharePlatformItemView viewPlatformSina,
      @NonNull SMVSharePlatformItemView viewPlatformWechat,
      @NonNull SMVSharePlatformItemView viewPlatformWechatCircle) {
    this.rootView = rootView;
    this.viewPlatformQq = viewPlatformQq;
    this.viewPlatformQzone = viewPlatformQzone;
    this.viewPlatformSina = viewPlatformSina;
    this.viewPlatformWechat = viewPlatformWechat;
    this.viewPlatformWechatCircle = viewPlatformWechatCircle;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvViewSharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvViewSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smv_view_share_platform, parent, false);
    // Attaching is done here rather than in the inflater, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvViewSharePlatformBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is qq, qzone, sina, wechat, wechat_circle, and id is assigned before each
    // one. If qzone and sina are both missing, the break leaves id at R.id.view_platform_qzone.
    missingId: {
      id = R.id.view_platform_qq;
      SMVSharePlatformItemView viewPlatformQq = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatformQq == null) {
        break missingId;
      }

      id = R.id.view_platform_qzone;
      SMVSharePlatformItemView viewPlatformQzone = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatformQzone == null) {
        break missingId;
      }

      id = R.id.view_platform_sina;
      SMVSharePlatformItemView viewPlatformSina = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatformSina == null) {
        break missingId;
      }

      id = R.id.view_platform_wechat;
      SMVSharePlatformItemView viewPlatformWechat = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatformWechat == null) {
        break missingId;
      }

      id = R.id.view_platform_wechat_circle;
      SMVSharePlatformItemView viewPlatformWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatformWechatCircle == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView; otherwise the cast throws ClassCastException.
      return new SmvViewSharePlatformBinding((HorizontalScrollView) rootView, viewPlatformQq,
          viewPlatformQzone, viewPlatformSina, viewPlatformWechat, viewPlatformWechatCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resolved name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
