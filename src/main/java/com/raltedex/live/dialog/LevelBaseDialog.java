/*
 * Shows a dialog built from one layout with an image, a title, a content text and a confirm button
 * that closes it. Callers fill it through the three setters after construction.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.lib.dialoger.impl.FDialoger;

/**
 * 等级相关提示的基类：图片、标题、内容和确定按钮
 */
public class LevelBaseDialog extends FDialoger
{
    private final ImageView iv_image;
    private final TextView tv_title;
    private final TextView tv_content;

    public LevelBaseDialog(Activity activity)
    {
        super(activity);
        // Must run before the lookups below, since they search the content view set here.
        setContentView(R.layout.dialog_level_base);
        iv_image = findViewById(R.id.iv_image);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    public void setImageResource(int resId)
    {
        iv_image.setImageResource(resId);
    }

    public void setTitle(String title)
    {
        tv_title.setText(title);
    }

    /**
     * Null or empty content hides the text view with GONE, so the layout collapses the space
     * instead of showing a blank line.
     */
    public void setContent(String content)
    {
        tv_content.setText(content);
        tv_content.setVisibility(content == null || content.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
