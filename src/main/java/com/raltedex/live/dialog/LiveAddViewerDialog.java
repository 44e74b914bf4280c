/*
 * Builds a dialog in code holding a vertical list of two tappable rows: invite friends and copy
 * private share. A tap on either row dismisses the dialog. It then either hands the row to the
 * registered Callback or copies the stored private share string.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.utils.VideoUrlShareUtils;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.utils.context.FResUtil;

/**
 * 私密直播间添加观众：邀请好友，或者复制直播间口令发给别人
 */
public class LiveAddViewerDialog extends FDialoger implements View.OnClickListener
{
    private final String mPrivateShare;
    private final TextView mTvShareFriends;
    private final TextView mTvCopyShare;
    /**
     * Optional; when unset, tapping invite friends only dismisses the dialog.
     */
    private Callback mCallback;

    public LiveAddViewerDialog(Activity activity, String privateShare)
    {
        super(activity);
        mPrivateShare = privateShare;

        final LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        mTvShareFriends = addItem(layout, activity.getString(R.string.room_invite_friends));
        mTvCopyShare = addItem(layout, activity.getString(R.string.room_copy_private_share));
        // TextUtils.isEmpty treats null and the empty string alike, so the copy row is hidden in
        // both cases and cannot be tapped then.
        mTvCopyShare.setVisibility(TextUtils.isEmpty(privateShare) ? View.GONE : View.VISIBLE);
        setContentView(layout);
        setPadding(0, 0, 0, 0);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Creates a padded row with this dialog as its click listener and appends it to the layout, so
     * rows appear in call order.
     */
    private TextView addItem(LinearLayout layout, String text)
    {
        final TextView textView = new TextView(layout.getContext());
        final int padding = FResUtil.dp2px(15);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        textView.setOnClickListener(this);
        layout.addView(textView);
        return textView;
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    public void onClick(View v)
    {
        // Dismisses before acting, for every row, including the copy row.
        dismiss();
        if (v == mTvShareFriends)
        {
            if (mCallback != null)
            {
                mCallback.onClickShareFriends(v);
            }
        } else if (v == mTvCopyShare)
        {
            VideoUrlShareUtils.getInstance().copySMVVideoUrlToClipboard(mPrivateShare);
        }
    }

    public interface Callback
    {
        void onClickShareFriends(View v);
    }
}
