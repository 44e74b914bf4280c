/*
 * Shows a header row of big categories, each with an icon loaded by URL and a title, in a grid.
 * setData replaces the whole list. A tap asks the model to turn its type into an Intent for the
 * host activity and starts it only when one is returned.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.databinding.ViewLiveTabHeaderCategoryBinding;
import com.raltedex.live.databinding.ViewLiveTabHeaderCategoryItemBinding;
import com.raltedex.live.model.BigClassifyModel;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.module_common.appview.BaseAppView;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

import java.util.List;

/**
 * 列表头部-大分类：图标和名称，点击按分类的type跳转
 */
public class LiveTabHeaderCategoryView extends BaseAppView
{
    private final ViewLiveTabHeaderCategoryBinding mBinding;

    private final FSimpleRecyclerAdapter<BigClassifyModel> mAdapter = new FSimpleRecyclerAdapter<BigClassifyModel>()
    {
        @Override
        public int getLayoutId(ViewGroup parent, int viewType)
        {
            return R.layout.view_live_tab_header_category_item;
        }

        @Override
        public void onBindData(FRecyclerViewHolder<BigClassifyModel> holder, int position, final BigClassifyModel model)
        {
            // The item binding is created from the holder's existing view, so no new layout is
            // inflated here.
            final ViewLiveTabHeaderCategoryItemBinding item = ViewLiveTabHeaderCategoryItemBinding.bind(holder.itemView);
            GlideUtil.load(model.getImage()).into(item.ivIcon);
            item.tvName.setText(model.getTitle());
            holder.itemView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // A null result means the type has no screen to open, and the tap is then
                    // ignored.
                    final Intent intent = model.parseType(getActivity());
                    if (intent != null)
                    {
                        getActivity().startActivity(intent);
                    }
                }
            });
        }
    };

    public LiveTabHeaderCategoryView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_tab_header_category);
        mBinding = ViewLiveTabHeaderCategoryBinding.bind(getContentView());
        mBinding.rvCategory.setGridLayoutManager(1, 5);
        // The adapter is created as a field initializer, so it already exists when it is attached
        // here; setData only changes its list.
        mBinding.rvCategory.setAdapter(mAdapter);
    }

    public void setData(List<BigClassifyModel> list)
    {
        mAdapter.getDataHolder().setData(list);
    }
}
