/*
 * Presents a scrollable multi-select list of profit date options anchored below a view, with a
 * separate tinted backdrop dialog shown alongside it. The adapter's select manager holds the
 * selection, and an interceptor and a callback on it keep an "all" entry exclusive with the other
 * entries. bindData loads items and restores earlier choices by matching values, and the confirm
 * button passes the selected items to the registered callback. showTarget and dismiss act on this
 * dialog and the backdrop together.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.adapter.UserProfitTimeAdapter;
import com.raltedex.live.databinding.DialogUserProfitTimeBinding;
import com.raltedex.live.model.ProfitDetailDateModel;
import com.sd.lib.dialoger.TargetDialoger;
import com.sd.lib.dialoger.animator.AlphaCreator;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.context.FToast;

import java.util.List;

public class UserProfitTimeDialog extends FDialoger
{
    /**
     * Receives the selected items when confirm is pressed; the list handed over is never empty.
     */
    public interface SelectedCallback
    {
        void onCallback(List<ProfitDetailDateModel> list);
    }

    private DialogUserProfitTimeBinding mBinding;
    private UserProfitTimeAdapter mAdapter;

    private SelectedCallback mCallback;

    private FDialoger mDialogBackground;

    public UserProfitTimeDialog(Activity activity)
    {
        super(activity);
        setContentView(R.layout.dialog_user_profit_time);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setPadding(0, 0, 0, 0);
        setBackgroundDim(false);

        mBinding = DialogUserProfitTimeBinding.bind(getContentView());

        // The content takes 55% of the screen height; a 2000-pixel-tall screen gives 1100 pixels.
        final int height = (int) (FResUtil.getScreenHeight() * 0.55f);
        FViewUtil.setHeight(mBinding.llContent, height);

        mAdapter = new UserProfitTimeAdapter();

        // selecting "all" clears every other selection
        mAdapter.getSelectManager().addStateInterceptor(new SelectManager.StateInterceptor<ProfitDetailDateModel>()
        {
            @Override
            public boolean interceptItem(ProfitDetailDateModel item, boolean select)
            {
                // Only selecting "all" clears the other selections; deselecting "all" leaves them
                // as they are, and the interceptor always returns false.
                if ("all".equals(item.getValue()) && select)
                {
                    mAdapter.getSelectManager().clearSelected();
                }
                return false;
            }
        });
        // selecting any other item deselects "all"
        mAdapter.getSelectManager().addCallback(new SelectManager.Callback<ProfitDetailDateModel>()
        {
            @Override
            public void onSelectedChanged(boolean select, ProfitDetailDateModel item)
            {
                // Treats the first data item as the "all" entry, and the value checks below
                // confirm it. Example: with "all" selected, selecting one date entry deselects
                // "all", so only that entry remains selected.
                ProfitDetailDateModel modelAll = mAdapter.getDataHolder().get(0);
                if (modelAll != null &&
                        modelAll.getValue().equals("all") &&
                        !item.getValue().equals("all") &&
                        mAdapter.getSelectManager().isSelected(modelAll) &&
                        select)
                {
                    mAdapter.getSelectManager().setSelected(modelAll, false);
                }
            }
        });
        mBinding.rvTime.setAdapter(mAdapter);

        mBinding.viewEmpty.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // An empty selection shows a toast and keeps the dialog open; otherwise the
                // callback, if set, gets the list before the dialog closes.
                List<ProfitDetailDateModel> listModel = mAdapter.getSelectManager().getSelectedItems();
                if (FCollectionUtil.isEmpty(listModel))
                {
                    FToast.show("请选择时间");
                    return;
                }

                if (mCallback != null)
                {
                    mCallback.onCallback(listModel);
                }

                dismiss();
            }
        });
    }

    public void bindData(List<ProfitDetailDateModel> listData, List<ProfitDetailDateModel> listSelect)
    {
        mAdapter.getDataHolder().setData(listData);
        resetSelected(listData, listSelect);
    }

    /**
     * Compares getValue of each data item with each earlier selection and selects the data list's
     * own instance, which is what the adapter shows; data items with no match are left unchanged.
     */
    private void resetSelected(List<ProfitDetailDateModel> listData, List<ProfitDetailDateModel> listSelect)
    {
        if (FCollectionUtil.isEmpty(listSelect))
        {
            return;
        }

        for (ProfitDetailDateModel itemData : listData)
        {
            for (ProfitDetailDateModel itemSelect : listSelect)
            {
                if (itemData.getValue().equals(itemSelect.getValue()))
                {
                    mAdapter.getSelectManager().setSelected(itemData, true);
                }
            }
        }
    }

    public void showTarget(View viewTarget)
    {
        // The backdrop is shown first at the same anchor and position, then this dialog.
        getDialogBackground().target().show(viewTarget, TargetDialoger.Position.BottomOutside);
        target().show(viewTarget, TargetDialoger.Position.BottomOutside);
    }

    @Override
    public void dismiss()
    {
        // The empty-area tap and confirm both close through here, so the backdrop is hidden with
        // the dialog.
        getDialogBackground().dismiss();
        super.dismiss();
    }

    private FDialoger getDialogBackground()
    {
        // Created once on first use and then reused: no dim, no padding, fading through
        // AlphaCreator, and its content is a plain view filled with R.color.res_blur.
        if (mDialogBackground == null)
        {
            mDialogBackground = new FDialoger(getOwnerActivity());
            mDialogBackground.setBackgroundDim(false);

            final View view = new View(getOwnerActivity());
            view.setBackgroundColor(getContext().getResources().getColor(R.color.res_blur));

            mDialogBackground.setAnimatorCreator(new AlphaCreator());
            mDialogBackground.setPadding(0, 0, 0, 0);
            mDialogBackground.setContentView(view);
        }
        return mDialogBackground;
    }

    public void setCallback(SelectedCallback callback)
    {
        mCallback = callback;
    }
}
