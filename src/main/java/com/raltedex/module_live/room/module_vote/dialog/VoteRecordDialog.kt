/*
 * Lists the gift-vote records for one video in a dialog at the bottom that starts half a screen
 * height down. The constructor stores the video id, sets the layout, attaches the RecyclerView
 * adapter and makes the back text dismiss the dialog. show() both displays the dialog and requests
 * the records, so the list is fetched again each time it is shown. A successful response fills the
 * adapter and then lets the state layout update itself from the data.
 */
package com.raltedex.module_live.room.module_vote.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.raltedex.live.R
import com.raltedex.live.databinding.VoteDialogRecordBinding
import com.raltedex.live.model.GiftVoteLogModel
import com.raltedex.live.model.GiftVoteLogResponse
import com.raltedex.live.module.http.common.AppRequestCallback
import com.raltedex.module_live.common.LiveInterface
import com.raltedex.module_live.room.module_vote.view.VoteRecordItemView
import com.sd.lib.adapter.FSimpleRecyclerAdapter
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder
import com.sd.lib.dialoger.impl.FDialoger
import com.sd.lib.utils.context.FResUtil

class VoteRecordDialog(
    activity: Activity,
    videoId: String?
) : FDialoger(activity) {
    private val _binding: VoteDialogRecordBinding
    private var _videoId: String? = ""

    /**
     * Rows are VoteRecordItemView instances built in code, so getLayoutId returns 0 and
     * onCreateItemView supplies the view. Each row fills the width and wraps its height.
     */
    private val _adapter: FSimpleRecyclerAdapter<GiftVoteLogModel> =
        object : FSimpleRecyclerAdapter<GiftVoteLogModel>() {
            override fun getLayoutId(
                parent: ViewGroup?,
                viewType: Int
            ): Int {
                return 0
            }

            override fun onCreateItemView(
                parent: ViewGroup?,
                viewType: Int
            ): View {
                return VoteRecordItemView(context, null).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }

            override fun onBindData(
                holder: FRecyclerViewHolder<GiftVoteLogModel>,
                position: Int,
                model: GiftVoteLogModel?
            ) {
                (holder.itemView as VoteRecordItemView).apply {
                    // With a null model the row keeps whatever it last showed.
                    if (model != null) {
                        bindData(model)
                    }
                }
            }

        }

    init {
        this._videoId = videoId
        // The top padding is half the screen height, so on a 1920 px screen it is 960 px and the
        // list takes only the lower half.
        setPadding(0, (FResUtil.getScreenHeight() * 0.5).toInt(), 0, 0)
        setGravity(Gravity.BOTTOM)
        setContentView(R.layout.vote_dialog_record)
        _binding = VoteDialogRecordBinding.bind(contentView!!)
        _binding.rvVoters.adapter = _adapter
        _binding.tvBack.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        LiveInterface.requestVoteRecord(_videoId, object :
            AppRequestCallback<GiftVoteLogResponse>() {
            override fun onSuccess() {
                // The list is replaced only when the response reports ok. Otherwise the previous
                // contents stay.
                if (actModel?.isOk() == true) {
                    _adapter.dataHolder.setData(actModel?.list)
                    _binding.viewStateLayout.autoEmpty()
                }
            }
        })
    }

}
