/*
 * Shows a menu screen of shop and mount entries for one user. `start` packs a `UserModel` and an
 * `InitH5Model` into the intent. `onCreate` inflates the layout and calls `initView` to find and
 * wire four rows before `getIntentData`, which depends on those views being set. `getIntentData`
 * reads the extras, hides both shop rows, and shows the two mount rows only when the cached init
 * config flag is 1. Clicks are routed by view id to helpers. These open the store status screen, a
 * web view with the order URL, or the mount list screens; the URL-based helpers do nothing while
 * the H5 model is null.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.live.module.carmall.activity.CarMallListActivity;
import com.raltedex.live.module.carmall.activity.CarMyMallListActivity;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.live.module_model.init.InitH5Model;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_shop.activity.ShopMyStoreActivity;
import com.raltedex.module_shop.activity.StoreStatusActivity;
import com.sd.lib.systemui.statusbar.FStatusBar;
import com.sd.lib.systemui.statusbar.FStatusBarUtils;
import com.sd.lib.title.FTitle;

/**
 * 店铺页
 */
public class LiveMeShopActivity extends BaseActivity
{
    /**
     * Intent key shared by `start` and `getIntentData`; the value is read back with
     * `getSerializableExtra`, so the stored model has to be `Serializable`.
     */
    public static final String EXTRA_KEY_USER = "extra_key_user";
    public static final String EXTRA_KEY_H5_URL = "extra_key_h5_url";
    private UserModel mUser;
    /**
     * Source of the H5 URLs for the order and podcast pages; it is null when the caller passed
     * none, and every URL-based click checks for that.
     */
    private InitH5Model mClickUrl;


    private FTitle mTitle;

    private LinearLayout ll_my_shop;
    private LinearLayout ll_my_order;
    private LinearLayout ll_mounts_shop;
    private LinearLayout ll_my_mounts;
    /**
     * @param activity
     * @param user     用户model
     */
    public static void start(Activity activity, UserModel user, InitH5Model initH5Model)
    {
        Intent intent = new Intent(activity, LiveMeShopActivity.class);
        intent.putExtra(EXTRA_KEY_USER, user);
        intent.putExtra(EXTRA_KEY_H5_URL, initH5Model);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_me_shop);
        // The status bar is made transparent, and `onInitContentView` turns off
        // fits-system-windows so the content can draw beneath it.
        FStatusBarUtils.setTransparent(this);
        initView();
        getIntentData();
    }

    @Override
    protected void onInitContentView(View contentView)
    {
        super.onInitContentView(contentView);
        contentView.setFitsSystemWindows(false);
    }

    @Override
    public FStatusBar.Brightness getStatusBarBrightness()
    {
        return FStatusBar.Brightness.light;
    }

    private void initView()
    {
        // The title text is centred, grey and 20sp; sp units make it follow the user's font scale.
        mTitle = (FTitle) findViewById(R.id.view_title);
        mTitle.getItemMiddle().textTop().setText("坐骑");
        mTitle.getItemMiddle().textTop().setTextColor(getResources().getColor(R.color.res_text_gray_l));
        mTitle.getItemMiddle().textTop().setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        ll_my_shop = (LinearLayout) findViewById(R.id.ll_shop_my_shop);
        ll_my_order = (LinearLayout) findViewById(R.id.ll_shop_my_order);
        ll_mounts_shop = findViewById(R.id.ll_mounts_shop);
        ll_my_mounts = findViewById(R.id.ll_my_mounts);

        // All four rows share this activity as their listener, and `onClick` tells them apart by
        // view id.
        ll_my_shop.setOnClickListener(this);
        ll_my_order.setOnClickListener(this);
        ll_mounts_shop.setOnClickListener(this);
        ll_my_mounts.setOnClickListener(this);
    }

    private void getIntentData()
    {
        // A missing user closes the screen at once, and the return stops the visibility setup, so
        // the rows keep their layout defaults.
        mUser = (UserModel) getIntent().getSerializableExtra(EXTRA_KEY_USER);
        if (mUser == null)
        {
            finish();
            return;
        }
        mClickUrl = (InitH5Model) getIntent().getSerializableExtra(EXTRA_KEY_H5_URL);
        // The shop and order rows are hidden in every case, so their click handlers can only run
        // if this visibility is changed.
        notifyLayout(ll_my_shop, false);
        notifyLayout(ll_my_order, false);
        // A flag of 1 shows both mount rows; 0 or any other value hides them. Each call runs a new
        // DAO query.
        notifyLayout(ll_mounts_shop,getOpen_vehicle_module() == 1);
        notifyLayout(ll_my_mounts,getOpen_vehicle_module() == 1);
    }

    private int getOpen_vehicle_module()
    {
        // Reads the cached init config; when none is stored, the method returns 0, so the mount
        // rows stay hidden.
        InitActModel actModel = InitActModelDao.query();
        if (actModel != null)
        {
            return actModel.getOpen_vehicle_module();
        }
        return 0;
    }

    private void notifyLayout(LinearLayout layout, boolean isShow)
    {
        if (isShow == true)
        {
            layout.setVisibility(View.VISIBLE);
        } else
        {
            // `GONE` rather than `INVISIBLE` removes the row from the layout, so the rows below
            // close up the gap.
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v)
    {
        // The base class sees every click first; ids not listed here fall through to the empty
        // default.
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.ll_shop_my_shop:
                clickLlMyShop();
                break;
            case R.id.ll_shop_my_order:
                clickLlMyOrders();
                break;
            case R.id.ll_mounts_shop:
                clickLlMountsShop();
                break;
            case R.id.ll_my_mounts:
                clickLlMyMounts();
                break;
            default:
                break;
        }
    }

    /**
     * 我的店铺
     */
    private void clickLlMyShop()
    {
        // The store status screen needs the H5 model, so a click without one is ignored quietly.
        if (mClickUrl == null)
            return;
        StoreStatusActivity.start(this,mClickUrl);
    }

    /**
     * 我的订单
     */
    private void clickLlMyOrders()
    {
        if (mClickUrl == null)
            return;
        // Opens `LiveWebViewActivity` with the user order URL passed under the literal key
        // "extra_url".
        Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
        intent.putExtra("extra_url", mClickUrl.getUrl_user_order());
        getActivity().startActivity(intent);
    }

    /**
     * 我的坐骑
     */
    private void clickLlMyMounts(){
        // Needs no H5 model or user, so it works even while `mClickUrl` is null.
        CarMyMallListActivity.start(this);
    }

    /**
     * 坐骑店铺
     */
    private void clickLlMountsShop(){
        CarMallListActivity.start(this);
    }

    /**
     * 店铺商品
     */
    private void clickLlShowPodcastGoods()
    {
        // Same pattern as the order click, but passes the podcast goods URL.
        if (mClickUrl == null)
            return;
        Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
        intent.putExtra("extra_url", mClickUrl.getUrl_podcast_goods());
        getActivity().startActivity(intent);
    }

    /**
     * 店铺订单
     */
    private void clickLlShowPodcastOrder()
    {
        // Same pattern again, with the podcast order URL.
        if (mClickUrl == null)
            return;
        Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
        intent.putExtra("extra_url", mClickUrl.getUrl_podcast_order());
        getActivity().startActivity(intent);
    }

    /**
     * 开通店铺
     */
    private void clickLlOpenPodcastGoods(){
        // Starts the store screen with no extras and no null check.
        Intent intent = new Intent(getActivity(), ShopMyStoreActivity.class);
        getActivity().startActivity(intent);
    }

}
