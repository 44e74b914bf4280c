/*
 * Shows a bottom-anchored form with three wish rows, each filled by picking a gift from a
 * WishGiftDialog. Tapping save collects wish info from every row that has a gift, puts the entries
 * into a JSON array and sends it as a string to the wish-save request. The dialog closes only when
 * the server replies ok. If no row has a gift, a toast is shown and nothing is sent.
 */
package com.raltedex.module_live.room.module_wish.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.raltedex.live.R
import com.raltedex.live.databinding.WishDialogSaveBinding
import com.raltedex.live.model.LiveGiftModel
import com.raltedex.live.module.http.common.AppRequestCallback
import com.raltedex.live.module_model.http.BaseResponse
import com.raltedex.module_live.common.LiveInterface
import com.raltedex.module_live.room.module_wish.view.WishSaveItemView
import com.sd.lib.adapter.FSimpleRecyclerAdapter
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder
import com.sd.lib.dialoger.impl.FDialoger
import com.sd.lib.utils.context.FResUtil
import com.sd.lib.utils.context.FToast
import org.json.JSONArray

class WishSaveDialog(
    activity: Activity?
) : FDialoger(activity) {

    private val _binding: WishDialogSaveBinding

    /**
     * Rows are WishSaveItemView instances built in code; getLayoutId returns 0 because nothing is
     * inflated.
     */
    private val _adapter = object : FSimpleRecyclerAdapter<LiveGiftModel>() {

        override fun getLayoutId(parent: ViewGroup, viewType: Int): Int {
            return 0
        }

        override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
            return WishSaveItemView(context, null).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        override fun onBindData(holder: FRecyclerViewHolder<LiveGiftModel>, position: Int, data: LiveGiftModel?) {
            (holder.itemView as WishSaveItemView).apply {
                _binding.tvGiftName.setOnClickListener {
                    val dialog = WishGiftDialog(ownerActivity!!)
                    dialog.setCallback(
                        object : WishGiftDialog.Callback {
                            // Copies the picked gift's name and id into this row's model and binds
                            // the picked gift to the row's item view.
                            override fun onClickGift(model: LiveGiftModel) {
                                data?.name = model.name
                                data?.id = model.id

                                bindData(model)
                            }
                        }
                    )
                    dialog.show()
                }
            }
        }
    }

    init {
        val heightDialog = (FResUtil.getScreenHeight() * 0.4).toInt()
        setPadding(0, heightDialog, 0, 0)
        setGravity(Gravity.BOTTOM)
        setContentView(R.layout.wish_dialog_save)
        _binding = WishDialogSaveBinding.bind(getContentView()!!)

        _binding.rvWish.adapter = _adapter
        // Always starts with exactly three blank LiveGiftModel slots, so the form offers three
        // wishes.
        val list: MutableList<LiveGiftModel> = mutableListOf()
        list.add(LiveGiftModel())
        list.add(LiveGiftModel())
        list.add(LiveGiftModel())
        _adapter.dataHolder.setData(list)

        _binding.tvSave.setOnClickListener {
            // Any exception while building or sending the array is printed, and the dialog stays
            // open.
            try {
                val arr = JSONArray()
                // Keeps row order; a row adds an entry only when the adapter returns a view holder
                // for its index and the item view's _gift is set.
                _adapter.dataHolder.data.forEachIndexed { index, liveGiftModel ->
                    _adapter.getViewHolder(index)?.let {
                        val itemView = (it.itemView as WishSaveItemView)
                        itemView._gift?.let {
                            arr.put(itemView.getWishInfo())
                        }
                    }
                }

                // With zero entries, a toast is shown and no request is sent.
                if (arr.length() < 1) {
                    FToast.show("请选择礼物")
                    return@setOnClickListener
                }

                LiveInterface.requestWishSave(
                    arr.toString(),
                    object : AppRequestCallback<BaseResponse>() {

                        override fun onSuccess() {
                            actModel?.let {
                                if (it.isOk) {
                                    // A non-ok reply leaves the dialog open with the rows as they
                                    // were.
                                    dismiss()
                                }
                            }

                        }

                    }
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
