/*
 * Lets a caller pick one friend to @-mention by starting SmvAtFriendActivity from the top activity
 * and returning the chosen UserModel through a callback. A result observer registered on that same
 * activity before the launch matches the result by request code and unregisters on the first
 * match. Every failure path reports code -1 with an empty message.
 */
package com.raltedex.stream_impl.common;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamSelectAtUser;
import com.raltedex.live.module.smv.publish.act.SmvAtFriendActivity;
import com.sd.lib.eventact.observer.ActivityResultObserver;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FActivityStack;
import com.sd.libcore.utils.FCommonCallback;

public class ComStreamSelectAtUserImpl implements ComStreamSelectAtUser
{
    /**
     * Results are told apart only by this code, so it must not clash with other requests the top
     * activity makes itself.
     */
    private static final int REQUEST_CODE_FRIEND = 1967;

    @Override
    public void selectAtUser(final FCommonCallback<UserModel> callback)
    {
        final Activity topActivity = FActivityStack.getInstance().getLastActivity();
        // With no activity on the stack, the method fails at once, and the callback is
        // dereferenced without a null check.
        if (topActivity == null)
        {
            callback.onError(-1, "");
            return;
        }

        new ActivityResultObserver()
        {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
            {
                if (requestCode == REQUEST_CODE_FRIEND)
                {
                    unregister();

                    // A result without an intent counts as a failure.
                    if (data == null)
                    {
                        callback.onError(-1, "");
                        return;
                    }

                    // The picker is expected to return a Serializable UserModel under
                    // "extra_key_friend"; if that extra is absent, the result is treated as an
                    // error.
                    UserModel userModel = (UserModel) data.getSerializableExtra("extra_key_friend");
                    if (userModel == null)
                    {
                        callback.onError(-1, "");
                        return;
                    }

                    callback.onSuccess(userModel);
                }
            }
        }.register(topActivity);
        // The observer is registered before the launch, so the result cannot arrive before
        // anything is listening.
        topActivity.startActivityForResult(new Intent(topActivity, SmvAtFriendActivity.class), REQUEST_CODE_FRIEND);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass)
    {
        return null;
    }
}
