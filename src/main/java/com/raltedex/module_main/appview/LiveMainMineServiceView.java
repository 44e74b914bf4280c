/*
 * Shows a grid of service menu entries for the signed-in user and opens the matching screen when
 * one is tapped. bindData stores the user and H5 url model, then rebuilds the entry list from
 * runtime switches and from which H5 urls are non-empty. onItemClick maps each entry's type code
 * to a private helper that starts an activity. The shop, store, profit and distribution helpers
 * read the stored mUserModel and mH5Url, so they do nothing until bindData has supplied those
 * values.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveDistributionActivity;
import com.raltedex.live.activity.LiveMeShopActivity;
import com.raltedex.live.activity.LiveRewardRecordActivity;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.activity.LuckNumberActivity;
import com.raltedex.live.adapter.UserMenuAdapter;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.databinding.ViewMainMineServiceBinding;
import com.raltedex.live.model.UserMenuModel;
import com.raltedex.live.module.avatar.activity.AvatarMallPortActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.init.InitH5Model;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_live_pay.activity.PayBalanceActivity;
import com.raltedex.module_shop.activity.StoreStatusActivity;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.extend.FDrawable;
import com.sd.libcore.view.FControlView;

import java.util.ArrayList;
import java.util.List;

public class LiveMainMineServiceView extends FControlView implements OnItemClickCallback<UserMenuModel>
{
    private UserMenuAdapter menuAdapter;

    private UserModel mUserModel;
    /**
     * Holds the last non-null H5 model passed to bindData; a later call with null keeps the
     * earlier value.
     */
    private InitH5Model mH5Url;

    private ViewMainMineServiceBinding mBinding;

    public LiveMainMineServiceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_main_mine_service);
        mBinding = ViewMainMineServiceBinding.bind(getContentView());


        menuAdapter = new UserMenuAdapter(getActivity());
        menuAdapter.getCallbackHolder().setOnItemClickCallback(this);

        // The adapter is attached only after the layout manager and divider are set.
        mBinding.rvContent.setGridLayoutManager(1, 4);
        // A transparent 15dp divider adds spacing between entries without drawing a visible line.
        mBinding.rvContent.addDividerHorizontal(new FDrawable()
                .size(FResUtil.dp2px(15))
                .color(FResUtil.getResources().getColor(R.color.transparent)));
        mBinding.rvContent.setAdapter(menuAdapter);
    }

    public void bindData(UserModel userModel, InitH5Model h5Url)
    {
        mUserModel = userModel;
        // Because only a non-null argument overwrites mH5Url, a call with null still lets the
        // click helpers use the earlier urls. The profit and distribution entries, however, are
        // tested against the argument itself, so such a call leaves them out of the list.
        if (h5Url != null)
            mH5Url = h5Url;

        // The list is rebuilt on every call, and entries appear in the order they are added. For
        // example, with the shopping and live-pay switches at 1, every other switch at 0 and no H5
        // model, the types are 17, 22, 27, 23, 4.
        final List<UserMenuModel> modelList = new ArrayList<>();

        // Each runtime switch must equal exactly 1; any other value hides its entry.
        if (AppRuntimeWorker.getShopping_goods() == 1)
        {
            modelList.add(new UserMenuModel(17, getResources().getString(R.string.shop_my_shop), R.drawable.ic_me_menu_my_store));
        }
        modelList.add(new UserMenuModel(22, "坐骑", R.drawable.ic_me_menu_mount));
        modelList.add(new UserMenuModel(27, "头像框商城", R.drawable.ic_me_menu_avatar));
        modelList.add(new UserMenuModel(23, "靓号", R.drawable.ic_me_menu_luck));
        if (AppRuntimeWorker.getLive_pay() == 1)
        {
            modelList.add(new UserMenuModel(4, "付费直播记录", R.drawable.ic_me_menu_record));
        }
        if (AppRuntimeWorker.getDistribution() == 1)
        {
            modelList.add(new UserMenuModel(9, "分享收益", R.drawable.ic_me_menu_share));
        }
        // An entry is added only when its url is non-empty, so a tap never opens a web page for an
        // empty url taken from this same model.
        if(h5Url != null){
            if(!TextUtils.isEmpty(h5Url.getUrl_profit())){
                modelList.add(new UserMenuModel(24, "分润收益", R.drawable.ic_me_menu_sharing));
            }
            if(!TextUtils.isEmpty(h5Url.getUrl_distribution())){
                modelList.add(new UserMenuModel(25, "分销收益", R.drawable.ic_me_menu_distribution));
            }
        }


        // This entry depends on the cached init config rather than on AppRuntimeWorker.
        if (InitActModelDao.query().getOpen_receive_reward_log() == 1)
        {
            modelList.add(new UserMenuModel(26, "主播奖励", R.drawable.ic_me_menu_reward));
        }

        // Replaces the adapter's whole data set with the new list instead of appending to it.
        menuAdapter.getDataHolder().setData(modelList);

    }

    @Override
    public void onItemClick(UserMenuModel item, View view)
    {
        // The case values match the type codes assigned in bindData. Note that type 22 goes to
        // clickLlOpenShop. A type not listed here is ignored.
        switch (item.getType())
        {
            case 9:
                clickLlShare();
                break;
            case 22:
                clickLlOpenShop();
                break;
            case 23:
                clickLuck();
                break;
            case 4:
                clickRelPay();
                break;
            case 26:
                clickReward();
                break;
            case 17:
                clickMyStore();
                break;
            case 27:
                clickAvatar();
                break;
            case 24:
                clickLlUserProfit();
                break;
            case 25:
                clickLlUserDistribution();
                break;
        }
    }


    private void clickAvatar()
    {
        Intent intent = new Intent(getActivity(), AvatarMallPortActivity.class);
        getActivity().startActivity(intent);
    }

    private void clickReward()
    {
        getActivity().startActivity(new Intent(getActivity(), LiveRewardRecordActivity.class));
    }

    private void clickMyStore()
    {
        if (mH5Url != null)
        {
            StoreStatusActivity.start(getActivity(), mH5Url);
        }
    }

    /**
     * Both the user and the H5 model must already be stored, so a tap before the first bindData
     * does nothing.
     */
    private void clickLlOpenShop()
    {
        if (mUserModel == null || mH5Url == null)
        {
            return;
        }

        LiveMeShopActivity.start(getActivity(), mUserModel, mH5Url);
    }

    private void clickLuck()
    {
        getActivity().startActivity(new Intent(getActivity(), LuckNumberActivity.class));
    }

    private void clickRelPay()
    {
        Intent intent = new Intent(getActivity(), PayBalanceActivity.class);
        getActivity().startActivity(intent);
    }

    private void clickLlShare()
    {
        Intent intent = new Intent(getActivity(), LiveDistributionActivity.class);
        getActivity().startActivity(intent);
    }


    /**
     * The profit page is loaded from the url stored in mH5Url, which may come from an earlier
     * bindData call than the current list.
     */
    private void clickLlUserProfit()
    {
        if (mH5Url == null)
        {
            return;
        }

        LiveWebViewActivity.start(getActivity(), mH5Url.getUrl_profit(), false, false, null);
    }

    private void clickLlUserDistribution()
    {
        if (mH5Url == null)
        {
            return;
        }
        LiveWebViewActivity.start(getActivity(), mH5Url.getUrl_distribution(), false, false, null);
    }

}
