/*
 * Small confirm dialog that shows the rule text passed to bindData and closes when its confirm
 * button is tapped. The text sits in a scroll view whose height follows the screen width, so long
 * rules scroll inside a fixed box.
 */
package com.raltedex.live.module.red_envelope.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.raltedex.live.module.red_envelope.R;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;

/**
 * 规则明细
 */
public class RedBagGiftRuleDialog extends FDialoger
{
    private TextView tv_rule;
    private TextView tv_yes;

    public RedBagGiftRuleDialog(Activity activity)
    {
        super(activity);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_red_bag_gift_rule);

        tv_rule = findViewById(R.id.tv_rule);
        tv_yes = findViewById(R.id.tv_yes);

        tv_yes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        NestedScrollView sv_rule = findViewById(R.id.sv_rule);
        // Scroll height is screen width minus 80 dp, e.g. a 1080 px wide screen at density 3 gives
        // 1080 − 240 = 840 px.
        FViewUtil.setHeight(sv_rule, FResUtil.getScreenWidth() - FResUtil.dp2px(80));
    }

    public void bindData(String content)
    {
        // RedBagGiftDialog passes the explain text from the gift list response here before
        // showing.
        tv_rule.setText(content);
    }
}
