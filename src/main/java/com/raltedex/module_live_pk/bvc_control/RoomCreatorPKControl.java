/*
 * Drives the room creator's side of a PK battle by turning business-layer stream notifications
 * into dialogs and view changes. The constructor binds eleven callback objects, each tagged with
 * the room stream tag, and those callbacks call back into RoomCreatorPKBusiness through mBusiness.
 * The invite path runs from the prepare dialog, through either random matching or a picked user,
 * to the connecting dialog, and it ends on an accept, a reject or a failure. In the PK state,
 * trackers align the creator's video view with the PK container and a second view plays the
 * opponent's stream. Leaving PK, quitting the room or detaching undoes these steps.
 */
package com.raltedex.module_live_pk.bvc_control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.log.RoomCreatorPKLogger;
import com.raltedex.module_live.room.module_page.bvc_business.RoomCreatorBusiness;
import com.raltedex.module_live_pk.appview.PKPlayVideoView;
import com.raltedex.module_live_pk.bvc_business.RoomCreatorPKBusiness;
import com.raltedex.module_live_pk.bvc_business.RoomPKBusiness;
import com.raltedex.module_live_pk.dialog.InvitePKUserDialog;
import com.raltedex.module_live_pk.dialog.PKConnectingDialog;
import com.raltedex.module_live_pk.dialog.PreparePKDialog;
import com.raltedex.module_live_pk.dialog.ReceivePKDialog;
import com.raltedex.module_live_pk.immsg.CustomMsgCancelInvitePK;
import com.raltedex.module_live_pk.immsg.CustomMsgInvitePK;
import com.raltedex.module_live_pk.model.InvitePKRandomResponse;
import com.raltedex.module_live_pk.model.PKParamsModel;
import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.utils.extend.FViewSizeTracker;
import com.sd.lib.vtrack.ext.FPositionTracker;
import com.sd.lib.vtrack.tracker.ViewTracker;
import com.sd.libcore.utils.LogUtil;

import java.util.List;

/**
 * Each dialog and the play view live in a nullable field that is built lazily and set back to null
 * on dismiss or release, so the next use builds a fresh instance.
 */
public class RoomCreatorPKControl extends RoomPKControl
{
    /**
     * Created only when PK begins with a video view present; it makes the video view follow the
     * size of the creator's PK container.
     */
    private FViewSizeTracker mSizeTracker;
    /**
     * Moves the video view to the PK container's top-left offset while PK is shown; stopped and
     * nulled when PK ends or the view detaches.
     */
    private FPositionTracker mPositionTracker;
    private PreparePKDialog mPreparePKDialog;
    private PKConnectingDialog mPKConnectingDialog;
    private ReceivePKDialog mReceivePKDialog;
    /**
     * Non-null only while the opponent's stream is playing; addPlayView skips any new item while
     * this is set.
     */
    private PKPlayVideoView mPlayView;

    public RoomCreatorPKControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // All callback fields are assigned before this constructor body runs, because Java runs
        // field initializers before it, so none of the bound objects is null here.
        FStreamManager.getInstance().bindStream(mPreparePKDialogCallback, this);
        FStreamManager.getInstance().bindStream(mRequestInvitePKRandomCallback, this);
        FStreamManager.getInstance().bindStream(mPKConnectingDialogCallback, this);
        FStreamManager.getInstance().bindStream(mInvitePKFailedCallback, this);
        FStreamManager.getInstance().bindStream(mInvitePKResultCallback, this);
        FStreamManager.getInstance().bindStream(mReceivePKDialogCallback, this);
        FStreamManager.getInstance().bindStream(mCancelInvitePKCallback, this);
        FStreamManager.getInstance().bindStream(mAcceptPKFailedCallback, this);
        FStreamManager.getInstance().bindStream(mShowClosePKCallback, this);
        FStreamManager.getInstance().bindStream(mPKParamsCallback, this);
        FStreamManager.getInstance().bindStream(mCreatorQuitRoomCallback, this);
    }

    /**
     * Each callback below returns getStreamTagRoom(), the same tag handed to mBusiness at
     * construction, so the control and its business share one stream tag.
     */
    private final RoomCreatorPKBusiness.PreparePKDialogCallback mPreparePKDialogCallback = new RoomCreatorPKBusiness.PreparePKDialogCallback()
    {
        @Override
        public void bsShowPreparePKDialog(List<String> listPKTime)
        {
            // Dismissing first drops the old instance, so getPreparePKDialog builds a new dialog
            // with the new time list; the old dialog's dismiss listener also calls
            // mBusiness.stopInvite().
            dismissPreparePKDialog();

            getPreparePKDialog().setData(listPKTime);
            getPreparePKDialog().show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };
    private final RoomCreatorPKBusiness.RequestInvitePKRandomCallback mRequestInvitePKRandomCallback = new RoomCreatorPKBusiness.RequestInvitePKRandomCallback()
    {
        @Override
        public void bsRequestInvitePKRandomSuccess(InvitePKRandomResponse response)
        {
            // A successful random match is handed straight back to the business as an invite to
            // the returned list, and the connecting dialog shown by onClickRandom stays up.
            mBusiness.inviteUser(response.getList());
        }

        @Override
        public void bsRequestInvitePKRandomError(String error)
        {
            // On a failed random request the error text is shown and the connecting dialog is
            // closed, so the user can try again from the prepare dialog.
            FToast.show(error);
            dismissPKConnectingDialog();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };
    private final RoomCreatorPKBusiness.PKConnectingDialogCallback mPKConnectingDialogCallback = new RoomCreatorPKBusiness.PKConnectingDialogCallback()
    {
        @Override
        public void bsShowPKConnectingDialog(UserModel pkUser)
        {
            // Reuses the connecting dialog if one is already open, for example the one opened with
            // a title after a user was picked, and fills it with the opponent.
            getPKConnectingDialog().setData(pkUser);
            getPKConnectingDialog().show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };
    private final RoomCreatorPKBusiness.InvitePKFailedCallback mInvitePKFailedCallback = new RoomCreatorPKBusiness.InvitePKFailedCallback()
    {
        @Override
        public void bsInvitePKFailed(String error)
        {
            // The error text is not shown here, only the waiting dialog is closed.
            dismissPKConnectingDialog();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };
    private final RoomCreatorPKBusiness.InvitePKResultCallback mInvitePKResultCallback = new RoomCreatorPKBusiness.InvitePKResultCallback()
    {
        @Override
        public void bsInvitePKAccepted()
        {

        }

        @Override
        public void bsInvitePKRejected(String code)
        {
            // The waiting dialog is closed before the result dialog opens; the cancel text is set
            // to null and the code string becomes the message body.
            dismissPKConnectingDialog();

            final FDialogConfirmView dialogConfirmView = new FDialogConfirmView(getActivity());
            dialogConfirmView.setTextTitle("申请失败");
            dialogConfirmView.setTextCancel(null);
            dialogConfirmView.setTextContent(code);
            dialogConfirmView.getDialoger().show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };
    private final RoomCreatorPKBusiness.ReceivePKDialogCallback mReceivePKDialogCallback = new RoomCreatorPKBusiness.ReceivePKDialogCallback()
    {
        @Override
        public void bsShowReceivePKDialog(CustomMsgInvitePK msg)
        {
            // Shows an incoming invite; the buttons of this dialog call rejectPK or acceptPK on
            // the business.
            getReceivePKDialog().setData(msg);
            getReceivePKDialog().show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };
    private final RoomCreatorPKBusiness.CancelInvitePKCallback mCancelInvitePKCallback = new RoomCreatorPKBusiness.CancelInvitePKCallback()
    {
        @Override
        public void bsCancelInvitePK(CustomMsgCancelInvitePK msg)
        {
            // When the inviter withdraws, the pending receive dialog is closed and its field
            // cleared.
            dismissReceivePKDialog();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };
    private final RoomCreatorPKBusiness.AcceptPKFailedCallback mAcceptPKFailedCallback = new RoomCreatorPKBusiness.AcceptPKFailedCallback()
    {
        @Override
        public void bsAcceptPKFailed(String error)
        {
            FToast.show(error);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };
    private final RoomCreatorPKBusiness.ShowClosePKCallback mShowClosePKCallback = new RoomCreatorPKBusiness.ShowClosePKCallback()
    {
        @Override
        public void bsShowClosePK(boolean show)
        {
            // The click listener is attached only when the button is to be shown; visibility is
            // set in both cases, so a false value hides the button but keeps any earlier listener.
            if (show)
            {
                getDisplayView().getBinding().ivStopPk.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        showStopPKDialog();
                    }
                });
            }
            getDisplayView().getBinding().ivStopPk.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };
    private final RoomCreatorPKBusiness.PKParamsCallback mPKParamsCallback = new RoomCreatorPKBusiness.PKParamsCallback()
    {
        @Override
        public void bsPKParams(PKParamsModel model)
        {
            // getPlayItem may return null, and addPlayView then does nothing.
            final PKParamsModel.Item itemPlay = model.getPlayItem();
            addPlayView(itemPlay);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };
    private final RoomCreatorBusiness.CreatorQuitRoomCallback mCreatorQuitRoomCallback = new RoomCreatorBusiness.CreatorQuitRoomCallback()
    {
        @Override
        public void bsCreatorQuitRoom()
        {
            // Quitting the room tears down the opponent's stream and all three PK dialogs at once;
            // the prepare dialog's dismiss listener also stops any invite in progress.
            removePlayView();
            dismissPreparePKDialog();
            dismissPKConnectingDialog();
            dismissReceivePKDialog();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> cls)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Asks for confirmation before stopping; only the confirm button reaches mBusiness.stopPK().
     */
    private void showStopPKDialog()
    {
        final FDialogConfirmView dialogConfirmView = new FDialogConfirmView(getActivity());
        dialogConfirmView.setTextContent("确定要关闭连麦对战？");
        dialogConfirmView.setCallback(new DialogConfirmView.Callback()
        {
            @Override
            public void onClickConfirm(View v, DialogConfirmView dialogView)
            {
                // The super call keeps the default confirm behaviour of the dialog view before the
                // PK is stopped.
                super.onClickConfirm(v, dialogView);
                mBusiness.stopPK();
            }
        });
        dialogConfirmView.getDialoger().show();
    }

    /**
     * Lazily builds the prepare dialog and wires both ways to start a PK; the chosen time is
     * stored with setPKTime before each request, so the business sends it with the invite.
     */
    private PreparePKDialog getPreparePKDialog()
    {
        if (mPreparePKDialog == null)
        {
            mPreparePKDialog = new PreparePKDialog(getActivity());
            mPreparePKDialog.setCallback(new PreparePKDialog.Callback()
            {
                @Override
                public void onClickRandom(String pkTime)
                {
                    mBusiness.setPKTime(pkTime);
                    mBusiness.requestInvitePKRandom();

                    // The connecting dialog opens at once with a title while the random request
                    // runs; a success or failure callback then fills or closes it.
                    getPKConnectingDialog().setTextTitle("随机匹配");
                    getPKConnectingDialog().show();
                }

                @Override
                public void onClickUser(String pkTime)
                {
                    mBusiness.setPKTime(pkTime);

                    // The user picker is a new dialog each time and is not kept in a field, so
                    // nothing here closes it later.
                    final InvitePKUserDialog dialog = new InvitePKUserDialog(getActivity());
                    dialog.setCallback(new InvitePKUserDialog.Callback()
                    {
                        @Override
                        public void onSelectUser(UserModel user)
                        {
                            mBusiness.inviteUser(user);

                            getPKConnectingDialog().setTextTitle("邀请主播");
                            getPKConnectingDialog().show();
                        }
                    });
                    dialog.show();
                }
            });
            mPreparePKDialog.setOnDismissListener(new Dialoger.OnDismissListener()
            {
                @Override
                public void onDismiss(Dialoger dialog)
                {
                    // Any dismissal, whether by the user or by dismissPreparePKDialog, stops
                    // inviting and clears the field, so the next show builds a new dialog.
                    mBusiness.stopInvite();
                    mPreparePKDialog = null;
                }
            });
        }
        return mPreparePKDialog;
    }

    /**
     * Clears the field itself as well as relying on the dismiss listener, so the field is null on
     * return either way; calling it with no dialog open does nothing.
     */
    private void dismissPreparePKDialog()
    {
        if (mPreparePKDialog != null)
        {
            mPreparePKDialog.dismiss();
            mPreparePKDialog = null;
        }
    }

    private PKConnectingDialog getPKConnectingDialog()
    {
        if (mPKConnectingDialog == null)
        {
            mPKConnectingDialog = new PKConnectingDialog(getActivity());
            mPKConnectingDialog.setCallback(new PKConnectingDialog.Callback()
            {
                @Override
                public void onClickClose()
                {
                    // Closing the waiting dialog cancels the pending invite through the business.
                    mBusiness.cancelInviting();
                }
            });
            mPKConnectingDialog.setOnDismissListener(new Dialoger.OnDismissListener()
            {
                @Override
                public void onDismiss(Dialoger dialoger)
                {
                    // Clearing on dismiss lets getPKConnectingDialog create a new dialog the next
                    // time one is needed.
                    mPKConnectingDialog = null;
                }
            });
        }
        return mPKConnectingDialog;
    }

    private void dismissPKConnectingDialog()
    {
        if (mPKConnectingDialog != null)
        {
            mPKConnectingDialog.dismiss();
            mPKConnectingDialog = null;
        }
    }

    /**
     * Lazily builds the dialog for an incoming invite; cancel maps to rejectPK and confirm to
     * acceptPK, and a failed accept comes back through bsAcceptPKFailed as a toast.
     */
    private ReceivePKDialog getReceivePKDialog()
    {
        if (mReceivePKDialog == null)
        {
            mReceivePKDialog = new ReceivePKDialog(getActivity());
            mReceivePKDialog.setCallback(new ReceivePKDialog.Callback()
            {

                @Override
                public void onClickCancel()
                {
                    mBusiness.rejectPK();
                }

                @Override
                public void onClickConfirm()
                {
                    mBusiness.acceptPK();
                }
            });
            mReceivePKDialog.setOnDismissListener(new Dialoger.OnDismissListener()
            {
                @Override
                public void onDismiss(Dialoger dialog)
                {
                    mReceivePKDialog = null;
                }
            });
        }
        return mReceivePKDialog;
    }

    private void dismissReceivePKDialog()
    {
        if (mReceivePKDialog != null)
        {
            mReceivePKDialog.dismiss();
            mReceivePKDialog = null;
        }
    }

    /**
     * Starts playback of the opponent's accelerated RTMP URL and puts the player in the other PK
     * container, replacing what was there; only the first item after a reset is used.
     */
    private void addPlayView(PKParamsModel.Item item)
    {
        if (item == null)
        {
            return;
        }

        if (mPlayView == null)
        {
            mPlayView = new PKPlayVideoView(getActivity(), null);
            mPlayView.setUrl(item.getPlay_rtmp_acc());
            // The player is started before it is placed in the container.
            mPlayView.start();

            FViewUtil.replaceView(getContainerPKOther(), mPlayView);
        }
    }

    private void removePlayView()
    {
        if (mPlayView != null)
        {
            // Here the view is detached and the field cleared. onDetachedFromWindow calls destroy
            // instead and also clears the reference.
            mPlayView.detach();
            mPlayView = null;
        }
    }

    /**
     * The tracker reports the top-left offset of the target relative to the source; onUpdate
     * writes it as the source's left and top margins, so the video view moves over the PK
     * container.
     */
    private FPositionTracker getPositionTracker()
    {
        if (mPositionTracker == null)
        {
            mPositionTracker = new FPositionTracker();
            mPositionTracker.setPosition(ViewTracker.Position.TopLeft);
            mPositionTracker.setCallback(new ViewTracker.Callback()
            {
                @Override
                public void onUpdate(int offsetX, int offsetY, View source, View target)
                {
                    LogUtil.i("FPositionTracker onUpdate");

                    // The log line is written only when setMargin returns true, and a false return
                    // skips it.
                    if (FViewUtil.setMargin(source, offsetX, offsetY, 0, 0))
                    {
                        FLogger.get(RoomCreatorPKLogger.class).info(new FLogBuilder()
                                .add("update video view container margin")
                                .pair("x", offsetX)
                                .pair("y", offsetY)
                                .toString()
                        );
                    }
                }
            });
        }
        return mPositionTracker;
    }

    /**
     * Returns a size tracker whose updateSourceSize override calls super first, then logs the
     * width and height it applied to the video view.
     */
    private FViewSizeTracker getSizeTracker()
    {
        if (mSizeTracker == null)
        {
            mSizeTracker = new FViewSizeTracker()
            {
                @Override
                protected void updateSourceSize(View view, int width, int height)
                {
                    super.updateSourceSize(view, width, height);
                    FLogger.get(RoomCreatorPKLogger.class).info(new FLogBuilder()
                            .add("update video view container size")
                            .pair("width", width)
                            .pair("height", height)
                            .toString()
                    );
                }
            };
        }
        return mSizeTracker;
    }

    private void releasePositionTracker()
    {
        if (mPositionTracker != null)
        {
            // Stopping before dropping the reference ends the position callbacks, so no further
            // margin is applied once PK ends.
            mPositionTracker.stop();
            mPositionTracker = null;
        }
    }

    private void releaseSizeTracker()
    {
        if (mSizeTracker != null)
        {
            // Source and target are cleared before the reference is dropped, which detaches both
            // views from the tracker.
            mSizeTracker.setSource(null);
            mSizeTracker.setTarget(null);
            mSizeTracker = null;
        }
    }

    @Override
    protected void changeUIToPK(RoomPKBusiness.State state)
    {
        super.changeUIToPK(state);

        // Entering PK closes the prepare and waiting dialogs, since the invite flow is over.
        dismissPreparePKDialog();
        dismissPKConnectingDialog();

        // With no video view parent, no tracker is set up and the video view keeps its current
        // layout.
        final View videoView = getVideoViewParent();
        if (videoView != null)
        {
            getPositionTracker().setSource(videoView);
            getPositionTracker().setTarget(getContainerPKMy());
            // Only the position tracker is started here; the size tracker only gets its source and
            // target.
            getPositionTracker().start();

            getSizeTracker().setSource(videoView);
            getSizeTracker().setTarget(getContainerPKMy());
        }
    }

    @Override
    protected void changeUIToNormal()
    {
        super.changeUIToNormal();

        // The play view and both trackers go first, so no tracker update can move the video view
        // after the reset below.
        removePlayView();
        releasePositionTracker();
        releaseSizeTracker();

        final View videoView = getVideoViewParent();
        if (videoView != null)
        {
            // Zero margins and MATCH_PARENT undo whatever the trackers applied during PK, so the
            // video view fills its parent again.
            FViewUtil.setMargin(videoView, 0, 0, 0, 0);
            FViewUtil.setSize(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected FLogger getLogger()
    {
        // The same logger class is used by the tracker logs in this control.
        return FLogger.get(RoomCreatorPKLogger.class);
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        super.onActivityPaused(activity);

        if (mPlayView != null)
        {
            // Playback of the opponent's stream follows the activity: paused here and resumed in
            // onActivityResumed, and skipped when no play view exists.
            mPlayView.pause();
        }
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        super.onActivityResumed(activity);

        if (mPlayView != null)
        {
            mPlayView.resume();
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The business is initialized on each attach and destroyed on each detach, so the two
        // calls pair up across re-attachments.
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Trackers are released on detach too, so none of them keeps the views it tracks after the
        // control leaves the window.
        releasePositionTracker();
        releaseSizeTracker();

        if (mPlayView != null)
        {
            // The play view is destroyed and mPlayView is cleared, so addPlayView builds a new
            // one after a re-attach.
            mPlayView.destroy();
            mPlayView = null;
        }
        // The business is torn down last, after every view this control owns has been released.
        mBusiness.onDestroy();
    }

    /**
     * Declared after the callbacks but built during field initialization, before the constructor
     * body; getStreamTagRoom() must already work once the superclass constructor has returned.
     */
    private final RoomCreatorPKBusiness mBusiness = new RoomCreatorPKBusiness(getStreamTagRoom());
}
