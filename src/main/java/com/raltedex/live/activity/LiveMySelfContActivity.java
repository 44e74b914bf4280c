/*
 * Shows a user's contribution ranking by passing the extra_user_id extra to the contribution view
 * in the layout.
 */
package com.raltedex.live.activity;

import android.os.Bundle;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ActContBinding;
import com.raltedex.live.module.common.activity.BaseActivity;

/**
 * 用户的贡献榜
 */
public class LiveMySelfContActivity extends BaseActivity
{
    public static final String EXTRA_USER_ID = "extra_user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cont);
        final ActContBinding binding = ActContBinding.bind(getContentView());
        binding.title.getItemMiddle().textTop().setText("贡献榜");
        // Read once and handed to viewRoomCont unchanged, null included.
        binding.viewRoomCont.setUserId(getIntent().getStringExtra(EXTRA_USER_ID));
    }
}
