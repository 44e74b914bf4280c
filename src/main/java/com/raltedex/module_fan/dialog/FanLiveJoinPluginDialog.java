/*
 * Bottom dialog asking the viewer to join the anchor's fan group: a tip line above a join button,
 * both built in code. Clicking join only calls the Callback; the dialog neither sends the join
 * request nor dismisses itself. The public constructor fills the tip with the room's fan group
 * name, while subclasses pass their own text.
 */
package com.raltedex.module_fan.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module_model.common.RoomUserInfoModel;
import com.raltedex.module_live.common.LiveInfo;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.utils.context.FResUtil;

/**
 * 加入主播的粉丝团
 */
public class FanLiveJoinPluginDialog extends FDialoger implements View.OnClickListener
{
    private final TextView mTvJoin;
    private Callback mCallback;

    public FanLiveJoinPluginDialog(Activity activity)
    {
        // fansName is static because it runs in the this(...) call, before the instance exists.
        this(activity, activity.getString(R.string.fans_join_tips, fansName(activity)));
    }

    protected FanLiveJoinPluginDialog(Activity activity, String tips)
    {
        super(activity);
        // 15dp converted to pixels, used as padding for both the layout and the button.
        final int padding = FResUtil.dp2px(15);
        final LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        layout.setPadding(padding, padding, padding, padding);

        final TextView tvTips = new TextView(activity);
        tvTips.setText(tips);
        tvTips.setTextColor(activity.getResources().getColor(R.color.res_text_gray_l));
        layout.addView(tvTips);

        mTvJoin = new TextView(activity);
        mTvJoin.setText(R.string.fans_join);
        mTvJoin.setGravity(Gravity.CENTER);
        mTvJoin.setPadding(padding, padding, padding, padding);
        mTvJoin.setTextColor(activity.getResources().getColor(R.color.white));
        mTvJoin.setBackgroundColor(activity.getResources().getColor(R.color.res_main_color));
        mTvJoin.setOnClickListener(this);
        layout.addView(mTvJoin);

        setContentView(layout);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    private static String fansName(Activity activity)
    {
        final RoomUserInfoModel fans = LiveInfo.get(activity).getFans();
        // Returns an empty string when the room has no fan info or no fan name, so the formatted
        // tip never shows the word null.
        return fans == null || fans.getFans_name() == null ? "" : fans.getFans_name();
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    public void onClick(View v)
    {
        // With no callback set, clicks do nothing.
        if (v == mTvJoin && mCallback != null)
        {
            mCallback.onClickJoin();
        }
    }

    public interface Callback
    {
        void onClickJoin();
    }
}
