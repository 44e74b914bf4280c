/*
 * Shows the current area and gender filter in a list header and lets the user change either one
 * through a dialog. Both labels are filled from LiveFilterModel.get() when the view is built. A
 * tap on a label opens its own FDialoger. A finished choice goes through notifyFilter, which
 * relabels the header, posts an ESelectLiveFinish event on the default FEventBus and then calls
 * the optional Callback. The gender choice is saved here before notifying, while the area choice
 * arrives as a model from LiveSelectAreaView and is passed on as given.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.DialogLiveSelectGenderBinding;
import com.raltedex.live.databinding.ViewLiveTabHeaderFilterBinding;
import com.raltedex.live.event.ESelectLiveFinish;
import com.raltedex.live.model.LiveFilterModel;
import com.raltedex.module_common.appview.BaseAppView;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.eventbus.FEventBus;

/**
 * 附近列表头部-筛选：地区和性别，选择后保存到LiveFilterModel
 */
public class LiveTabHeaderFilterView extends BaseAppView
{
    private final ViewLiveTabHeaderFilterBinding mBinding;
    /**
     * May stay null; notifyFilter checks it before calling.
     */
    private Callback mCallback;

    public LiveTabHeaderFilterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_tab_header_filter);
        mBinding = ViewLiveTabHeaderFilterBinding.bind(getContentView());
        mBinding.tvArea.setOnClickListener(this);
        mBinding.tvGender.setOnClickListener(this);
        // Starting from the shared filter model makes a filter that was saved earlier show at
        // once.
        bindData(LiveFilterModel.get());
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    private void bindData(LiveFilterModel model)
    {
        // A null or empty city shows the placeholder "地区" instead.
        mBinding.tvArea.setText(TextUtils.isEmpty(model.getCity()) ? "地区" : model.getCity());
        final int sex = model.getSex();
        // Sex 1 shows "男" and 2 shows "女"; any other value, for example 0, shows "全部".
        mBinding.tvGender.setText(sex == 1 ? "男" : sex == 2 ? "女" : "全部");
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == mBinding.tvArea)
        {
            clickArea();
        } else if (v == mBinding.tvGender)
        {
            clickGender();
        }
    }

    private void clickArea()
    {
        final FDialoger dialoger = new FDialoger(getActivity());
        // Built in code, so there are no layout attributes to pass.
        final LiveSelectAreaView view = new LiveSelectAreaView(getActivity(), null);
        view.setCallback(new LiveSelectAreaView.Callback()
        {
            @Override
            public void onSelectFinish(LiveFilterModel model)
            {
                // The dialog closes before the header and listeners are updated, so a listener
                // that opens a new screen does not find the dialog still showing.
                dialoger.dismiss();
                notifyFilter(model);
            }

            @Override
            public void onClickEmpty()
            {
                // Tapping the empty area only closes the panel and leaves the filter untouched.
                dialoger.dismiss();
            }
        });
        // No padding and top gravity make the area panel sit flush against the top of the window.
        dialoger.setPadding(0, 0, 0, 0);
        dialoger.setGravity(Gravity.TOP);
        dialoger.setContentView(view);
        dialoger.show();
    }

    private void clickGender()
    {
        final FDialoger dialoger = new FDialoger(getActivity());
        final DialogLiveSelectGenderBinding binding = DialogLiveSelectGenderBinding.inflate(LayoutInflater.from(getContext()));
        final OnClickListener listener = new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialoger.dismiss();
                // Any view other than tvMale or tvFemale, which here can only be tvAll, maps to 0,
                // and bindData shows 0 as "全部".
                final int sex = v == binding.tvMale ? 1 : v == binding.tvFemale ? 2 : 0;
                // setSex returns the model, so the chain changes the shared instance, and save
                // keeps the choice for the next time the header is built.
                final LiveFilterModel model = LiveFilterModel.get().setSex(sex);
                model.save();
                notifyFilter(model);
            }
        };
        binding.tvAll.setOnClickListener(listener);
        binding.tvMale.setOnClickListener(listener);
        binding.tvFemale.setOnClickListener(listener);
        dialoger.setContentView(binding.getRoot());
        dialoger.show();
    }

    private void notifyFilter(LiveFilterModel model)
    {
        // Order is relabel, then the bus event, then the direct callback, so both listeners see a
        // header that already shows the new filter.
        bindData(model);

        final ESelectLiveFinish event = new ESelectLiveFinish();
        event.model = model;
        FEventBus.getDefault().post(event);

        if (mCallback != null)
        {
            mCallback.onRefreshCallback(model);
        }
    }

    /**
     * Lets the owner reload its list when either filter changes.
     */
    public interface Callback
    {
        /**
         * 筛选条件改变，需要刷新列表
         */
        void onRefreshCallback(LiveFilterModel model);
    }
}
