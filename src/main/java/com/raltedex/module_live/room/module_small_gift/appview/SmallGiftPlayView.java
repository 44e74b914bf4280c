/*
 * Shows one small-gift message as a banner that slides in, shows a combo count, waits, then slides
 * up and fades out. When idle, playMsg starts a message through playIn; the end of the slide calls
 * playNumber, and updateShowNumber schedules one of two delay tasks, which lead through
 * startPlayOutDelay to mPlayOutDelay and playOut, whose end calls reset. Flags mIsPlaying,
 * mIsPlayingNumber and mIsPlayingDelay track the phase and decide whether a higher count for the
 * same message can be merged in. Lucky-gift awards shorten the count phase and block merging
 * during it.
 */
package com.raltedex.module_live.room.module_small_gift.appview;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewSmallGiftPlayBinding;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.ISmallGiftMsg;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_live.appview.RoomGiftLuckyView;
import com.raltedex.module_live.model.AwardModel;
import com.raltedex.module_live.room.module_small_gift.bvc_view.ISmallGiftView;
import com.raltedex.module_live.utils.UserInfoUpdater;
import com.sd.lib.animator.AnimatorChain;
import com.sd.lib.animator.FNodeAnimator;
import com.sd.lib.animator.listener.FAnimatorListener;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.libcore.view.FViewGroup;

public class SmallGiftPlayView extends FViewGroup implements ISmallGiftView<ISmallGiftMsg> {
    public SmallGiftPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setContentView(R.layout.view_small_gift_play);
        mBinding = ViewSmallGiftPlayBinding.bind(getContentView());
        mGiftLuckyView = new RoomGiftLuckyView(getContext());
        // The lucky view is created once here and shown only for winning type 2, where
        // bindLuckyGift attaches it into flLuckyGiftBig; every bind first detaches it.
        mGiftLuckyView.getPoper().setTarget(mBinding.flLuckyGiftBig);

        mBinding.viewHead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsg != null) {
                    UserModel userModel = mMsg.getMsgSender();
                    // mCallback is not null-checked, so setCallback must be called before a shown
                    // banner can be clicked.
                    mCallback.onClickHeadImage(userModel);
                }
            }
        });

        // Each count change animates over DURATION_PER_NUMBER, 150 ms, which fits well inside the
        // 1800 ms the count stays up.
        mBinding.tvGiftNumber.setAnimationDuration(DURATION_PER_NUMBER);
        setVisibility(INVISIBLE);
    }

    /**
     * 入场动画时间
     */
    private static final long DURATION_IN = 200;
    /**
     * 落场动画时间
     */
    private static final long DURATION_OUT = 150;
    /**
     * 每次数字动画时间
     */
    private static final long DURATION_PER_NUMBER = 150;
    /**
     * 礼物数字连击展示时间
     */
    private static final long DURATION_DELAY = 1800;
    /**
     * 较小幸运礼物礼物连击展示时间（毫秒）
     */
    private static final long DURATION_DELAY_SMALL = 800;
    /**
     * 较大幸运礼物礼物连击展示时间
     */
    private static final long DURATION_DELAY_BIG = 1200;

    private final ViewSmallGiftPlayBinding mBinding;
    private ISmallGiftMsg mMsg;
    /**
     * 当前播放的数字
     */
    private int mShowNumber;

    private boolean mIsPlaying = false;
    private boolean mIsPlayingNumber = false;
    private boolean mIsPlayingDelay = false;

    private AnimatorChain mAnimatorIn;
    private AnimatorChain mAnimatorOut;
    private Callback mCallback;

    /**
     * Runs DURATION_DELAY after the last count update for a normal gift; updateShowNumber removes
     * and reposts it, so each accepted combo restarts the 1800 ms wait.
     */
    private final FDelayTask mPlayNumberDelay = new FDelayTask() {
        @Override
        protected void onRun() {
            startPlayOutDelay();
        }
    };

    private boolean mIsLuckyGiftBig; //礼物中幸运礼物是大数字

    /**
     * Plays the same role as mPlayNumberDelay for lucky awards, with 1200 ms for a big award and
     * 800 ms for a multiplier.
     */
    private final FDelayTask mLuckyGiftDelay = new FDelayTask() {
        @Override
        protected void onRun() {
            startPlayOutDelay();
        }
    };
    /**
     * 数字停留动画时延
     */
    private final FDelayTask mPlayOutDelay = new FDelayTask() {
        // The post and remove hooks keep mIsPlayingDelay true exactly while this task is pending,
        // which isPlayingDelay reports and playMsg uses to accept combos during the stay.
        @Override
        protected void onPost(long delay) {
            super.onPost(delay);
            mIsPlayingDelay = true;
        }

        @Override
        protected void onPostRemove() {
            super.onPostRemove();
            mIsPlayingDelay = false;
        }

        @Override
        protected void onRun() {
            mIsPlayingDelay = false;
            // Timeline for a normal gift with no combo: 200 ms in, 1800 ms count, 1800 ms stay
            // here, then 150 ms out, about 3.95 s in all.
            playOut();
        }
    };
    private RoomGiftLuckyView mGiftLuckyView;
    private boolean mIsLuckyGiftSmall; //礼物中幸运礼物是就是小的

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private void setMsg(ISmallGiftMsg msg) {
        // mShowNumber is read after bindData, which also sets the lucky flags that
        // updateShowNumber checks next.
        msg.setTaked(true);
        mMsg = msg;
        bindData(msg);
        mShowNumber = msg.getShowNum();
    }

    private void bindData(ISmallGiftMsg msg) {
        if (msg == null) {
            return;
        }

        // Only a CustomMsgGift with a sender updates the views; other message types are stored and
        // counted, but the views stay as they were.
        if (msg instanceof CustomMsgGift) {
            CustomMsgGift customMsgGift = (CustomMsgGift) msg;

            UserModel userModel = customMsgGift.getSender();
            if (userModel != null) {
                mBinding.tvNickname.setText(userModel.getNick_name());
                mBinding.tvContent.setText(customMsgGift.getDesc());
                mBinding.viewHead.bindData(
                        userModel.getHead_image(),
                        userModel.getAvatar_frame_image(),
                        userModel.getIs_vip()
                );
                GlideUtil.load(customMsgGift.getIcon()).into(mBinding.ivGift);
                bindLuckyGift(customMsgGift);
            }
        }
    }

    @Override
    public ISmallGiftMsg getMsg() {
        return mMsg;
    }

    @Override
    public boolean containsMsg(ISmallGiftMsg msg) {
        // Equality is the combo identity used by playMsg; msg must not be null.
        return msg.equals(mMsg);
    }

    @Override
    public boolean isPlaying() {
        return mIsPlaying;
    }

    @Override
    public boolean isPlayingDelay() {
        return mIsPlayingDelay;
    }

    @Override
    public boolean playMsg(ISmallGiftMsg msg) {
        // True means the message was taken for display; false tells the caller it was not taken
        // here.
        boolean isAdded = true;
        if (mIsPlaying) {
            // 正在播放中
            if ((mIsPlayingDelay || mIsPlayingNumber) && !mIsLuckyGiftBig && !mIsLuckyGiftSmall) {
                // 正在展示数字或者展示停留中的情况
                if (msg.equals(mMsg)) {
                    // 类型相同
                    if (msg.getShowNum() > mShowNumber) {
                        // Example: the banner shows 3 and a matching message with showNum 5
                        // arrives, so the banner rebinds, shows 5 and restarts the count timer; a
                        // matching message with 3 or 4 returns false.
                        setMsg(msg);
                        playNumber();
                    } else {
                        isAdded = false;
                    }
                } else {
                    isAdded = false;
                }
            } else {
                // 非展示数字或者展示停留中的情况
                isAdded = false;
            }
        } else {
            // When idle, the view takes the message and starts the entry slide.
            setMsg(msg);
            playIn();
        }

        return isAdded;
    }

    @Override
    public void playIn() {
        // This guard stops a second call from restarting the slide; mIsPlaying stays true until
        // reset.
        if (mIsPlaying) {
            return;
        } else {
            mIsPlaying = true;
        }

        if (mAnimatorIn == null) {
            // Built once and reused, so the width read here is the width at the first entry; the
            // slide runs from one width to the left back to the view's place.
            mAnimatorIn = new FNodeAnimator(this)
                    .translationX(-FViewUtil.getWidth(this), 0)
                    .setDuration(DURATION_IN)
                    .setInterpolator(new AccelerateInterpolator())
                    .addListener(new FAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The end of the slide hands over to the count phase.
                            playNumber();
                        }
                    })
                    .chain();
        }

        mAnimatorIn.start();
    }


    @Override
    public void playNumber() {
        // 播放数字变化
        mIsPlayingNumber = true;
        // Removing a pending stay task also clears mIsPlayingDelay through onPostRemove, so a
        // combo during the stay returns the view to the count phase.
        mPlayOutDelay.removeDelay();
        updateShowNumber();
    }

    @Override
    public void playOut() {
        // 播放落场动画
        if (mAnimatorOut == null) {
            // Moves up by its own height while fading to transparent, both over 150 ms; reset on
            // end returns the view to idle.
            mAnimatorOut = new FNodeAnimator(this)
                    .translationY(0, -FViewUtil.getHeight(this))
                    .setDuration(DURATION_OUT)
                    .setInterpolator(new AccelerateInterpolator())
                    .with()
                    .alpha(1f, 0f)
                    .setDuration(DURATION_OUT)
                    .setInterpolator(new AccelerateInterpolator())
                    .addListener(new FAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            reset();
                        }
                    })
                    .chain();
        }

        mAnimatorOut.start();
    }


    private void updateShowNumber() {
        mBinding.tvGiftNumber.setText(String.valueOf(mShowNumber) + "\u00a0");
        // Lucky awards use their own task and shorter delays, and the flags come from
        // bindLuckyGift.
        if (mIsLuckyGiftBig) {
            mLuckyGiftDelay.removeDelay();
            mLuckyGiftDelay.runDelay(DURATION_DELAY_BIG);
        } else if (mIsLuckyGiftSmall) {
            mLuckyGiftDelay.removeDelay();
            mLuckyGiftDelay.runDelay(DURATION_DELAY_SMALL);
        } else {
            mPlayNumberDelay.removeDelay();
            mPlayNumberDelay.runDelay(DURATION_DELAY);
        }
    }

    /**
     * Clearing the lucky flags here lets playMsg merge combos for a lucky gift during the stay,
     * though not during its count phase.
     */
    private void startPlayOutDelay() {
        // 播放数字停留时间结束
        this.mIsPlayingNumber = false;
        mIsLuckyGiftBig = false;
        mIsLuckyGiftSmall = false;
        mPlayOutDelay.runDelay(DURATION_DELAY);
    }

    @Override
    public void stopAnimator() {
        if (mAnimatorIn != null) {
            mAnimatorIn.cancel();
        }
        if (mAnimatorOut != null) {
            mAnimatorOut.cancel();
        }
        // All three delay tasks are removed, so none can call playOut or startPlayOutDelay after
        // the stop.
        mPlayOutDelay.removeDelay();
        mPlayNumberDelay.removeDelay();
        mLuckyGiftDelay.removeDelay();
        reset();
    }

    private void reset() {
        setVisibility(INVISIBLE);
        FViewUtil.resetView(this);
        mIsPlaying = false;
        mIsPlayingNumber = false;
        mIsPlayingDelay = false;
        mIsLuckyGiftBig = false;
        mIsLuckyGiftSmall = false;
        // With mMsg and mIsPlaying cleared, the next playMsg takes the idle branch.
        mMsg = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animators and pending delays when the view leaves the window, so none of them
        // runs on a detached view.
        stopAnimator();
    }

    private void bindLuckyGift(CustomMsgGift msg) {
        // Both award displays are detached or hidden first, so a message without an award shows
        // nothing left over from the previous one.
        this.mGiftLuckyView.getPoper().attach(false);
        mBinding.tvLuckyGiftSmall.setVisibility(GONE);
        AwardModel luckyGift = msg.getAward();
        if (luckyGift == null) {
            mIsLuckyGiftBig = false;
            mIsLuckyGiftSmall = false;
            return;
        }
        UserInfoUpdater.getInstance().start();
        // Type 1 shows a multiplier label, for example winning_num 10 gives "中10倍大奖", and sets the
        // small flag; type 2 shows the big lucky view; any other type sets neither flag here.
        if (luckyGift.getWinning_type() == 1) {
            // 中奖幸运礼物是倍数
            mBinding.tvLuckyGiftSmall.setVisibility(VISIBLE);
            mBinding.tvLuckyGiftSmall.setText("中" + luckyGift.getWinning_num() + "倍大奖");
            mIsLuckyGiftSmall = true;
        } else if (luckyGift.getWinning_type() == 2) {
            //中奖幸运礼物是中了金额的
            mBinding.flLuckyGiftBig.setVisibility(VISIBLE);
            this.mGiftLuckyView.getPoper().attach(true);
            if (mGiftLuckyView != null) {
                mGiftLuckyView.bindData(luckyGift);
            }
            mIsLuckyGiftBig = true;
        }
    }

    public interface Callback {
        void onClickHeadImage(UserModel userModel);
    }
}
