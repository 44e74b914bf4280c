/*
 * Same bottom-dialog pattern as the invite dialog, applied to removing users already in a room.
 * The panel subclass fills its list from the private room friends request and sends the checked
 * ids through the private drop request. Either a successful removal or cancel reaches onClose,
 * which dismisses the dialog. Loading starts only when the caller passes a room id to the panel
 * returned by the getter.
 */
package com.raltedex.live.dialog.room;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.model.Video_private_room_friendsResponse;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.utils.context.FToast;

/**
 * 私密直播间移除观众
 */
public class RoomRemoveViewerDialog extends FDialoger
{
    private final RoomSelectFriendsView mView;

    public RoomRemoveViewerDialog(Activity activity)
    {
        super(activity);
        mView = new RemoveView(activity);
        mView.setCallback(new RoomSelectFriendsView.Callback()
        {
            @Override
            public void onClose()
            {
                // Single exit point for the dialog: the panel calls this after cancel and after an
                // ok submit.
                dismiss();
            }
        });
        setContentView(mView);
        setPadding(0, 0, 0, 0);
        // Bottom gravity with no padding keeps the panel against the lower screen edge at full
        // width.
        setGravity(Gravity.BOTTOM);
    }

    public RoomSelectFriendsView getRoomRemoveViewerView()
    {
        // Callers must call setRoomId on this panel. Until then the list stays empty and submit
        // has no room.
        return mView;
    }

    private static class RemoveView extends RoomSelectFriendsView
    {
        RemoveView(Context context)
        {
            super(context, null);
        }

        @Override
        protected String getTitle()
        {
            return "移除观众";
        }

        @Override
        protected void requestData(int roomId)
        {
            // Fetches page 1 only. A response that is not ok leaves the current rows and checks
            // untouched.
            LiveInterface.requestPrivateRoomFriends(null, roomId, 1, new AppRequestCallback<Video_private_room_friendsResponse>()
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
            LiveInterface.requestPrivateDropUser(roomId, userIds, new AppRequestCallback<BaseResponse>()
            {
                @Override
                public void onSuccess()
                {
                    // A failed or not-ok response shows no toast and keeps the dialog open, so the
                    // user can retry.
                    if (getActModel().isOk())
                    {
                        FToast.show("移除成功");
                        notifySubmitSuccess();
                    }
                }
            });
        }
    }
}
