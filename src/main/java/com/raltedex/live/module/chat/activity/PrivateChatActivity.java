/*
 * Opens a private chat screen for a single user id. start checks the id and the activity, then
 * passes the id as an Intent extra. onCreate reads the id back and closes with a toast if it is
 * empty. Otherwise it makes the status bar transparent, binds the layout and puts a
 * PrivateChatView for that user into the container. The view's back callback finishes the
 * activity.
 */
package com.raltedex.live.module.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.appview.PrivateChatView;
import com.raltedex.live.module.chat.databinding.ChatActPrivateChatBinding;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FToast;

public class PrivateChatActivity extends BaseActivity {
    public static final String EXTRA_USER_ID = "extra_user_id";

    private ChatActPrivateChatBinding mBinding;

    public static void start(String userId, Activity activity) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PrivateChatActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is missing when the activity is launched without going through start. Null and
        // empty both take the toast-and-finish path below.
        final String userId = getIntent().getStringExtra(EXTRA_USER_ID);
        if (TextUtils.isEmpty(userId)) {
            FToast.show("用户id为空");
            finish();
            return;
        }

        FStatusBarUtils.setTransparent(PrivateChatActivity.this);
        setContentView(R.layout.chat_act_private_chat);
        mBinding = ChatActPrivateChatBinding.bind(getContentView());

        final PrivateChatView view = new PrivateChatView(this, userId);
        view.setCallback(new PrivateChatView.Callback() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onFootHeightChanged(int footHeight) {
            }
        });

        FViewUtil.replaceView(mBinding.flContainerChat, view);
    }

    @Override
    protected void onInitContentView(View contentView) {
        super.onInitContentView(contentView);
        // Turned off so the content extends under the transparent status bar set in onCreate
        // instead of being padded below it.
        contentView.setFitsSystemWindows(false);
    }
}
