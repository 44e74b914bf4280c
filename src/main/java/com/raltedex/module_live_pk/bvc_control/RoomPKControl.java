/*
 * Base room control that switches the room UI between a normal layout and a PK layout, driven by
 * state, timer, score and result events it subscribes to through FStreamManager. Every event
 * callback answers getTagForStream with the room's stream tag, so it receives only events
 * published for this room. On PK or PKResult it lazily creates a display view and a background
 * view and hands both to the Callback stream registered for the room. It then starts a size check
 * that reports the progress view's on-screen rectangle to the message view. On None it tears all
 * of this down; the viewer subclass shown extends both transitions, calling super first.
 */
package com.raltedex.module_live_pk.bvc_control;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamVideoView;
import com.raltedex.module_live.room.module_room_msg.stream.StreamMsgView;
import com.raltedex.module_live_pk.appview.PKRoomBackgroundView;
import com.raltedex.module_live_pk.bvc_business.RoomPKBusiness.PKDuringDataCallback;
import com.raltedex.module_live_pk.bvc_business.RoomPKBusiness.PKResultCallback;
import com.raltedex.module_live_pk.bvc_business.RoomPKBusiness.PKResultDataCallback;
import com.raltedex.module_live_pk.bvc_business.RoomPKBusiness.PKStateChangeCallback;
import com.raltedex.module_live_pk.bvc_business.RoomPKBusiness.PKTimerCallback;
import com.raltedex.module_live_pk.bvc_business.RoomPKBusiness.State;
import com.raltedex.module_live_pk.bvc_view.PKVSAnimatorView;
import com.raltedex.module_live_pk.bvc_view.RoomPKDisplayView;
import com.raltedex.module_live_pk.model.PKDuringData;
import com.raltedex.module_live_pk.model.PKDuringUserData;
import com.raltedex.module_live_pk.model.PKResultData;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FDateUtil;
import com.sd.lib.utils.extend.FViewSizeChecker;

/**
 * PK相关控件
 */
public abstract class RoomPKControl extends BaseRoomControl
{
    /**
     * Created lazily by getDisplayView and cleared by removeDisplayView; protected so subclasses
     * can test it for null without forcing creation.
     */
    protected RoomPKDisplayView mDisplayView;
    private PKRoomBackgroundView mPKBackgroundView;
    /**
     * Rebuilt by each startViewSizeChecker and destroyed in releaseViewSizeChecker.
     */
    private FViewSizeChecker mViewSizeChecker;
    /**
     * Full-screen VS overlay added to the activity content when PK starts; at most one is kept
     * because the previous one is removed first.
     */
    private PKVSAnimatorView mPKVSAnimatorView;

    private final PKStateChangeCallback mPKStateChangeCallback = new PKStateChangeCallback()
    {
        @Override
        public void bsPKStateChanged(State state)
        {
            // PK and PKResult both use the PK layout; states other than these and None leave the
            // UI unchanged.
            if (state == State.PK || state == State.PKResult)
            {
                changeUIToPK(state);
            } else if (state == State.None)
            {
                changeUIToNormal();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final PKTimerCallback mPKTimerCallback = new PKTimerCallback()
    {
        @Override
        public void bsPKTimerTick(long tickTime)
        {
            final String timeText = FDateUtil.formatDuring2mmss(tickTime);
            // getDisplayView creates the display view on demand, so a tick also works when no
            // state event has arrived yet.
            getDisplayView().getBinding().viewPkTag.setTextPKTime(timeText);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final PKDuringDataCallback mPKDuringDataCallback = new PKDuringDataCallback()
    {
        @Override
        public void bsPKDuringData(PKDuringData data)
        {
            // The room creator's id picks which side counts as "my" side, so the split follows the
            // creator rather than the local user.
            final String myUserId = LiveInfo.get(getActivity()).getCreatorId();
            final PKDuringUserData myData = data.getMyData(myUserId);
            final PKDuringUserData otherData = data.getOtherData(myUserId);

            // The same two ticket counts feed both the progress view and the background view, so
            // they stay in step.
            getDisplayView().getBinding().viewPkProgress.setPKScore(myData.getTicket(), otherData.getTicket());
            getDisplayView().getBinding().viewPkOtherInfo.setData(otherData);

            getPKBackgroundView().setPKScore(myData.getTicket(), otherData.getTicket());
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final PKResultDataCallback mPKResultDataCallback = new PKResultDataCallback()
    {
        @Override
        public void bsPKResultData(PKResultData data)
        {
            final String myUserId = LiveInfo.get(getActivity()).getCreatorId();
            final PKDuringUserData myData = data.getMyData(myUserId);
            final PKDuringUserData otherData = data.getOtherData(myUserId);

            // Result data updates the same widgets as live data, so the last scores shown are the
            // result's scores.
            getDisplayView().getBinding().viewPkProgress.setPKScore(myData.getTicket(), otherData.getTicket());
            getDisplayView().getBinding().viewPkOtherInfo.setData(otherData);

            getPKBackgroundView().setPKScore(myData.getTicket(), otherData.getTicket());
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    private final PKResultCallback mPKResultCallback = new PKResultCallback()
    {
        @Override
        public void bsShowPKResult(int resultType)
        {
            // resultType is passed unchanged to both the result tag and the result animation.
            getDisplayView().getBinding().viewPkResultTag.setData(resultType);
            getDisplayView().getBinding().viewPkResultAnimator.setData(resultType);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    public RoomPKControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // All five PK callbacks are registered here, before any subclass constructor body runs.
        FStreamManager.getInstance().bindStream(mPKStateChangeCallback, this);
        FStreamManager.getInstance().bindStream(mPKTimerCallback, this);
        FStreamManager.getInstance().bindStream(mPKDuringDataCallback, this);
        FStreamManager.getInstance().bindStream(mPKResultDataCallback, this);
        FStreamManager.getInstance().bindStream(mPKResultCallback, this);
    }

    /**
     * Each subclass supplies its own logger; this class never calls it itself.
     */
    protected abstract FLogger getLogger();

    /**
     * Only builds the view; it is placed on screen through Callback.attachPKView in changeUIToPK.
     */
    protected final RoomPKDisplayView getDisplayView()
    {
        if (mDisplayView == null)
        {
            mDisplayView = new RoomPKDisplayView(getContext(), null);
        }
        return mDisplayView;
    }

    private PKRoomBackgroundView getPKBackgroundView()
    {
        if (mPKBackgroundView == null)
        {
            mPKBackgroundView = new PKRoomBackgroundView(getContext(), null);
        }
        return mPKBackgroundView;
    }

    /**
     * These containers live inside the display view, so calling any of them creates the display
     * view if it does not exist.
     */
    protected final ViewGroup getContainerPKMy()
    {
        return getDisplayView().getBinding().flContainerPkMy;
    }

    protected final ViewGroup getContainerPKOther()
    {
        return getDisplayView().getBinding().flContainerPkOther;
    }

    protected final ViewGroup getContainerPKViewer()
    {
        return getDisplayView().getBinding().flContainerPkViewer;
    }

    /**
     * Detaches and forgets the background view so the next PK round builds a new one.
     */
    private void removePKBackgroundView()
    {
        if (mPKBackgroundView != null)
        {
            mPKBackgroundView.detach();
            mPKBackgroundView = null;
        }
    }

    private void removeDisplayView()
    {
        if (mDisplayView != null)
        {
            mDisplayView.detach();
            mDisplayView = null;
        }
    }

    /**
     * Both video getters build a StreamVideoView for the room tag on every call; the subclass
     * checks the parent for null before using it.
     */
    protected final View getVideoView()
    {
        return new RoomStreamFactory(getStreamTagRoom())
                .build(StreamVideoView.class)
                .getVideoView();
    }

    protected final View getVideoViewParent()
    {
        return new RoomStreamFactory(getStreamTagRoom())
                .build(StreamVideoView.class)
                .getVideoViewParent();
    }

    /**
     * Runs for both PK and PKResult; because the views are cached, a PK to PKResult transition
     * hands the same instances to Callback again.
     */
    protected void changeUIToPK(State state)
    {
        final PKRoomBackgroundView backgroundView = getPKBackgroundView();
        final RoomPKDisplayView displayView = getDisplayView();

        // Callback is looked up by room tag; its implementer decides where the two views go.
        final Callback callback = new RoomStreamFactory(getStreamTagRoom())
                .build(Callback.class);
        callback.attachPKBackgroundView(backgroundView);
        callback.attachPKView(displayView);

        if (state == State.PK)
        {
            // Only entering PK shows the VS animation; PKResult just changes the tag's label.
            displayView.getBinding().viewPkTag.setTextPKState("对战时间");

            // Removing first keeps a single overlay if PK is signalled again before the earlier
            // one is removed.
            removePKVSAnimatorView();
            PKVSAnimatorView view = new PKVSAnimatorView(getContext(), null);
            getActivity().addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.showVS();
            mPKVSAnimatorView = view;
        } else if (state == State.PKResult)
        {
            displayView.getBinding().viewPkTag.setTextPKState("惩罚时间");
        }

        // Restarted in both states because the display view may have been recreated since the last
        // check.
        startViewSizeChecker();
    }

    protected void changeUIToNormal()
    {
        // Released first, so the checker stops watching the progress view and the message view's
        // intersect is restored before the display view is detached.
        releaseViewSizeChecker();
        removePKBackgroundView();
        removeDisplayView();

        // Returning to normal also removes the VS overlay, so its animation does not outlive the
        // PK layout.
        removePKVSAnimatorView();
    }

    private void removePKVSAnimatorView()
    {
        if (mPKVSAnimatorView != null)
        {
            mPKVSAnimatorView.hideVS();
            mPKVSAnimatorView.detach();
            mPKVSAnimatorView = null;
        }
    }

    /**
     * Releasing first leaves at most one check pending; with no display view yet, nothing is
     * checked.
     */
    private void startViewSizeChecker()
    {
        releaseViewSizeChecker();

        if (mDisplayView == null)
        {
            return;
        }

        final View view = mDisplayView.getBinding().viewPkProgress;
        if (view == null)
        {
            return;
        }

        if (mViewSizeChecker == null)
        {
            mViewSizeChecker = new FViewSizeChecker();
        }

        mViewSizeChecker.check(view, new FViewSizeChecker.Callback()
        {
            @Override
            public void onSizeReady()
            {
                final Rect rect = new Rect();
                // getGlobalVisibleRect returns false when no part of the view is visible on
                // screen, and then no intersect check is sent.
                if (view.getGlobalVisibleRect(rect))
                {
                    new RoomStreamFactory(getStreamTagRoom())
                            .build(StreamMsgView.class)
                            .checkUIIntersect(rect);
                }
            }
        });
    }

    private void releaseViewSizeChecker()
    {
        if (mViewSizeChecker != null)
        {
            mViewSizeChecker.destroy();
            mViewSizeChecker = null;
        }

        // Sent unconditionally, including when no checker was active.
        new RoomStreamFactory(getStreamTagRoom())
                .build(StreamMsgView.class)
                .restoreUIIntersect();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // The VS overlay sits in the activity content, outside this view, so it is removed on
        // detach; the display and background views are left to changeUIToNormal.
        super.onDetachedFromWindow();
        releaseViewSizeChecker();
        removePKVSAnimatorView();
    }

    /**
     * 用来添加PK相关的控件
     */
    public interface Callback extends FStream
    {
        /**
         * Receives the cached views each time the PK layout is entered.
         */
        void attachPKBackgroundView(View view);

        void attachPKView(View view);
    }
}
