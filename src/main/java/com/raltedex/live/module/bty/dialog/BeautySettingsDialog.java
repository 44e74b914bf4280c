/*
 * A bottom-anchored dialog with no padding and no dimmed background that hosts one
 * BeautySettingsView and asks for confirmation before beauty settings are reset. The constructor
 * gets the view through getBeautySettingsView, which builds it on first call and caches it in a
 * private field, so later calls return the same instance. The two show...Dialog methods each build
 * a new confirm view. Only when the user confirms do they call the abstract onResetBeautyType or
 * onResetBeautyShape, passing the beauty type they were given.
 */
package com.raltedex.live.module.bty.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.bty.R;
import com.raltedex.live.module.bty.appview.BeautySettingsView;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;

public abstract class BeautySettingsDialog extends FDialoger
{
    public BeautySettingsDialog(final Activity activity)
    {
        super(activity);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        setBackgroundDim(false);
        // The view is created here, inside the base constructor, so a subclass's own fields are
        // not yet set when it is built.
        setContentView(getBeautySettingsView());
    }

    //---------- BeautySettingsView start ----------

    private BeautySettingsView mBeautySettingsView;

    protected final BeautySettingsView getBeautySettingsView()
    {
        if (mBeautySettingsView == null)
        {
            mBeautySettingsView = new BeautySettingsView(getOwnerActivity(), null);
            // The view fills the dialog's width, and its height fits its content, which suits a
            // dialog pinned to the bottom.
            mBeautySettingsView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return mBeautySettingsView;
    }

    /**
     * 重置美颜类型
     *
     * @param beautyType
     */
    protected abstract void onResetBeautyType(int beautyType);

    /**
     * 重置美颜的形
     *
     * @param beautyType
     */
    protected abstract void onResetBeautyShape(int beautyType);

    /**
     * 显示重置美颜类型对话框
     *
     * @param beautyType
     */
    protected void showResetBeautyTypeDialog(final int beautyType)
    {
        FDialogConfirmView dialogConfirmView = new FDialogConfirmView(getOwnerActivity());
        dialogConfirmView.setTextContent(getContext().getResources().getString(R.string.bty_beauty_tips_reset_beauty_type));
        dialogConfirmView.setCallback(new DialogConfirmView.Callback()
        {
            @Override
            public void onClickConfirm(View v, DialogConfirmView dialog)
            {
                // The library's own confirm handling runs first, and then the subclass's reset
                // hook runs.
                super.onClickConfirm(v, dialog);
                onResetBeautyType(beautyType);
            }
        });
        // The confirm view is shown through its own dialoger, on top of this settings dialog, not
        // in place of it.
        dialogConfirmView.getDialoger().show();
    }

    /**
     * 显示重置美颜的形对话框
     *
     * @param beautyType
     */
    protected void showResetBeautyShapeDialog(final int beautyType)
    {
        FDialogConfirmView dialogConfirmView = new FDialogConfirmView(getOwnerActivity());
        // Works like the type reset prompt but shows the shape-reset message and calls
        // onResetBeautyShape on confirm.
        dialogConfirmView.setTextContent(getContext().getResources().getString(R.string.bty_beauty_tips_reset_beauty_shape));
        dialogConfirmView.setCallback(new DialogConfirmView.Callback()
        {
            @Override
            public void onClickConfirm(View v, DialogConfirmView dialog)
            {
                super.onClickConfirm(v, dialog);
                onResetBeautyShape(beautyType);
            }
        });
        dialogConfirmView.getDialoger().show();
    }

    //---------- BeautySettingsView end ----------

    public void destroyBeauty()
    {
        // 可在这里对美颜库进行反初始化操作
    }
}
