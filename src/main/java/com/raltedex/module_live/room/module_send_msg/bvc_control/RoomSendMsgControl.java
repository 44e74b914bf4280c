/*
 * Room chat-input control: it owns the lazily created send-message view and connects it to a
 * subclass-supplied RoomSendMsgBusiness. Clicks on the view are routed to text, pop or image
 * sends. The business's hint, enable and tip callbacks are routed back to the view and to toasts.
 * All of its stream implementations are bound in the constructor and answer to the room's stream
 * tag, so other room modules can show or hide the view, prefill text, query visibility and observe
 * visibility changes. Attaching to the window initialises the business and starts visibility
 * tracking; detaching destroys the business and stops tracking.
 */
package com.raltedex.module_live.room.module_send_msg.bvc_control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.common.stream.ComStreamImageSelector;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuSendMsg;
import com.raltedex.module_live.room.module_send_msg.bvc_business.RoomSendMsgBusiness;
import com.raltedex.module_live.room.module_send_msg.bvc_view.RoomSendMsgDisplayView;
import com.raltedex.module_live.room.module_send_msg.stream.StreamSendMsgViewVisibility;
import com.raltedex.module_live.room.module_send_msg.stream.StreamSendMsgViewVisibilityListener;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.utils.extend.FImageCompressor;
import com.sd.lib.viewlistener.ext.integers.FViewVisibilityListener;
import com.sd.libcore.utils.FCommonCallback;
import com.sd.libcore.utils.LogUtil;

import java.io.File;

public abstract class RoomSendMsgControl extends BaseRoomControl
{
    private RoomSendMsgDisplayView mDisplayView;
    private FImageCompressor mImageCompressor;

    public RoomSendMsgControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        FStreamManager.getInstance().bindStream(mStreamSendMsgViewVisibility, this);
        FStreamManager.getInstance().bindStream(mBusinessCallback, this);
        FStreamManager.getInstance().bindStream(mControlStream, this);

        FStreamManager.getInstance().bindStream(mStreamClickMenuSendMsg, this);
    }

    /**
     * Builds the view on first use, which may come from any bound stream as well as from
     * attachment. The listener setup, subclass hook and attach broadcast therefore run exactly
     * once per control.
     */
    public RoomSendMsgDisplayView getDisplayView()
    {
        if (mDisplayView == null)
        {
            mDisplayView = new RoomSendMsgDisplayView(getContext(), null);
            mDisplayView.setCallback(new RoomSendMsgDisplayView.Callback()
            {
                @Override
                public void onClickSend(String msg)
                {
                    // The edit box is cleared only when the business accepted the message, so
                    // rejected text stays for the user to fix.
                    if (mDisplayView.isPopMode())
                    {
                        if (getBusiness().sendPopMsg(msg))
                        {
                            mDisplayView.setEditContent("");
                        }
                    } else
                    {
                        if (getBusiness().sendMsg(msg))
                        {
                            mDisplayView.setEditContent("");
                        }
                    }
                }

                @Override
                public void onClickMore()
                {
                    // The permission and throttle check runs before the album opens, so a refused
                    // user never picks an image.
                    if (getBusiness().checkSendImageMsg() == false)
                    {
                        return;
                    }

                    // After an image is picked, it is compressed in this callback while a progress
                    // dialog is showing. A failed compression shows the compressor's exception
                    // instead of sending. The dialog is dismissed either way.
                    ComStreamImageSelector.DEFAULT.comSelectImageAlbum(getActivity(), new FCommonCallback<String>()
                    {
                        @Override
                        public void onSuccess(String imagePath)
                        {
                            final File file = new File(imagePath);
                            showProgressDialog("");

                            final long time = System.currentTimeMillis();
                            final File compressFile = getImageCompressor().compressFileToFile(file.getAbsolutePath());
                            if (compressFile != null)
                            {
                                getBusiness().sendImageMsg(compressFile);
                            } else
                            {
                                FToast.show("压缩图片失败：" + getImageCompressor().getException());
                            }
                            LogUtil.i("compress time:" + (System.currentTimeMillis() - time));

                            dismissProgressDialog();
                        }

                        @Override
                        public void onError(int errCode, String errMsg)
                        {

                        }
                    });

                }

                @Override
                public void onSendModeChanged(boolean isPopMode)
                {
                    getBusiness().updateEditHint(isPopMode);
                }
            });

            mDisplayViewVisibilityListener.setView(mDisplayView);
            initDisplayView(mDisplayView);
            // Broadcasts the new view to room listeners under the room tag, so whatever hosts the
            // input can attach it.
            new RoomStreamFactory(getStreamTagRoom()).build(Callback.class).attachSendMsgView(mDisplayView);
        }
        return mDisplayView;
    }

    private FImageCompressor getImageCompressor()
    {
        if (mImageCompressor == null)
        {
            mImageCompressor = new FImageCompressor(getContext());
        }
        return mImageCompressor;
    }

    /**
     * Empty hook that subclasses override to adjust the view once, right after it is created.
     */
    protected void initDisplayView(RoomSendMsgDisplayView view)
    {
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        getBusiness().init();
        // Calling getDisplayView() here forces the view to exist, so the first hint matches its
        // current pop or normal mode.
        getBusiness().updateEditHint(getDisplayView().isPopMode());
        mDisplayViewVisibilityListener.start();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Pairs with init() above. For the viewer business this unregisters the IM send callback,
        // so a re-attach must go through onAttachedToWindow again.
        getBusiness().onDestroy();
        mDisplayViewVisibilityListener.stop();
    }

    protected abstract RoomSendMsgBusiness getBusiness();

    private final StreamSendMsgViewVisibility mStreamSendMsgViewVisibility = new StreamSendMsgViewVisibility()
    {
        @Override
        public boolean isSendMsgViewVisible()
        {
            if (mDisplayView != null && mDisplayView.getVisibility() == View.VISIBLE)
            {
                return true;
            } else
            {
                return false;
            }
        }

        @Override
        public void showSendMsgView(boolean show)
        {
            // Showing creates the view if needed, while hiding never creates one. INVISIBLE is
            // used rather than GONE, so the view keeps its layout space.
            if (show)
            {
                getDisplayView().setVisibility(View.VISIBLE);
            } else
            {
                if (mDisplayView != null)
                {
                    mDisplayView.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamInterface)
        {
            return getStreamTagRoom();
        }
    };

    private final FViewVisibilityListener<View> mDisplayViewVisibilityListener = new FViewVisibilityListener<View>()
    {
        @Override
        protected void onPropertyValueChanged(View view, Integer oldValue, Integer newValue)
        {
            // Visibility changes are forwarded only for this control's own view, reported as a
            // plain visible or not-visible flag.
            if (view == mDisplayView)
            {
                final boolean isVisible = newValue == View.VISIBLE;
                new RoomStreamFactory(getStreamTagRoom()).build(StreamSendMsgViewVisibilityListener.class).onSendMsgViewVisibilityChanged(isVisible);
            }
        }
    };

    public interface Callback extends FStream
    {
        /**
         * 绑定输入view
         */
        void attachSendMsgView(View editView);
    }

    public interface ControlStream extends FStream
    {
        void setEditContent(String content);
    }

    /**
     * Lets other room modules prefill the input; the view is forced visible first so the user sees
     * the inserted text.
     */
    private final ControlStream mControlStream = new ControlStream()
    {
        @Override
        public void setEditContent(String content)
        {
            getDisplayView().setVisibility(View.VISIBLE);
            getDisplayView().setEditContent(content);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamInterface)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Receives the business's UI requests; hint and enable calls go through getDisplayView(), so
     * they also work before the view has been created.
     */
    private final RoomSendMsgBusiness.Callback mBusinessCallback = new RoomSendMsgBusiness.Callback()
    {
        @Override
        public void bsUpdateEditHint(String editHint)
        {
            getDisplayView().setEditHint(editHint);
        }

        @Override
        public void bsUpdateEditEnable(boolean enable)
        {
            getDisplayView().setEditEnable(enable);
        }

        @Override
        public void bsShowTips(String msg)
        {
            FToast.show(msg);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamInterface)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * The bottom menu's send button only reveals the input; focus and keyboard handling are left
     * to the view itself.
     */
    private final StreamClickMenuSendMsg mStreamClickMenuSendMsg = new StreamClickMenuSendMsg()
    {
        @Override
        public void onClickMenuSendMsg()
        {
            getDisplayView().setVisibility(View.VISIBLE);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamInterface)
        {
            return getStreamTagRoom();
        }
    };
}
