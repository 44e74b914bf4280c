/*
 * Shows a bottom-anchored grid of wish props for the current live room, each cell with a send
 * action. Each show() asks the server for the room's wish props and replaces the grid contents
 * with the reply. Tapping send on a cell sends that prop to the room, and a successful send
 * requests the list again so the cells refresh. The room id is read from LiveInfo on each request
 * and stored in _roomId, which the send action reuses.
 */
package com.raltedex.module_live.room.module_wish.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.raltedex.live.R
import com.raltedex.live.databinding.WishDialogGiftViewerPageBinding
import com.raltedex.live.model.LiveWishPropModel
import com.raltedex.live.module.http.common.AppRequestCallback
import com.raltedex.module_live.common.LiveInfo
import com.raltedex.module_live.common.LiveInterface
import com.raltedex.module_live.model.WishPropResponse
import com.raltedex.module_live.room.module_send_gift.model.SendGiftResponse
import com.raltedex.module_live.room.module_wish.view.WishGiftViewerItemView
import com.raltedex.module_live.utils.UserInfoUpdater
import com.sd.lib.adapter.FSimpleRecyclerAdapter
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder
import com.sd.lib.dialoger.impl.FDialoger
import com.sd.lib.utils.context.FResUtil
import com.sd.lib.utils.extend.FDrawable

class WishGiftViewerDialog(
    activity: Activity
) : FDialoger(activity) {

    private val _binding: WishDialogGiftViewerPageBinding
    /**
     * Stays 0 until requestData finds a room; it keeps its last value when a later request finds
     * none.
     */
    private var _roomId: Int = 0

    /**
     * Refetches on every show, so a reopened dialog does not display stale wish data.
     */
    override fun show() {
        super.show()

        requestData()
    }

    private val _adapter = object : FSimpleRecyclerAdapter<LiveWishPropModel>() {

        override fun getLayoutId(parent: ViewGroup, viewType: Int): Int {
            return 0
        }

        override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
            return WishGiftViewerItemView(context, null).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        override fun onBindData(holder: FRecyclerViewHolder<LiveWishPropModel>, position: Int, model: LiveWishPropModel?) {
            (holder.itemView as WishGiftViewerItemView).apply {
                model?.let {
                    bindData(it)
                    setCallback(
                        object : WishGiftViewerItemView.Callback {
                            // Sends with the prop id and the room id from the last requestData;
                            // the empty strings and false are passed as given for the remaining
                            // arguments.
                            override fun onClickSend(data: LiveWishPropModel) {
                                val roomId = _roomId

                                LiveInterface.requestSendGift(roomId, data.prop_id, "", "", false, object : AppRequestCallback<SendGiftResponse>() {
                                    override fun onSuccess() {
                                        actModel?.let {
                                            if (it.isOk) {
                                                // A successful send triggers a full refetch rather
                                                // than editing the bound item in place.
                                                requestData()
                                            }
                                        }
                                    }

                                    override fun onError(e: Exception) {
                                        super.onError(e)
                                        // After the default error handling, the UserInfoUpdater
                                        // instance is started.
                                        UserInfoUpdater.getInstance().start()
                                    }
                                })
                            }
                        }
                    )
                }

            }
        }
    }

    init {
        // Top padding is half the screen height, so on a 2000 px screen 1000 px is left above the
        // content.
        val heightDialog = (FResUtil.getScreenHeight() * 0.5).toInt()
        setPadding(0, heightDialog, 0, 0)
        setGravity(Gravity.BOTTOM)
        setContentView(R.layout.wish_dialog_gift_viewer_page)
        _binding = WishDialogGiftViewerPageBinding.bind(getContentView()!!)

        _binding.rvGift.setGridLayoutManager(1, 3)
        // Transparent 8dp dividers, horizontal here and vertical below, work only as spacing
        // between grid cells.
        _binding.rvGift.addDividerHorizontal(FDrawable().size(FResUtil.dp2px(8f)).color(FResUtil.getResources().getColor(R.color.transparent)))
        _binding.rvGift.addDividerVertical(FDrawable().size(FResUtil.dp2px(8f)).color(FResUtil.getResources().getColor(R.color.transparent)))
        _binding.rvGift.adapter = _adapter
    }

    fun requestData() {
        // Returns without a request if there is no room or LiveInfo.get yields null for the owner
        // activity, leaving the grid as it was.
        if (LiveInfo.hasRoom()) {
            val room = LiveInfo.get(getOwnerActivity()) ?: return
            _roomId = room.roomId
        } else {
            return
        }

        // The request uses the room id captured at this point.
        val localRoomId = _roomId
        LiveInterface.requestWishProp(localRoomId, object : AppRequestCallback<WishPropResponse>() {

            override fun onSuccess() {
                actModel?.let {
                    if (it.isOk) {
                        bindData(it.list)
                    }
                }
            }

            override fun onFinish() {
                super.onFinish()
            }

        })
    }

    /**
     * Replaces the whole adapter list; the same path is used for server replies and for callers
     * that push a list directly.
     */
    fun bindData(list: List<LiveWishPropModel>?) {
        _adapter.dataHolder.setData(list)
    }

}
