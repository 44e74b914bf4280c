/*
 * Runs the viewer plugin menu inside a room. Two stream implementations are bound to this view and
 * tagged with the room's stream tag: one opens the plugin dialog when the menu plugin is clicked,
 * and one opens the store page when the business reports success. Each dialog button first
 * dismisses the dialog and then starts the shop request, forwards to the fan-group stream, or
 * opens the block-message dialog. The business is initialised when the view attaches and destroyed
 * when it detaches.
 */
package com.raltedex.module_live.room.module_viewer_plugin.bvc_control;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.module_bottom.stream.StreamClickMenuPlugin;
import com.raltedex.module_live.room.module_seq_anim.dialog.BlockMessageDialog;
import com.raltedex.module_live.room.module_viewer_plugin.bvc_business.RoomViewerPluginBusiness;
import com.raltedex.module_live.room.module_viewer_plugin.dialog.RoomViewerPluginDialog;
import com.raltedex.module_live.room.module_viewer_plugin.stream.StreamClickPluginFansGroup;
import com.raltedex.module_shop.activity.StoreSellActivity;
import com.raltedex.module_shop.model.StoreInfoResponse;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

public class RoomViewerPluginControl extends BaseRoomControl
{
    /**
     * Uses the same room stream tag as the streams below, so its Callback reaches
     * mBusinessCallback.
     */
    private final RoomViewerPluginBusiness mBusiness;

    /**
     * Created lazily and set back to null on dismiss, so each opening after a button tap builds a
     * fresh dialog.
     */
    private RoomViewerPluginDialog mPluginDialog;

    private final StreamClickMenuPlugin mStreamClickMenuPlugin = new StreamClickMenuPlugin()
    {
        @Override
        public void onClickMenuPlugin()
        {
            final Video_get_videoResponse roomInfo = mBusiness.getRoomInfo();
            // Room info is bound again on every open, so the dialog reflects the room's current
            // data.
            getPluginDialog().bindData(roomInfo);
            getPluginDialog().show();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            // Returning the room tag limits this implementation to dispatches made for the same
            // room.
            return getStreamTagRoom();
        }
    };

    private final RoomViewerPluginBusiness.Callback mBusinessCallback = new RoomViewerPluginBusiness.Callback()
    {
        @Override
        public void bsGotoStore(StoreInfoResponse actModel)
        {
            // The response model is not used; the store page is opened with the creator id that
            // the business already holds.
            final String creatorId = mBusiness.getCreatorId();
            StoreSellActivity.start(getActivity(), creatorId, null);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    private final RoomViewerPluginDialog.ClickCallback mClickCallback = new RoomViewerPluginDialog.ClickCallback()
    {
        @Override
        public void onClickShopStore()
        {
            dismissPluginDialog();
            mBusiness.clickShopStore();
        }

        @Override
        public void onClickFansGroup()
        {
            dismissPluginDialog();
            // Builds a proxy for the fan-group stream under the room tag and dispatches the click
            // to whatever implementation is registered there.
            new RoomStreamFactory(getStreamTagRoom())
                    .build(StreamClickPluginFansGroup.class)
                    .onClickPluginFansGroup();
        }

        @Override
        public void onClickBlockMsg()
        {
            dismissPluginDialog();
            new BlockMessageDialog(getActivity()).show();
        }
    };

    public RoomViewerPluginControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mBusiness = new RoomViewerPluginBusiness(getStreamTagRoom());

        // Both stream implementations are registered with this view as their owner, so they are
        // reachable through the room tag.
        FStreamManager.getInstance().bindStream(mStreamClickMenuPlugin, this);
        FStreamManager.getInstance().bindStream(mBusinessCallback, this);
    }

    private RoomViewerPluginDialog getPluginDialog()
    {
        if (mPluginDialog == null)
        {
            mPluginDialog = new RoomViewerPluginDialog(getActivity());
            mPluginDialog.setClickCallback(mClickCallback);
        }
        return mPluginDialog;
    }

    private void dismissPluginDialog()
    {
        if (mPluginDialog != null)
        {
            // Dismissing and dropping the reference means the next menu click goes through
            // getPluginDialog again.
            mPluginDialog.dismiss();
            mPluginDialog = null;
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // The business is initialised only once the view is on a window.
        mBusiness.init();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Destroying the business on detach ends its room-scoped work together with this view.
        mBusiness.onDestroy();
    }
}
