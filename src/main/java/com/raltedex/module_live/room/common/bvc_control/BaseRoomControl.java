/*
 * Base for room control views. In its constructor it takes the room stream tag from the hosting
 * activity, falling back to the activity's string form when the activity is not a stream activity.
 * It also gives each instance its own request tag.
 */
package com.raltedex.module_live.room.common.bvc_control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.sd.libcore.activity.FStreamActivity;
import com.sd.libcore.view.FControlView;

/**
 * 直播间控制View的基类，放在房间页面的布局里面。
 * 房间的流tag是所在页面Activity的流tag，构造方法里面（super之后）就可以拿到。
 */
public class BaseRoomControl extends FControlView
{
    private final String mStreamTagRoom;

    public BaseRoomControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final Activity activity = getActivity();
        // The tag is fixed at construction, so a control keeps the tag of the activity it was
        // created in.
        mStreamTagRoom = activity instanceof FStreamActivity
                ? ((FStreamActivity) activity).getStreamTag()
                : String.valueOf(activity);
    }

    /**
     * 房间的流tag
     */
    public final String getStreamTagRoom()
    {
        return mStreamTagRoom;
    }

    /**
     * 本View发起的请求的tag
     */
    public String getHttpTag()
    {
        // Class name plus identity hash in hex; for example, a hash of 0x1a2b gives
        // "pkg.ClassName@1a2b". Two instances of one class therefore normally get different tags.
        return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
