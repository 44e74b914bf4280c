/*
 * The society page of the home navigation. It sets the title from the default title getter and
 * puts a society list, with its search shown, into the container from the layout.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewLiveMainSocietyBinding;
import com.raltedex.live.module.society.appview.SocietyListView;
import com.raltedex.live.module.society.stream.SocietyStreamTitleGetter;
import com.raltedex.module_common.appview.BaseAppView;

/**
 * 首页导航的社团（society）页：带搜索的社团列表
 */
public class LiveMainSocietyView extends BaseAppView
{
    private final ViewLiveMainSocietyBinding mBinding;

    public LiveMainSocietyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_main_society);
        mBinding = ViewLiveMainSocietyBinding.bind(getContentView());
        mBinding.tvTitle.setText(SocietyStreamTitleGetter.DEFAULT.getSocietyTitle());

        // The list is built here in code, and its search is turned on before it is added to
        // flContainer.
        final SocietyListView listView = new SocietyListView(context, null);
        listView.showSearch();
        mBinding.flContainer.addView(listView);
    }
}
