/*
 * A bottom dialog for starting a vote: the user picks a duration and a gift prop from two lists,
 * types two option texts, and confirms. Each show() fetches both lists again and selects the first
 * entry of each. Confirm validates the texts, reads the current selection from each adapter's
 * select manager, and dismisses only when the create request returns an ok response. Both select
 * managers run in single-must-one-selected mode, so once data is loaded each list keeps exactly
 * one chosen item for the request.
 */
package com.raltedex.module_live.room.module_vote.dialog

import android.app.Activity
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raltedex.live.R
import com.raltedex.live.databinding.VoteDialogGiftCreateBinding
import com.raltedex.live.module.http.common.AppRequestCallback
import com.raltedex.live.module_model.http.BaseResponse
import com.raltedex.module_live.common.LiveInterface
import com.raltedex.module_live.model.VotePropIndexModel
import com.raltedex.module_live.model.VotePropModel
import com.raltedex.module_live.model.VoteTimeModel
import com.raltedex.module_live.room.module_vote.view.VotePropItemView
import com.sd.lib.adapter.FSimpleRecyclerAdapter
import com.sd.lib.adapter.selectable.FAdapterSelectManager
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder
import com.sd.lib.dialoger.impl.FDialoger
import com.sd.lib.selectmanager.SelectManager
import com.sd.lib.utils.FViewUtil
import com.sd.lib.utils.context.FResUtil
import com.sd.lib.utils.context.FToast

class VoteCreateDialog(activity: Activity) : FDialoger(activity) {
    /**
     * Time items are plain TextViews built in code by onCreateItemView rather than inflated from a
     * layout.
     */
    private val _timeAdapter = object : FSimpleRecyclerAdapter<VoteTimeModel>() {
        override fun getLayoutId(parent: ViewGroup, viewType: Int): Int {
            return 0
        }

        override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
            val textView = TextView(context, null)
            textView.gravity = Gravity.CENTER
            textView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            return textView
        }

        override fun onBindData(
            holder: FRecyclerViewHolder<VoteTimeModel>,
            position: Int,
            model: VoteTimeModel?,
        ) {
            val textView = holder.itemView as TextView
            textView.text = model?.name

            // Size 74x35dp and a 12dp right margin are set on every bind, so recycled views always
            // end up with the same geometry.
            FViewUtil.setSize(textView, FResUtil.dp2px(74f), FResUtil.dp2px(35f))
            FViewUtil.setMarginRight(textView, FResUtil.dp2px(12f))
            textView.setTextColor(ContextCompat.getColor(context, R.color.res_text_gray_l))
            // The selected time is drawn at 14sp on the highlight background, every other time at
            // 12sp on the normal background.
            if (selectManager.isSelected(model)) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                textView.setBackgroundResource(R.drawable.vote_bg_time_hl)
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                textView.setBackgroundResource(R.drawable.vote_bg_time_nor)
            }

            textView.setOnClickListener {
                // In this mode, clicking the already selected item leaves it selected instead of
                // clearing it.
                selectManager.performClick(model)
            }
        }

        /**默认选中第一个*/
        val selectManager = FAdapterSelectManager<VoteTimeModel>(this).apply {
            // The first item is actually chosen in show(), through performClick(0) after the data
            // arrives.
            setMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED)
        }
    }

    private val _giftAdapter = object : FSimpleRecyclerAdapter<VotePropModel>() {
        override fun getLayoutId(parent: ViewGroup, viewType: Int): Int {
            return 0
        }

        override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
            val itemView = VotePropItemView(context, null)
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return itemView
        }

        override fun onBindData(
            holder: FRecyclerViewHolder<VotePropModel>,
            position: Int,
            model: VotePropModel?,
        ) {
            val itemView = holder.itemView as VotePropItemView
            // A null model skips bindData, so a recycled view keeps whatever it showed before;
            // only the background is refreshed.
            model?.let { itemView.bindData(it) }

            if (selectManager.isSelected(model)) {
                itemView.setItemBackground(R.drawable.vote_bg_gift_hl)
            } else {
                itemView.setItemBackground(R.drawable.vote_bg_gift_nor)
            }

            itemView.setOnClickListener {
                selectManager.performClick(model)
            }
        }

        /**默认选中第一个*/
        val selectManager = FAdapterSelectManager<VotePropModel>(this).apply {
            setMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED)
        }
    }

    private val _binding: VoteDialogGiftCreateBinding

    init {
        // Top padding is 30% of screen height; on a 2000px screen that is 600px, leaving the
        // content in the lower part with gravity bottom.
        setPadding(0, (FResUtil.getScreenHeight() * 0.3).toInt(), 0, 0)
        setGravity(Gravity.BOTTOM)
        setContentView(R.layout.vote_dialog_gift_create)
        // contentView was just set by the previous line, which is why it is forced non-null here.
        _binding = VoteDialogGiftCreateBinding.bind(contentView!!)

        // Only the time list gets a horizontal linear layout manager here.
        _binding.rvTime.setLinearLayoutManager(RecyclerView.HORIZONTAL)
        _binding.rvTime.setAdapter(_timeAdapter)
        _binding.rvGift.setAdapter(_giftAdapter)

        _binding.tvConfirm.setOnClickListener {
            val themeA = _binding.etATheme.text.toString()
            val themeB = _binding.etBTheme.text.toString()

            // Both option texts must be non-empty; either missing one shows the same prompt and
            // nothing is sent.
            if (TextUtils.isEmpty(themeA)) {
                FToast.show("请输入投票选项")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(themeB)) {
                FToast.show("请输入投票选项")
                return@setOnClickListener
            }

            val selectedTime = _timeAdapter.selectManager.selectedItem
            val selectedGift = _giftAdapter.selectManager.selectedItem
            // With no selection, for example before the index request has filled the lists,
            // confirm silently does nothing.
            if (selectedTime == null || selectedGift == null) return@setOnClickListener

            // The time's second field and the prop's vote_prop_id are sent with the two option
            // texts.
            LiveInterface.requestVotePropOpt(
                selectedTime.second,
                selectedGift.vote_prop_id,
                themeA,
                themeB,
                object : AppRequestCallback<BaseResponse>() {
                    override fun onSuccess() {
                        // On a response that is not ok the dialog stays open with the user's input
                        // kept.
                        actModel?.let {
                            if (it.isOk) {
                                dismiss()
                            }
                        }
                    }
                })
        }
    }

    override fun show() {
        // The dialog is shown first, then both lists are requested again, so they refresh on every
        // show.
        super.show()

        LiveInterface.requestVotePropIndex(object : AppRequestCallback<VotePropIndexModel>() {
            override fun onSuccess() {
                actModel?.let {
                    if (it.isOk) {
                        _timeAdapter.dataHolder.setData(it.vote_time_list)
                        // Data is set before the click so index 0 refers to the new list; the same
                        // order applies to the gift list below.
                        _timeAdapter.selectManager.performClick(0)

                        _giftAdapter.dataHolder.setData(it.vote_prop_list)
                        _giftAdapter.selectManager.performClick(0)
                    }
                }
            }
        })
    }
}
