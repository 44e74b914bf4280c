/*
 * Builds a bottom-anchored, semi-transparent tool sheet for a live-room viewer with three entries:
 * shop store, fan group and message block. The constructor inflates and binds the layout, then
 * initItem sets each label and icon and routes every click to onClick. bindData must run before
 * the store entry does anything: it sets the store entry's visibility from two runtime flags and
 * keeps the host's user model. Clicks are passed to a ClickCallback, except that a store click
 * with no open store replaces this sheet with a notice dialog.
 */
package com.raltedex.module_live.room.module_viewer_plugin.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.databinding.DialogRoomViewerPluginBinding;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_live.model.RoomUserModel;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.selection.config.FViewSelection;
import com.sd.lib.selection.config.PropertiesConfig;
import com.sd.lib.selection.properties.ImageViewProperties;

public class RoomViewerPluginDialog extends FDialoger implements View.OnClickListener
{
    private final DialogRoomViewerPluginBinding mBinding;

    /**
     * Stays null until bindData gets a response with a podcast, and onClickStore does nothing
     * while it is null; a later call with null data or podcast keeps the earlier value.
     */
    private UserModel mUserModel;
    /**
     * Used without a null check, so it must be set before the fan group or message block entry is
     * clicked, or the store entry when the store status is 2.
     */
    private ClickCallback mClickCallback;

    public RoomViewerPluginDialog(Activity activity)
    {
        super(activity);
        setContentView(R.layout.dialog_room_viewer_plugin);
        mBinding = DialogRoomViewerPluginBinding.bind(getContentView());

        setPadding(0, 0, 0, 0);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setGravity(Gravity.BOTTOM);
        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other views built from the same background resource; 220 of 255 leaves the panel mostly
        // opaque.
        mBinding.llLayout.getBackground().mutate().setAlpha(220);

        // Runs after mBinding is assigned, because every entry is reached through the binding.
        initItem();
    }

    public void setClickCallback(ClickCallback clickCallback)
    {
        mClickCallback = clickCallback;
    }

    private void initItem()
    {
        // 店铺
        mBinding.viewShopStore.setTextName("店铺");
        // Each entry's icon is set through the selection library's property config and then marked
        // unselected; the same pattern repeats for the fan group and message block entries.
        FViewSelection.ofImageView(mBinding.viewShopStore.getImageView())
                .setConfig(new PropertiesConfig<ImageViewProperties>()
                {
                    @Override
                    public void config(ImageViewProperties properties, ImageViewProperties another)
                    {
                        properties.setImageResource(R.drawable.selector_plugin_tool_shop_store);
                    }
                })
                .setSelected(false);

        // 粉丝团
        mBinding.viewFans.setTextName(getContext().getString(R.string.fan_live_group_text_3));
        FViewSelection.ofImageView(mBinding.viewFans.getImageView())
                .setConfig(new PropertiesConfig<ImageViewProperties>()
                {
                    @Override
                    public void config(ImageViewProperties properties, ImageViewProperties another)
                    {
                        properties.setImageResource(R.drawable.fan_selector_plugin_tool_fan_group);
                    }
                })
                .setSelected(false);

        // 屏蔽消息
        mBinding.viewMsgBlock.setTextName("屏蔽消息");
        FViewSelection.ofImageView(mBinding.viewMsgBlock.getImageView())
                .setConfig(new PropertiesConfig<ImageViewProperties>()
                {
                    @Override
                    public void config(ImageViewProperties properties, ImageViewProperties another)
                    {
                        properties.setImageResource(R.drawable.ic_plugin_tool_block_normal);
                    }
                })
                .setSelected(false);
        // Read from the cached init model: only the value 1 shows the message block entry, and any
        // other value, including 0, hides it.
        int open_video_shield_news = InitActModelDao.query().getOpen_video_shield_news();
        mBinding.viewMsgBlock.setVisibility(open_video_shield_news == 1 ? View.VISIBLE : View.GONE);

        // All three entries share this dialog as their listener, so onClick tells them apart by
        // view identity.
        mBinding.viewShopStore.setOnClickListener(this);
        mBinding.viewFans.setOnClickListener(this);
        mBinding.viewMsgBlock.setOnClickListener(this);
    }

    /**
     * The store entry is hidden first on every call, so a later call with both flags off hides it
     * again; visibility is settled before the null checks and so applies even when data is null.
     */
    public void bindData(Video_get_videoResponse data)
    {
        // 默认是隐藏状态
        mBinding.viewShopStore.setVisibility(View.GONE);

        // Either flag at 1 is enough, e.g. shopping_goods 0 and open_podcast_goods 1 shows the
        // store entry.
        if (AppRuntimeWorker.getShopping_goods() == 1 || AppRuntimeWorker.getOpen_podcast_goods() == 1)
        {
            // 全局或主播显示商品橱窗
            mBinding.viewShopStore.setVisibility(View.VISIBLE);
        }

        if (data == null)
        {
            return;
        }

        final RoomUserModel podcast = data.getPodcast();
        if (podcast == null)
        {
            return;
        }

        mUserModel = podcast.getUser();
    }

    @Override
    public void onClick(View v)
    {
        if (v == mBinding.viewShopStore)
        {
            onClickStore();
        } else if (v == mBinding.viewFans)
        {
            mClickCallback.onClickFansGroup();
        } else if (v == mBinding.viewMsgBlock)
        {
            mClickCallback.onClickBlockMsg();
        }
    }

    /**
     * 点击商品橱窗
     */
    private void onClickStore()
    {
        if (mUserModel == null)
        {
            return;
        }

        // Only store status 2 passes the click to the callback; any other value, e.g. 0 or 1,
        // closes this sheet and shows a notice with only a cancel label set.
        if (mUserModel.getStore_status() == 2)
        {
            mClickCallback.onClickShopStore();
        } else
        {
            dismiss();
            // The notice is built on the owner activity, since this sheet is dismissed just
            // before.
            final FDialogConfirmView dialogConfirmView = new FDialogConfirmView(getOwnerActivity());
            dialogConfirmView.setTextTitle("温馨提示");
            dialogConfirmView.setTextContent("当前主播还未开通店铺");
            dialogConfirmView.setTextConfirm(null);
            dialogConfirmView.setTextCancel("知道了");
            dialogConfirmView.getDialoger().show();
        }
    }

    /**
     * Receives entry clicks from the dialog; onClickShopStore fires only after the store status
     * check passes.
     */
    public interface ClickCallback
    {
        void onClickShopStore();

        void onClickFansGroup();

        void onClickBlockMsg();
    }
}
