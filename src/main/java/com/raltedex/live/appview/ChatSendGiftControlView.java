/*
 * Hosts a SendGiftView for giving gifts to one private-chat user, whose id is set through
 * setUserId. On attach it shows the lucky entry according to a runtime flag, binds the stored user
 * and loads the gift tabs. The view's callback then checks each selection and each send. A send
 * that passes the checks posts a request, and a successful response is forwarded to the user as a
 * C2C custom message and written back into the gift list. Each request kind keeps its own handler:
 * a new request cancels the earlier one of that kind, and all handlers are cancelled on detach.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.raltedex.live.activity.LiveUserAccountActivity;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.event.EUpdateUserInfo;
import com.raltedex.live.model.AppPropModel;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.module.chat.common.ChatInterface;
import com.raltedex.live.module.chat.model.Deal_send_propResponse;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateGift;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.room.module_send_gift.appview.SendGiftView;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.im.FIMManager;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.context.FToast;
import com.sd.libcore.view.FControlView;

public class ChatSendGiftControlView extends FControlView
{
    private final SendGiftView mGiftView;

    /**
     * Receiver of the sent gifts; it is passed to both the send request and the C2C message, so it
     * should be set before the user can send.
     */
    private String mUserId;

    private RequestHandler mRequestGiftHandler;
    private RequestHandler mRequestBagGiftHandler;
    private RequestHandler mRequestSendGiftChatHandler;

    public ChatSendGiftControlView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mGiftView = new SendGiftView(context, null);
        mGiftView.getCallbackHolder().set(mSendGiftViewCallback);

        addView(mGiftView);
    }

    public void setUserId(String userId)
    {
        mUserId = userId;
    }

    private void requestGift()
    {
        // Cancelling first means only the newest gift-list request is kept.
        cancelRequestGiftHandler();
        mRequestGiftHandler = CommonInterface.requestGiftChat(new AppRequestCallback<AppPropModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // The bag tab is enabled only when is_bag_open equals 1.
                    mGiftView.bindData(getActModel().getGiftTab(), getActModel().getIs_bag_open() == 1);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Clearing the handler when the request finishes keeps the cancel method from
                // acting on a request that is already done.
                mRequestGiftHandler = null;
            }
        });
    }

    private void requestSendGift(final LiveGiftModel model)
    {
        cancelRequestSendGiftChatHandler();
        mRequestSendGiftChatHandler = ChatInterface.requestSendGiftChat(model.getId(), model.getBurstId(), mUserId, model.getBag_id(), new AppRequestCallback<Deal_send_propResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    CustomMsgPrivateGift customMsg = new CustomMsgPrivateGift();
                    customMsg.fillData(getActModel());
                    // The message is built from the server response, so it is sent only after the
                    // server reports success.
                    FIMManager.getInstance().sendMsgC2C(mUserId, customMsg, null);

                    int num;
                    // For bag gifts, the local count drops by one per successful send and stops at
                    // zero: 3 becomes 2, and 0 stays 0. Other gifts are passed on unchanged.
                    if (model.getIs_bag_gift() == 1)
                    {
                        //包裹礼物
                        num = model.getNum();
                        if (num != 0)
                        {
                            num -= 1;
                        }
                        model.setNum(num);
                    }
                    mGiftView.updateGiftData(model);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mRequestSendGiftChatHandler = null;
            }
        });
    }

    private final SendGiftView.Callback mSendGiftViewCallback = new SendGiftView.Callback()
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

        @Override
        public boolean interceptSelectGift(LiveGiftModel item)
        {
            // Selection is blocked for red-envelope gifts, which are flagged by 1 or 2; any other
            // value lets the gift be selected.
            if ((item.getIs_red_envelope() == 1) ||
                    item.getIs_red_envelope() == 2)
            {
                //红包
                return true;
            }

            return false;
        }

        @Override
        public boolean interceptClickSend(LiveGiftModel item)
        {
            // Returning true stops the send. The checks run in this order: nothing selected, then
            // bag stock, then diamond balance for gifts not from the bag.
            if (item == null)
            {
                FToast.show("请选择礼物");
                return true;
            }

            if (item.getIs_bag_gift() == 1)
            {
                //包裹礼物
                if (item.getNum() < 1)
                {
                    FToast.show("礼物数量不足");
                    return true;
                }

                // A combo bag gift needs at least its burst count in stock: burstNum 5 with num 3
                // is refused, while burstNum 3 with num 3 is allowed.
                if (!TextUtils.isEmpty(item.getBurstId()))
                {
                    //连击礼物
                    if (item.getBurstNum() > item.getNum())
                    {
                        FToast.show("礼物数量不足");
                        return true;
                    }
                }
            } else
            {
                //普通礼物
                if (!UserModelDao.canDiamondsPay(item.getDiamonds()))
                {
                    FToast.show("余额不足");
                    return true;
                }
            }
            return false;
        }

        @Override
        public void sendGift(LiveGiftModel item, int count)
        {
            requestSendGift(item);
        }
    };

    /**
     * Each cancel method sets its handler to null, so calling it again, or when nothing is
     * pending, does nothing.
     */
    private void cancelRequestGiftHandler()
    {
        if (mRequestGiftHandler != null)
        {
            mRequestGiftHandler.cancel();
            mRequestGiftHandler = null;
        }
    }

    private void cancelRequestBagGiftHandler()
    {
        if (mRequestBagGiftHandler != null)
        {
            mRequestBagGiftHandler.cancel();
            mRequestBagGiftHandler = null;
        }
    }

    private void cancelRequestSendGiftChatHandler()
    {
        if (mRequestSendGiftChatHandler != null)
        {
            mRequestSendGiftChatHandler.cancel();
            mRequestSendGiftChatHandler = null;
        }
    }

    /**
     * Rebinds the user data shown by the gift view whenever an EUpdateUserInfo event arrives;
     * setLifecycle(this) ties the observer to this view.
     */
    private final FEventObserver<EUpdateUserInfo> mEUpdateUserInfoFEventObserver = new FEventObserver<EUpdateUserInfo>()
    {
        @Override
        public void onEvent(EUpdateUserInfo event)
        {
            mGiftView.bindUserData(event.user);
        }
    }.setLifecycle(this);

    /**
     * Builds a stream proxy of the given type, tagged with this view's tag.
     */
    private <T extends FStream> T getStream(Class<T> clazz)
    {
        return new FStream.ProxyBuilder()
                .setTag(getTag())
                .build(clazz);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The lucky entry is shown only when the runtime flag equals 1. Each attach also rebinds
        // the stored user and reloads the gifts.
        mGiftView.showLucky(AppRuntimeWorker.getOpen_lucky_prop() == 1);
        mGiftView.bindUserData(UserModelDao.query());
        requestGift();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // All three request kinds are cancelled, so no request from this view stays pending after
        // it leaves the window.
        cancelRequestGiftHandler();
        cancelRequestBagGiftHandler();
        cancelRequestSendGiftChatHandler();
    }
}
