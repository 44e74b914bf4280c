/*
 * Shows or hides a wish entrance view whenever RoomBusiness reports a wish list. The same view is
 * then handed to every Callback stream sharing streamTagRoom, or null when there is nothing to
 * show. The listener is registered through FStreamManager in init with this control as the bound
 * view.
 */
package com.raltedex.module_live.room.module_wish.control

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.raltedex.live.model.LiveWishPropModel
import com.raltedex.module_live.room.common.RoomStreamFactory
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness
import com.raltedex.module_live.room.module_wish.view.RoomWishEntranceView
import com.sd.lib.context.FContext
import com.sd.lib.stream.FStream
import com.sd.lib.stream.FStreamManager
import com.sd.lib.utils.FCollectionUtil

class RoomWishControl(
    context: Context,
    attrs: AttributeSet?
) : BaseRoomControl(context, attrs) {

    /**
     * Built lazily with the context from FContext.get() rather than this control's own context, so
     * the single instance is reused on every list update.
     */
    private val wishEntranceView: RoomWishEntranceView by lazy {
        RoomWishEntranceView(FContext.get(), null)
    }

    private val businessCallback: RoomBusiness.WishListCallback =
        object : RoomBusiness.WishListCallback {
            override fun bsWishList(list: List<LiveWishPropModel?>?) {
                // Whatever FCollectionUtil counts as empty hides the view and detaches it from
                // receivers. A list holding only nulls is not empty, so it is shown with no items.
                if (FCollectionUtil.isEmpty(list)) {
                    wishEntranceView.visibility = GONE
                    RoomStreamFactory(streamTagRoom).build(
                        Callback::class.java
                    )
                        .attachRoomWishEntranceView(null)
                } else {
                    wishEntranceView.visibility = VISIBLE
                    wishEntranceView.bindData(list?.filterNotNull())
                    RoomStreamFactory(streamTagRoom).build(
                        Callback::class.java
                    )
                        .attachRoomWishEntranceView(wishEntranceView)
                }
            }

            // Returns the same tag that the Callback proxies are built with, so the listener and
            // the receivers address the same room.
            override fun getTagForStream(clazz: Class<out FStream>): Any? {
                return streamTagRoom
            }
        }

    init {
        FStreamManager.getInstance().bindStream(businessCallback, this)
    }


    /**
     * Receivers implement this to get the entrance view to place it, or null to drop it.
     */
    interface Callback : FStream {
        fun attachRoomWishEntranceView(view: View?)
    }
}
