/*
 * Dialog with a grid of server plugins above the tool panel. The plugin area starts hidden, and
 * bindData fills the adapter and shows the area only when the list is non-empty. Each grid cell
 * reports its model through Callback, and getPluginToolView exposes the tool panel for the caller
 * to wire up.
 */
package com.raltedex.module_live.room.module_creator_plugin.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.databinding.DialogRoomCreatorPluginBinding;
import com.raltedex.live.databinding.ViewRoomPluginToolItemBinding;
import com.raltedex.module_live.model.App_plugin_initResponse;
import com.raltedex.module_live.model.PluginModel;
import com.raltedex.module_live.room.module_creator_plugin.appview.RoomCreatorPluginToolView;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.utils.FCollectionUtil;

/**
 * 主播插件面板：上面是服务端返回的插件，下面是工具
 */
public class RoomCreatorPluginDialog extends FDialoger
{
    private final DialogRoomCreatorPluginBinding mBinding;
    private Callback mCallback;

    private final FSimpleAdapter<PluginModel> mAdapter = new FSimpleAdapter<PluginModel>()
    {
        @Override
        public int getLayoutId(int position, View convertView, ViewGroup parent)
        {
            return R.layout.view_room_plugin_tool_item;
        }

        @Override
        public void onBindData(int position, View convertView, ViewGroup parent, final PluginModel model)
        {
            // The binding and click listener are redone on every bind, so a reused cell reports
            // the model it shows now rather than an earlier one.
            final ViewRoomPluginToolItemBinding binding = ViewRoomPluginToolItemBinding.bind(convertView);
            binding.tvName.setText(model.getName());
            Glide.with(getContext()).load(model.getImage()).placeholder(R.drawable.ph_iv_image).into(binding.ivImage);
            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The callback is read at click time, so setCallback may come after the data
                    // is bound.
                    if (mCallback != null)
                    {
                        mCallback.onClickPlugin(model);
                    }
                }
            });
        }
    };

    public RoomCreatorPluginDialog(Activity activity)
    {
        super(activity);
        setContentView(R.layout.dialog_room_creator_plugin);
        mBinding = DialogRoomCreatorPluginBinding.bind(getContentView());
        mBinding.gvContent.setAdapter(mAdapter);
        // Stays hidden until bindData reports at least one plugin.
        mBinding.llPlugins.setVisibility(View.GONE);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public RoomCreatorPluginToolView getPluginToolView()
    {
        return mBinding.viewPlugin;
    }

    /**
     * 隐藏工具（语音房）
     */
    public void hidePluginTools()
    {
        // Only the tools area is hidden; the plugin grid is unaffected.
        mBinding.llTools.setVisibility(View.GONE);
    }

    /**
     * 显示服务端返回的插件，没有插件时隐藏插件区域
     */
    public void bindData(App_plugin_initResponse response)
    {
        // Replaces the adapter data. The response must be non-null, since getList is called on it.
        mAdapter.getDataHolder().setData(response.getList());
        mBinding.llPlugins.setVisibility(FCollectionUtil.isEmpty(response.getList()) ? View.GONE : View.VISIBLE);
    }

    public interface Callback
    {
        void onClickPlugin(PluginModel item);
    }
}
