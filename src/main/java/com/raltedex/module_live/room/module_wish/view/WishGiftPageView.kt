/*
 * Shows gifts as a vertical four-column grid of WishGiftItemView cells and reports a tapped gift
 * through Callback. bindData replaces the adapter's data. The adapter builds each cell in code,
 * and on bind it fills the cell and sets a click listener. That listener reads _callback only at
 * tap time, so setCallback may be called before or after bindData.
 */
package com.raltedex.module_live.room.module_wish.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.raltedex.live.R
import com.raltedex.live.model.LiveGiftModel
import com.raltedex.live.module.common.databinding.ComBaseViewRecyclerBinding
import com.sd.lib.adapter.FSimpleRecyclerAdapter
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder
import com.sd.libcore.view.FViewGroup

class WishGiftPageView constructor(context: Context, attrs: AttributeSet?) : FViewGroup(context, attrs) {
    interface Callback {
        fun onClickGift(model: LiveGiftModel)
    }

    private var _callback: Callback? = null

    private val _adapter: FSimpleRecyclerAdapter<LiveGiftModel> = object : FSimpleRecyclerAdapter<LiveGiftModel>() {
        override fun getLayoutId(parent: ViewGroup?, viewType: Int): Int {
            // Cells come from onCreateItemView below, not from a layout id.
            return 0
        }

        override fun onCreateItemView(parent: ViewGroup?, viewType: Int): View {
            val view = WishGiftItemView(context, null)
            // Match-parent width lets each cell fill its grid column.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return view
        }

        override fun onBindData(holder: FRecyclerViewHolder<LiveGiftModel>?, position: Int, model: LiveGiftModel?) {
            if (holder != null) {
                // The cast holds because onCreateItemView creates only WishGiftItemView.
                val view = holder.itemView as WishGiftItemView
                view.apply {
                    // A null model leaves the recycled cell with its previous content and click
                    // listener.
                    if (model != null) {
                        bindData(model)
                        setOnClickListener {
                            _callback?.onClickGift(model)
                        }
                    }
                }
            }
        }
    }

    private val _binding: ComBaseViewRecyclerBinding

    init {
        setContentView(R.layout.com_base_view_recycler)
        _binding = ComBaseViewRecyclerBinding.bind(contentView!!)

        _binding.viewRecycler.apply {
            setGridLayoutManager(GridLayoutManager.VERTICAL, 4)
            adapter = _adapter
        }
    }

    fun bindData(list: List<LiveGiftModel>?) {
        _adapter.dataHolder.setData(list)
    }

    fun setCallback(callback: Callback?) {
        _callback = callback
    }
}
