/*
 * Shows a bottom-anchored user card for one user ID, stacking a top section and a button section
 * in a white vertical layout. Construction wires the clicks, hides follow and letter for the
 * signed-in user, and requests the user's data. A successful response fills the card through
 * bindData. The follow button sends a follow request with the current room's ID and relabels
 * itself from the response. The letter and home page buttons open other screens and then dismiss
 * the dialog.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.databinding.DialogUserInfoPageOneBinding;
import com.raltedex.live.databinding.DialogUserInfoPageTopBinding;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.response.UserFollowResponse;
import com.raltedex.live.module_model.common.response.UserInfoResponse;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.common.LiveInfo;
import com.sd.lib.dialoger.impl.FDialoger;

/**
 * 直播间里的用户资料卡：关注、私信、主页
 */
public class LiveUserInfoDialog extends FDialoger implements View.OnClickListener
{
    private final String mUserId;
    private final DialogUserInfoPageTopBinding mTopBinding;
    private final DialogUserInfoPageOneBinding mBinding;
    /**
     * Set only when a non-null user arrives from the request.
     */
    private UserModel mUser;

    public LiveUserInfoDialog(Activity activity, String userId)
    {
        super(activity);
        mUserId = userId;

        final LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.color.white);
        // Passing true adds each inflated section to layout, so the top section sits above the
        // button section.
        mTopBinding = DialogUserInfoPageTopBinding.inflate(LayoutInflater.from(activity), layout, true);
        mBinding = DialogUserInfoPageOneBinding.inflate(LayoutInflater.from(activity), layout, true);
        setContentView(layout);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        mTopBinding.llClose.setOnClickListener(this);
        mBinding.btnFollow.setOnClickListener(this);
        mBinding.btnLetter.setOnClickListener(this);
        mBinding.btnMainpage.setOnClickListener(this);
        // Reply and tip-off are hidden for every user, unlike follow and letter, which depend on
        // isSelf.
        mBinding.btnReply.setVisibility(View.GONE);
        mTopBinding.tvTipoff.setVisibility(View.GONE);

        // 自己的资料卡没有关注和私信
        final boolean isSelf = mUserId != null && mUserId.equals(UserModelDao.getUserId());
        mBinding.btnFollow.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        mBinding.btnLetter.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        // Issued last, so the card's listeners and visibility are already set when a response
        // arrives. A null user ID gives isSelf false, so follow and letter stay visible.
        requestUserInfo();
    }

    private void requestUserInfo()
    {
        CommonInterface.requestUserInfo(mUserId, new AppRequestCallback<UserInfoResponse>()
        {
            @Override
            public void onSuccess()
            {
                // A response that is not ok leaves the card unfilled.
                if (getActModel().isOk())
                {
                    bindData(getActModel().getUser());
                }
            }
        });
    }

    private void bindData(UserModel user)
    {
        if (user == null)
        {
            return;
        }
        mUser = user;
        mTopBinding.viewHead.bindData(user.getHead_image(), user.getAvatar_frame_image(), user.getIs_vip());
        mTopBinding.tvNickName.setText(user.getNick_name());
        // Prefers the show ID and falls back to user_id when the show ID is null or empty. For
        // example, an empty show ID with user_id 123 gives ID:123.
        mTopBinding.tvNumber.setText("ID:" + (TextUtils.isEmpty(user.getShowId()) ? user.getUser_id() : user.getShowId()));
        mTopBinding.tvCity.setText(user.getCity());
        mTopBinding.tvIntroduce.setText(user.getSignature());
        mTopBinding.tvFans.setText(String.valueOf(user.getFans_count()));
        mTopBinding.tvFollow.setText(String.valueOf(user.getFocus_count()));
        // Ticket name and count joined by one space.
        mTopBinding.tvTicket.setText(AppRuntimeWorker.getTicketName() + " " + user.getTicket());
        mTopBinding.ivGlobalMale.setImageResource(CommonUtils.getImageGender(user.getSex()));
        mTopBinding.ivLevel.setImageResource(CommonUtils.getImageLevel(user.getUser_level()));
        // Only a has_focus of exactly 1 counts as followed; 0 or any other value shows the follow
        // label.
        bindFollow(user.getHas_focus() == 1);
    }

    private void bindFollow(boolean hasFollow)
    {
        mBinding.btnFollow.setText(hasFollow ? R.string.room_has_follow : R.string.room_follow);
    }

    @Override
    public void onClick(View v)
    {
        if (v == mTopBinding.llClose)
        {
            dismiss();
        } else if (v == mBinding.btnFollow)
        {
            // Does not dismiss, so the label update from the response shows in the open card.
            requestFollow();
        } else if (v == mBinding.btnLetter)
        {
            PrivateChatActivity.start(mUserId, getOwnerActivity());
            dismiss();
        } else if (v == mBinding.btnMainpage)
        {
            AppRuntimeWorker.openUserHomeActivity(getOwnerActivity(), mUserId);
            dismiss();
        }
    }

    private void requestFollow()
    {
        // The room ID comes from the LiveInfo of the owner activity. The button text changes only
        // once an ok response reports the new follow state.
        CommonInterface.requestFollow(mUserId, LiveInfo.get(getOwnerActivity()).getRoomId(), new AppRequestCallback<UserFollowResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    bindFollow(getActModel().getHas_focus() == 1);
                }
            }
        });
    }
}
