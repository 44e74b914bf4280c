/*
 * Custom view that shows a grid of users who liked a moment; tapping one opens that user's page
 * through ComStreamPageLauncher. setData hides the whole view for an empty or null list. Otherwise
 * it shows the view, sets the grid column count and hands the list to the adapter. showLine
 * toggles only the divider.
 */
package com.raltedex.live.module.moments.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.common.stream.ComStreamPageLauncher;
import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.adapter.MomentsLikeAdapter;
import com.raltedex.live.module.moments.model.MomentsData;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FControlView;

import java.util.List;

/**
 * 点赞用户的头像，点头像打开用户主页
 */
public class MomentsItemLikeView extends FControlView
{
    private final FRecyclerView rv_like;
    private final View view_line;
    /**
     * Created with the view and reused by every setData call.
     */
    private final MomentsLikeAdapter mAdapter = new MomentsLikeAdapter();

    public MomentsItemLikeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.moments_view_like);
        rv_like = findViewById(R.id.rv_like);
        view_line = findViewById(R.id.view_line);

        mAdapter.getCallbackHolder().setOnItemClickCallback(new OnItemClickCallback<MomentsData.MomentsDiggInfo>()
        {
            @Override
            public void onItemClick(MomentsData.MomentsDiggInfo item, View view)
            {
                ComStreamPageLauncher.DEFAULT.comOpenUserDetails(getActivity(), item.getUser_id());
            }
        });
        rv_like.setAdapter(mAdapter);
    }

    /**
     * 没有点赞时隐藏；详情页更宽，每行8个，列表每行6个
     */
    public void setData(List<MomentsData.MomentsDiggInfo> list, boolean isDetail)
    {
        if (FCollectionUtil.isEmpty(list))
        {
            // Returning early leaves the adapter holding its previous list, just hidden.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The layout manager is replaced on each call, so the same view can switch between 8
        // columns in detail mode and 6 in the list.
        rv_like.setGridLayoutManager(RecyclerView.VERTICAL, isDetail ? 8 : 6);
        mAdapter.getDataHolder().setData(list);
    }

    /**
     * 点赞和评论之间的分隔线
     */
    public void showLine(boolean show)
    {
        view_line.setVisibility(show ? VISIBLE : GONE);
    }
}
