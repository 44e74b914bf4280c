/*
 * Panel listing users waiting for a seat. It loads the queue each time it is attached to the
 * window, and again after the host picks someone. Each response fills the list, the title count
 * and the apply button. The button's text and visibility depend on whether the current user is
 * applying, is the host, or is already seated. Apply and close taps go to an ApplyCallback set by
 * the owner. The host's choose button on each row sends that user and the stored seat position,
 * then reloads the queue.
 */
package com.raltedex.module_live_party.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live_party.common.PartyCommonInterface;
import com.raltedex.module_live_party.model.LiveJoinPartyListActModel;
import com.raltedex.module_live_party.model.LiveJoinPartyModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FViewGroup;

/**
 * 排麦列表：观众申请或者取消申请上麦，主播从列表中选用户上麦
 */
public class RoomPartyMicroApplyView extends FViewGroup
{
    /**
     * 申请中（location_info.status）
     */
    private static final int STATUS_APPLYING = 3;

    private final TextView tv_title;
    private final TextView tv_apply;
    private final TextView tv_close;

    private ApplyCallback mApplyCallback;
    /**
     * Stays 0 until setMicroPosition is called, and is sent with every host pick.
     */
    private int mMicroPosition;
    /**
     * Starts false and is refreshed by each successful queue load. It decides whether an apply tap
     * means cancel or join.
     */
    private boolean mIsApplying;

    private final FSimpleRecyclerAdapter<LiveJoinPartyModel> mAdapter = new FSimpleRecyclerAdapter<LiveJoinPartyModel>()
    {
        @Override
        public int getLayoutId(ViewGroup parent, int viewType)
        {
            return R.layout.party_item_micro_apply;
        }

        @Override
        public void onBindData(FRecyclerViewHolder<LiveJoinPartyModel> holder, int position, final LiveJoinPartyModel model)
        {
            ((TextView) holder.get(R.id.tv_name)).setText(model.getNick_name());
            final View tv_choose = holder.get(R.id.tv_choose);
            // 只有主播可以选人上麦
            FViewUtil.setVisibleOrGone(tv_choose, isCreator());
            tv_choose.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Sends the seat position current at tap time, not at bind time.
                    requestAnchorReply(model.getUser_id());
                }
            });
        }
    };

    public RoomPartyMicroApplyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.party_view_micro_apply);
        tv_title = findViewById(R.id.tv_title);
        tv_apply = findViewById(R.id.tv_apply);
        tv_close = findViewById(R.id.tv_close);
        final FRecyclerView rv_content = findViewById(R.id.rv_content);
        rv_content.setAdapter(mAdapter);
        tv_apply.setOnClickListener(this);
        tv_close.setOnClickListener(this);
    }

    public void setApplyCallback(ApplyCallback callback)
    {
        mApplyCallback = callback;
    }

    /**
     * 申请或者选人上的麦位，0为任意空麦位
     */
    public void setMicroPosition(int position)
    {
        mMicroPosition = position;
    }

    public int getItemCount()
    {
        return mAdapter.getItemCount();
    }

    private boolean isCreator()
    {
        return LiveInfo.get(getActivity()).isCreator();
    }

    private int getRoomId()
    {
        return LiveInfo.get(getActivity()).getRoomId();
    }

    /**
     * 请求排麦列表
     */
    public void requestWaitUserData()
    {
        // The room id is read from LiveInfo on every call.
        PartyCommonInterface.requestJoinPartyList(getRoomId(), new AppRequestCallback<LiveJoinPartyListActModel>()
        {
            @Override
            public void onSuccess()
            {
                // On a response that is not ok, the list, title and apply button keep their
                // earlier state.
                if (!getActModel().isOk())
                {
                    return;
                }
                mAdapter.getDataHolder().setData(getActModel().getParty_list());
                // The count is formatted into the title string; for example, three waiting users
                // put 3 into it.
                tv_title.setText(getResources().getString(R.string.party_micro_wait_sum, mAdapter.getItemCount()));

                final LiveJoinPartyListActModel.LocationInfoBean info = getActModel().getLocation_info();
                // Missing location info counts as not applying.
                mIsApplying = info != null && info.getStatus() == STATUS_APPLYING;
                tv_apply.setText(mIsApplying ? "取消申请" : "申请上麦");
                // 主播和已经在麦上的观众不用申请
                FViewUtil.setVisibleOrGone(tv_apply, !isCreator() && getActModel().getIs_on() == 0);
            }
        });
    }

    private void requestAnchorReply(String userId)
    {
        PartyCommonInterface.requestAnchorReply(getRoomId(), userId, mMicroPosition, new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                // Reloads only after a successful pick, so the list and the apply button reflect
                // the new queue.
                requestWaitUserData();
            }
        });
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Every attach reloads, so reopening the panel shows a fresh queue.
        requestWaitUserData();
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Without a callback, taps on both buttons do nothing beyond super.onClick.
        if (mApplyCallback == null)
        {
            return;
        }
        if (v == tv_close)
        {
            mApplyCallback.onClose();
        } else if (v == tv_apply)
        {
            // Uses the state from the last load. For example, a status of 3 made mIsApplying true,
            // so this tap calls onCancelApply.
            if (mIsApplying)
            {
                mApplyCallback.onCancelApply();
            } else
            {
                mApplyCallback.onJoinApply();
            }
        }
    }

    public interface ApplyCallback
    {
        void onClose();

        void onJoinApply();

        void onCancelApply();
    }
}
