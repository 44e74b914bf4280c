/*
 * Entry row to a user's posts: a horizontal RecyclerView of image URLs. Tapping any image, or the
 * view itself, calls the single Callback.onClick with no position, so every tap means "open the
 * posts page".
 */
package com.raltedex.live.appview.userhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.databinding.SvViewUserHomeSocialBinding;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.module_common.appview.BaseAppView;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

import java.util.List;

/**
 * 用户主页的动态入口：最近动态的图片，点击打开动态主页
 */
public class LiveUserHomeSocialView extends BaseAppView
{
    private final SvViewUserHomeSocialBinding mBinding;
    private Callback mCallback;

    private final FSimpleRecyclerAdapter<String> mAdapter = new FSimpleRecyclerAdapter<String>()
    {
        @Override
        public int getLayoutId(ViewGroup parent, int viewType)
        {
            return R.layout.sv_view_user_home_social_item;
        }

        @Override
        public void onBindData(FRecyclerViewHolder<String> holder, int position, String model)
        {
            GlideUtil.load(model).into((ImageView) holder.findViewById(R.id.iv_image));
            // Each item's click is routed to this view's onClick, so an image tap behaves exactly
            // like a tap on the row.
            holder.itemView.setOnClickListener(LiveUserHomeSocialView.this);
        }
    };

    public LiveUserHomeSocialView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.sv_view_user_home_social);
        mBinding = SvViewUserHomeSocialBinding.bind(getContentView());
        mBinding.rvContent.setLinearLayoutManager(RecyclerView.HORIZONTAL);
        mBinding.rvContent.setAdapter(mAdapter);
        // The whole view is clickable too, covering taps outside the images.
        setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    public void setData(List<String> images)
    {
        // Replaces the shown images with the given list.
        mAdapter.getDataHolder().setData(images);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Without a callback, taps are ignored.
        if (mCallback != null)
        {
            mCallback.onClick();
        }
    }

    public interface Callback
    {
        void onClick();
    }
}
