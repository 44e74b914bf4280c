/*
 * A horizontal seat list where the user picks which connected mic seats receive a gift, with an
 * "all" toggle. Each selection change goes through the adapter's select manager. An interceptor
 * there refuses selection of the current user. A callback copies selected user IDs into
 * hashSelectedUserId and turns the toggle on when every item is selected. updateMicroSeatList
 * replaces the data, keeps the old first item at the front and reselects the users who were
 * selected before. getSelectedUserIds reports the selection as a JSON array of user IDs.
 */
package com.raltedex.module_live_party.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live_party.adapter.LivePartyGiftMicroAdapter;
import com.raltedex.module_live_party.model.LivePartyMicroSeatModel;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.json.FJson;
import com.sd.lib.viewlistener.ext.booleans.FViewSelectListener;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.utils.LogUtil;
import com.sd.libcore.view.FViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class RoomPartyGiftMicroView extends FViewGroup
{
    /**
     * The constructor creates this through getAdapter, which also wires the selection listeners,
     * so it is non-null once construction finishes.
     */
    private LivePartyGiftMicroAdapter mAdapter;

    private FRecyclerView rv_content;
    private TextView tv_micro_all;

    /**
     * Tracks the selected seats by user ID rather than by item, so the selection can be restored
     * after the adapter data is replaced.
     */
    private HashSet<String> hashSelectedUserId = new HashSet<>();

    public RoomPartyGiftMicroView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.party_view_gift_micro);
        rv_content = (FRecyclerView) findViewById(R.id.rv_content);
        tv_micro_all = (TextView) findViewById(R.id.tv_micro_all);

        initRecyclerView();

        tv_micro_all.setOnClickListener(this);
        // tv_micro_all's selected flag is only set by the select manager callback, and this
        // listener turns each change of that flag into a background swap.
        mViewSelectListener.setView(tv_micro_all);
    }

    private void initRecyclerView()
    {
        // 0：水平方向
        rv_content.setLinearLayoutManager(0);
        rv_content.setAdapter(getAdapter());
    }

    /**
     * 设置主播的麦位
     *
     * @param anchorSeat
     */
    public void updateAnchorMicroSeat(LivePartyMicroSeatModel anchorSeat)
    {
        // A null seat leaves the adapter's current anchor seat as it is.
        if (anchorSeat == null)
            return;
        getAdapter().setAnchorSeat(anchorSeat);
    }

    /**
     * 更新麦位列表（只保留已连麦且不是自己的麦位），已有数据时保留原来的主播麦位
     *
     * @param list
     */
    public void updateMicroSeatList(List<LivePartyMicroSeatModel> list)
    {
        // Keeps only seats in the CONNECTED state whose user is not the current user; for example
        // [self connected, A connected, B not connected] filters to [A].
        String selfUserId = UserModelDao.getUserId();

        List<LivePartyMicroSeatModel> filterList = new ArrayList<>();
        for (LivePartyMicroSeatModel item : list)
        {
            boolean isConnected = item.getMicroState() == LivePartyMicroSeatModel.MicroState.CONNECTED;
            // getUser_id is dereferenced for every item, so each incoming seat is expected to
            // carry a non-null user ID.
            boolean isSelf = item.getUser_id().equals(selfUserId);
            if (isConnected && (!isSelf))
            {
                filterList.add(item);
            }
        }

        // When no other connected seat remains, the existing data and selection stay untouched.
        if (FCollectionUtil.isEmpty(filterList))
        {
            LogUtil.w("updateMicroSeatList is empty.");
            return;
        }

        List<LivePartyMicroSeatModel> listOld = getAdapter().getDataHolder().getData();

        // On the first fill the filtered seats are stored as they are; on later calls index 0 of
        // the current data is treated as the anchor seat and kept at the front.
        if (FCollectionUtil.isEmpty(listOld))
            getAdapter().getDataHolder().setData(filterList);
        else
        {
            // 旧主播
            LivePartyMicroSeatModel anchorSeat = listOld.get(0);
            // 将主播添加进去
            filterList.add(0, anchorSeat);

            // 记录现在选中的
            HashSet<String> hashSelectedUserIdTemp = new HashSet<>(hashSelectedUserId);
            // selected会回调，所以缓存的清空一下
            hashSelectedUserId.clear();

            // Replacing data may fire deselect callbacks, which is why the saved copy is taken
            // first; the setSelected calls below refill hashSelectedUserId through the same
            // callback.
            getAdapter().getDataHolder().setData(filterList);

            //恢复选中的状态
            for (String selectedUserId : hashSelectedUserIdTemp)
            {
                for (LivePartyMicroSeatModel item : filterList)
                {
                    // hasUser is checked before the user ID is compared; every seat whose user
                    // matches a saved ID is reselected, and IDs that are no longer present are
                    // dropped.
                    if (item.getSeatInfo().hasUser() && item.getUser_id().equals(selectedUserId))
                    {
                        getAdapter().getSelectManager().setSelected(item, true);
                    }
                }
            }
        }
    }

    private LivePartyGiftMicroAdapter getAdapter()
    {
        if (mAdapter == null)
        {
            mAdapter = new LivePartyGiftMicroAdapter();

            // Returning true blocks the change, so only selecting the current user is refused and
            // deselecting is always allowed.
            mAdapter.getSelectManager().setSelectedInterceptor(new SelectManager.SelectedInterceptor<LivePartyMicroSeatModel>()
            {
                @Override
                public boolean interceptItem(LivePartyMicroSeatModel item, boolean selected)
                {
                    if (selected && UserModelDao.getUserId().equals(item.getUser_id()))
                        return true; // 禁止选中自己
                    return false;
                }
            });

            mAdapter.getSelectManager().addCallback(new SelectManager.Callback<LivePartyMicroSeatModel>()
            {
                @Override
                public void onSelectedChanged(boolean selected, LivePartyMicroSeatModel item)
                {
                    String userId = item.getUser_id();
                    if (selected)
                        hashSelectedUserId.add(userId);
                    else
                        hashSelectedUserId.remove(userId);

                    // The toggle is on only when every item is selected; for example 3 of 4
                    // selected leaves it off, while 4 of 4 turns it on.
                    int count = mAdapter.getSelectManager().getSelectedItems().size();
                    tv_micro_all.setSelected(count == mAdapter.getItemCount());
                }
            });

            mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<LivePartyMicroSeatModel>()
            {
                @Override
                public void onItemClick(LivePartyMicroSeatModel data, View v)
                {
                    // Toggles the item through the select manager, so the interceptor and the
                    // selection callback both apply.
                    mAdapter.getSelectManager().performClick(data);
                }
            });
        }
        return mAdapter;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Clearing fires deselect callbacks, which empty hashSelectedUserId and turn the toggle
        // off.
        getAdapter().getSelectManager().clearSelected();
    }

    @Override
    public void onClick(View v)
    {
        if (v == tv_micro_all)
        {
            onClickMicroAll();
        }
    }

    private void onClickMicroAll()
    {
        // When everything is already selected, this clears the selection; otherwise it selects
        // all. The toggle's own state then follows from the callback.
        if (tv_micro_all.isSelected())
            mAdapter.clearSelected();
        else
            mAdapter.selectAll();
    }

    public List<LivePartyMicroSeatModel> getSelectedMicro()
    {
        return getAdapter().getSelectManager().getSelectedItems();
    }

    public String getSelectedUserIds()
    {
        List<String> listUserIds = new ArrayList<>();
        for (LivePartyMicroSeatModel item : getSelectedMicro())
        {
            listUserIds.add(item.getUser_id());
        }
        // Produces a JSON array in select manager order, for example ["a","b"]; with nothing
        // selected it serialises an empty list.
        return FJson.objectToJson(listUserIds);
    }

    /**
     * 设置麦位为选中状态
     *
     * @param userId
     */
    public void setMicroSelected(String userId)
    {
        // Only seats already in the data can be selected. An unknown userId does nothing, and only
        // the first matching seat is selected.
        List<LivePartyMicroSeatModel> listData = getAdapter().getDataHolder().getData();
        if (FCollectionUtil.isEmpty(listData))
            return;

        for (LivePartyMicroSeatModel item : listData)
        {
            if (TextUtils.equals(item.getUser_id(), userId))
            {
                // Goes through the select manager, so the current user is still blocked and the "all"
                // state is refreshed.
                getAdapter().getSelectManager().setSelected(item, true);
                break;
            }
        }
    }

    /**
     * Switches tv_micro_all between the selected and normal backgrounds each time its selected
     * value changes.
     */
    private final FViewSelectListener<TextView> mViewSelectListener = new FViewSelectListener<TextView>()
    {
        @Override
        protected void onPropertyValueChanged(TextView view, Boolean oldValue, Boolean newValue)
        {
            if (newValue)
            {
                view.setBackgroundResource(R.drawable.bg_party_gift_micro_all_selected);
            } else
            {
                view.setBackgroundResource(R.drawable.bg_party_gift_micro_all_normal);
            }
        }
    };
}
