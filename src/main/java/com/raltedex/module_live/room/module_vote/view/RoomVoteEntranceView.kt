/*
 * Shows a vote entrance with a title and an mm:ss countdown, and opens a VoteProgressDialog when
 * tapped. bindData fills the labels, restarts the timer and passes the same model on to the
 * dialog. The timer is stopped when the view leaves the window.
 */
package com.raltedex.module_live.room.module_vote.view

import android.content.Context
import android.util.AttributeSet
import com.raltedex.live.R
import com.raltedex.live.databinding.ViewRoomVoteEntranceBinding
import com.raltedex.live.model.LiveVotePropModel
import com.raltedex.module_live.room.module_vote.dialog.VoteProgressDialog
import com.sd.lib.utils.FDateUtil
import com.sd.lib.utils.extend.FCountDownTimer
import com.sd.libcore.utils.FActivityStack
import com.sd.libcore.view.FControlView

class RoomVoteEntranceView(
    context: Context,
    attrs: AttributeSet?
) : FControlView(context, attrs) {

    private val binding: ViewRoomVoteEntranceBinding

    /**
     * The dialog is built on first use, which is the first bindData or tap, so it takes whichever
     * activity is on top of FActivityStack at that moment.
     */
    private val voteDialog by lazy {
        VoteProgressDialog(FActivityStack.getInstance().lastActivity)
    }

    private val countDownTimer: FCountDownTimer = object : FCountDownTimer() {
        protected override fun onTick(leftTime: Long) {
            val showTime: String = FDateUtil.formatDuring2mmss(leftTime)
            binding.tvTime.setText(showTime)
        }

        // Replaces the countdown with a fixed ended message when the time runs out.
        protected override fun onFinish() {
            binding.tvTime.setText("投票结束")
        }
    }

    init {
        setContentView(R.layout.view_room_vote_entrance)
        binding = ViewRoomVoteEntranceBinding.bind(contentView!!)
        binding.flContent.setOnClickListener {
            voteDialog.show()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer.stop()
    }

    fun bindData(data: LiveVotePropModel) {
        binding.tvTitle.setText(data.showTheme)
        binding.tvTime.setVisibility(VISIBLE)
        // Stopping the timer before start lets a repeated bind replace a countdown that is still
        // running; the seconds become milliseconds with a 1 s tick.
        if (data.countdown_second > 0) {
            countDownTimer.stop()
            countDownTimer.start(data.countdown_second * 1000, 1000)
        } else {
            // With no positive countdown, a fixed zero time is shown instead.
            binding.tvTime.setText("00:00")
        }
        voteDialog.bindData(data)

    }
}
