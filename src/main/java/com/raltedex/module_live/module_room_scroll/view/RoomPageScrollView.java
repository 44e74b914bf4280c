/*
 * Holds the viewer's list of rooms and shows one room page at a time inside a vertical swipe menu.
 * Fully opening the top or bottom menu switches to the previous or next room and then closes the
 * menu again. Each switch clears the LiveInfo entry for this view's room stream tag, refills it
 * from the chosen JoinRoomModel, and builds a new item view with a room page chosen by live type.
 * Three stream objects bound here let room code mark views that block swiping, toggle the loading
 * cover, and ask the host to close the page through Callback.
 */
package com.raltedex.module_live.module_room_scroll.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewRoomPageScrollBinding;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module_model.common.JoinRoomModel;
import com.raltedex.live.module_model.constant.LiveType;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.room.common.RoomStreamFactory;
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl;
import com.raltedex.module_live.room.common.stream.StreamQuitRoom;
import com.raltedex.module_live.room.common.stream.StreamRoomLoadingImage;
import com.raltedex.module_live.room.common.stream.StreamVerticalScrollView;
import com.raltedex.module_live.room.module_page.appview.RoomPageView;
import com.raltedex.module_live.room.module_page.appview.party.RoomPagePartyViewerView;
import com.raltedex.module_live.room.module_page.appview.video.RoomPageVideoPlaybackView;
import com.raltedex.module_live.room.module_page.appview.video.RoomPageVideoViewerView;
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.swipemenu.FSwipeMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 观众的直播间列表，上下滑动切换直播间：向下滑显示上一个直播间，向上滑显示下一个直播间。
 * 同一时间只有当前直播间的房间页面。
 */
public class RoomPageScrollView extends BaseRoomControl
{
    private final ViewRoomPageScrollBinding mBinding;
    /**
     * Private copy of the room list; setData replaces its whole content.
     */
    private final List<JoinRoomModel> mListRoom = new ArrayList<>();
    /**
     * Views on which a touch must not start a room swipe; they are added and removed through
     * StreamVerticalScrollView and kept without duplicates.
     */
    private final List<View> mListIgnoreView = new ArrayList<>();
    /**
     * Index of the room on screen, set only by showRoom and only after it is clamped into the list
     * range.
     */
    private int mIndex;
    private Callback mCallback;
    /**
     * Item view of the current room; it is replaced on every switch and is the target of
     * loading-cover requests.
     */
    private RoomPageScrollItemView mItemView;

    public interface Callback
    {
        /**
         * 关闭直播间页面
         */
        void closePage();
    }

    public RoomPageScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_room_page_scroll);
        mBinding = ViewRoomPageScrollBinding.bind(getContentView());
        // Only a fully opened top or bottom state switches rooms; every other state change is
        // ignored. For example, at index 3 opening the top shows room 2, and opening the bottom
        // shows room 4.
        mBinding.viewSwipeMenu.setOnStateChangeCallback(new FSwipeMenu.OnStateChangeCallback()
        {
            @Override
            public void onStateChanged(FSwipeMenu.State oldState, FSwipeMenu.State newState, FSwipeMenu swipeMenu)
            {
                if (newState == FSwipeMenu.State.OpenTop)
                {
                    showRoom(mIndex - 1);
                } else if (newState == FSwipeMenu.State.OpenBottom)
                {
                    showRoom(mIndex + 1);
                }
            }
        });

        // Each bound object returns the room stream tag, so room code that builds these streams
        // with that tag reaches this view.
        FStreamManager.getInstance().bindStream(mStreamVerticalScrollView, this);
        FStreamManager.getInstance().bindStream(mStreamRoomLoadingImage, this);
        FStreamManager.getInstance().bindStream(mCloseRoomPageCallback, this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * 设置直播间列表，显示index位置的直播间
     */
    public void setData(List<JoinRoomModel> list, int index)
    {
        // The list is copied, so later changes to the caller's list do not affect paging. A null
        // or empty list leaves the current page on screen, because showRoom returns early when
        // there are no rooms.
        mListRoom.clear();
        if (list != null)
        {
            mListRoom.addAll(list);
        }
        showRoom(index);
    }

    /**
     * 显示index位置的直播间，之前的直播间页面被移除（退出那个直播间）
     */
    private void showRoom(int index)
    {
        if (mListRoom.isEmpty())
        {
            return;
        }
        // Clamps the index into range, so a request past either end shows the edge room again. For
        // example, with 5 rooms -1 becomes 0 and 7 becomes 4.
        index = Math.max(0, Math.min(index, mListRoom.size() - 1));
        mIndex = index;
        final JoinRoomModel model = mListRoom.get(index);

        // the old page leaves its room before the new one is created
        mBinding.libSwipemenuContent.removeAllViews();
        // Removing the entry before setting the fields keeps anything from the previous room from
        // carrying over into the new room's info under the same tag.
        LiveInfo.remove(getStreamTagRoom());
        LiveInfo.get(getStreamTagRoom()).setRoomId(model.roomId);
        LiveInfo.get(getStreamTagRoom()).setCreatorId(model.creatorId);
        LiveInfo.get(getStreamTagRoom()).setLiveType(model.liveType);

        // Each switch creates a new item view; the old one and its room page were already removed
        // from the content above.
        mItemView = new RoomPageScrollItemView(getContext(), null);
        // Close quits the room through the room stream with closeRoom set to true, so the page
        // closes instead of showing a settlement screen.
        mItemView.setCallback(new RoomPageScrollItemView.Callback()
        {
            @Override
            public void onClickClose()
            {
                new RoomStreamFactory(getStreamTagRoom()).build(StreamQuitRoom.class).quitRoom(true);
            }
        });
        mItemView.bindData(model, null);
        mItemView.attachRoomView(createRoomView(model));
        mBinding.libSwipemenuContent.addView(mItemView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Neighbour menus show the covers of the rooms at index-1 and index+1, and are hidden when
        // there is no neighbour at that end.
        bindMenu(mBinding.libSwipemenuMenuTop, index - 1);
        bindMenu(mBinding.libSwipemenuMenuBottom, index + 1);
        // Returning the menu to Close makes it ready for the next swipe; the Close state itself
        // does not trigger a switch in the callback above.
        mBinding.viewSwipeMenu.setState(FSwipeMenu.State.Close);
    }

    /**
     * 按直播类型创建房间页面
     */
    private RoomPageView createRoomView(JoinRoomModel model)
    {
        final RoomPageView view;
        // The party type is checked before the isVod flag. A non-party room with isVod gets the
        // playback page; any other room gets the live viewer page.
        if (model.liveType == LiveType.PARTY)
        {
            view = new RoomPagePartyViewerView(getContext(), null);
        } else if (model.isVod)
        {
            view = new RoomPageVideoPlaybackView(getContext(), null);
        } else
        {
            view = new RoomPageVideoViewerView(getContext(), null);
        }
        view.setRoomModel(model);
        return view;
    }

    /**
     * 菜单显示相邻直播间的封面，没有相邻直播间时不能滑过去
     */
    private void bindMenu(ViewGroup menu, int index)
    {
        // The old cover is removed first, so covers never pile up across switches.
        menu.removeAllViews();
        if (index < 0 || index >= mListRoom.size())
        {
            // INVISIBLE hides the menu but keeps its space in the layout.
            menu.setVisibility(INVISIBLE);
            return;
        }
        menu.setVisibility(VISIBLE);
        final String image = mListRoom.get(index).roomImage;
        // With no image, the menu is visible but left empty.
        if (!TextUtils.isEmpty(image))
        {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.load(image).into(imageView);
            menu.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // The lock is decided only on ACTION_DOWN and kept for the rest of the gesture, so moving
        // off an ignored view does not unlock dragging. The event still goes to super, so child
        // views receive it either way.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            // a touch that starts on an ignored view never switches the room
            mBinding.viewSwipeMenu.setLockDrag(isTouchIgnoreView(ev));
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hit test in screen coordinates: the raw touch point is compared with each shown view's
     * on-screen box, with left and top inclusive and right and bottom exclusive. For example, a
     * view at (0,100) that is 200 by 50 catches y values from 100 up to but not including 150.
     */
    private boolean isTouchIgnoreView(MotionEvent ev)
    {
        final int[] location = new int[2];
        for (View item : mListIgnoreView)
        {
            // Hidden views never block swiping, even while they are still registered.
            if (!item.isShown())
            {
                continue;
            }
            item.getLocationOnScreen(location);
            final float x = ev.getRawX();
            final float y = ev.getRawY();
            if (x >= location[0] && x < location[0] + item.getWidth() && y >= location[1] && y < location[1] + item.getHeight())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Adding a view twice is ignored, and removing a view that was never added changes nothing.
     */
    private final StreamVerticalScrollView mStreamVerticalScrollView = new StreamVerticalScrollView()
    {
        @Override
        public void addIgnoreView(View view)
        {
            if (!mListIgnoreView.contains(view))
            {
                mListIgnoreView.add(view);
            }
        }

        @Override
        public void removeIgnoreView(View view)
        {
            mListIgnoreView.remove(view);
        }

        // Returns the room tag, so only streams built with that same tag reach this object.
        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Forwards loading-cover requests to the current item view; a request that comes before any
     * room has been shown is ignored.
     */
    private final StreamRoomLoadingImage mStreamRoomLoadingImage = new StreamRoomLoadingImage()
    {
        @Override
        public void showRoomLoadingImage(boolean show)
        {
            if (mItemView != null)
            {
                mItemView.showRoomImage(show);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };

    /**
     * Passes the room business close request on to the host Callback, and does nothing when no
     * callback is set.
     */
    private final RoomBusiness.CloseRoomPageCallback mCloseRoomPageCallback = new RoomBusiness.CloseRoomPageCallback()
    {
        @Override
        public void bsCloseRoomPage()
        {
            if (mCallback != null)
            {
                mCallback.closePage();
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagRoom();
        }
    };
}
