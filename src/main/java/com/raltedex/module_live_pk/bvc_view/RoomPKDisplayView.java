/*
 * Inflates the PK display layout and keeps its progress bar and tag clear of a rectangle below
 * them. checkBottomIntersect compares the bar's on-screen bottom with that rectangle's top and
 * adjusts an accumulated upward translation. restoreBottomIntersect puts both views back at zero
 * offset.
 */
package com.raltedex.module_live_pk.bvc_view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.databinding.PkViewRoomPkDisplayBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * PK显示控件
 */
public class RoomPKDisplayView extends FViewGroup {
    private final PkViewRoomPkDisplayBinding mBinding;

    public RoomPKDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.pk_view_room_pk_display);
        mBinding = PkViewRoomPkDisplayBinding.bind(getContentView());

        mBinding.viewScaleLayout.setWHScale(9f, 8f);
    }

    public PkViewRoomPkDisplayBinding getBinding() {
        return mBinding;
    }

    /**
     * Reused buffer for the progress bar's global rectangle, so each check allocates nothing.
     */
    private final Rect mProgressRect = new Rect();

    public void checkBottomIntersect(Rect bottomRect) {
        if (bottomRect == null) {
            return;
        }
        if (bottomRect.height() <= 0) {
            return;
        }

        // A false result means the bar has no visible area on screen, so there is nothing to
        // compare.
        if (!mBinding.viewPkProgress.getGlobalVisibleRect(mProgressRect)) {
            return;
        }

        // A positive diff is overlap and a negative one is a gap. For example, a bar bottom of
        // 1000 with a rect top of 960 gives 40.
        final int diff = mProgressRect.bottom - bottomRect.top;
        if (diff == 0) {
            return;
        }

        // A gap lets the views move back down by its size, but never below their original position.
        final float translationY = Math.min(0f, mBinding.viewPkProgress.getTranslationY() - diff);
        // Continuing the example, a current offset of -10 with a diff of 40 gives -50. A later gap
        // of 30 gives min(0, -50 + 30) = -20. Progress and tag always receive the same offset so
        // they stay aligned.
        if (translationY == 0) {
            restoreBottomIntersect();
        } else {
            mBinding.viewPkProgress.setTranslationY(translationY);
            mBinding.viewPkTag.setTranslationY(translationY);
        }
    }

    public void restoreBottomIntersect() {
        mBinding.viewPkProgress.setTranslationY(0);
        mBinding.viewPkTag.setTranslationY(0);
    }
}
