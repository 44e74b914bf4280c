/*
 * Screen for buying one avatar frame, identified by the id passed in the launching intent. Each
 * resume requests the frame's details, shows its icon and name, and fills a horizontal list of
 * open-time options with the first one selected. Tapping an option selects it and shows its price.
 * The submit button sends a purchase request with the frame id and the selected option's money and
 * open time, and a progress dialog covers each request until it finishes.
 */
package com.raltedex.live.module.avatar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.module.avatar.R;
import com.raltedex.live.module.avatar.adapter.AvatarTimeAdapter;
import com.raltedex.live.module.avatar.common.AvatarInterface;
import com.raltedex.live.module.avatar.databinding.AvatarActMallDetailBinding;
import com.raltedex.live.module.avatar.model.AvatarDetailModel;
import com.raltedex.live.module.avatar.model.AvatarOpenTimeModel;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.stream.ComStreamAppRuntimeWorker;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.http.BaseResponse;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.utils.FCollectionUtil;

import java.util.List;

public class AvatarMallDetailActivity extends BaseActivity
{
    /**
     * Intent key under which start passes the avatar id and onCreate reads it back.
     */
    public static final String EXTRA_AVATAR_ID = "extra_avatar_id";

    private AvatarActMallDetailBinding mBinding;
    private AvatarTimeAdapter mAdapter;
    private String mAvatarId;

    public static void start(Activity activity, String avatarId)
    {
        // An empty or null id opens nothing, so this screen is never started by this method
        // without an id.
        if (TextUtils.isEmpty(avatarId))
        {
            return;
        }

        Intent intent = new Intent(activity, AvatarMallDetailActivity.class);
        intent.putExtra(EXTRA_AVATAR_ID, avatarId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avatar_act_mall_detail);
        FStatusBarUtils.setTransparent(this);

        mBinding = AvatarActMallDetailBinding.bind(getContentView());
        // mAvatarId is read once here and reused by both the detail request and the purchase
        // request.
        mAvatarId = getIntent().getStringExtra(EXTRA_AVATAR_ID);

        // 标题初始化
        mBinding.viewTitle.getItemMiddle().textTop().setText("购买头像框");

        // 钻石名字
        String diamondName = ComStreamAppRuntimeWorker.DEFAULT.getDiamondName();
        mBinding.tvDiamondName.setText(diamondName);

        // 初始化列表
        mAdapter = new AvatarTimeAdapter();
        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<AvatarOpenTimeModel>()
        {
            @Override
            public void onItemClick(AvatarOpenTimeModel item, View view)
            {
                // 触发选中
                mAdapter.getSelectManager().performClick(item);

                // 修改金额
                mBinding.tvMoney.setText(item.getMoney());
            }
        });
        // 横向列表
        mBinding.viewRecycler.setLinearLayoutManager(0);
        mBinding.viewRecycler.setAdapter(mAdapter);

        // Clicks reach onClick, which dispatches by comparing the clicked view with tvSubmit.
        mBinding.tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        contentView.setFitsSystemWindows(false);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Requesting in onResume rather than onCreate reloads the details every time the screen
        // returns to the foreground, which also resets the selection to the first option.
        requestData();
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        if (v == mBinding.tvSubmit)
        {
            requestBuy();
        }
    }

    /**
     * 购买头像框
     */
    private void requestBuy()
    {
        AvatarOpenTimeModel model = mAdapter.getSelectManager().getSelectedItem();
        // With nothing selected, no request is sent and no dialog appears.
        if (model == null)
        {
            return;
        }
        showProgressDialog("");
        AvatarInterface.requestAvatarBuy(mAvatarId, model.getMoney(), model.getOpen_time(), new AppRequestCallback<BaseResponse>()
        {

            @Override
            public void onSuccess()
            {

            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // The dialog is closed in onFinish, so it goes away whether the purchase request
                // succeeds or fails.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取头像框详情
     */
    private void requestData()
    {
        showProgressDialog("");
        AvatarInterface.requestAvatarDetail(mAvatarId, new AppRequestCallback<AvatarDetailModel>()
        {
            @Override
            public void onSuccess()
            {
                // Nothing on screen changes when the response is not ok.
                if (getActModel().isOk())
                {
                    GlideUtil.load(getActModel().getIcon()).into(mBinding.ivIcon);
                    mBinding.tvName.setText(getActModel().getName());

                    List<AvatarOpenTimeModel> list = getActModel().getOpen_time_info();
                    // An empty or missing option list returns before the adapter is touched, so
                    // the price and the list keep what they showed before.
                    if (FCollectionUtil.isEmpty(list))
                    {
                        return;
                    }
                    mBinding.tvMoney.setText(list.get(0).getMoney());
                    // Data is set before position 0 is selected, so the index exists when
                    // performClick runs; the price of that first option is written directly just
                    // above.
                    mAdapter.getDataHolder().setData(list);
                    mAdapter.getSelectManager().performClick(0);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }
}
