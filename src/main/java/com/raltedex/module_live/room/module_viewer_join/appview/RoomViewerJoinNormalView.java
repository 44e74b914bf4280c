/*
 * Shows a "viewer joined" banner and plays its entrance animation. setData picks a VIP or normal
 * background from the sender and sets the nickname text, which is a user-tag view drawn inline as
 * a span followed by the nickname. Playback follows the AnimatorView states: prepare moves Idle to
 * Preparing, and the animation chain is built once the view has a non-zero size, which can happen
 * immediately or on a later layout pass, giving PrepareSuccess. startPlayImpl moves to Playing,
 * the chain's end listener sets Complete, and detaching from the window cancels the chain.
 */
package com.raltedex.module_live.room.module_viewer_join.appview;

import android.animation.Animator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomViewerJoinNormalBinding;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_live.appview.RoomUserTagSpanView;
import com.raltedex.module_live.room.module_animator.appview.RoomAnimatorView;
import com.raltedex.module_live.room.module_animator.bvc_view.AnimatorView;
import com.sd.lib.animator.AnimatorChain;
import com.sd.lib.animator.FNodeAnimator;
import com.sd.lib.animator.listener.FAnimatorListener;
import com.sd.lib.animator.listener.api.OnEndInvisible;
import com.sd.lib.animator.listener.api.OnEndReset;
import com.sd.lib.span.FViewSpan;
import com.sd.lib.span.utils.FSpanUtil;
import com.sd.lib.utils.FViewUtil;

public class RoomViewerJoinNormalView extends RoomAnimatorView
{
    private Callback            mCallback;
    /**
     * Holds the last message passed to setData; the click handler reads its sender, so taps before
     * any setData do nothing.
     */
    private CustomMsgViewerJoin mMsg;

    /**
     * A single builder is reused and cleared on each setData, so the text view is given a fresh
     * nickname on every call.
     */
    protected final SpannableStringBuilder sb = new SpannableStringBuilder();
    /**
     * Created lazily and then reused across setData calls, so every span wraps the same tag view,
     * rebound to the new sender.
     */
    private         RoomUserTagSpanView    mUserTagView;

    /**
     * Stays null until prepareInternal builds the chain; stopAnimator checks for null before
     * cancelling it.
     */
    private AnimatorChain mAnimator;

    private final ViewRoomViewerJoinNormalBinding mBinding;

    public RoomViewerJoinNormalView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.view_room_viewer_join_normal);
        mBinding = ViewRoomViewerJoinNormalBinding.bind(getContentView());
        mBinding.llUser.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mMsg != null)
                {
                    final UserModel model = mMsg.getSender();
                    mCallback.onClickUser(model);
                }
            }
        });

        // The banner starts hidden; only the animation chain moves it into view.
        setVisibility(View.INVISIBLE);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public void setData(CustomMsgViewerJoin msg)
    {
        mMsg = msg;

        final UserModel model = msg.getSender();
        // With a null sender, the background and nickname are left as they were for the previous
        // message.
        if (model != null)
        {
            // Only is_vip == 1 selects the VIP background; every other value falls back to the
            // normal one.
            if (model.getIs_vip() == 1)
            {
                mBinding.llContent.setBackgroundResource(R.drawable.bg_live_viewer_join_vip);
            } else
            {
                mBinding.llContent.setBackgroundResource(R.drawable.bg_live_viewer_join);
            }

            final RoomUserTagSpanView userTagView = getUserTagView();
            userTagView.bindData(model);

            //用户标签
            sb.clear();
            // The span draws userTagView inside tvNickname, replacing the placeholder text "user"
            // that appendSpan inserts.
            final FViewSpan vs_user = new FViewSpan(userTagView, mBinding.tvNickname);
            FSpanUtil.appendSpan(sb, "user", vs_user);

            //昵称
            sb.append(model.getNick_name());

            //添加数据
            mBinding.tvNickname.setText(sb);
        }
    }

    private RoomUserTagSpanView getUserTagView()
    {
        if (mUserTagView == null)
        {
            mUserTagView = new RoomUserTagSpanView(getContext(), null);
            mUserTagView.setItemGravity(Gravity.CENTER);
        }
        return mUserTagView;
    }

    @Override
    public void prepare()
    {
        // Only an Idle view starts preparing; calls in any later state are ignored.
        if (getState() == AnimatorView.State.Idle)
        {
            setState(AnimatorView.State.Preparing);
            prepareInternal();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Covers a prepare that ran before the view was measured: prepareInternal retries on
        // layout and does nothing unless the state is still Preparing.
        if (changed)
        {
            prepareInternal();
        }
    }

    private void prepareInternal()
    {
        // The size check is needed because the offsets come from the view's own size. For example,
        // with a width of 300 the banner starts at translationX -300 and slides to 0.
        if (getState() == AnimatorView.State.Preparing && getWidth() > 0 && getHeight() > 0)
        {
            // Four steps: slide in from the left over 1200 ms, hold for 2000 ms, then for 200 ms
            // move up by the view's height while a cloned node fades alpha from 1 to 0, about 3400
            // ms in all. The end listeners hide and reset the view and then mark it Complete.
            mAnimator = new FNodeAnimator(this)
                    .translationX(-FViewUtil.getWidth(this), 0)
                    .setDuration(1200)
                    .setInterpolator(new DecelerateInterpolator())
                    .next()
                    .setDuration(2000)
                    .next().translationY(0, -FViewUtil.getHeight(this))
                    .setDuration(200)
                    .setInterpolator(new DecelerateInterpolator())
                    .withClone().alpha(1, 0)
                    .addListener(new OnEndInvisible(), new OnEndReset())
                    .addListener(new FAnimatorListener()
                    {
                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            super.onAnimationEnd(animation);
                            setState(AnimatorView.State.Complete);
                        }
                    })
                    .chain();

            setState(AnimatorView.State.PrepareSuccess);
        }
    }

    @Override
    protected void startPlayImpl()
    {
        // Expects mAnimator to have been built by prepareInternal. The state is set to Playing
        // before start, so the end listener's Complete always comes after it.
        setState(AnimatorView.State.Playing);
        mAnimator.start();
    }

    private void stopAnimator()
    {
        if (mAnimator != null)
        {
            mAnimator.cancel();
            // The state becomes Complete even if the chain was never started, as long as it had
            // been built.
            setState(AnimatorView.State.Complete);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Cancels any running chain so it does not keep animating a view that is off the window.
        stopAnimator();
    }

    /**
     * Receives the sender of the displayed message when the user area is tapped; it needs to be
     * set before a tap once data is present.
     */
    public interface Callback
    {
        void onClickUser(UserModel userModel);

    }
}
