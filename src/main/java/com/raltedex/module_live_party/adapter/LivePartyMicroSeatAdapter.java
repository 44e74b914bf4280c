/*
 * Renders party-room microphone seats in a RecyclerView and forwards seat clicks to a MicCallback.
 * onBindData picks one of three looks from the seat model: a disabled seat, an enabled empty seat,
 * or an occupied seat. An occupied seat shows name, avatar, income, sex colour, emoji GIF, mute
 * icon and a volume wave. During binding the callback supplies the user's current emoji, and it
 * receives seat and delete clicks; with no callback set, emojis are not updated and clicks do
 * nothing. getFirstEmptyMicroSeat scans the same bound data for the first seat in EMPTY state.
 */
package com.raltedex.module_live_party.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.AvatarFrameView;
import com.raltedex.module_live_party.model.LivePartyMicroSeatModel;
import com.raltedex.module_live_party.model.PartyEmojiGifModel;
import com.raltedex.module_live_party.view.WaveView;
import com.sd.lib.adapter.FRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.utils.LogUtil;
import com.sd.libcore.view.CircleImageView;

import pl.droidsonroids.gif.GifDrawable;

public class LivePartyMicroSeatAdapter extends FRecyclerAdapter<LivePartyMicroSeatModel>
{

    /**
     * Public and also set through setCallback; each bind and each click reads the current value,
     * so a replacement takes effect on the next bind or click.
     */
    public MicCallback callback;

    @Override
    public FRecyclerViewHolder<LivePartyMicroSeatModel> onCreateVHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(R.layout.view_party_microphone, parent);
    }

    @Override
    public void onBindData(FRecyclerViewHolder<LivePartyMicroSeatModel> holder, int position, final LivePartyMicroSeatModel model)
    {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // The badge shows the list position plus one, so position 0 shows 1, independent of
        // getMicro_position.
        viewHolder.tv_micro_position.setText(String.valueOf(position + 1));
        // Default name built from getMicro_position; an occupied seat overwrites it with the nick
        // name.
        viewHolder.tv_micro_name.setText(FContext.get().getString(R.string.party_micro_name, model.getMicro_position()));

        // A disabled seat takes the final else branch whatever its MicroState.
        if (model.getSeatInfo().isSeatEnable())
        {
            if (model.getMicroState() == LivePartyMicroSeatModel.MicroState.EMPTY)
            {
                // Holders are recycled, so every per-user view is reset here; leaving one out
                // would show a previous occupant's data on an empty seat.
                viewHolder.view_head.bindData(R.drawable.ic_party_micro_empty, null, 0);
                viewHolder.iv_micro_sex.setVisibility(View.GONE);
                viewHolder.iv_emoji.setVisibility(View.GONE);
                viewHolder.ll_micro_delete.setVisibility(View.GONE);
                viewHolder.iv_micro_state.setVisibility(View.GONE);
                viewHolder.tv_income.setText("0");
                viewHolder.tv_income.setVisibility(View.GONE);
                viewHolder.tv_micro_position.setBackgroundResource(R.drawable.ic_party_micro_position);

                // Stops the wave so an earlier occupant's animation does not carry over.
                viewHolder.view_wave.pauseAnim();
            } else
            {
                viewHolder.iv_micro_sex.setVisibility(View.VISIBLE);
                viewHolder.tv_income.setVisibility(View.VISIBLE);
                String incomeCoin = model.getSeatInfo().getUser().getCurrent_income();
                // An empty income string hides the income view that was just made visible.
                if (TextUtils.isEmpty(incomeCoin))
                {
                    viewHolder.tv_income.setVisibility(View.GONE);
                    viewHolder.tv_income.setText("0");
                } else
                {
                    viewHolder.tv_income.setText(incomeCoin);
                }

                // Sex value 2 gives the female background with the default badge; any other value
                // gives the male background and the blue badge.
                if (model.getSex() == 2)
                {
                    viewHolder.iv_micro_sex.setImageResource(R.drawable.ic_party_micro_bg_female);
                    viewHolder.tv_micro_position.setBackgroundResource(R.drawable.ic_party_micro_position);
                } else
                {
                    viewHolder.iv_micro_sex.setImageResource(R.drawable.ic_party_micro_bg_male);
                    viewHolder.tv_micro_position.setBackgroundResource(R.drawable.ic_party_micro_position_blue);
                }

                viewHolder.tv_micro_name.setText(model.getNick_name());
                viewHolder.view_head.bindData(model.getHead_image(), model.getAvatar_frame_image(), 0);

                // The emoji view is updated only when a callback is set.
                if (callback != null)
                {
                    PartyEmojiGifModel emojiGifModel = callback.getEmoji(model.getUser_id());
                    if (emojiGifModel != null)
                    {
                        GifDrawable drawable = emojiGifModel.getDrawable();
                        if (drawable != null)
                        {
                            viewHolder.iv_emoji.setVisibility(View.VISIBLE);
                            viewHolder.iv_emoji.setImageDrawable(drawable);
                            // Playback is started each time this seat is bound with a drawable.
                            drawable.start();
                        } else
                        {
                            viewHolder.iv_emoji.setVisibility(View.GONE);
                        }
                    } else
                    {
                        viewHolder.iv_emoji.setVisibility(View.GONE);
                    }
                }

                // Only the user's own seat shows the delete control.
                if (model.getSeatInfo().isSelf())
                {
                    viewHolder.ll_micro_delete.setVisibility(View.VISIBLE);
                } else
                {
                    viewHolder.ll_micro_delete.setVisibility(View.GONE);
                }
                // The mute icon is visible when the mic is disabled.
                FViewUtil.setVisibleOrGone(viewHolder.iv_micro_state, !model.getSeatInfo().isMicEnable());

                LogUtil.v("userId:" + model.getUser_id() + " isMicEnable:" + model.getSeatInfo().isMicEnable() + " getVolume:" + model.getSeatInfo().getVolume());

                //  开麦且音量大于30开启麦克风动画
                if (model.getSeatInfo().isMicEnable() && model.getSeatInfo().getVolume() > 30)
                {
                    viewHolder.view_wave.startAnim();
                } else
                {
                    viewHolder.view_wave.pauseAnim();
                }
            }
        } else
        {
            // Disabled seat: the same resets as the empty case, but with the off-seat image
            // instead of the empty one.
            viewHolder.tv_micro_position.setBackgroundResource(R.drawable.ic_party_micro_position);
            viewHolder.view_head.bindData(R.drawable.ic_party_micro_off, null, 0);
            viewHolder.iv_micro_sex.setVisibility(View.GONE);
            viewHolder.iv_emoji.setVisibility(View.GONE);
            viewHolder.ll_micro_delete.setVisibility(View.GONE);
            viewHolder.iv_micro_state.setVisibility(View.GONE);
            viewHolder.tv_income.setText("0");
            viewHolder.tv_income.setVisibility(View.GONE);
            viewHolder.view_wave.pauseAnim();
        }


        // Listeners are set again on each bind so they capture this bind's model rather than a
        // recycled holder's earlier one.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (callback != null)
                {
                    callback.onClickMic(model);
                }
            }
        });

        // The delete listener is set on every seat, but the control is visible only on the user's
        // own occupied seat.
        viewHolder.ll_micro_delete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (callback != null)
                {
                    callback.onClickMicDelete(model);
                }
            }
        });

    }

    public void setCallback(MicCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Returns the first seat in EMPTY state in list order, or null if there is none; seat
     * enablement is not checked.
     */
    public LivePartyMicroSeatModel getFirstEmptyMicroSeat()
    {
        for (LivePartyMicroSeatModel item : getDataHolder().getData())
        {
            if (item.getMicroState() == LivePartyMicroSeatModel.MicroState.EMPTY)
            {
                return item;
            }
        }
        return null;
    }

    /**
     * Looks up the seat views once in onCreate; all binding happens in the adapter's onBindData,
     * so this holder's own onBindData does nothing.
     */
    private static class ViewHolder extends FRecyclerViewHolder<LivePartyMicroSeatModel>
    {
        private CircleImageView iv_micro_sex;
        private AvatarFrameView view_head;
        private ImageView iv_emoji;
        private LinearLayout ll_micro_delete;
        private ImageView iv_micro_state;
        private TextView tv_micro_position;
        private TextView tv_micro_name;
        private TextView tv_income;
        private WaveView view_wave;

        private ViewHolder(int layoutId, ViewGroup parent)
        {
            super(layoutId, parent);
        }

        @Override
        protected void onCreate()
        {
            iv_micro_sex = (CircleImageView) findViewById(R.id.iv_micro_sex);
            view_head = (AvatarFrameView) findViewById(R.id.view_head);
            iv_emoji = (ImageView) findViewById(R.id.iv_emoji);
            ll_micro_delete = (LinearLayout) findViewById(R.id.ll_micro_delete);
            iv_micro_state = (ImageView) findViewById(R.id.iv_micro_state);
            tv_micro_position = (TextView) findViewById(R.id.tv_micro_position);
            tv_micro_name = (TextView) findViewById(R.id.tv_micro_name);
            tv_income = (TextView) findViewById(R.id.tv_income);
            view_wave = (WaveView) findViewById(R.id.view_wave);
        }

        @Override
        protected void onBindData(int position, LivePartyMicroSeatModel itemData)
        {
        }

    }

    /**
     * Lets the party room react to seat and delete clicks and supply the emoji currently shown for
     * a user id; getEmoji may return null to show none.
     */
    public interface MicCallback
    {
        void onClickMic(LivePartyMicroSeatModel model);

        void onClickMicDelete(LivePartyMicroSeatModel model);

        PartyEmojiGifModel getEmoji(String userId);
    }
}
