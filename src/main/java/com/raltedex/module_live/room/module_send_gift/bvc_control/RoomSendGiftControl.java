/*
 * Runs the send-gift panel of a live room: it opens the panel on request, checks and sends normal,
 * bag, red-envelope and graffiti gifts, and shows the server results. Other room modules reach it
 * through FStream interfaces tagged with the room's stream tag, and it answers them through the
 * same tag. Its RoomSendGiftBusiness does the requests and reports back through three callback
 * streams that the constructor binds. The panel view is built lazily and handed to whichever room
 * stream implements Callback. Before a send, the panel's callbacks run local balance and count
 * checks and then let other modules veto it through interceptor proxies.
 */
package com.raltedex.module_live.room.module_send_gift.bvc_control;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.activity.LiveUserAccountActivity;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.event.EUpdateUserInfo;
import com.raltedex.live.model.AppPropModel;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamVerticalScrollView;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuGift;
import com.raltedex.module_live.room.module_red_envelope.stream.StreamShowSendRedEnvelope;
import com.raltedex.module_live.room.module_send_gift.bvc_business.RoomSendGiftBusiness;
import com.raltedex.module_live.room.module_send_gift.bvc_view.RoomSendGiftDisplayView;
import com.raltedex.module_live.room.module_send_gift.bvc_view.SendGiftGraffitiDisplayView;
import com.raltedex.module_live.room.module_send_gift.bvc_view.SendGiftNormalDisplayView;
import com.raltedex.module_live.room.module_send_gift.model.GraffitiGiftData;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGift;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftInterceptClickSend;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftInterceptEnterGraffitiMode;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftInterceptSelectGift;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftInterceptSendGift;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftView;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftViewExt;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftViewModeListener;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftViewVisibility;
import com.raltedex.module_live.room.module_send_gift.stream.StreamSendGiftViewVisibilityListener;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FToast;

import java.lang.reflect.Method;

public class RoomSendGiftControl extends BaseRoomControl
{
    /**
     * Built on first use by getGiftView and removed from its parent whenever it becomes invisible,
     * so it may exist while not attached.
     */
    private RoomSendGiftDisplayView mGiftView;

    /**
     * Gift picked in the normal panel before switching to graffiti mode; the graffiti request
     * callback preselects it once the graffiti list arrives.
     */
    private LiveGiftModel mEnterGraffitiModeGift;

    /**
     * Opens the panel when the room's bottom menu gift button is pressed.
     */
    private final StreamClickMenuGift mStreamClickMenuGift = new StreamClickMenuGift()
    {
        @Override
        public void onClickMenuGift()
        {
            showGiftView();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
    /**
     * Sends one unit of a gift for other modules, going straight to the business layer without the
     * panel's balance, count or interceptor checks.
     */
    private final StreamSendGift mStreamSendGift = new StreamSendGift()
    {
        @Override
        public void sendGift(LiveGiftModel giftModel)
        {
            mBusiness.sendGift(giftModel, 1);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
    private final StreamSendGiftViewVisibility mStreamSendGiftViewVisibility = new StreamSendGiftViewVisibility()
    {
        @Override
        public boolean isSendGiftViewVisible()
        {
            // A panel that was never built counts as not visible.
            return mGiftView != null && mGiftView.getVisibility() == View.VISIBLE;
        }

        @Override
        public void showSendGiftView(boolean show)
        {
            if (show)
            {
                showGiftView();
            } else
            {
                hideGiftView();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
    /**
     * Both calls build the panel if needed, so other modules can configure it before it is first
     * shown.
     */
    private final StreamSendGiftView mStreamSendGiftView = new StreamSendGiftView()
    {
        @Override
        public void addTitleView(View view)
        {
            getGiftView().addTitleView(view);
        }

        @Override
        public void setPriceMultiple(int priceMultiple)
        {
            getGiftView().getGraffitiGiftView().setPriceMultiple(priceMultiple);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
    private final StreamSendGiftViewExt mStreamSendGiftViewExt = new StreamSendGiftViewExt()
    {
        @Override
        public View getMaxHeightGiftView()
        {
            // The current mode's gift view is cast to View, so each mode's view must be a View
            // subclass.
            return (View) getGiftView().getCurrentGiftView();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    public RoomSendGiftControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // All field initializers, including mBusiness declared at the bottom, have run before this
        // body, so the anonymous streams can be bound here; binding to this view ties each stream
        // to its lifecycle.
        FStreamManager.getInstance().bindStream(mStreamClickMenuGift, this);
        FStreamManager.getInstance().bindStream(mStreamSendGift, this);
        FStreamManager.getInstance().bindStream(mStreamSendGiftViewVisibility, this);
        FStreamManager.getInstance().bindStream(mStreamSendGiftView, this);
        FStreamManager.getInstance().bindStream(mStreamSendGiftViewExt, this);
        FStreamManager.getInstance().bindStream(mRequestGiftCallback, this);
        FStreamManager.getInstance().bindStream(mRequestGraffitiGiftCallback, this);
        FStreamManager.getInstance().bindStream(mRequestSendGiftCallback, this);
    }

    /**
     * Lazily builds the panel once and reuses it after that; lucky props show only when the
     * runtime flag equals 1.
     */
    private RoomSendGiftDisplayView getGiftView()
    {
        if (mGiftView == null)
        {
            mGiftView = new RoomSendGiftDisplayView(getContext(), null);
            mGiftView.setCallback(mSendGiftDisplayViewCallback);
            mGiftView.showLucky(AppRuntimeWorker.getOpen_lucky_prop() == 1);
            mGiftView.bindUserData(UserModelDao.query());
            mGiftView.getNormalGiftView().getCallbackHolder().set(mNormalGiftViewCallback);
            mGiftView.getGraffitiGiftView().getCallbackHolder().set(mGraffitiGiftViewCallback);
            // While the panel is attached, it is registered as an ignore view with the room's
            // vertical scroll stream, and it is unregistered on detach, so the two calls stay
            // balanced.
            mGiftView.addOnAttachStateChangeListener(new OnAttachStateChangeListener()
            {
                @Override
                public void onViewAttachedToWindow(View v)
                {
                    new RoomStreamFactory(getStreamTagRoom()).build(StreamVerticalScrollView.class).addIgnoreView(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v)
                {
                    new RoomStreamFactory(getStreamTagRoom()).build(StreamVerticalScrollView.class).removeIgnoreView(v);
                }
            });
        }
        return mGiftView;
    }

    /**
     * The panel is removed from its parent each time it is hidden, so every show attaches it again
     * through the room's Callback stream and then asks for a fresh gift list.
     */
    private void showGiftView()
    {
        final RoomSendGiftDisplayView giftView = getGiftView();
        if (!giftView.isAttached())
        {
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachGiftView(mGiftView);
        }
        mBusiness.requestGift();
        giftView.setVisibility(View.VISIBLE);
    }

    private void hideGiftView()
    {
        // Uses INVISIBLE rather than GONE; the display view's visibility callback then detaches
        // it.
        if (mGiftView != null)
        {
            mGiftView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The business layer is started on attach and destroyed on detach, so its requests live
        // only while this control is in a window.
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mBusiness.onDestroy();
    }

    private final RoomSendGiftDisplayView.Callback mSendGiftDisplayViewCallback = new RoomSendGiftDisplayView.Callback()
    {
        @Override
        public void onVisibilityChanged(boolean visible)
        {
            // Listeners are told about every change, and only after that is a hidden panel removed
            // from its parent.
            new RoomStreamFactory(getStreamTagRoom()).build(StreamSendGiftViewVisibilityListener.class).onSendGiftViewVisibilityChanged(visible);

            if (!visible)
            {
                FViewUtil.removeView(mGiftView);
            }
        }

        @Override
        public void onModeChanged(RoomSendGiftDisplayView.Mode mode)
        {
            // Each switch into graffiti mode asks for the graffiti gift list again, and the result
            // arrives on mRequestGraffitiGiftCallback.
            if (mode == RoomSendGiftDisplayView.Mode.graffiti)
            {
                mBusiness.requestGraffitiGift();
            }

            final StreamSendGiftViewModeListener stream = new RoomStreamFactory(getStreamTagRoom()).build(StreamSendGiftViewModeListener.class);

            if (mode == RoomSendGiftDisplayView.Mode.normal)
            {
                stream.onSendGiftViewModeNormal();
            } else if (mode == RoomSendGiftDisplayView.Mode.graffiti)
            {
                stream.onSendGiftViewModeGraffiti();
            }
        }
    };

    private StreamSendGiftInterceptSelectGift getStreamSendGiftInterceptSelectGift()
    {
        // Builds a room-tagged proxy over every registered StreamSendGiftInterceptSelectGift;
        // afterDispatch returns true once a stream answers Boolean.TRUE, which ends the dispatch
        // there, while false or null results let it go on to the next stream.
        return new FStream.ProxyBuilder().setDispatchCallback(new FStream.DispatchCallback()
        {
            @Override
            public boolean beforeDispatch(FStream stream, Method method, Object[] args)
            {
                return false;
            }

            @Override
            public boolean afterDispatch(FStream stream, Method method, Object[] args, Object result)
            {
                if (Boolean.TRUE.equals(result))
                {
                    return true;
                }
                return false;
            }
        }).setTag(getStreamTagRoom()).build(StreamSendGiftInterceptSelectGift.class);
    }

    /**
     * Same dispatch rule as the select-gift proxy, applied to the click-send interceptors.
     */
    private StreamSendGiftInterceptClickSend getStreamSendGiftInterceptClickSend()
    {
        return new FStream.ProxyBuilder().setDispatchCallback(new FStream.DispatchCallback()
        {
            @Override
            public boolean beforeDispatch(FStream stream, Method method, Object[] args)
            {
                return false;
            }

            @Override
            public boolean afterDispatch(FStream stream, Method method, Object[] args, Object result)
            {
                if (Boolean.TRUE.equals(result))
                {
                    return true;
                }
                return false;
            }
        }).setTag(getStreamTagRoom()).build(StreamSendGiftInterceptClickSend.class);
    }

    /**
     * Same dispatch rule, covering both the normal and the graffiti send interceptors.
     */
    private StreamSendGiftInterceptSendGift getStreamSendGiftInterceptSendGift()
    {
        return new FStream.ProxyBuilder().setDispatchCallback(new FStream.DispatchCallback()
        {
            @Override
            public boolean beforeDispatch(FStream stream, Method method, Object[] args)
            {
                return false;
            }

            @Override
            public boolean afterDispatch(FStream stream, Method method, Object[] args, Object result)
            {
                if (Boolean.TRUE.equals(result))
                {
                    return true;
                }
                return false;
            }
        }).setTag(getStreamTagRoom()).build(StreamSendGiftInterceptSendGift.class);
    }

    /**
     * Same dispatch rule, for interceptors that may block the switch into graffiti mode.
     */
    private StreamSendGiftInterceptEnterGraffitiMode getStreamSendGiftInterceptEnterGraffitiMode()
    {
        return new FStream.ProxyBuilder().setDispatchCallback(new FStream.DispatchCallback()
        {
            @Override
            public boolean beforeDispatch(FStream stream, Method method, Object[] args)
            {
                return false;
            }

            @Override
            public boolean afterDispatch(FStream stream, Method method, Object[] args, Object result)
            {
                if (Boolean.TRUE.equals(result))
                {
                    return true;
                }
                return false;
            }
        }).setTag(getStreamTagRoom()).build(StreamSendGiftInterceptEnterGraffitiMode.class);
    }

    private final SendGiftNormalDisplayView.Callback mNormalGiftViewCallback = new SendGiftNormalDisplayView.Callback()
    {
        @Override
        public void onClickEnterGraffitiMode(LiveGiftModel model)
        {
            // If another module intercepts, the gift is not remembered and the mode stays normal.
            final boolean isIntercept = getStreamSendGiftInterceptEnterGraffitiMode().interceptEnterGraffitiMode(model);
            if (isIntercept)
            {
                return;
            }
            mEnterGraffitiModeGift = model;
            getGiftView().setMode(RoomSendGiftDisplayView.Mode.graffiti);
        }

        @Override
        public void onClickDiamonds()
        {
            LiveUserAccountActivity.start(getActivity());
        }

        // A true result stops the gift from being selected; the decision belongs entirely to the
        // room's interceptors.
        @Override
        public boolean interceptSelectGift(LiveGiftModel model)
        {
            final boolean isIntercept = getStreamSendGiftInterceptSelectGift().interceptSelectGift(model);
            if (isIntercept)
            {
                return true;
            }
            return false;
        }

        // Returns true to block the send. The checks run in order: no selection, then red
        // envelopes, which skip all later checks, then stock or balance, then external
        // interceptors.
        @Override
        public boolean interceptClickSend(LiveGiftModel model)
        {
            if (model == null)
            {
                FToast.show("请选择礼物");
                return true;
            }

            if (model.getIs_red_envelope() == 1 ||
                    model.getIs_red_envelope() == 2)
            {
                return false;
            }

            // Bag gifts are paid from stock instead of diamonds: with num 3, a burst whose
            // burstNum is 5 is refused, but burstNum 3 passes.
            if (model.getIs_bag_gift() == 1)
            {
                if (model.getNum() < 1)
                {
                    FToast.show("礼物数量不足");
                    return true;
                }
                if (!TextUtils.isEmpty(model.getBurstId()))
                {
                    if (model.getBurstNum() > model.getNum())
                    {
                        FToast.show("礼物数量不足");
                        return true;
                    }
                }
            } else
            {
                // Only the unit diamond price is checked here, not the price times the chosen
                // count.
                if (!UserModelDao.canDiamondsPay(model.getDiamonds()))
                {
                    FToast.show("余额不足");
                    return true;
                }
            }

            // Other modules are asked only after every local check has passed.
            if (getStreamSendGiftInterceptClickSend().interceptClickSend(model))
            {
                return true;
            }
            return false;
        }

        @Override
        public void sendGift(LiveGiftModel model, int giftCount)
        {
            // The red-envelope values 1 and 2 open the room's red-envelope dialogs instead of
            // sending a gift.
            if (model.getIs_red_envelope() == 1)
            {
                new RoomStreamFactory(getStreamTagRoom()).build(StreamShowSendRedEnvelope.class).showSendRedEnvelope();
                return;
            }
            if (model.getIs_red_envelope() == 2)
            {
                new RoomStreamFactory(getStreamTagRoom()).build(StreamShowSendRedEnvelope.class).showSendGiftRedBag();
                return;
            }

            // The "sent" toast is shown for gifts whose is_much is not 1, and it appears before
            // the interceptors run, so it also shows when a send is then intercepted.
            if (model.getIs_much() != 1)
            {
                String strTips = model.getName() + "已发送";
                FToast.show(strTips);
            }

            // The burst id goes with the count so interceptors can tell burst sends apart; only
            // when none intercepts does the business layer send the gift.
            final boolean isIntercept = getStreamSendGiftInterceptSendGift().interceptSendGift(model, giftCount, model.getBurstId());
            if (!isIntercept)
            {
                mBusiness.sendGift(model, giftCount);
            }
        }

        @Override
        public void onClickLucky()
        {
        }
    };

    private final SendGiftGraffitiDisplayView.Callback mGraffitiGiftViewCallback = new SendGiftGraffitiDisplayView.Callback()
    {
        @Override
        public void onClickDiamonds()
        {
            LiveUserAccountActivity.start(getActivity());
        }

        @Override
        public void onClickLucky()
        {

        }

        // Returns true to refuse one more drawn gift: with a max of 10, a count of 10 is refused
        // and a count of 9 passes.
        @Override
        public boolean interceptAddGraffiti(LiveGiftModel model, int graffitiCount)
        {
            final int maxCount = mBusiness.getMaxGraffitiCount();
            if (graffitiCount >= maxCount)
            {
                FToast.show("最多绘制" + maxCount + "个礼物");
                return true;
            }
            return false;
        }

        // diamonds is the graffiti's total price, checked against the balance before anything else
        // happens; a null graffiti is ignored without a message.
        @Override
        public void sendGift(int diamonds, GraffitiGiftData graffitiGift)
        {
            if (graffitiGift == null)
            {
                return;
            }
            if (!UserModelDao.canDiamondsPay(diamonds))
            {
                FToast.show("余额不足");
                return;
            }

            // The panel is hidden before the interceptors are asked, so it closes even when
            // another module takes over the send.
            hideGiftView();
            final boolean isIntercept = getStreamSendGiftInterceptSendGift().interceptSendGraffitiGift(graffitiGift);
            if (!isIntercept)
            {
                mBusiness.sendGraffitiGift(graffitiGift);
            }
        }
    };

    private final RoomSendGiftBusiness.RequestSendGiftCallback mRequestSendGiftCallback = new RoomSendGiftBusiness.RequestSendGiftCallback()
    {
        @Override
        public void bsRequestSendGiftSuccess(LiveGiftModel model)
        {
            // Refreshes the panel with the gift data returned by a successful send.
            getGiftView().updateGiftData(model);
        }

        // Shows the returned text in a confirm dialog; confirming opens a private chat with the
        // room creator, whose id is read from the business layer when the button is pressed.
        @Override
        public void bsUnlockPrivateMessages(String content)
        {
            FDialogConfirmView dialogConfirmView = new FDialogConfirmView(getActivity());
            dialogConfirmView.setTextContent(content);
            dialogConfirmView.setCallback(new DialogConfirmView.Callback()
            {
                @Override
                public void onClickConfirm(View v, DialogConfirmView dialogConfirmView)
                {
                    super.onClickConfirm(v, dialogConfirmView);
                    Intent intent = new Intent(getActivity(), PrivateChatActivity.class);
                    intent.putExtra("extra_user_id", mBusiness.getCreatorId());
                    getActivity().startActivity(intent);
                }
            });
            dialogConfirmView.getDialoger().show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomSendGiftBusiness.RequestGraffitiGiftCallback mRequestGraffitiGiftCallback = new RoomSendGiftBusiness.RequestGraffitiGiftCallback()
    {
        @Override
        public void bsRequestGraffitiGiftSuccess(AppPropModel model)
        {
            // Gift tabs are bound with the bag tab shown only when is_bag_open is 1; the min and
            // max counts then set the graffiti item range.
            getGiftView().getGraffitiGiftView().getSendGiftView().bindData(model.getGiftTab(), model.getIs_bag_open() == 1);

            final int minGraffitiCount = mBusiness.getMinGraffitiCount();
            final int maxGraffitiCount = mBusiness.getMaxGraffitiCount();
            getGiftView().getGraffitiGiftView().setGraffitiItemCount(minGraffitiCount, maxGraffitiCount);

            // Read from the field at each callback, so it preselects the last gift chosen through
            // the normal panel's graffiti entry.
            LiveGiftModel enterGiftModel = mEnterGraffitiModeGift;
            if (enterGiftModel != null)
            {
                getGiftView().getGraffitiGiftView().getSendGiftView().selectGift(enterGiftModel.getId());
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomSendGiftBusiness.RequestGiftCallback mRequestGiftCallback = new RoomSendGiftBusiness.RequestGiftCallback()
    {
        @Override
        public void bsRequestGiftSuccess(AppPropModel model)
        {
            // Fills the normal panel's gift tabs after each show, using the same bag rule as the
            // graffiti list.
            getGiftView().getNormalGiftView().getSendGiftView().bindData(model.getGiftTab(), model.getIs_bag_open() == 1);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Keeps the balance and user info in the panel current, but only if the panel has been built;
     * a panel built later reads the stored user instead.
     */
    private final FEventObserver<EUpdateUserInfo> mEUpdateUserInfoFEventObserver = new FEventObserver<EUpdateUserInfo>()
    {
        @Override
        public void onEvent(EUpdateUserInfo event)
        {
            if (mGiftView != null)
            {
                mGiftView.bindUserData(event.user);
            }
        }
    }.setLifecycle(this);

    /**
     * Uses the room's stream tag so that its callbacks reach the streams bound in the constructor.
     */
    private final RoomSendGiftBusiness mBusiness = new RoomSendGiftBusiness(getStreamTagRoom());

    /**
     * Stream implemented elsewhere in the room to put the gift panel into the layout; showGiftView
     * calls it whenever the panel is not attached.
     */
    public interface Callback extends FStream
    {
        void attachGiftView(View v);
    }
}
