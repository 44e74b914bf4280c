/*
 * A friend picker over mutual follows, with a search box added in code to the list from
 * SelectHeadBodyView. Each text change starts a fresh first-page request with the current text as
 * the keyword, and load-more requests use the text and the page holder. A reply is dropped when
 * the box text has changed since the request was sent, so only the result for the latest keyword
 * reaches setData. Every request path ends in onRequestFinish.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.model.User_friendsResponse;
import com.sd.lib.utils.context.FResUtil;

import java.util.List;

/**
 * 互相关注的好友，可按昵称搜索
 */
public class SelectFriendMutualView extends SelectHeadBodyView
{
    private final EditText et_search;

    public SelectFriendMutualView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        et_search = new EditText(context);
        et_search.setSingleLine(true);
        et_search.setTextSize(14);
        final int padding = FResUtil.dp2px(10);
        et_search.setPadding(padding, padding, padding, padding);
        // Index 0 makes the search box the first child of the root.
        mBinding.getRoot().addView(et_search, 0);
        mBinding.tvHint.setText("互相关注的好友");
        et_search.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // This runs on every edit, so typing four letters sends four requests. The keyword
                // check in onSuccess discards every reply except the one matching the final text.
                requestData(false);
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }

    public void setTextSearchHint(String hint)
    {
        et_search.setHint(hint);
    }

    /**
     * 每一项显示私聊
     */
    public void setItemChat()
    {
        setItemType(ITEM_TYPE.CHAT);
    }

    /**
     * 只显示联系人，不显示搜索
     */
    public void setOnlyContacts(boolean onlyContacts)
    {
        // Hides or shows only the search box. The list and its requests are unchanged.
        et_search.setVisibility(onlyContacts ? GONE : VISIBLE);
    }

    public List<UserModel> getSelectedFriendList()
    {
        return getSelectedFriend();
    }

    @Override
    public void requestData(final boolean isLoadMore)
    {
        // When there is no further page, a load-more ends at once, so the footer stops refreshing
        // and the state layout updates without sending a request.
        if (isLoadMore && !mPageHolder.hasNextPage())
        {
            onRequestFinish();
            return;
        }
        // The keyword is captured when the request is sent so that the reply can be compared with
        // what the box shows when it arrives.
        final String keyword = et_search.getText().toString();
        LiveInterface.requestFriends(keyword, 0, mPageHolder.getPageForRequest(isLoadMore), new AppRequestCallback<User_friendsResponse>()
        {
            @Override
            public void onSuccess()
            {
                // A stale reply for an older keyword is ignored, and onFinish below still runs.
                if (!keyword.equals(et_search.getText().toString()))
                {
                    return;
                }
                if (getActModel().isOk())
                {
                    setData(isLoadMore, getActModel().hasNextPage(), getActModel().getList());
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                onRequestFinish();
            }
        });
    }
}
