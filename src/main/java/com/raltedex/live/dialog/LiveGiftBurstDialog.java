/*
 * Shows a white vertical column with one centered row per burst entry, each labelled with its
 * number. Tapping a row passes that entry to the registered ItemCallback, and the dialog itself
 * stays open.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.model.LiveGiftModel;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.utils.context.FResUtil;

import java.util.List;

/**
 * 群送礼物的数量选择
 */
public class LiveGiftBurstDialog extends FDialoger
{
    private ItemCallback mItemCallback;

    public LiveGiftBurstDialog(Activity activity, List<LiveGiftModel.BurstBean> bursts)
    {
        super(activity);
        final LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        // Rows follow list order. An empty list gives an empty column, and a null list throws
        // NullPointerException.
        for (final LiveGiftModel.BurstBean item : bursts)
        {
            final TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(0xFF333333);
            // For example, an entry with num 10 shows the text 10.
            textView.setText(String.valueOf(item.getNum()));
            textView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Each listener captures its own final item, so the callback receives the
                    // entry of the tapped row. Nothing happens if no callback is set.
                    if (mItemCallback != null)
                        mItemCallback.onClickItem(item);
                }
            });
            content.addView(textView, new LinearLayout.LayoutParams(FResUtil.dp2px(80), FResUtil.dp2px(36)));
        }
        setContentView(content);
    }

    public void setOnClickItemCallback(ItemCallback callback)
    {
        mItemCallback = callback;
    }

    public interface ItemCallback
    {
        void onClickItem(LiveGiftModel.BurstBean item);
    }
}
