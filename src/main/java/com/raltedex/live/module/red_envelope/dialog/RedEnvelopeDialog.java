/*
 * Dialog that hosts a red-envelope send or open view and can switch to a list of claim records.
 * Each dialog has a random UUID, which it passes to its content view. Its event observer ignores
 * ERedEnvelope events with a different uuid, so several open dialogs each react only to their own
 * view. SEND_SUCCESS closes the dialog, and WATCH_OPEN_RESULT replaces the content with the record
 * list for that envelope. Every dialog registers with RedEnvelopeDialogManager at construction, so
 * all of them can be closed together.
 */
package com.raltedex.live.module.red_envelope.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.red_envelope.adapter.RedEnvelopeRecordAdapter;
import com.raltedex.live.module.red_envelope.appview.BaseRedEnvelopeView;
import com.raltedex.live.module.red_envelope.appview.RedEnvelopeOpenView;
import com.raltedex.live.module.red_envelope.appview.RedEnvelopeSendView;
import com.raltedex.live.module.red_envelope.commonm.RedEnvelopeCommonInterface;
import com.raltedex.live.module.red_envelope.event.ERedEnvelope;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.raltedex.live.module.red_envelope.model.RedEnvelopeRecordModel;
import com.raltedex.live.module.red_envelope.util.RedEnvelopeDialogManager;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.views.FRecyclerView;

import java.util.UUID;

/**
 * 红包窗口：发红包、抢红包，抢完后查看领取记录
 */
public class RedEnvelopeDialog extends FDialoger
{
    /**
     * Field initializer, so the id exists before the constructor body and the static show methods
     * can hand it to the content view.
     */
    private final String mUUID = UUID.randomUUID().toString();

    private RedEnvelopeDialog(Activity activity)
    {
        super(activity);
        setGravity(Gravity.CENTER);
        // The manager holds the dialog only weakly, so registering here does not keep a closed
        // dialog alive.
        RedEnvelopeDialogManager.getInstance().add(this);
        // mEventObserver is declared further down, but like every field initializer it is set
        // before this constructor body runs, so it is not null here.
        mEventObserver.setLifecycle(activity);
    }

    /**
     * 显示发红包
     */
    public static void showSendView(Activity activity, LiveRoomRedEnvelopeModel model)
    {
        final RedEnvelopeDialog dialog = new RedEnvelopeDialog(activity);
        dialog.showContent(new RedEnvelopeSendView(activity, null, dialog.mUUID), model);
    }

    /**
     * 显示抢红包
     */
    public static void showOpenView(Activity activity, LiveRoomRedEnvelopeModel model)
    {
        final RedEnvelopeDialog dialog = new RedEnvelopeDialog(activity);
        dialog.showContent(new RedEnvelopeOpenView(activity, null, dialog.mUUID), model);
    }

    private void showContent(BaseRedEnvelopeView view, LiveRoomRedEnvelopeModel model)
    {
        // The params go to the view before it becomes the content and the dialog is shown.
        view.setParams(model);
        setContentView(view);
        show();
    }

    /**
     * 领取记录
     */
    private void showRecord(String redId)
    {
        final LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        final TextView title = new TextView(getContext());
        title.setText("领取记录");
        title.setPadding(20, 20, 20, 20);
        layout.addView(title);
        final RedEnvelopeRecordAdapter adapter = new RedEnvelopeRecordAdapter();
        final FRecyclerView recyclerView = new FRecyclerView(getContext());
        recyclerView.setAdapter(adapter);
        layout.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);

        // Requests page 1 only. The adapter is filled only when the response is ok; otherwise the
        // title shows over an empty list.
        RedEnvelopeCommonInterface.requestRedEnvelopeRecord(redId, 1, new AppRequestCallback<RedEnvelopeRecordModel>()
        {
            @Override
            protected void onSuccess()
            {
                if (getActModel().isOk())
                {
                    adapter.getDataHolder().setData(getActModel().getList());
                }
            }
        });
    }

    private final FEventObserver<ERedEnvelope> mEventObserver = new FEventObserver<ERedEnvelope>()
    {
        @Override
        public void onEvent(ERedEnvelope event)
        {
            // Events from other red-envelope dialogs carry a different uuid and stop here.
            // OPEN_SUCCESS is not acted on by this dialog.
            if (!mUUID.equals(event.uuid))
            {
                return;
            }
            if (event.type == ERedEnvelope.EventType.SEND_SUCCESS)
            {
                dismiss();
            } else if (event.type == ERedEnvelope.EventType.WATCH_OPEN_RESULT)
            {
                showRecord(event.model.getRed_id());
            }
        }
    };

    @Override
    public void dismiss()
    {
        super.dismiss();
        // Unregistering on every dismiss means a closed dialog stops reacting to red-envelope
        // events, not only when the activity's lifecycle ends.
        mEventObserver.unregister();
    }
}
