/*
 * Binds the views of the smv_act_record_video layout to sixteen typed final fields plus the root.
 * The inflate overloads inflate the layout and pass its root to bind, and bind can also be called
 * on an existing view tree. bind resolves each child id in the order the fields are declared and
 * stops at the first one that is absent. It reports that id by name in a NullPointerException
 * instead of returning a partly filled binding. Every field is final and assigned once by the
 * private constructor, which only bind calls.
 */
package com.raltedex.live.module.smv.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltedex.live.module.bty.tencent.appview.TCSwipeBeautyFilterView;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.appview.RecordButton;
import com.raltedex.live.module.smv.record.appview.RecordCameraBar;
import com.raltedex.live.module.smv.record.appview.RecordMenuBar;
import com.raltedex.live.module.smv.record.appview.RecordProgressBar;
import com.raltedex.live.module.smv.record.appview.mode.RecordModeView;
import com.raltedex.live.module.smv.record.appview.speed.RecordSpeedView;
import com.sd.lib.views.FConsumeTouchLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class SmvActRecordVideoBinding implements ViewBinding {
    /**
     * Outermost RelativeLayout of the layout, returned by getRoot; unlike the public fields it is
     * not found by id but taken from the view bind receives.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FConsumeTouchLayout flAlbumMode;

    @NonNull
    public final ImageView ivDeletePart;

    @NonNull
    public final ImageView ivNextPage;

    @NonNull
    public final ImageView ivTryDeletePart;

    @NonNull
    public final RecordCameraBar viewCameraBar;

    @NonNull
    public final FrameLayout viewClose;

    /**
     * Bound from the id view_menu_bar, the same id name the edit screen binds to a different
     * menu-bar type. The lookup is per root, so each layout's own view under that id must match
     * the type declared here.
     */
    @NonNull
    public final RecordMenuBar viewMenuBar;

    @NonNull
    public final RecordModeView viewMode;

    @NonNull
    public final RecordButton viewRecordButton;

    @NonNull
    public final LinearLayout viewRecordControl;

    @NonNull
    public final RecordProgressBar viewRecordProgress;

    @NonNull
    public final RecordSpeedView viewSelectSpeed;

    @NonNull
    public final TCSwipeBeautyFilterView viewSwipeFilter;

    @NonNull
    public final LinearLayout viewTitleBar;

    /**
     * This layout holds two separate TXCloudVideoView instances, told apart only by their ids
     * view_video_follow and view_video_record.
     */
    @NonNull
    public final TXCloudVideoView viewVideoFollow;

    @NonNull
    public final TXCloudVideoView viewVideoRecord;

    /**
     * Takes the views in the same order bind resolves them; bind passes each only after a non-null
     * check.
     */
    private SmvActRecordVideoBinding(@NonNull RelativeLayout rootView, @NonNull FConsumeTouchLayout flAlbumMode,
            @NonNull ImageView ivDeletePart, @NonNull ImageView ivNextPage, @NonNull ImageView ivTryDeletePart,
            @NonNull RecordCameraBar viewCameraBar, @NonNull FrameLayout viewClose,
            @NonNull RecordMenuBar viewMenuBar, @NonNull RecordModeView viewMode,
            @NonNull RecordButton viewRecordButton, @NonNull LinearLayout viewRecordControl,
            @NonNull RecordProgressBar viewRecordProgress, @NonNull RecordSpeedView viewSelectSpeed,
            @NonNull TCSwipeBeautyFilterView viewSwipeFilter, @NonNull LinearLayout viewTitleBar,
            @NonNull TXCloudVideoView viewVideoFollow, @NonNull TXCloudVideoView viewVideoRecord) {
        this.rootView = rootView;
        this.flAlbumMode = flAlbumMode;
        this.ivDeletePart = ivDeletePart;
        this.ivNextPage = ivNextPage;
        this.ivTryDeletePart = ivTryDeletePart;
        this.viewCameraBar = viewCameraBar;
        this.viewClose = viewClose;
        this.viewMenuBar = viewMenuBar;
        this.viewMode = viewMode;
        this.viewRecordButton = viewRecordButton;
        this.viewRecordControl = viewRecordControl;
        this.viewRecordProgress = viewRecordProgress;
        this.viewSelectSpeed = viewSelectSpeed;
        this.viewSwipeFilter = viewSwipeFilter;
        this.viewTitleBar = viewTitleBar;
        this.viewVideoFollow = viewVideoFollow;
        this.viewVideoRecord = viewVideoRecord;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmvActRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root is neither attached nor given layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmvActRecordVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so the inflater returns the layout's root rather than the
        // parent, which bind needs. The optional attach is then done by hand with addView. A null
        // parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.smv_act_record_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmvActRecordVideoBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id still
        // set to the id that failed. Because the checks run top to bottom, if both fl_album_mode
        // and view_close are absent, only fl_album_mode is named.
        missingId: {
            id = R.id.fl_album_mode;
            // findChildViewById casts the found view to the declared type. A view under this id of
            // an unrelated class throws ClassCastException rather than taking the missing-view
            // path.
            FConsumeTouchLayout flAlbumMode = ViewBindings.findChildViewById(rootView, id);
            if (flAlbumMode == null) {
                break missingId;
            }

            id = R.id.iv_delete_part;
            ImageView ivDeletePart = ViewBindings.findChildViewById(rootView, id);
            if (ivDeletePart == null) {
                break missingId;
            }

            id = R.id.iv_next_page;
            ImageView ivNextPage = ViewBindings.findChildViewById(rootView, id);
            if (ivNextPage == null) {
                break missingId;
            }

            id = R.id.iv_try_delete_part;
            ImageView ivTryDeletePart = ViewBindings.findChildViewById(rootView, id);
            if (ivTryDeletePart == null) {
                break missingId;
            }

            id = R.id.view_camera_bar;
            RecordCameraBar viewCameraBar = ViewBindings.findChildViewById(rootView, id);
            if (viewCameraBar == null) {
                break missingId;
            }

            id = R.id.view_close;
            FrameLayout viewClose = ViewBindings.findChildViewById(rootView, id);
            if (viewClose == null) {
                break missingId;
            }

            id = R.id.view_menu_bar;
            RecordMenuBar viewMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (viewMenuBar == null) {
                break missingId;
            }

            id = R.id.view_mode;
            RecordModeView viewMode = ViewBindings.findChildViewById(rootView, id);
            if (viewMode == null) {
                break missingId;
            }

            id = R.id.view_record_button;
            RecordButton viewRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (viewRecordButton == null) {
                break missingId;
            }

            id = R.id.view_record_control;
            LinearLayout viewRecordControl = ViewBindings.findChildViewById(rootView, id);
            if (viewRecordControl == null) {
                break missingId;
            }

            id = R.id.view_record_progress;
            RecordProgressBar viewRecordProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewRecordProgress == null) {
                break missingId;
            }

            id = R.id.view_select_speed;
            RecordSpeedView viewSelectSpeed = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectSpeed == null) {
                break missingId;
            }

            id = R.id.view_swipe_filter;
            TCSwipeBeautyFilterView viewSwipeFilter = ViewBindings.findChildViewById(rootView, id);
            if (viewSwipeFilter == null) {
                break missingId;
            }

            id = R.id.view_title_bar;
            LinearLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBar == null) {
                break missingId;
            }

            id = R.id.view_video_follow;
            TXCloudVideoView viewVideoFollow = ViewBindings.findChildViewById(rootView, id);
            if (viewVideoFollow == null) {
                break missingId;
            }

            id = R.id.view_video_record;
            TXCloudVideoView viewVideoRecord = ViewBindings.findChildViewById(rootView, id);
            if (viewVideoRecord == null) {
                break missingId;
            }

            // Only reachable once all sixteen lookups succeeded. The root cast throws
            // ClassCastException if the layout's top view is not a RelativeLayout.
            return new SmvActRecordVideoBinding((RelativeLayout) rootView, flAlbumMode, ivDeletePart, ivNextPage,
                    ivTryDeletePart, viewCameraBar, viewClose, viewMenuBar, viewMode, viewRecordButton,
                    viewRecordControl, viewRecordProgress, viewSelectSpeed, viewSwipeFilter, viewTitleBar,
                    viewVideoFollow, viewVideoRecord);
        }
        // Converts the numeric id stored in id into its package:type/entry resource name for the
        // message. For example, a missing view_video_record reports a name ending in
        // "id/view_video_record".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
