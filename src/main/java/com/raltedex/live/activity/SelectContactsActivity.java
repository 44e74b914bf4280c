/*
 * Lets the user pick contacts in one of two modes, chosen by a boolean intent extra. In chat mode,
 * picking a friend opens a private chat with the first user in the selection. In share mode the
 * list takes several checked friends, and the right title item hands them back to the caller
 * through setResult. onCreate reads the extra first because both initTitle and initContentView
 * branch on it. initTitle also relies on mTitleView having been built by onCreateTitleView.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamFriendSelector;
import com.raltedex.module_main.appview.SelectFriendMutualView;
import com.raltedex.module_main.appview.SelectHeadBodyView;
import com.sd.lib.title.FTitle;
import com.sd.lib.title.FTitleItem;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FToast;

import java.io.Serializable;
import java.util.List;

public class SelectContactsActivity extends BaseActivity
{
    /**
     * Intent extra key for the boolean that turns on share mode; if it is absent the screen runs
     * in chat mode.
     */
    public static final String KEY_SHARE_GOODS = "key_sahre_goods";
    /**
     * Result extra key under which share mode returns the selected UserModel list.
     */
    public static final String KEY_SELECTED_FRIEND = "key_selected_friend";

    private FTitle mTitleView;

    private SelectFriendMutualView mFriendView;

    /**
     * Read once in getIntentData and used by both title and content setup; true means multi-select
     * share mode.
     */
    private boolean isShareGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_contacts);

        getIntentData();
        initTitle();
        initContentView();
    }

    @Override
    protected View onCreateTitleView()
    {
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    private void initTitle()
    {
        ((FTitleItem.ItemTextViewConfig) mTitleView.getItemMiddle().textTop()
                .setText(getString(R.string.select_contacts))
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 20))
                .setTypeface(Typeface.DEFAULT_BOLD);

        ((FTitleItem.ItemTextViewConfig) mTitleView.getItemLeft().textTop()
                .setText(getString(R.string.cancel))
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 13))
                .setTypeface(Typeface.DEFAULT_BOLD);
        // Resource id 0 clears the left image, so the left item shows only the cancel text.
        mTitleView.getItemLeft().imageLeft().setImageResource(0);

        // Only share mode gets a right-hand send action; chat mode acts directly on selection.
        if (isShareGoods)
        {
            //初始化右上角资源
            mTitleView.getItemRight().textTop().setText("发送");
            mTitleView.getItemRight().textTop().setTextColor(getResources().getColor(R.color.res_main_color));
            mTitleView.getItemRight().textTop().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTitleView.getItemRight().textTop().item().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    List<UserModel> model = mFriendView.getSelectedFriendList();
                    // A null or empty selection keeps the screen open with a toast instead of
                    // returning an empty result.
                    if (FCollectionUtil.isEmpty(model))
                    {
                        FToast.show("没有选中的好友");
                        return;
                    }

                    Intent intent = new Intent();
                    // The list is put in as a Serializable extra; the caller reads it from
                    // KEY_SELECTED_FRIEND when the result code is RESULT_OK.
                    intent.putExtra(KEY_SELECTED_FRIEND, (Serializable) model);
                    setResult(Activity.RESULT_OK, intent);

                    finish();
                }
            });
        }
    }

    /**
     * Builds the friend list, switches it to the behaviour for the current mode, puts it in the
     * layout and starts loading.
     */
    private void initContentView()
    {
        mFriendView = new SelectFriendMutualView(getActivity(), null);
        mFriendView.setTextSearchHint(getString(R.string.select_contacts1));
        mFriendView.setItemChat();

        if (!isShareGoods)
        {
            // In chat mode the callback navigates straight away, so there is no send step.
            mFriendView.setCallback(new ComStreamFriendSelector.Callback()
            {
                @Override
                public void onFriendSelected(List<UserModel> list)
                {
                    Intent intent = new Intent(SelectContactsActivity.this, PrivateChatActivity.class);
                    // Only the first user of the list is used, and this screen stays on the back
                    // stack under the chat.
                    intent.putExtra("extra_user_id", list.get(0).getUser_id());
                    startActivity(intent);
                }
            });
        } else
        {
            // Share mode shows check items and allows several friends to be chosen before send is
            // pressed.
            mFriendView.setItemType(SelectHeadBodyView.ITEM_TYPE.CHECK);
            mFriendView.setSelectMode(ComStreamFriendSelector.Mode.Multi);
        }

        // Replaces the fl_content placeholder with the friend view before any data is requested.
        FViewUtil.replaceView(findViewById(R.id.fl_content), mFriendView);
        mFriendView.requestData(false);
    }

    private void getIntentData()
    {
        isShareGoods = getIntent().getBooleanExtra(KEY_SHARE_GOODS, false);
    }

    /**
     * Launches without KEY_SHARE_GOODS, so screens opened this way run in chat mode; a share
     * caller must add the extra and use startActivityForResult to receive the selection.
     */
    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity, SelectContactsActivity.class);
        activity.startActivity(intent);
    }
}
