/*
 * Panel of seven tool items that reports clicks to one ClickCallback. The constructor gives each
 * item a label and icon and makes this view its click listener, so onClick tells items apart by
 * identity against the binding. The message-block item shows only when the init config flag equals
 * 1. Selection is set only in synchronizeViewState, from the push config, so after a setting
 * changes the caller must call it again to refresh mic, flash and mirror.
 */
package com.raltedex.module_live.room.module_creator_plugin.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomCreatorPluginToolBinding;
import com.raltedex.live.module.livesdk.push.IPushConfig;
import com.raltedex.live.module.livesdk.push.IPushSDK;
import com.raltedex.module_live.appview.RoomPluginToolItemView;
import com.raltedex.module_common.dao.InitActModelDao;
import com.sd.libcore.view.FViewGroup;

/**
 * 主播插件面板里的工具：音乐、美颜、麦克风、切换摄像头、闪光灯、镜像、屏蔽消息
 */
public class RoomCreatorPluginToolView extends FViewGroup
{
    private final ViewRoomCreatorPluginToolBinding mBinding;
    private ClickCallback mClickCallback;

    public RoomCreatorPluginToolView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The layout must be set before binding, because the binding is made from
        // getContentView().
        setContentView(R.layout.view_room_creator_plugin_tool);
        mBinding = ViewRoomCreatorPluginToolBinding.bind(getContentView());

        initItem(mBinding.viewMusic, "音乐", R.drawable.ph_iv_music);
        initItem(mBinding.viewBeauty, "美颜", R.drawable.ic_plugin_tool_beauty);
        // Mic, flash and mirror share a state selector, so their look follows the selected flag
        // that synchronizeViewState sets.
        initItem(mBinding.viewMic, "麦克风", R.drawable.selector_plugin_tool_state);
        initItem(mBinding.viewSwitchCamera, "切换", R.drawable.ph_iv_camera_flip);
        initItem(mBinding.viewFlashLight, "闪光灯", R.drawable.selector_plugin_tool_state);
        initItem(mBinding.viewPushMirror, "镜像", R.drawable.selector_plugin_tool_state);
        initItem(mBinding.viewMsgBlock, "屏蔽消息", R.drawable.ic_plugin_tool_block_normal);
        // 只有开启了屏蔽消息才显示
        mBinding.viewMsgBlock.setVisibility(InitActModelDao.query().getOpen_video_shield_news() == 1 ? View.VISIBLE : View.GONE);
    }

    private void initItem(RoomPluginToolItemView item, String name, int imageResId)
    {
        item.setTextName(name);
        item.getImageView().setImageResource(imageResId);
        item.setOnClickListener(this);
    }

    public void setClickCallback(ClickCallback clickCallback)
    {
        mClickCallback = clickCallback;
    }

    /**
     * 按推流设置显示麦克风、闪光灯、镜像的开关状态（选中为开）
     */
    public void synchronizeViewState(IPushSDK pushSDK)
    {
        final IPushConfig config = pushSDK.getPushConfig();
        // Without a config, the three items keep their current selection.
        if (config == null)
        {
            return;
        }
        // The mic is inverted: a muted config shows an unselected item.
        mBinding.viewMic.setSelected(!config.isMute());
        mBinding.viewFlashLight.setSelected(config.isFlashEnable());
        mBinding.viewPushMirror.setSelected(config.isMirror());
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // With no callback set, clicks are dropped.
        if (mClickCallback == null)
        {
            return;
        }
        // The cast holds for the items registered in initItem, since all of them are
        // RoomPluginToolItemView.
        final RoomPluginToolItemView item = (RoomPluginToolItemView) v;
        if (v == mBinding.viewMusic)
        {
            mClickCallback.onClickMenuMusic(item);
        } else if (v == mBinding.viewBeauty)
        {
            mClickCallback.onClickMenuBeauty(item);
        } else if (v == mBinding.viewMic)
        {
            mClickCallback.onClickMenuMic(item);
        } else if (v == mBinding.viewSwitchCamera)
        {
            mClickCallback.onClickMenuSwitchCamera(item);
        } else if (v == mBinding.viewFlashLight)
        {
            mClickCallback.onClickMenuFlashLight(item);
        } else if (v == mBinding.viewPushMirror)
        {
            mClickCallback.onClickMenuPushMirror(item);
        } else if (v == mBinding.viewMsgBlock)
        {
            mClickCallback.onClickMenuMsgBlock(item);
        }
    }

    /**
     * One method per item, and each receives the clicked item view.
     */
    public interface ClickCallback
    {
        void onClickMenuMusic(RoomPluginToolItemView view);

        void onClickMenuBeauty(RoomPluginToolItemView view);

        void onClickMenuMic(RoomPluginToolItemView view);

        void onClickMenuSwitchCamera(RoomPluginToolItemView view);

        void onClickMenuFlashLight(RoomPluginToolItemView view);

        void onClickMenuPushMirror(RoomPluginToolItemView view);

        void onClickMenuMsgBlock(RoomPluginToolItemView view);
    }
}
