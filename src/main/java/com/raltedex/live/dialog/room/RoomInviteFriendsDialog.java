/*
 * Puts a select-users panel in a dialog anchored to the bottom, for inviting users to a room. The
 * panel subclass loads candidates with the friends request and sends the chosen ids through the
 * private push request. A successful submit, or the panel's cancel, calls onClose, and onClose
 * dismisses this dialog. Callers get the panel through the getter and must call setRoomId on it
 * before anything loads.
 */
package com.raltedex.live.dialog.room;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.model.User_friendsResponse;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.utils.context.FToast;

/**
 * 私密直播间邀请好友
 */
public class RoomInviteFriendsDialog extends FDialoger
{
    private final RoomSelectFriendsView mView;

    public RoomInviteFriendsDialog(Activity activity)
    {
        super(activity);
        mView = new InviteView(activity);
        mView.setCallback(new RoomSelectFriendsView.Callback()
        {
            @Override
            public void onClose()
            {
                dismiss();
            }
        });
        setContentView(mView);
        // Zero padding together with bottom gravity lets the panel sit directly on the screen's
        // bottom edge.
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Exposes the panel so the caller can give it a room id, which also starts the list request.
     */
    public RoomSelectFriendsView getRoomInviteFriendsView()
    {
        return mView;
    }

    private static class InviteView extends RoomSelectFriendsView
    {
        InviteView(Context context)
        {
            super(context, null);
        }

        @Override
        protected String getTitle()
        {
            return "邀请好友";
        }

        @Override
        protected void requestData(int roomId)
        {
            // Asks only for page 1 with a null first argument. If the response is not ok, setData
            // is skipped and the list keeps its previous rows.
            LiveInterface.requestFriends(null, roomId, 1, new AppRequestCallback<User_friendsResponse>()
            {
                @Override
                public void onSuccess()
                {
                    if (getActModel().isOk())
                    {
                        setData(getActModel().getList());
                    }
                }
            });
        }

        @Override
        protected void submit(int roomId, String userIds)
        {
            LiveInterface.requestPrivatePushUser(roomId, userIds, new AppRequestCallback<BaseResponse>()
            {
                @Override
                public void onSuccess()
                {
                    // Only an ok response shows the toast and closes the dialog. Otherwise the
                    // panel stays open with its checked rows intact.
                    if (getActModel().isOk())
                    {
                        FToast.show("邀请成功");
                        notifySubmitSuccess();
                    }
                }
            });
        }
    }
}
