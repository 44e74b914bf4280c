/*
 * Creates a mutual-friend selection view for the given activity, sets its mode and callback,
 * starts its data load, and returns a handler that exposes the view and its current selection.
 */
package com.raltedex.stream_impl.common;

import android.app.Activity;
import android.view.View;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamFriendSelector;
import com.raltedex.module_main.appview.SelectFriendMutualView;
import com.sd.lib.stream.FStream;

import java.util.List;

public class ComStreamFriendSelectorImpl implements ComStreamFriendSelector
{

    @Override
    public SelectFriendViewHandler comSelectFriend(Activity activity, Mode mode, Callback callback)
    {
        final SelectFriendMutualView view = new SelectFriendMutualView(activity, null);
        view.setSelectMode(mode);
        view.setCallback(callback);
        // The load starts here, with the argument false, so data may already be arriving before
        // the caller attaches the view.
        view.requestData(false);

        // Both handler methods forward to the single view captured above: getView returns it for
        // the caller to place, and getSelectedFriend reads that same view's current selection.
        SelectFriendViewHandler viewHandler = new SelectFriendViewHandler()
        {
            @Override
            public List<UserModel> getSelectedFriend()
            {
                return view.getSelectedFriend();
            }

            @Override
            public View getView()
            {
                return view;
            }
        };
        return viewHandler;
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
