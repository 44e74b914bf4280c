/*
 * Renders a horizontal row of tappable text labels, one per share platform, built from two
 * parallel arrays and tagged with the platform value. A tap goes through onClick, which toggles
 * the single selection and passes a non-null choice to the publish business singleton.
 * bindSelected then recolours every label from mSelected. isShareSelected returns that same field
 * to callers.
 */
package com.raltedex.live.module.smv.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.business.SmvPublishBusiness;
import com.sd.lib.utils.context.FResUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 发布后分享到的平台，单选，再点一次取消
 */
public class SmvShareView extends LinearLayout implements View.OnClickListener
{
    /**
     * PLATFORMS and NAMES are matched by index, so both arrays must keep the same length and
     * order; the label at NAMES[i] is tagged with PLATFORMS[i].
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};
    private static final String[] NAMES = {"微信", "朋友圈", "QQ", "QQ空间", "微博"};

    /**
     * Null means no platform is chosen; it is only changed in onClick.
     */
    private SHARE_MEDIA mSelected;

    public SmvShareView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        final int padding = FResUtil.dp2px(8);
        for (int i = 0; i < PLATFORMS.length; i++)
        {
            final TextView textView = new TextView(context);
            textView.setText(NAMES[i]);
            // The tag is the only link between a label and its platform; onClick reads it back and
            // bindSelected compares it against mSelected.
            textView.setTag(PLATFORMS[i]);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(this);
            addView(textView);
        }
        // mSelected is still null here, so every label starts in the gray colour.
        bindSelected();
    }

    /**
     * 选中的平台，没有选中返回null
     */
    public SHARE_MEDIA isShareSelected()
    {
        return mSelected;
    }

    @Override
    public void onClick(View v)
    {
        final SHARE_MEDIA media = (SHARE_MEDIA) v.getTag();
        // Toggle by reference: tapping QQ while QQ is selected gives null, and tapping QQ while
        // WEIXIN is selected gives QQ.
        mSelected = media == mSelected ? null : media;
        // Only a non-null choice is forwarded to the business singleton; a deselection only
        // changes this view's field and colours.
        if (mSelected != null)
        {
            SmvPublishBusiness.getInstance().setShareSelected(mSelected);
        }
        bindSelected();
    }

    private void bindSelected()
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            final TextView textView = (TextView) getChildAt(i);
            // Exactly the label whose tag equals mSelected gets the main colour, and all others
            // are gray; with null every label is gray.
            textView.setTextColor(getResources().getColor(textView.getTag() == mSelected ? R.color.res_main_color : R.color.res_text_gray_s));
        }
    }
}
