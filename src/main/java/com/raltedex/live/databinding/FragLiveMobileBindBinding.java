/*
 * Ties the layout R.layout.frag_live_mobile_bind to typed fields. inflate loads the layout and
 * hands its root to bind, which looks up eight required child views by id: a countdown button,
 * three EditTexts, an ImageView, a LinearLayout and two TextViews. bind then either builds an
 * instance holding them or throws, naming the first view it could not find. Callers display
 * getRoot and reach each child through the public final fields, which are set once at
 * construction.
 */
package com.raltedex.live.databinding;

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

import com.raltedex.live.R;
import com.sd.lib.views.FCountDownButton;

public final class FragLiveMobileBindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FCountDownButton btnSendCode;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etImageCode;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final ImageView ivImageCode;

    @NonNull
    public final LinearLayout llImageCode;

    @NonNull
    public final TextView tvMobileBind;

    @NonNull
    public final TextView tvNum;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragLiveMobileBindBinding(@NonNull LinearLayout rootView,
            @NonNull FCountDownButton btnSendCode, @NonNull EditText etCode,
            @NonNull EditText etImageCode, @NonNull EditText etMobile,
            @NonNull ImageView ivImageCode, @NonNull LinearLayout llImageCode,
            @NonNull TextView tvMobileBind, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.btnSendCode = btnSendCode;
        this.etCode = etCode;
        this.etImageCode = etImageCode;
        this.etMobile = etMobile;
        this.ivImageCode = ivImageCode;
        this.llImageCode = llImageCode;
        this.tvMobileBind = tvMobileBind;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragLiveMobileBindBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout parameters, and
        // the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragLiveMobileBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters match the parent's type.
        // Passing false means the inflater returns the layout's own root, which bind needs, rather
        // than the parent.
        View root = inflater.inflate(R.layout.frag_live_mobile_bind, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragLiveMobileBindBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the failed id,
        // skipping the constructor. Lookups run in field order, so if both et_code and tv_num are
        // absent, the message names et_code.
        missingId: {
            id = R.id.btn_send_code;
            FCountDownButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnSendCode == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_image_code;
            EditText etImageCode = ViewBindings.findChildViewById(rootView, id);
            if (etImageCode == null) {
                break missingId;
            }

            id = R.id.et_mobile;
            EditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.iv_image_code;
            ImageView ivImageCode = ViewBindings.findChildViewById(rootView, id);
            if (ivImageCode == null) {
                break missingId;
            }

            id = R.id.ll_image_code;
            LinearLayout llImageCode = ViewBindings.findChildViewById(rootView, id);
            if (llImageCode == null) {
                break missingId;
            }

            id = R.id.tv_mobile_bind;
            TextView tvMobileBind = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileBind == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragLiveMobileBindBinding((LinearLayout) rootView, btnSendCode, etCode,
                    etImageCode, etMobile, ivImageCode, llImageCode, tvMobileBind, tvNum);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
