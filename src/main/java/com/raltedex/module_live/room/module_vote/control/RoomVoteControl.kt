/*
 * Shows or hides a vote entrance view in response to vote prop updates that the room business
 * pushes through a callback bound to this control. On every update it also hands the entrance
 * view, or null, to the Callback stream built with the room's stream tag, so that a listener can
 * place or remove it.
 */
package com.raltedex.module_live.room.module_vote.control

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.raltedex.live.model.LiveVotePropModel
import com.raltedex.module_live.room.common.RoomStreamFactory
import com.raltedex.module_live.room.common.bvc_control.BaseRoomControl
import com.raltedex.module_live.room.module_page.bvc_business.RoomBusiness
import com.raltedex.module_live.room.module_vote.view.RoomVoteEntranceView
import com.sd.lib.context.FContext
import com.sd.lib.stream.FStream
import com.sd.lib.stream.FStreamManager

class RoomVoteControl(
    context: Context,
    attrs: AttributeSet?,
) : BaseRoomControl(context, attrs) {

    internal interface Callback : FStream {
        /**
         * 绑定投票入口View
         */
        fun attachRoomVoteEntranceView(view: View?)
    }

    /**
     * Created with FContext.get() rather than this control's context, and built on first access,
     * so even a first update that only hides it still constructs it.
     */
    private val _voteEntranceView by lazy { RoomVoteEntranceView(FContext.get(), null) }

    private val _businessCallback = object : RoomBusiness.VotePropCallback {
        // Returns the same streamTagRoom used when building the Callback proxy below, keeping both
        // sides on this room's tag.
        override fun getTagForStream(clazz: Class<out FStream?>): Any {
            return streamTagRoom
        }

        override fun bsVoteProp(model: LiveVotePropModel?) {
            // A null model and an ended vote (is_end == 1) take the same path: hide the entrance
            // and detach it by passing null.
            if (model == null) {
                //恢复默认，去掉view
                _voteEntranceView.visibility = GONE
                RoomStreamFactory(streamTagRoom)
                    .build(Callback::class.java)
                    .attachRoomVoteEntranceView(null)
            } else {
                if (model.is_end == 1) {
                    //去掉view
                    _voteEntranceView.visibility = GONE
                    RoomStreamFactory(streamTagRoom)
                        .build(Callback::class.java)
                        .attachRoomVoteEntranceView(null)
                } else {
                    //展示view
                    _voteEntranceView.visibility = VISIBLE
                    // The view is filled with the model before it is handed to the listener, so a
                    // receiver never gets an empty entrance.
                    _voteEntranceView.bindData(model)

                    RoomStreamFactory(streamTagRoom)
                        .build(Callback::class.java)
                        .attachRoomVoteEntranceView(_voteEntranceView)
                }
            }
        }
    }

    init {
        // Ties the business callback's registration to this control; without it bsVoteProp is
        // never called here.
        FStreamManager.getInstance().bindStream(_businessCallback, this)
    }
}
