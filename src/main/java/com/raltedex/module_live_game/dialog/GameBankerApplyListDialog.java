/*
 * Shows banker applications as a single-choice list inside a confirm dialog. The constructor
 * inflates the layout and attaches the lazily built adapter. bindData fills the list from a
 * BankerApplyListResponse and preselects the first row. getSelectedItem then reads the selection.
 * Row clicks go through the adapter's select manager, so the selection state lives in the adapter.
 */
package com.raltedex.module_live_game.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.module_live_game.adapter.GameBankerApplyListAdapter;
import com.raltedex.module_live_game.model.BankerApplyListResponse;
import com.raltedex.module_live_game.model.GameBankerModel;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FResUtil;

import java.util.List;

/**
 * 坐庄申请列表
 */
public class GameBankerApplyListDialog extends FDialogConfirmView {
    private ListView lv_banker_list;
    private TextView tv_empty_text;

    /**
     * Created by the first getAdapter call, which the constructor makes, so getSelectedItem can
     * read the field directly.
     */
    private GameBankerApplyListAdapter mAdapter;

    public GameBankerApplyListDialog(Activity activity) {
        super(activity);
        setCustomView(R.layout.dialog_game_banker_apply_list);
        lv_banker_list = (ListView) findViewById(R.id.lv_banker_list);
        tv_empty_text = (TextView) findViewById(R.id.tv_empty_text);
        lv_banker_list.setAdapter(getAdapter());

        setTextTitle("选择庄家");
        setTextColorTitle(FResUtil.getResources().getColor(R.color.res_main_color));
    }

    private GameBankerApplyListAdapter getAdapter() {
        if (mAdapter == null) {
            // The game currency unit is read once, when the adapter is created.
            mAdapter = new GameBankerApplyListAdapter(AppRuntimeWorker.getGameCurrencyUnit());
            mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<GameBankerModel>() {
                @Override
                public void onItemClick(GameBankerModel data, View v) {
                    // The select manager makes the clicked row the selection.
                    mAdapter.getSelectManager().performClick(data);
                }
            });
        }
        return mAdapter;
    }

    public void bindData(BankerApplyListResponse response) {
        // A null or failed response only shows the empty text; the adapter keeps whatever data it
        // already had.
        if (response == null || !response.isOk()) {
            tv_empty_text.setVisibility(View.VISIBLE);
            return;
        }

        List<GameBankerModel> list = response.getBanker_list();
        getAdapter().getDataHolder().setData(list);

        // A null or empty list counts as no data and shows the empty text.
        boolean hasData = !FCollectionUtil.isEmpty(list);
        tv_empty_text.setVisibility(hasData ? View.GONE : View.VISIBLE);

        if (hasData) {
            // Preselecting position 0 gives getSelectedItem a value without any tap.
            getAdapter().getSelectManager().performClick(0);
        }
    }

    public GameBankerModel getSelectedItem() {
        // Returns the adapter's current selection, cast to GameBankerModel.
        return (GameBankerModel) mAdapter.getSelectManager().getSelectedItem();
    }
}
