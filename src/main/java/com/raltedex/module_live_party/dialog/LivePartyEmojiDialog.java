/*
 * Shows a bottom-anchored grid of party emojis and sends the tapped one as a custom message to the
 * live room's group. The constructor inflates the layout and attaches the adapter, which is built
 * on first use. The adapter's click callback builds the message from the tapped model's name and
 * reads the group id from the owner activity's live info. A successful send is passed back through
 * the receive path with notifyReceiveMsg. The dialog also dismisses itself when a view it listens
 * to detaches from the window.
 */
package com.raltedex.module_live_party.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.databinding.DialogPartyEmojiBinding;
import com.raltedex.live.model.custommsg.CustomMsgPartyEmoji;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live_party.adapter.PartyEmojiAdapter;
import com.raltedex.module_live_party.model.PartyEmojiModel;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.im.msg.FIMMsg;

public class LivePartyEmojiDialog extends FDialoger implements View.OnAttachStateChangeListener
{
    private PartyEmojiAdapter mAdapter;

    public LivePartyEmojiDialog(Activity activity)
    {
        super(activity);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setGravity(Gravity.BOTTOM);
        setPadding(0, 0, 0, 0);

        setContentView(R.layout.dialog_party_emoji);

        final DialogPartyEmojiBinding binding = DialogPartyEmojiBinding.bind(getContentView());
        binding.rvContent.setGridLayoutManager(1, 6);
        binding.rvContent.setAdapter(getAdapter());

        binding.tvClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    private PartyEmojiAdapter getAdapter()
    {
        // The adapter is created only once, and the constructor makes the first call, so its data
        // comes from PartyEmojiModel.getAll() a single time and every later call returns the same
        // adapter and click callback.
        if (mAdapter == null)
        {
            mAdapter = new PartyEmojiAdapter();
            mAdapter.getDataHolder().setData(PartyEmojiModel.getAll());
            mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<PartyEmojiModel>()
            {
                @Override
                public void onItemClick(PartyEmojiModel model, View itemView)
                {
                    final CustomMsgPartyEmoji msg = new CustomMsgPartyEmoji();
                    msg.setEmoji_name(model.getName());

                    // The group id is looked up when an emoji is tapped, not when the dialog is
                    // built, so the message goes to the group the room holds at that moment.
                    final String groupId = LiveInfo.get(getOwnerActivity()).getGroupId();
                    FIMManager.getInstance().sendMsgGroup(groupId, msg, new FIMResultCallback<FIMMsg>()
                    {
                        @Override
                        public void onSuccess(FIMMsg info)
                        {
                            // The sent message goes through notifyReceiveMsg, so it is handled the
                            // same way as a message received from others.
                            info.notifyReceiveMsg();
                        }

                        @Override
                        public void onError(int code, String message)
                        {

                        }
                    });
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void onViewAttachedToWindow(View v)
    {

    }

    /**
     * Closes the dialog as soon as the watched view leaves the window, so it does not stay up
     * after its screen is gone.
     */
    @Override
    public void onViewDetachedFromWindow(View v)
    {
        dismiss();
    }
}
