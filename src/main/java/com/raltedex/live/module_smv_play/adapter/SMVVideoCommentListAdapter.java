/*
 * Binds each comment model into the SMVVideoCommentItemView of a fixed item layout, passing it the
 * author id held by the adapter. Callbacks from item views are meant to reach listeners registered
 * on the adapter's mCallbackHolder, whose Callback type is the item view's own Callback interface.
 */
package com.raltedex.live.module_smv_play.adapter;

import android.view.ViewGroup;

import com.raltedex.live.module_smv_play.R;
import com.raltedex.live.module_smv_play.appview.details.comment.SMVVideoCommentItemView;
import com.raltedex.live.module_smv_play.databinding.SmvItemViewVideoCommentListBinding;
import com.raltedex.live.module_smv_play.model.SMVVideoCommentModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.holder.proxy.FProxyHolder;
import com.sd.lib.holder.proxy.ProxyHolder;

public class SMVVideoCommentListAdapter extends FSimpleRecyclerAdapter<SMVVideoCommentModel> {

    /**
     * Stays null until setAuthorId is called; items bound before then receive null, and changing
     * it does not rebind items already shown.
     */
    private String mAuthorId;

    //回调
    public final ProxyHolder<Callback> mCallbackHolder = new FProxyHolder<>(Callback.class);

    public interface Callback extends SMVVideoCommentItemView.Callback {
    }

    public void setAuthorId(String mAuthorId) {
        this.mAuthorId = mAuthorId;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.smv_item_view_video_comment_list;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<SMVVideoCommentModel> holder, int position, SMVVideoCommentModel model) {
        final SmvItemViewVideoCommentListBinding viewBinding = SmvItemViewVideoCommentListBinding.bind(holder.itemView);
        // The middle argument is always null from this adapter.
        viewBinding.viewCommentItem.bindData(model, null, mAuthorId);
        // Runs on every bind, so a recycled item view is linked to the same adapter holder again.
        viewBinding.viewCommentItem.mCallbackHolder.addChild(mCallbackHolder);
    }
}
