/*
 * Screen that embeds a single-mode friend selector from ComStreamFriendSelector. It returns the
 * first selected UserModel as the extra_key_friend result and finishes. An empty or null selection
 * leaves the screen open with no result set.
 */
package com.raltedex.live.module.smv.publish.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamFriendSelector;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FCollectionUtil;

import java.util.List;

/**
 * 选择要@的好友，结果以extra_key_friend返回
 */
public class SmvAtFriendActivity extends BaseActivity
{
    private FTitle mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final ComStreamFriendSelector.SelectFriendViewHandler handler = ComStreamFriendSelector.DEFAULT.comSelectFriend(this,
                ComStreamFriendSelector.Mode.Single, new ComStreamFriendSelector.Callback()
                {
                    @Override
                    public void onFriendSelected(List<UserModel> list)
                    {
                        if (FCollectionUtil.isEmpty(list))
                        {
                            return;
                        }
                        final Intent intent = new Intent();
                        // Putting UserModel into an Intent requires it to be Serializable or
                        // Parcelable.
                        intent.putExtra("extra_key_friend", list.get(0));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        setContentView(handler.getView());
        // mTitleView is set only in onCreateTitleView, so that method must already have run by
        // this line.
        mTitleView.getItemMiddle().textTop().setText("@好友");
    }

    @Override
    protected View onCreateTitleView()
    {
        mTitleView = new FTitle(this);
        return mTitleView;
    }
}
