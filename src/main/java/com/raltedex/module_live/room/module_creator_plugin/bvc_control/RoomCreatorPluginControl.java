/*
 * Connects the room's plugin menu to the plugin requests and to a bottom-anchored plugin dialog. A
 * plugin-menu click starts the plugin-list request and shows the dialog, and the list response is
 * then bound into that dialog. Picking a plugin in the dialog requests its status, and an ok
 * status response closes the dialog. Tool buttons in the dialog close it and forward the click as
 * a stream event built with the room tag; the mic, camera, flash and mirror buttons also resync
 * the tool view from the push SDK. The business is initialised on window attach and destroyed on
 * detach, and the tools are resynced on activity resume.
 */
package com.raltedex.module_live.room.module_creator_plugin.bvc_control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.raltedex.live.module.livesdk.push.IPushConfig;
import com.raltedex.live.module.livesdk.push.IPushSDK;
import com.raltedex.live.module.livesdk.tencent.push.TCPushSDK;
import com.raltedex.module_live.appview.RoomPluginToolItemView;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.model.App_plugin_initResponse;
import com.raltedex.module_live.model.App_plugin_statusResponse;
import com.raltedex.module_live.model.PluginModel;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuPlugin;
import com.raltedex.module_live.room.module_creator_plugin.appview.RoomCreatorPluginToolView;
import com.raltedex.module_live.room.module_creator_plugin.bvc_business.RoomCreatorPluginBusiness;
import com.raltedex.module_live.room.module_creator_plugin.dialog.RoomCreatorPluginDialog;
import com.raltedex.module_live.room.module_creator_plugin.stream.StreamClickPluginToolBeauty;
import com.raltedex.module_live.room.module_creator_plugin.stream.StreamClickPluginToolFlashLight;
import com.raltedex.module_live.room.module_creator_plugin.stream.StreamClickPluginToolMic;
import com.raltedex.module_live.room.module_creator_plugin.stream.StreamClickPluginToolMirror;
import com.raltedex.module_live.room.module_creator_plugin.stream.StreamClickPluginToolMusic;
import com.raltedex.module_live.room.module_creator_plugin.stream.StreamClickPluginToolSwitchCamera;
import com.raltedex.module_live.room.module_seq_anim.dialog.BlockMessageDialog;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.context.FToast;

public class RoomCreatorPluginControl extends BaseRoomControl
{
    /**
     * Entry point of the whole flow: the bottom menu's plugin click reaches this listener.
     */
    private final StreamClickMenuPlugin mStreamClickMenuPlugin = new StreamClickMenuPlugin()
    {
        @Override
        public void onClickMenuPlugin()
        {
            mBusiness.requestCreatorPlugin();
            // The dialog is shown at once, before the list arrives; the data is bound later by
            // mRequestCreatorPluginCallback.
            getPluginDialog().show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            // Returns the room tag, the same value the business is built with and
            // RoomStreamFactory is given below.
            return getStreamTagRoom();
        }
    };

    private final RoomCreatorPluginBusiness.RequestCreatorPluginCallback mRequestCreatorPluginCallback = new RoomCreatorPluginBusiness.RequestCreatorPluginCallback()
    {
        @Override
        public void bsCreatorRequestCreatorPluginSuccess(App_plugin_initResponse response)
        {
            // getPluginDialog reuses the dialog created for the click, so the list lands in the
            // dialog already on screen.
            getPluginDialog().bindData(response);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomCreatorPluginDialog.Callback mPluginDialogCallback = new RoomCreatorPluginDialog.Callback()
    {
        @Override
        public void onClickPlugin(PluginModel item)
        {
            // Starts the status request for the tapped item; the dialog stays open until that
            // request succeeds.
            mBusiness.requestPluginState(item);
        }
    };

    private final RoomCreatorPluginBusiness.RequestPluginStateCallback mRequestPluginStateCallback = new RoomCreatorPluginBusiness.RequestPluginStateCallback()
    {
        @Override
        public void bsCreatorRequestPluginStateSuccess(PluginModel pluginModel, App_plugin_statusResponse response)
        {
            // The status response itself is not used here; an ok response only closes the dialog.
            dismissPluginDialog();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            return getStreamTagRoom();
        }
    };

    public RoomCreatorPluginControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Registers the three stream listeners with this view passed as the bind target.
        FStreamManager.getInstance().bindStream(mStreamClickMenuPlugin, this);
        FStreamManager.getInstance().bindStream(mRequestCreatorPluginCallback, this);
        FStreamManager.getInstance().bindStream(mRequestPluginStateCallback, this);
    }

    /**
     * The push SDK is always the TCPushSDK singleton; the tool view and the mirror toast read
     * their state from it.
     */
    private IPushSDK getPushSDK()
    {
        return TCPushSDK.getInstance();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The business is initialised each time the view is attached.
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Cancels both pending requests, then closes the dialog so it does not outlive the
        // detached view.
        mBusiness.onDestroy();
        dismissPluginDialog();
    }

    /**
     * Built with the room tag, the same tag every listener above returns.
     */
    private final RoomCreatorPluginBusiness mBusiness = new RoomCreatorPluginBusiness(getStreamTagRoom());

    private RoomCreatorPluginDialog mPluginDialog;

    /**
     * Creates and configures the dialog only on the first call. The room-type check below runs on
     * every call, so in a video room each show or data bind resyncs the tool state.
     */
    private RoomCreatorPluginDialog getPluginDialog()
    {
        if (mPluginDialog == null)
        {
            mPluginDialog = new RoomCreatorPluginDialog(getActivity());
            mPluginDialog.setCanceledOnTouchOutside(true);
            mPluginDialog.setPadding(0, 0, 0, 0);
            mPluginDialog.setGravity(Gravity.BOTTOM);
            mPluginDialog.setCallback(mPluginDialogCallback);
            mPluginDialog.getPluginToolView().setClickCallback(mClickCallback);
        }

        // A room that is neither party nor video gets no tool change here.
        if (LiveInfo.get(getActivity()).isParty())
        {
            //当是语音房时候，隐藏插件内的工具菜单
            mPluginDialog.hidePluginTools();
        } else if (LiveInfo.get(getActivity()).isVideo())
        {
            synchronizePluginToolState();
        }
        return mPluginDialog;
    }

    /**
     * Does nothing until the dialog has been created, since resume can happen before the first
     * menu click.
     */
    private void synchronizePluginToolState()
    {
        if (mPluginDialog != null)
        {
            mPluginDialog.getPluginToolView().synchronizeViewState(getPushSDK());
        }
    }

    /**
     * Each handler closes the dialog first, then sends the click as a stream event built with the
     * room tag.
     */
    private final RoomCreatorPluginToolView.ClickCallback mClickCallback = new RoomCreatorPluginToolView.ClickCallback()
    {
        @Override
        public void onClickMenuMusic(RoomPluginToolItemView view)
        {
            dismissPluginDialog();
            new RoomStreamFactory(getStreamTagRoom()).build(StreamClickPluginToolMusic.class).clickPluginToolMusic();
        }

        @Override
        public void onClickMenuBeauty(RoomPluginToolItemView view)
        {
            dismissPluginDialog();
            new RoomStreamFactory(getStreamTagRoom()).build(StreamClickPluginToolBeauty.class).clickPluginToolBeauty();
        }

        @Override
        public void onClickMenuMic(RoomPluginToolItemView view)
        {
            dismissPluginDialog();
            new RoomStreamFactory(getStreamTagRoom()).build(StreamClickPluginToolMic.class).clickPluginToolMic();
            // Resyncs after the stream call so the tool view shows the push SDK state after the
            // mic toggle; music and beauty skip this step.
            synchronizePluginToolState();
        }

        @Override
        public void onClickMenuSwitchCamera(RoomPluginToolItemView view)
        {
            dismissPluginDialog();
            new RoomStreamFactory(getStreamTagRoom()).build(StreamClickPluginToolSwitchCamera.class).clickPluginToolSwitchCamera();
            synchronizePluginToolState();
        }

        @Override
        public void onClickMenuFlashLight(RoomPluginToolItemView view)
        {
            dismissPluginDialog();
            new RoomStreamFactory(getStreamTagRoom()).build(StreamClickPluginToolFlashLight.class).clickPluginToolFlashLight();
            synchronizePluginToolState();
        }

        @Override
        public void onClickMenuPushMirror(RoomPluginToolItemView view)
        {
            dismissPluginDialog();
            new RoomStreamFactory(getStreamTagRoom()).build(StreamClickPluginToolMirror.class).clickPluginToolMirror();
            synchronizePluginToolState();
            // The mirror state is read after the toggle. With a null push config no toast is
            // shown; otherwise isMirror picks between the same-view and the reversed-view message.
            IPushConfig pushConfig = getPushSDK().getPushConfig();
            if (pushConfig != null)
            {
                if (pushConfig.isMirror())
                {
                    FToast.show("观众与您看到的是一样的了");
                } else
                {
                    FToast.show("观众与您看到的是相反的了");
                }
            }
        }

        @Override
        public void onClickMenuMsgBlock(RoomPluginToolItemView view)
        {
            // 消息屏蔽
            dismissPluginDialog();
            // Message blocking opens its own dialog directly instead of sending a stream event.
            new BlockMessageDialog(getActivity()).show();
        }
    };

    /**
     * Only dismisses a dialog that exists; if it was never created nothing happens.
     */
    private void dismissPluginDialog()
    {
        if (mPluginDialog != null)
        {
            mPluginDialog.dismiss();
        }
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        super.onActivityResumed(activity);
        // Resyncs on return to the activity so the tool view matches the push SDK state.
        synchronizePluginToolState();
    }
}
