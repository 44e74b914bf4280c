/*
 * Shows a gift-sending panel with two modes: normal mode shows a pager of gift categories, and bag
 * mode shows one backpack gift view, both inside the same content frame. Each category page is a
 * SendGiftTabView built on first request and cached by position. Normal mode and bag mode each
 * keep their own selected gift, and getSelectedGift returns the one for the current mode. Sending
 * goes from the bottom bar to the Callback, either as one gift or through the continue-click view
 * for gifts whose is_much is 1. Selection changes, mode switches, and attach/detach all call
 * resetState, which puts the send controls back to their idle state.
 */
package com.raltedex.module_live.room.module_send_gift.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.appview.pagerindicator.TabUnderlineIndicator;
import com.raltedex.live.databinding.ViewSendGiftBinding;
import com.raltedex.live.dialog.LiveGiftBurstDialog;
import com.raltedex.live.model.AppPropModel;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.roomui.appview.RoomContinueClickView;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.dialoger.TargetDialoger;
import com.sd.lib.dialoger.animator.SlideTopBottomCreator;
import com.sd.lib.holder.proxy.FProxyHolder;
import com.sd.lib.holder.proxy.ProxyHolder;
import com.sd.lib.indicator.adapter.IndicatorAdapter;
import com.sd.lib.indicator.item.IndicatorItem;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.viewpager.FViewPager;
import com.sd.libcore.view.FViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendGiftView extends FViewGroup implements ISendGiftView {

    /**
     * Category page views keyed by pager position; clearOtherPageSelected walks this map, so only
     * pages built so far can be cleared.
     */
    private final Map<Integer, SendGiftTabView> mMapTabView = new HashMap<>();

    private SendBagGiftTabView mBagTabView;
    /**
     * Created on first use by getVpgGroup, never directly.
     */
    private FViewPager mVpgGroup;
    /**
     * Selection for normal mode; kept separate from the bag selection so switching modes does not
     * lose either one.
     */
    private LiveGiftModel mSelectedGift;
    private LiveGiftModel mSelectedGiftBag;
    private final ProxyHolder<Callback> mCallbackHolder = new FProxyHolder<>(Callback.class);
    private final ProxyHolder<GiftSelectedChangeCallback> mGiftSelectedChangeCallbackHolder = new FProxyHolder<>(GiftSelectedChangeCallback.class);
    /**
     * Starts as normal, so the constructor's updateUIByMode puts the category pager into the
     * content frame.
     */
    private GiftMode mMode = GiftMode.normal;

    /**
     * 礼物模式
     */
    public enum GiftMode {
        /**
         * 普通礼物
         */
        normal,
        /**
         * 礼物背包
         */
        bag,
    }

    private final FPagerAdapter<AppPropModel.GiftTabModel> mPageAdapter = new FPagerAdapter<AppPropModel.GiftTabModel>() {
        @Override
        public View getView(ViewGroup parent, int position) {
            final AppPropModel.GiftTabModel model = getDataHolder().get(position);

            // A cached view is returned again for the same position, so a page keeps its selection
            // when the pager asks for it a second time.
            SendGiftTabView view = mMapTabView.get(position);
            if (view == null) {
                view = createTabView(position, model);
                mMapTabView.put(position, view);
            }
            return view;
        }
    };

    //region

    private final RoomContinueClickView.Callback mContinueClickCallback = new RoomContinueClickView.Callback() {
        @Override
        public boolean onInterceptClick() {
            // Gives the outer Callback a chance to block each continue click before it is counted.
            return mCallbackHolder.get().interceptClickSend(getSelectedGift());
        }

        @Override
        public void onClickCount(int count) {
            // Each count reported by the continue view becomes one sendGift call carrying that
            // count.
            mCallbackHolder.get().sendGift(getSelectedGift(), count);
        }

        @Override
        public void onCountDown(int time) {
            // When the countdown reaches zero, continue mode ends and the normal send button comes
            // back.
            if (time <= 0) {
                resetState();
            }
        }
    };

    private final SendGiftBottomView.Callback mBottomCallback = new SendGiftBottomView.Callback() {
        @Override
        public void onClickDiamonds() {
            mCallbackHolder.get().onClickDiamonds();
        }

        @Override
        public void onClickLucky() {
            mCallbackHolder.get().onClickLucky();
        }

        @Override
        public void onClickGroupSend() {
            showGroupSendDialog();
        }

        @Override
        public void onClickSend() {
            final LiveGiftModel model = getSelectedGift();

            // A true result from interceptClickSend stops the send entirely, before any continue
            // mode starts.
            if (mCallbackHolder.get().interceptClickSend(model)) {
                return;
            }

            // Gifts with is_much 1 switch to the continue view and register its first click; any
            // other gift, including a null selection, is sent once with count 1.
            if (shouldContinueClick(model)) {
                setContinueMode(true);
                mBinding.viewContinueSend.clickContinue(false);
            } else {
                mCallbackHolder.get().sendGift(model, 1);
            }
        }
    };
    private final ViewSendGiftBinding mBinding;

    //endregion

    public SendGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setConsumeTouchEvent(true);

        setContentView(R.layout.view_send_gift);
        // The binding must exist before the lines below, because they all reach views through
        // mBinding.
        mBinding = ViewSendGiftBinding.bind(getContentView());

        //默认模式,初始化ui
        getVpgGroup().setAdapter(mPageAdapter);

        mBinding.viewContinueSend.setCallback(mContinueClickCallback);

        mBinding.viewBottom.setCallback(mBottomCallback);

        // Runs with mMode still normal, so the pager fills the content frame and is linked to the
        // category indicator.
        updateUIByMode();
    }

    private FViewPager getVpgGroup() {
        if (mVpgGroup == null) {
            mVpgGroup = new FViewPager(getActivity());
        }
        return mVpgGroup;
    }

    public ProxyHolder<Callback> getCallbackHolder() {
        return mCallbackHolder;
    }

    public ProxyHolder<GiftSelectedChangeCallback> getGiftSelectedChangeCallbackHolder() {
        return mGiftSelectedChangeCallbackHolder;
    }

    /**
     * 设置选中礼物改变监听
     *
     * @param callback
     */
    public void setGiftSelectedChangeCallback(GiftSelectedChangeCallback callback) {
        mGiftSelectedChangeCallbackHolder.set(callback);
    }

    /**
     * 设置礼物模式
     *
     * @param mode
     */
    public void setGiftMode(GiftMode mode) {
        if (mode == null) {
            return;
        }
        // Only a real change does anything. The UI is swapped first so resetState reads the new
        // mode's selection when it enables the send button. The other mode's selection is cleared
        // afterwards.
        if (mMode != mode) {
            mMode = mode;
            updateUIByMode();
            resetState();
            clearOtherModeSelected();
        }

    }

    private void clearOtherModeSelected() {
        if (mMode == GiftMode.normal) {
            if (mBagTabView != null) {
                mBagTabView.clearSelectedGift();
            }
        } else if (mMode == GiftMode.bag) {
            // No page has position -1, so every cached category page has its selection cleared.
            clearOtherPageSelected(-1);
        }
    }

    private void updateUIByMode() {
        if (mMode == GiftMode.normal) {
            //普通模式
            showNormalMode();
        } else if (mMode == GiftMode.bag) {
            //背包模式
            showBagMode();
        }
    }

    private void showBagMode() {
        // The bag view takes the pager's place, and unlinking the indicator stops it from
        // following pager scrolls while bag mode is shown.
        FViewUtil.replaceView(mBinding.flContent, getBagGiftTabView());
        mBinding.viewGroupIndicator.setViewPager(null);
        mBinding.tabBag.onSelectChanged(true);
    }

    private void showNormalMode() {
        FViewUtil.replaceView(mBinding.flContent, getVpgGroup());
        mBinding.viewGroupIndicator.setViewPager(getVpgGroup());
        mBinding.tabBag.onSelectChanged(false);
    }

    @Override
    public LiveGiftModel getSelectedGift() {
        if (mMode == GiftMode.bag) {
            return mSelectedGiftBag;
        } else {
            return mSelectedGift;
        }
    }

    @Override
    public void bindData(List<AppPropModel.GiftTabModel> tabs, boolean isShowBackpack) {
        //初始化背包入口
        initBagGiftTab(isShowBackpack);
        //初始化礼物分类指示器
        initGroupIndicator(tabs);

        // The adapter and the indicator get the same list reference, so page N and indicator item
        // N describe the same tab.
        mPageAdapter.getDataHolder().setData(tabs);
    }

    @Override
    public void updateGiftData(LiveGiftModel giftModel) {
        // Does nothing until bag mode has been shown at least once, because the bag view is
        // created lazily.
        if (mBagTabView != null) {
            mBagTabView.updateGiftData(giftModel);
        }
    }

    @Override
    public void bindUserData(UserModel user) {
        // A null user leaves the diamond and lucky counts as they were.
        if (user == null) {
            return;
        }
        mBinding.viewBottom.bindDiamondsCount(user.getDiamonds());
        mBinding.viewBottom.bindLuckyCount(user.getLucky_coin());
    }

    @Override
    public void showLucky(boolean show) {
        mBinding.viewBottom.showLucky(show);
    }

    @Override
    public void selectGift(String uniqueKey) {
    }

    @Override
    public void setSendButtonEnable(boolean enable) {
        mBinding.viewBottom.setSendButtonEnable(enable);
    }

    @Override
    public void addTitleView(View view) {
        FViewUtil.addView(mBinding.llContainerGiftTitle, view);
    }

    /**
     * 初始化背包礼物分类
     */
    private void initBagGiftTab(boolean isShowBackpack) {
        // When the backpack is hidden, its entry is gone and bag mode can only be entered through
        // setGiftMode.
        if (isShowBackpack) {
            mBinding.tabBag.tv_text.setText("背包");
            mBinding.llBag.setVisibility(VISIBLE);
            mBinding.llBag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setGiftMode(GiftMode.bag);
                }
            });
        } else {
            mBinding.llBag.setVisibility(GONE);
        }
    }

    private SendBagGiftTabView getBagGiftTabView() {
        if (mBagTabView == null) {
            // Built the first time bag mode is displayed and then reused.
            mBagTabView = new SendBagGiftTabView(getContext(), null);
            mBagTabView.setCallback(new SendGiftTabView.Callback() {
                @Override
                public boolean interceptSelectGift(LiveGiftModel model) {
                    return mCallbackHolder.get().interceptSelectGift(model);
                }

                @Override
                public void onGiftSelectedChanged(LiveGiftModel gift) {
                    // The selection is stored first, so resetState and resetGroupSend work on the
                    // new bag gift.
                    setSelectedBagGift(gift);
                    resetState();
                    resetGroupSend();
                }
            });
        }
        return mBagTabView;
    }

    /**
     * 初始化礼物分类导航
     *
     * @param list
     */
    private void initGroupIndicator(final List<AppPropModel.GiftTabModel> list) {
        IndicatorAdapter adapter = new IndicatorAdapter() {
            @Override
            protected IndicatorItem onCreateIndicatorItem(final int position, ViewGroup parent) {
                // Uses the list passed to initGroupIndicator, not the adapter's data, so a later
                // bindData call rebuilds both.
                final AppPropModel.GiftTabModel model = list.get(position);

                final TabUnderlineIndicator item = new TabUnderlineIndicator(getActivity(), null);
                item.tv_text.setText(model.getTab_name());
                item.onSelectChanged(false);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click highlights itself, moves the pager, and leaves bag mode;
                        // setGiftMode does nothing if the mode is already normal.
                        item.onSelectChanged(true);
                        getVpgGroup().setCurrentItem(position);
                        setGiftMode(GiftMode.normal);
                    }
                });
                return item;
            }
        };
        mBinding.viewGroupIndicator.setAdapter(adapter);
    }

    private SendGiftTabView createTabView(final int position, AppPropModel.GiftTabModel model) {
        final SendGiftTabView view = new SendGiftTabView(getContext(), null);
        view.bindData(model.getGift_list());
        view.setCallback(new SendGiftTabView.Callback() {
            @Override
            public boolean interceptSelectGift(LiveGiftModel model) {
                return mCallbackHolder.get().interceptSelectGift(model);
            }

            @Override
            public void onGiftSelectedChanged(LiveGiftModel gift) {
                // Only a real selection clears the other pages; a deselection (null) leaves them
                // untouched.
                if (gift != null) {
                    clearOtherPageSelected(position);
                }
                // After this, the send controls are reset and any group-send choice is cleared for
                // the newly selected gift.
                setSelectedGift(gift);

                resetState();
                resetGroupSend();
            }
        });
        return view;
    }

    private void setSelectedGift(LiveGiftModel gift) {
        // Uses reference comparison, so reselecting the same model object does not notify. Both
        // modes report through the same listener.
        if (mSelectedGift != gift) {
            mSelectedGift = gift;
            mGiftSelectedChangeCallbackHolder.get().onGiftSelectedChanged(gift);
        }
    }

    private void setSelectedBagGift(LiveGiftModel gift) {
        if (mSelectedGiftBag != gift) {
            mSelectedGiftBag = gift;
            mGiftSelectedChangeCallbackHolder.get().onGiftSelectedChanged(gift);
        }
    }

    private void clearOtherPageSelected(int position) {
        for (Map.Entry<Integer, SendGiftTabView> item : mMapTabView.entrySet()) {
            // The Integer key is unboxed for a numeric comparison, so every page except the one at
            // position is cleared.
            if (item.getKey() != position) {
                item.getValue().clearSelectedGift();
            }
        }
    }

    /**
     * 礼物是否支持连击发送
     */
    private boolean shouldContinueClick(LiveGiftModel model) {
        if (model == null) {
            return false;
        }
        // Only the exact value 1 turns on continue sending; a null model is treated as a single
        // send.
        return model.getIs_much() == 1;
    }

    /**
     * Hides the continue view and clears its count. The send button is then enabled only if the
     * current mode has a selected gift. For example, with nothing chosen in bag mode, the button
     * is disabled even if normal mode has a selection.
     */
    private void resetState() {
        setContinueMode(false);
        mBinding.viewContinueSend.reset();

        setSendButtonEnable(getSelectedGift() != null);
    }

    private void setContinueMode(boolean enable) {
        if (enable) {
            mBinding.viewContinueSend.setVisibility(VISIBLE);
            mBinding.viewBottom.showSendButton(false);
        } else {
            mBinding.viewContinueSend.setVisibility(GONE);
            mBinding.viewBottom.showSendButton(true);
        }
        // Runs in both branches, so group-send visibility is refreshed every time continue mode
        // changes.
        showOrHideGroupSend();
    }

    private void showOrHideGroupSend() {
        // The group-send control appears only when the current selection has a non-empty burst
        // list.
        if (getSelectedGift() == null || FCollectionUtil.isEmpty(getSelectedGift().getBurst())) {
            mBinding.viewBottom.showGroupSend(false);
        } else {
            mBinding.viewBottom.showGroupSend(true);
        }
    }

    private void showGroupSendDialog() {
        // Checks the same conditions as showOrHideGroupSend, so a click is ignored if the control
        // is shown when it should not be.
        if (getSelectedGift() == null) {
            return;
        }
        final List<LiveGiftModel.BurstBean> bursts = getSelectedGift().getBurst();
        if (FCollectionUtil.isEmpty(bursts)) {
            return;
        }

        final LiveGiftBurstDialog dialog = new LiveGiftBurstDialog(getActivity(), bursts);
        dialog.setOnClickItemCallback(new LiveGiftBurstDialog.ItemCallback() {
            @Override
            public void onClickItem(LiveGiftModel.BurstBean item) {
                // The chosen burst id and count are written onto the selected gift model itself,
                // so they go along with it when sendGift is called.
                mBinding.viewBottom.bindGroupSendCount(item.getNum());
                getSelectedGift().setBurstId(item.getBurst_id());
                getSelectedGift().setBurstNum(item.getNum());
                dialog.dismiss();
            }
        });
        dialog.setAnimatorCreator(new SlideTopBottomCreator());
        // Anchored above the group-send view and shifted 27 along Y by setMarginY.
        dialog.target()
                .setMarginY(-27)
                .show(mBinding.viewBottom.getGroupSendView(), TargetDialoger.Position.TopOutsideCenter);
    }

    private void resetGroupSend() {
        // Clears the burst choice on the current selection and shows a group count of 1 again;
        // this runs after every selection change.
        if (getSelectedGift() != null) {
            getSelectedGift().setBurstId(null);
            getSelectedGift().setBurstNum(0);
        }
        mBinding.viewBottom.bindGroupSendCount(1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resetting on both attach and detach means a shown panel never starts in continue mode
        // from a previous session.
        resetState();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resetState();
    }

    /**
     * Events the panel raises to its host, called through mCallbackHolder. interceptSelectGift is
     * checked by every category page and by the bag view. interceptClickSend is checked by both
     * the send button and the continue view.
     */
    public interface Callback {
        /**
         * 点击钻石
         */
        void onClickDiamonds();

        /**
         * 点击福气值
         */
        void onClickLucky();

        /**
         * 发送礼物
         */
        void sendGift(LiveGiftModel model, int count);

        /**
         * 是否拦截选中礼物
         *
         * @param model
         * @return true-拦截
         */
        boolean interceptSelectGift(LiveGiftModel model);

        /**
         * 是否拦截点击了发送
         *
         * @param model
         * @return true-拦截
         */
        boolean interceptClickSend(LiveGiftModel model);
    }


}
