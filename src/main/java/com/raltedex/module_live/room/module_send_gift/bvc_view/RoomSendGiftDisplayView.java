/*
 * Hosts two gift-sending panels, a normal one and a graffiti one, selecting one of them by the
 * current Mode and forwarding ISendGiftView calls to them. A mode change picks the active panel,
 * moves the visibility listener onto it and notifies the Callback; updateModeUI then shows that
 * panel and hides the other. Visibility is split: setVisibility(VISIBLE) makes the container
 * visible directly, but any other value only hides the active panel, and the container turns
 * INVISIBLE once the listener sees that panel leave VISIBLE. Attaching to a window resets the mode
 * to normal.
 */
package com.raltedex.module_live.room.module_send_gift.bvc_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomSendGiftDisplayBinding;
import com.raltedex.live.model.AppPropModel;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.log.SendGiftViewLogger;
import com.raltedex.module_live.room.module_send_gift.appview.ISendGiftView;
import com.sd.lib.holder.proxy.FProxyHolder;
import com.sd.lib.holder.proxy.ProxyHolder;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.viewlistener.ext.integers.FViewVisibilityListener;
import com.sd.libcore.view.FControlView;

import java.util.List;

/**
 * 送礼物显示的View
 */
public class RoomSendGiftDisplayView extends FControlView implements ISendGiftView
{
    /**
     * Holds the listener for mode and container-visibility changes; mode notifications come from
     * setModeInternal, visibility ones from onVisibilityChanged for this view only.
     */
    private final ProxyHolder<Callback> mCallbackHolder = new FProxyHolder<>(Callback.class);

    private final ViewRoomSendGiftDisplayBinding mBinding;

    /**
     * Null only until the constructor's setModeInternal(Mode.normal), so that first call always
     * counts as a change and fires onModeChanged.
     */
    private Mode mMode;
    /**
     * 当前显示的view
     */
    private SendGiftDisplayView mModeView;

    /**
     * Tracks the visibility of whichever panel setModeInternal last attached; apart from
     * construction, this is the only path that hides the container itself.
     */
    private final FViewVisibilityListener<View> mModeViewVisibilityListener = new FViewVisibilityListener<View>()
    {
        @Override
        protected void onPropertyValueChanged(View view, Integer oldValue, Integer newValue)
        {
            FLogger.get(SendGiftViewLogger.class).info(
                    new FLogBuilder()
                            .clazz(RoomSendGiftDisplayView.class)
                            .add("mModeViewVisibilityListener")
                            .pair("newValue", newValue)
                            .pair("mode", mMode)
                            .pair("isModeView", view == mModeView)
                            .instance(RoomSendGiftDisplayView.this)
                            .toString()
            );

            // The reference check ignores reports from a panel that is no longer active; any
            // non-VISIBLE value on the active panel, INVISIBLE or GONE, makes the container
            // INVISIBLE.
            if (view == mModeView && newValue != View.VISIBLE)
            {
                setCurrentViewVisible(false);
            }
        }
    };

    public RoomSendGiftDisplayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        FLogger.get(SendGiftViewLogger.class).info(
                new FLogBuilder()
                        .clazz(RoomSendGiftDisplayView.class)
                        .add("create")
                        .instance(this)
                        .toString()
        );

        setConsumeTouchEvent(true);
        setContentView(R.layout.view_room_send_gift_display);
        mBinding = ViewRoomSendGiftDisplayBinding.bind(getContentView());

        // 默认不显示
        setCurrentViewVisible(false);
        // Only picks the panel and registers the listener; updateModeUI is not run here, so
        // construction neither shows nor hides either panel, and the container stays INVISIBLE
        // until setVisibility(VISIBLE).
        setModeInternal(Mode.normal);
    }

    public interface Callback
    {
        void onModeChanged(Mode mode);

        void onVisibilityChanged(boolean visible);
    }

    public void setCallback(Callback callback)
    {
        mCallbackHolder.set(callback);
    }

    public enum Mode
    {
        /**
         * 普通送礼物
         */
        normal,
        /**
         * 送涂鸦礼物
         */
        graffiti,
    }

    /**
     * 设置模式
     */
    public void setMode(Mode mode)
    {
        // Null is ignored so mMode keeps a value and mModeView stays non-null for the delegating
        // getters.
        if (mode == null)
            return;

        FLogger.get(SendGiftViewLogger.class).info(
                new FLogBuilder()
                        .clazz(RoomSendGiftDisplayView.class)
                        .add("setMode")
                        .pair("mode", mode)
                        .instance(this)
                        .toString()
        );

        setModeInternal(mode);
        // Runs even when the mode did not change, so setMode with the current mode still reapplies
        // show/hide to both panels.
        updateModeUI();
    }

    private void setModeInternal(Mode mode)
    {
        // A repeated mode returns without logging, rebinding the listener or calling back.
        if (mMode != mode)
        {
            mMode = mode;

            FLogger.get(SendGiftViewLogger.class).info(
                    new FLogBuilder()
                            .clazz(RoomSendGiftDisplayView.class)
                            .add("setModeInternal")
                            .pair("mode", mode)
                            .instance(this)
                            .toString()
            );

            if (mode == Mode.normal)
            {
                mModeView = mBinding.viewNormalDisplay;
            } else
            {
                mModeView = mBinding.viewGraffitiDisplay;
            }

            // Moving the listener means only the newly active panel's visibility can hide the
            // container.
            mModeViewVisibilityListener.setView(mModeView);

            final Callback callback = mCallbackHolder.get();
            callback.onModeChanged(mode);
        }
    }

    private void updateModeUI()
    {
        final Mode mode = mMode;
        FLogger.get(SendGiftViewLogger.class).info(
                new FLogBuilder()
                        .clazz(RoomSendGiftDisplayView.class)
                        .add("updateModeUI")
                        .pair("mode", mode)
                        .instance(this)
                        .toString()
        );

        // Compares by reference with mModeView; in graffiti mode the normal panel gets hideView
        // and the graffiti panel gets showView.
        if (mBinding.viewNormalDisplay == mModeView)
        {
            mBinding.viewNormalDisplay.showView();
        } else
        {
            mBinding.viewNormalDisplay.hideView();
        }

        if (mBinding.viewGraffitiDisplay == mModeView)
        {
            mBinding.viewGraffitiDisplay.showView();
        } else
        {
            mBinding.viewGraffitiDisplay.hideView();
        }
    }

    public SendGiftNormalDisplayView getNormalGiftView()
    {
        return mBinding.viewNormalDisplay;
    }

    public SendGiftGraffitiDisplayView getGraffitiGiftView()
    {
        return mBinding.viewGraffitiDisplay;
    }

    /**
     * 获得当前模式对应的ISendGiftView
     */
    public ISendGiftView getCurrentGiftView()
    {
        // mModeView is assigned in the constructor, so this returns the normal panel's view until
        // the mode changes.
        return mModeView.getSendGiftView();
    }

    @Override
    public void setVisibility(int visibility)
    {
        FLogger.get(SendGiftViewLogger.class).info(
                new FLogBuilder()
                        .clazz(RoomSendGiftDisplayView.class)
                        .add("setVisibility")
                        .pair("oldVisibility", getVisibility())
                        .pair("visibility", visibility)
                        .instance(this)
                        .toString()
        );

        // Only VISIBLE reaches super.setVisibility here, and it also shows the active panel;
        // INVISIBLE or GONE becomes a hide request to the panel, and the container follows through
        // mModeViewVisibilityListener, ending INVISIBLE rather than GONE.
        if (visibility == View.VISIBLE)
        {
            setCurrentViewVisible(true);
            updateModeUI();
        } else
        {
            setModeViewVisible(false);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        // This callback also fires when an ancestor's visibility changes; filtering on this
        // reports only the container's own changes to the Callback.
        if (changedView == this)
        {
            FLogger.get(SendGiftViewLogger.class).info(
                    new FLogBuilder()
                            .clazz(RoomSendGiftDisplayView.class)
                            .add("onVisibilityChanged")
                            .pair("visibility", visibility)
                            .instance(this)
                            .toString()
            );

            final boolean isVisible = visibility == View.VISIBLE;
            final Callback callback = mCallbackHolder.get();
            callback.onVisibilityChanged(isVisible);
        }
    }

    private void setCurrentViewVisible(boolean visible)
    {
        FLogger.get(SendGiftViewLogger.class).info(
                new FLogBuilder()
                        .clazz(RoomSendGiftDisplayView.class)
                        .add("setCurrentViewVisible")
                        .pair("visible", visible)
                        .instance(this)
                        .toString()
        );

        // Calls the superclass directly, bypassing the overridden setVisibility so panels are not
        // shown or hidden again; the hidden state is always INVISIBLE.
        super.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setModeViewVisible(boolean visible)
    {
        final SendGiftDisplayView view = mModeView;
        // Guards calls that arrive before a mode has selected a panel.
        if (view == null)
            return;

        FLogger.get(SendGiftViewLogger.class).info(
                new FLogBuilder()
                        .clazz(RoomSendGiftDisplayView.class)
                        .add("setModeViewVisible")
                        .pair("visible", visible)
                        .pair("view", view)
                        .instance(this)
                        .toString()
        );

        if (visible)
        {
            view.showView();
        } else
        {
            view.hideView();
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        FLogger.get(SendGiftViewLogger.class).info(
                new FLogBuilder()
                        .clazz(RoomSendGiftDisplayView.class)
                        .add("onAttachedToWindow")
                        .instance(this)
                        .toString()
        );

        // Resets the mode to normal on every attach and refreshes which display view is shown.
        setModeInternal(Mode.normal);
        // Because setModeInternal only notifies on a change, onModeChanged fires on attach only
        // when the mode was graffiti; the show/hide refresh runs every time.
        updateModeUI();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        FLogger.get(SendGiftViewLogger.class).info(
                new FLogBuilder()
                        .clazz(RoomSendGiftDisplayView.class)
                        .add("onDetachedFromWindow")
                        .instance(this)
                        .toString()
        );
    }

    // ------------------------------------------------------------------------------

    @Override
    public LiveGiftModel getSelectedGift()
    {
        // Reads the selection from whichever panel is active, so the result switches with the
        // mode.
        return mModeView.getSendGiftView().getSelectedGift();
    }

    @Override
    public void bindData(List<AppPropModel.GiftTabModel> tabKindsModelList, boolean is_bindclick)
    {
    }

    @Override
    public void selectGift(String itemId)
    {
    }

    @Override
    public void updateGiftData(LiveGiftModel data)
    {
        // Gift data goes to the normal panel only, whatever the current mode.
        mBinding.viewNormalDisplay.getSendGiftView().updateGiftData(data);
    }

    @Override
    public void bindUserData(UserModel userModel)
    {
        // userModel must be non-null, since this log line dereferences it before either panel
        // receives it.
        FLogger.get(SendGiftViewLogger.class).info(
                new FLogBuilder()
                        .clazz(RoomSendGiftDisplayView.class)
                        .add("bindUserData")
                        .pair("diamonds", userModel.getDiamonds())
                        .instance(this)
                        .toString()
        );

        // Both panels get the user data, so switching modes needs no rebind.
        mBinding.viewNormalDisplay.getSendGiftView().bindUserData(userModel);
        mBinding.viewGraffitiDisplay.getSendGiftView().bindUserData(userModel);
    }

    @Override
    public void showLucky(boolean is_show)
    {
        // Applied to both panels regardless of the current mode.
        mBinding.viewNormalDisplay.getSendGiftView().showLucky(is_show);
        mBinding.viewGraffitiDisplay.getSendGiftView().showLucky(is_show);
    }

    @Override
    public void setSendButtonEnable(boolean enable)
    {
    }

    @Override
    public void addTitleView(View titleView)
    {
        // The title view is added to the normal panel only.
        mBinding.viewNormalDisplay.getSendGiftView().addTitleView(titleView);
    }
}
