/*
 * Screen that lists the current address and city from BaiduMapManager so the user can pick one;
 * tapping a row returns that text as extra_key_location. The list is built in onCreate and rebuilt
 * whenever an EReceiveLocation event arrives, with the observer bound to this activity's
 * lifecycle.
 */
package com.raltedex.live.module.smv.publish.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.event.EReceiveLocation;
import com.raltedex.live.module.common.map.baidu.BaiduMapManager;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.title.FTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置：定位到的地址或城市，结果以extra_key_location返回
 */
public class SmvLocationActivity extends BaseActivity
{
    private FTitle mTitleView;
    private ListView mListView;
    private final List<String> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mListView = new ListView(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                final Intent intent = new Intent();
                // Positions map straight into mList, because whenever mList is not empty the
                // adapter shows exactly its items in the same order.
                intent.putExtra("extra_key_location", mList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        setContentView(mListView);
        mTitleView.getItemMiddle().textTop().setText("所在位置");
        bindData();
    }

    @Override
    protected View onCreateTitleView()
    {
        mTitleView = new FTitle(this);
        return mTitleView;
    }

    private final FEventObserver<EReceiveLocation> mEReceiveLocationObserver = new FEventObserver<EReceiveLocation>()
    {
        @Override
        public void onEvent(EReceiveLocation event)
        {
            bindData();
        }
    }.setLifecycle(this);

    private void bindData()
    {
        mList.clear();
        final BaiduMapManager manager = BaiduMapManager.getInstance();
        // The address comes first. Empty values are skipped, and so is a city equal to the
        // address, so the list holds zero, one or two entries. Example: an address and city with
        // the same text give one row.
        for (String item : new String[]{manager.getAddress(), manager.getCity()})
        {
            if (!TextUtils.isEmpty(item) && !mList.contains(item))
            {
                mList.add(item);
            }
        }
        // The placeholder is added to a copy, so mList stays empty and a click can never return
        // the placeholder text.
        final List<String> names = new ArrayList<>(mList);
        if (names.isEmpty())
        {
            names.add("正在定位…");
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Disabling the list while only the placeholder shows prevents a tap from reading position
        // 0 of the empty mList.
        mListView.setEnabled(!mList.isEmpty());
    }
}
