/*
 * Presents a single-choice list of profit classification entries anchored below a view, with a
 * separate tinted backdrop dialog shown alongside it. bindData loads the entries and marks the one
 * whose type matches the given string; tapping an entry closes both dialogs and reports it through
 * the callback. showTarget and dismiss act on the backdrop and this dialog together, and the
 * backdrop is created lazily on first use.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.adapter.UserProfitTypeAdapter;
import com.raltedex.live.databinding.DialogUserProfitTypeBinding;
import com.raltedex.live.model.ProfitDetailClassifyModel;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.dialoger.TargetDialoger;
import com.sd.lib.dialoger.animator.AlphaCreator;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;

import java.util.List;

public class UserProfitTypeDialog extends FDialoger
{
    public interface SelectedCallback
    {
        void onCallback(ProfitDetailClassifyModel model);
    }

    private DialogUserProfitTypeBinding mBinding;
    private UserProfitTypeAdapter mAdapter;

    private SelectedCallback mCallback;

    private FDialoger mDialogBackground;

    public UserProfitTypeDialog(Activity activity)
    {
        super(activity);
        setContentView(R.layout.dialog_user_profit_type);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setPadding(0, 0, 0, 0);
        setBackgroundDim(false);

        mBinding = DialogUserProfitTypeBinding.bind(getContentView());

        // The content takes 55% of the screen height, as in the time dialog.
        final int height = (int) (FResUtil.getScreenHeight() * 0.55f);
        FViewUtil.setHeight(mBinding.llContent, height);

        mAdapter = new UserProfitTypeAdapter();
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<ProfitDetailClassifyModel>()
        {
            @Override
            public void onItemClick(ProfitDetailClassifyModel item, View view)
            {
                // Without a registered callback, a tap neither closes the dialog nor reports
                // anything; with one, the dialog closes before the callback runs.
                if (mCallback != null)
                {
                    dismiss();
                    mCallback.onCallback(item);
                }
            }
        });
        mBinding.rvType.setAdapter(mAdapter);

        mBinding.viewEmpty.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    /**
     * The mark goes on the instance from listModel that getSelectModel returns; when no entry's
     * type equals type, nothing is newly marked.
     */
    public void bindData(List<ProfitDetailClassifyModel> listModel, String type)
    {
        mAdapter.getDataHolder().setData(listModel);
        ProfitDetailClassifyModel select = getSelectModel(listModel, type);
        if (select != null)
        {
            mAdapter.getSelectManager().setSelected(select, true);
        }
    }

    /**
     * A linear scan returns the first match, so with duplicate types only the earliest entry is
     * chosen; it returns null when none match.
     */
    private ProfitDetailClassifyModel getSelectModel(List<ProfitDetailClassifyModel> listModel, String type)
    {
        for (ProfitDetailClassifyModel item : listModel)
        {
            if (item.getType().equals(type))
            {
                return item;
            }
        }
        return null;
    }

    public void showTarget(View viewTarget)
    {
        // The backdrop is shown first at the same anchor and position.
        getDialogBackground().target().show(viewTarget, TargetDialoger.Position.BottomOutside);
        target().show(viewTarget, TargetDialoger.Position.BottomOutside);
    }

    @Override
    public void dismiss()
    {
        // Hides the backdrop too, so closing through the empty-area tap or an item click leaves no
        // backdrop behind.
        getDialogBackground().dismiss();
        super.dismiss();
    }

    private FDialoger getDialogBackground()
    {
        // Built once and reused: no dim, no padding, fading through AlphaCreator, and its content
        // is a plain view colored R.color.res_blur.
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
