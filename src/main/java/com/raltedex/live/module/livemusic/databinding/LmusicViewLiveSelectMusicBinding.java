/*
 * Holds typed references to the views of the lmusic_view_live_select_music layout: an edit field,
 * a cancel text, a header with its background image, an FTitle, and SearchMusicListView,
 * SearchRecordView and UserMusicListView. bind looks up eight children by ID in a fixed order and
 * throws a NullPointerException naming the first one missing. viewRoot is not looked up; it is the
 * root view itself. inflate creates the layout and passes it to bind.
 */
package com.raltedex.live.module.livemusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.appview.SearchMusicListView;
import com.raltedex.live.module.livemusic.appview.SearchRecordView;
import com.raltedex.live.module.livemusic.appview.UserMusicListView;
import com.sd.lib.title.FTitle;

public final class LmusicViewLiveSelectMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivHeadPartBackground;

  @NonNull
  public final LinearLayout llHeadPart;

  @NonNull
  public final TextView tvCancel;

  /**
   * Refers to the same view as rootView; bind assigns it from the root rather than from an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout viewRoot;

  @NonNull
  public final SearchMusicListView viewSearchMusic;

  @NonNull
  public final SearchRecordView viewSearchRecord;

  @NonNull
  public final FTitle viewTitle;

  @NonNull
  public final UserMusicListView viewUserMusic;

  /**
   * Private, so instances come only from bind once all eight lookups have succeeded.
   */
  private LmusicViewLiveSelectMusicBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivHeadPartBackground,
      @NonNull LinearLayout llHeadPart, @NonNull TextView tvCancel, @NonNull LinearLayout viewRoot,
      @NonNull SearchMusicListView viewSearchMusic, @NonNull SearchRecordView viewSearchRecord,
      @NonNull FTitle viewTitle, @NonNull UserMusicListView viewUserMusic) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivHeadPartBackground = ivHeadPartBackground;
    this.llHeadPart = llHeadPart;
    this.tvCancel = tvCancel;
    this.viewRoot = viewRoot;
    this.viewSearchMusic = viewSearchMusic;
    this.viewSearchRecord = viewSearchRecord;
    this.viewTitle = viewTitle;
    this.viewUserMusic = viewUserMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmusicViewLiveSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmusicViewLiveSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is a separate step below.
    View root = inflater.inflate(R.layout.lmusic_view_live_select_music, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmusicViewLiveSelectMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the ID not found, which
    // the exception after the block reports.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_head_part_background;
      ImageView ivHeadPartBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPartBackground == null) {
        break missingId;
      }

      id = R.id.ll_head_part;
      LinearLayout llHeadPart = ViewBindings.findChildViewById(rootView, id);
      if (llHeadPart == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is used directly, so this entry can never be missing and no ID is checked. It
      // still requires the root to be a LinearLayout, as the final cast does.
      LinearLayout viewRoot = (LinearLayout) rootView;

      id = R.id.view_search_music;
      SearchMusicListView viewSearchMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchMusic == null) {
        break missingId;
      }

      id = R.id.view_search_record;
      SearchRecordView viewSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchRecord == null) {
        break missingId;
      }

      id = R.id.view_title;
      FTitle viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.view_user_music;
      UserMusicListView viewUserMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewUserMusic == null) {
        break missingId;
      }

      // rootView and viewRoot receive the same object.
      return new LmusicViewLiveSelectMusicBinding((LinearLayout) rootView, etContent,
          ivHeadPartBackground, llHeadPart, tvCancel, viewRoot, viewSearchMusic, viewSearchRecord,
          viewTitle, viewUserMusic);
    }
    // Converts the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
