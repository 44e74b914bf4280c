/*
 * Bottom menu button that inflates an icon, a name label and an unread badge.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomMenuBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 房间底部菜单按钮：图标、名称和未读数
 */
public class RoomMenuView extends FViewGroup
{
    private final ViewRoomMenuBinding mBinding;

    public RoomMenuView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_menu);
        mBinding = ViewRoomMenuBinding.bind(getContentView());
        // the menu's word (its content description in the menu bar's layout) under the icon
        ((TextView) findViewById(R.id.tv_menu_name)).setText(getContentDescription());
    }

    public void setImageResId(int resId)
    {
        mBinding.ivImage.setImageResource(resId);
    }

    /**
     * 未读数，为空时隐藏
     */
    public void setTextUnread(String text)
    {
        mBinding.tvNew.setText(text);
        // Null or empty text hides the badge with GONE so it takes no space; any other text, such
        // as "3", shows it.
        mBinding.tvNew.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
