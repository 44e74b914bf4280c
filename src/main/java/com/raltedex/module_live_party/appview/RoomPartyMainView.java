/*
 * The main party room panel, with an anchor header (name, avatar, mic-off icon, income, voice
 * wave) and a grid of eight mic seats. The eight seat models are created once; updateMicroList and
 * updateMicro replace their PartySeat info in place and return that same list. Emoji GIFs are kept
 * per user in mGifMap, which the seat adapter reads through getEmoji. The anchor's emoji plays
 * separately in iv_emoji. Clicks on the anchor, a seat or a seat's delete control are forwarded to
 * PartyMainClickCallback, and detaching cancels the wave timer and frees every GIF.
 */
package com.raltedex.module_live_party.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.module_live_party.adapter.LivePartyMicroSeatAdapter;
import com.raltedex.module_live_party.model.LivePartyMicroSeatModel;
import com.raltedex.module_live_party.model.PartyEmojiGifModel;
import com.raltedex.module_live_party.model.PartySeat;
import com.raltedex.module_live_party.view.WaveView;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.context.FToast;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class RoomPartyMainView extends FControlView
{
    private FRecyclerView rv_content;

    private View cl_anchor;
    private TextView tv_wait_total;

    private ImageView iv_emoji;
    private AvatarFrameView view_head;
    private TextView tv_anchor_name;

    private ImageView iv_micro_state; // 麦禁图标
    private TextView tv_income; // 主播收益

    private WaveView view_wave; // 音波

    private LivePartyMicroSeatAdapter mAdapter;
    private PartyMainClickCallback mOnClickCallback;
    private GifDrawable mGifDrawable;
    /**
     * One emoji GIF per user ID. An entry is removed when its playback finishes, when a new emoji
     * for that user replaces it, or on detach.
     */
    private Map<String, PartyEmojiGifModel> mGifMap = new HashMap<>();

    /**
     * Null until setAnchorInfo receives a seat with a user; while null, tapping the anchor area
     * only shows a toast.
     */
    private UserModel mAnchorInfo;

    public RoomPartyMainView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.party_view_main);
        initView();
        initRecyclerView();
    }

    public void showWaitCount()
    {
        tv_wait_total.setVisibility(View.VISIBLE);
    }

    private void initView()
    {
        cl_anchor = findViewById(R.id.cl_anchor);
        tv_wait_total = findViewById(R.id.tv_wait_total);
        iv_emoji = findViewById(R.id.iv_emoji);
        view_head = findViewById(R.id.view_head);
        tv_anchor_name = findViewById(R.id.tv_anchor_name);
        rv_content = findViewById(R.id.rv_content);

        iv_micro_state = findViewById(R.id.iv_micro_state);
        tv_income = findViewById(R.id.tv_income);
        view_wave = findViewById(R.id.view_wave);
        view_wave.setRadius(FResUtil.dp2px(25));

        cl_anchor.setOnClickListener(this);
    }

    private void initRecyclerView()
    {
        rv_content.setGridLayoutManager(1, 4);
        mAdapter = new LivePartyMicroSeatAdapter();
        mAdapter.setCallback(new LivePartyMicroSeatAdapter.MicCallback()
        {
            @Override
            public void onClickMic(LivePartyMicroSeatModel model)
            {
                if (mOnClickCallback != null)
                {
                    mOnClickCallback.onClickMicro(model);
                }
            }

            @Override
            public void onClickMicDelete(LivePartyMicroSeatModel model)
            {
                if (mOnClickCallback != null)
                {
                    mOnClickCallback.onClickDelete(model);
                }
            }

            @Override
            public PartyEmojiGifModel getEmoji(String userId)
            {
                // Called by the adapter while binding a seat; it returns null when that user has
                // no emoji playing.
                return mGifMap.get(userId);
            }
        });

        rv_content.setAdapter(mAdapter);

        // 默认先添加8个麦位
        List<LivePartyMicroSeatModel> list = new ArrayList<>();
        // Seats numbered 1 to 8 are created once here. Later updates only change each model's seat
        // info, so the eight positions never change.
        for (int i = 1; i <= 8; i++)
        {
            list.add(new LivePartyMicroSeatModel(i));
        }
        mAdapter.getDataHolder().setData(list);
    }

    public void setPartyMainClickCallback(PartyMainClickCallback callback)
    {
        mOnClickCallback = callback;
    }

    public void setAnchorInfo(PartySeat anchorSeat)
    {
        if (anchorSeat == null || anchorSeat.getUser() == null)
        {
            return;
        }

        mAnchorInfo = anchorSeat.getUser();
        tv_anchor_name.setText(mAnchorInfo.getNick_name());
        view_head.bindData(mAnchorInfo.getHead_image(), mAnchorInfo.getAvatar_frame_image(), mAnchorInfo.getIs_vip());

        // The mic-off icon is visible exactly when the anchor's mic is disabled.
        FViewUtil.setVisibleOrGone(iv_micro_state, !anchorSeat.isMicEnable());

        String currentIncome = mAnchorInfo.getCurrent_income();
        // An empty income hides the label; "0" is still written so the text is never stale if it
        // is shown again.
        if (TextUtils.isEmpty(currentIncome)) {
            tv_income.setVisibility(View.GONE);
            tv_income.setText("0");
        } else {
            tv_income.setVisibility(View.VISIBLE);
            tv_income.setText(currentIncome);
        }

        // The wave animates only while the mic is enabled and the volume is above 30. For example,
        // a volume of 45 starts the wave and schedules mDelayTask to pause it after 2000 ms, while
        // a volume of 20 pauses it at once and cancels the pending task.
        if (anchorSeat.isMicEnable() && anchorSeat.getVolume() > 30) {
            view_wave.startAnim();
            mDelayTask.runDelay(2000);
        } else {
            view_wave.pauseAnim();
            mDelayTask.removeDelay();
        }
    }

    /**
     * Pauses the voice wave when the delay scheduled in setAnchorInfo elapses.
     */
    FDelayTask mDelayTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            view_wave.pauseAnim();
        }
    };

    public List<LivePartyMicroSeatModel> updateMicroList(List<PartySeat> list)
    {
        // A null or empty list leaves every seat unchanged and returns the current models.
        if (FCollectionUtil.isEmpty(list))
        {
            return mAdapter.getDataHolder().getData();
        }

        List<LivePartyMicroSeatModel> models = mAdapter.getDataHolder().getData();
        // Copies positions 0 to 7 of the input onto the eight seat models by index, so the list is
        // expected to hold at least eight seats in seat order.
        for (int i = 0; i < 8; i++) {
            LivePartyMicroSeatModel livePartyMicroSeatModel = models.get(i);
            livePartyMicroSeatModel.setSeatInfo(list.get(i));
        }
        mAdapter.notifyDataSetChanged();
        return models;
    }

    public List<LivePartyMicroSeatModel> updateMicro(PartySeat seat)
    {
        List<LivePartyMicroSeatModel> models = mAdapter.getDataHolder().getData();
        for (LivePartyMicroSeatModel itemModel : models)
        {
            // Matches by PartySeat equality with the stored seat info and stores the new object in
            // the first match. The grid is refreshed even when no seat matches.
            if (itemModel.getSeatInfo().equals(seat))
            {
                itemModel.setSeatInfo(seat);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        return models;
    }

    public void updateMicroEmoji(final String userId, String emoji)
    {
        // Any emoji still playing for this user is destroyed before the new one takes its place.
        PartyEmojiGifModel model = mGifMap.remove(userId);
        if (null != model) {
            model.destroy();
        }
        // When playback finishes, the model frees itself, leaves the map and triggers a redraw so
        // the seat stops showing it.
        model = new PartyEmojiGifModel()
        {
            @Override
            public void playFinish()
            {
                destroy();
                mGifMap.remove(userId);
                mAdapter.notifyDataSetChanged();
            }
        };
        model.createGifDrawable(emoji);
        model.setUserId(userId);
        model.setEmojiName(emoji);
        mGifMap.put(userId, model);

        // 主播表情
        if (mAnchorInfo != null && mAnchorInfo.getUser_id().equals(userId))
        {
            // If no drawable was created, control falls through to the grid refresh below.
            final GifDrawable drawable = mGifMap.get(userId).getDrawable();
            if (null != drawable)
            {
                drawable.addAnimationListener(new AnimationListener()
                {
                    @Override
                    public void onAnimationCompleted(int loopNumber)
                    {
                        iv_emoji.setVisibility(View.GONE);
                        drawable.stop();
                        drawable.recycle();
                        mGifMap.remove(userId);
                    }
                });
                iv_emoji.setVisibility(View.VISIBLE);
                iv_emoji.setImageDrawable(drawable);
                drawable.start();
                return;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void updateApplyCount(int count)
    {
        // The count is formatted into the party_micro_wait_sum string resource.
        tv_wait_total.setText(getResources().getString(R.string.party_micro_wait_sum, count));
    }

    public LivePartyMicroSeatModel getMicroSeatByPosition(int position)
    {
        // A position at or past the item count gives null instead of throwing.
        if (position >= mAdapter.getItemCount())
        {
            return null;
        }
        return mAdapter.getDataHolder().getData().get(position);
    }

    @Override
    public void onClick(View v)
    {
        if (v == cl_anchor)
        {
            if (mAnchorInfo == null)
            {
                FToast.show("没有主持信息");
                return;
            }

            if (mOnClickCallback != null)
            {
                mOnClickCallback.onClickAnchor(mAnchorInfo);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mDelayTask.removeDelay();
        // Frees the emoji GIFs still playing; they are transient and are not restored on reattach.
        List<PartyEmojiGifModel> playing = new ArrayList<>(mGifMap.values());
        mGifMap.clear();
        // The image is cleared before the models are destroyed, so iv_emoji no longer shows a
        // drawable that is being freed.
        iv_emoji.setImageDrawable(null);
        iv_emoji.setVisibility(View.GONE);
        for (PartyEmojiGifModel model : playing)
        {
            model.destroy();
        }
        // Redraws the grid so that no seat keeps showing an emoji whose model was just destroyed.
        mAdapter.notifyDataSetChanged();
    }

    public interface PartyMainClickCallback
    {
        void onClickAnchor(UserModel anchorModel);

        void onClickMicro(LivePartyMicroSeatModel microSeat);

        void onClickDelete(LivePartyMicroSeatModel microSeat);
    }
}
