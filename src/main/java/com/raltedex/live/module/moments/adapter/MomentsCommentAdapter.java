/*
 * Recycler adapter that renders each comment as a single text line and forwards item clicks, with
 * the comment model, to the adapter's callback holder.
 */
package com.raltedex.live.module.moments.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.module.moments.R;
import com.raltedex.live.module.moments.model.MomentsCommentModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

/**
 * 列表里的评论：一行"昵称: 内容"，回复时"昵称回复对方: 内容"
 */
public class MomentsCommentAdapter extends FSimpleRecyclerAdapter<MomentsCommentModel>
{
    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.moments_view_comment_item;
    }

    @Override
    public void onBindData(final FRecyclerViewHolder<MomentsCommentModel> holder, int position, final MomentsCommentModel model)
    {
        final TextView tvContent = holder.findViewById(R.id.tv_content);
        // The line is built from the nickname, then the reply string and the target nickname only
        // when to_nick_name is non-empty, then ": " and the content. For example, A replying to B
        // with hi gives A, the reply text, B, then ": hi".
        final StringBuilder builder = new StringBuilder(model.getNickname());
        if (!TextUtils.isEmpty(model.getTo_nick_name()))
        {
            builder.append(getContext().getString(R.string.moments_replay)).append(model.getTo_nick_name());
        }
        builder.append(": ").append(model.getContent());
        tvContent.setText(builder);

        // A new listener is set on every bind, so a click always carries the model currently bound
        // to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getCallbackHolder().notifyItemClickCallback(model, view);
            }
        });
    }
}
