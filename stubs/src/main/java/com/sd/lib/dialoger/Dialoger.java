// Stand-in for the com.sd.lib dialoger library: a dialog window around one content view.
package com.sd.lib.dialoger;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

public interface Dialoger
{
    Context getContext();

    View getContentView();

    void setContentView(View view);

    void setCancelable(boolean cancelable);

    void setCanceledOnTouchOutside(boolean cancel);

    void setOnDismissListener(OnDismissListener listener);

    void setOnShowListener(OnShowListener listener);

    /**
     * How the content appears; null for no animation.
     */
    void setAnimatorCreator(AnimatorCreator creator);

    void show();

    void dismiss();

    boolean isShowing();

    interface OnDismissListener
    {
        void onDismiss(Dialoger dialoger);
    }

    interface OnShowListener
    {
        void onShow(Dialoger dialoger);
    }

    interface AnimatorCreator
    {
        /**
         * The animator that brings in the content, or null for none.
         */
        Animator createAnimator(View view);
    }
}
