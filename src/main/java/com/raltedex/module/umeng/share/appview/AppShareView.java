/*
 * A white horizontal row of share buttons. Each addSharePlatform call appends an item showing the
 * platform's icon and name, which takes an equal share of the width and reports clicks together
 * with that platform. A null callback makes the item do nothing when clicked.
 */
package com.raltedex.module.umeng.share.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.module.umeng.share.platform.SharePlatform;
import com.sd.lib.utils.context.FResUtil;

/**
 * 分享平台列表，点击平台回调
 */
public class AppShareView extends LinearLayout
{
    public AppShareView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        final int padding = FResUtil.dp2px(15);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0xFFFFFFFF);
    }

    /**
     * 添加一个平台
     */
    public void addSharePlatform(final SharePlatform platform, final OnClickSharePlatformCallback callback)
    {
        final LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);

        final ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(platform.imageResId);
        // Icons are 45dp square, converted to pixels for the current density.
        final int size = FResUtil.dp2px(45);
        item.addView(imageView, new LayoutParams(size, size));

        final TextView textView = new TextView(getContext());
        textView.setText(platform.name);
        // The float setTextSize overload uses sp units.
        textView.setTextSize(12);
        textView.setTextColor(0xFF333333);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        item.addView(textView);

        item.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (callback != null)
                {
                    callback.onClickSharePlatform(platform);
                }
            }
        });
        // Width 0 with weight 1 splits the space inside the padding evenly; five items each get a
        // fifth.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Receives the clicked platform, so one callback can serve several items.
     */
    public interface OnClickSharePlatformCallback
    {
        void onClickSharePlatform(SharePlatform platform);
    }
}
