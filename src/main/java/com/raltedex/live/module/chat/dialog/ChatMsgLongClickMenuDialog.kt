/*
 * Shows a dialog with a horizontal row of text menu items and reports which one was tapped. The
 * caller fills the row through setItems and receives taps through callback, which is read at click
 * time, so it may be assigned before or after the items are set. The dialog drops its padding and
 * background dim and binds its layout during construction.
 */
package com.raltedex.live.module.chat.dialog

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltedex.live.module.chat.R
import com.raltedex.live.module.chat.databinding.ChatDialogChatMsgLongClickMenuBinding
import com.raltedex.live.module.chat.databinding.ChatItemChatMsgLongClickMenuBinding
import com.sd.lib.adapter.FSimpleRecyclerAdapter
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder
import com.sd.lib.dialog.impl.FDialog

class ChatMsgLongClickMenuDialog(activity: Activity) : FDialog(activity) {
    private val _adapter = object : FSimpleRecyclerAdapter<String>() {
        override fun getLayoutId(parent: ViewGroup?, viewType: Int): Int {
            return R.layout.chat_item_chat_msg_long_click_menu
        }

        override fun onBindData(holder: FRecyclerViewHolder<String>, position: Int, model: String) {
            ChatItemChatMsgLongClickMenuBinding.bind(holder.itemView).apply {
                tvContent.text = model
                root.setOnClickListener {
                    val pos = dataHolder.indexOf(model)
                    // The callback is nullable, so taps do nothing until one is assigned.
                    callback?.onClickItem(pos, model)
                }
            }
        }
    }

    private val _binding: ChatDialogChatMsgLongClickMenuBinding

    init {
        setPadding(0, 0, 0, 0)
        setBackgroundDim(false)
        setContentView(R.layout.chat_dialog_chat_msg_long_click_menu)
        _binding = ChatDialogChatMsgLongClickMenuBinding.bind(contentView!!)
        _binding.llContent.setLinearLayoutManager(RecyclerView.HORIZONTAL)
        _binding.llContent.adapter = _adapter
    }

    /**
     * Replaces the whole list with the given labels, shown in the order they are passed.
     */
    fun setItems(vararg items: String) {
        _adapter.dataHolder.setData(items.toMutableList())
    }

    var callback: Callback? = null

    interface Callback {
        fun onClickItem(index: Int, item: String)
    }
}
