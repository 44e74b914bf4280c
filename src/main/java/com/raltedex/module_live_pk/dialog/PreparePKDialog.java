/*
 * Bottom dialog where the host picks a PK duration from a wheel and then chooses random matching
 * or a specific anchor. setData fills the wheel with the given strings. Each invite button reports
 * the currently selected string to the callback, and the dialog stays open. The close button only
 * dismisses, without notifying the callback.
 */
package com.raltedex.module_live_pk.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.raltedex.live.R;
import com.sd.lib.context.FContext;
import com.sd.lib.dialoger.impl.FDialoger;

import java.util.List;

/**
 * PK准备选择方式对话框
 */
public class PreparePKDialog extends FDialoger implements View.OnClickListener {

    private View view_close;
    private View iv_invite_random;
    private View iv_invite_user;
    private WheelView view_time;

    private Callback mCallback;

    public PreparePKDialog(Activity activity) {
        super(activity);
        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        setCancelable(false);
        setBackgroundDim(false);
        setContentView(R.layout.pk_dialog_prepare_pk);

        view_close = findViewById(R.id.view_close);
        iv_invite_random = findViewById(R.id.iv_invite_random);
        iv_invite_user = findViewById(R.id.iv_invite_user);
        view_time = (WheelView) findViewById(R.id.view_time);

        view_time.setTextSize(18f);
        view_time.setTextColorCenter(FContext.get().getResources().getColor(R.color.res_main_color));
        // Non-cyclic, so scrolling stops at the first and last items instead of wrapping around.
        view_time.setCyclic(false);
        view_time.setLineSpacingMultiplier(1.4f);

        view_close.setOnClickListener(this);
        iv_invite_random.setOnClickListener(this);
        iv_invite_user.setOnClickListener(this);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * A null or empty list clears the adapter, and getSelectedTime then returns null.
     */
    public void setData(final List<String> listTime) {
        if (listTime == null || listTime.isEmpty()) {
            view_time.setAdapter(null);
            return;
        }

        // The adapter reads the passed list directly, and indexOf uses the list's own equality.
        view_time.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return listTime.size();
            }

            @Override
            public Object getItem(int index) {
                return listTime.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return listTime.indexOf(o);
            }
        });
    }

    private String getSelectedTime() {
        final WheelAdapter adapter = view_time.getAdapter();
        if (adapter == null) {
            return null;
        }

        // The wheel's current index picks the item. With items "5", "10", "15" and index 1, the
        // result is "10".
        return String.valueOf(adapter.getItem(view_time.getCurrentItem()));
    }

    @Override
    public void onClick(View v) {
        if (v == view_close) {
            dismiss();
        } else if (v == iv_invite_random) {
            // The callback must be set before either invite button is pressed, and the value may
            // be null when the wheel has no items.
            mCallback.onClickRandom(getSelectedTime());
        } else if (v == iv_invite_user) {
            mCallback.onClickUser(getSelectedTime());
        }
    }

    public interface Callback {
        void onClickRandom(String lianmaiTime);

        void onClickUser(String lianmaiTime);
    }
}
