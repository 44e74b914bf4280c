/*
 * Contract for picking friends. comSelectFriend takes a single or multi Mode and a Callback, and
 * returns a handler that gives the picker's view and its current selection. The Callback receives
 * the chosen users as a list.
 */
package com.raltedex.live.module.common.stream;

import android.app.Activity;
import android.view.View;

import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.stream.FStream;

import java.util.List;

/**
 * 选择好友
 */
public interface ComStreamFriendSelector extends FStream
{
    ComStreamFriendSelector DEFAULT = new ProxyBuilder().build(ComStreamFriendSelector.class);

    SelectFriendViewHandler comSelectFriend(Activity activity, Mode mode, Callback callback);

    enum Mode
    {
        /**
         * 单选
         */
        Single,
        /**
         * 多选
         */
        Multi
    }

    interface Callback
    {
        void onFriendSelected(List<UserModel> list);
    }

    interface SelectFriendViewHandler
    {
        List<UserModel> getSelectedFriend();

        View getView();
    }
}
