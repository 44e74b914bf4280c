/*
 * Binds one LiveRoomModel into a list row whose view ids are named for other content. It loads the
 * head image and fills in the city, the title, a formatted viewer count, the live state with an
 * icon chosen by its text, a PK badge, a fee label and a game name. Row clicks go to the adapter's
 * callback holder. onCreate looks the views up once, and onBindData runs on every bind, so it sets
 * each view's content or visibility again for recycled rows.
 */
package com.raltedex.live.adapter.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.sd.lib.adapter.annotation.ASuperViewHolder;
import com.sd.lib.adapter.viewholder.FSuperRecyclerViewHolder;
import com.sd.lib.utils.FMathUtil;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;

@ASuperViewHolder(layoutName = "society_item_society_list")
public class FollowLiveViewHolder extends FSuperRecyclerViewHolder<LiveRoomModel>
{
    private ImageView ivImage;
    private TextView tvCityName;
    private TextView tvNickName;
    private ImageView iv_is_pk;
    private TextView tvDistance;
    private TextView tvLiveState;
    private TextView tvLiveFee;
    private TextView tvGameState;

    public FollowLiveViewHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    protected void onCreate()
    {
        ivImage = findViewById(R.id.iv_image);
        // The view with id tv_leader_name shows the city, and tv_people_number shows the viewer
        // count; the ids are used as they stand in the layout.
        tvCityName = findViewById(R.id.tv_leader_name);
        tvNickName = findViewById(R.id.tv_name);
        tvDistance = findViewById(R.id.tv_people_number);
        tvLiveState = findViewById(R.id.tv_live_state);
        tvLiveFee = findViewById(R.id.tv_live_fee);
        tvGameState = findViewById(R.id.tv_game_state);
        iv_is_pk = findViewById(R.id.iv_is_pk);
        // The leader icon is hidden once here and is never shown again by this holder.
        findViewById(R.id.tv_leader_icon).setVisibility(View.GONE);
    }

    @Override
    protected void onBindData(int i, final LiveRoomModel item)
    {
        GlideUtil.load(item.getHead_image())
                .into(ivImage);

        FViewBinder.setTextView(tvCityName, item.getCity(), item.getCity());
        FViewBinder.setTextView(tvNickName, item.getTitle(), item.getNick_name());

        // The count is converted with Long.valueOf and formatted by getWatchNumber, and the same
        // builder is passed as both text arguments.
        final SpannableStringBuilder ssb = getWatchNumber(Long.valueOf(item.getWatch_number()));
        FViewBinder.setTextView(tvDistance, ssb, ssb);

        final String live_state = item.getLive_state();
        FViewBinder.setTextViewVisibleOrGone(tvLiveState, live_state);
        // A state containing 付费 gets the fee icon. Any other state, including null or empty, gets
        // the normal icon, so a recycled row never keeps the previous item's icon.
        if (!TextUtils.isEmpty(live_state)
                && live_state.contains("付费"))
        {
            tvLiveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_fee, 0, 0, 0);
        } else
        {
            tvLiveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_state, 0, 0, 0);
        }

        // Only an is_pk value of 1 shows the badge; both branches set visibility, so a recycled
        // row is reset either way.
        if (item.getIs_pk() == 1)
        {
            iv_is_pk.setVisibility(View.VISIBLE);
        } else
        {
            iv_is_pk.setVisibility(View.GONE);
        }

        FViewBinder.setTextViewVisibleOrGone(tvLiveFee, item.getLivePayFee());
        // The game label is shown with the game name only when is_gaming equals 1, and is gone
        // otherwise.
        if (item.getIs_gaming() == 1)
        {
            FViewUtil.setVisibility(tvGameState, View.VISIBLE);
            tvGameState.setText(item.getGame_name());
        } else
        {
            FViewUtil.setVisibility(tvGameState, View.GONE);
        }

        // A new listener is set on every bind and captures this item, so a recycled row reports
        // the item it was last bound to.
        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getCallbackHolder().notifyItemClickCallback(item, itemView);
            }
        });
    }

    /**
     * 转化观众人数格式
     */
    private SpannableStringBuilder getWatchNumber(long watchNumber)
    {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // One span instance enlarges only the number to 1.6 times its size, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the unit text appended after it at normal size.
        final RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.6f);
        // Counts above 10000 are shown in units of ten thousand: 12345 becomes 1.2345, which is
        // passed to FMathUtil.scaleHalfUp with one decimal place and followed by 万人. Exactly 10000
        // is not above the limit, so it is shown as 10000人.
        if (watchNumber > 10000)
        {
            SpannableString ssWatch = new SpannableString(String.valueOf(FMathUtil.scaleHalfUp((double) watchNumber / 10000, 1)));
            ssWatch.setSpan(sizeSpan, 0, ssWatch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.append(ssWatch);
            ssb.append("万人");
        } else
        {
            SpannableString ssWatch = new SpannableString(String.valueOf(watchNumber));
            ssWatch.setSpan(sizeSpan, 0, ssWatch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.append(ssWatch);
            ssb.append("人");
        }
        return ssb;
    }
}
