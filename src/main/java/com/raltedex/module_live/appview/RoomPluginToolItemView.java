/*
 * One entry of the plugin tool menu, with an icon and a name label. Callers set the name and load
 * the icon through the returned ImageView.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomPluginToolItemBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 插件菜单的一项：图标和名称
 */
public class RoomPluginToolItemView extends FViewGroup
{
    private final ViewRoomPluginToolItemBinding mBinding;

    public RoomPluginToolItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_plugin_tool_item);
        mBinding = ViewRoomPluginToolItemBinding.bind(getContentView());
    }

    public void setTextName(String name)
    {
        mBinding.tvName.setText(name);
    }

    public ImageView getImageView()
    {
        // Exposed so the caller can set the icon with whatever loader it uses.
        return mBinding.ivImage;
    }
}
