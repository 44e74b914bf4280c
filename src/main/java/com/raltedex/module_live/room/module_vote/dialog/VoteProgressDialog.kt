/*
 * Shows a bottom-anchored dialog for a two-sided gift vote. bindData fills in the vote counts,
 * prop icons, names and prices from a LiveVotePropModel, runs a one-second countdown while time
 * remains, and wires up the buttons. The two send buttons post a gift vote for side A or side B
 * through LiveInterface, and a failed request restarts UserInfoUpdater. The record button opens
 * VoteRecordDialog for the same video id.
 */
package com.raltedex.module_live.room.module_vote.dialog

import android.app.Activity
import android.view.Gravity
import com.raltedex.live.R
import com.raltedex.live.databinding.VoteDialogGiftProgressBinding
import com.raltedex.live.model.LiveVotePropModel
import com.raltedex.live.module.common.glide.GlideUtil
import com.raltedex.live.module.http.common.AppRequestCallback
import com.raltedex.module_live.common.LiveInterface
import com.raltedex.module_live.room.module_send_gift.model.SendGiftResponse
import com.raltedex.module_live.utils.UserInfoUpdater
import com.sd.lib.dialoger.impl.FDialoger
import com.sd.lib.utils.FDateUtil
import com.sd.lib.utils.FNumberUtil
import com.sd.lib.utils.extend.FCountDownTimer

class VoteProgressDialog(activity: Activity?) : FDialoger(activity) {
    private lateinit var _binding: VoteDialogGiftProgressBinding

    /**
     * The tick and finish callbacks only run after start() in bindData, so _binding is always set
     * by then.
     */
    private val _countDownTimer = object : FCountDownTimer() {
        override fun onTick(leftTime: Long) {
            _binding.tvTime.text = FDateUtil.formatDuring2mmss(leftTime)
        }

        override fun onFinish() {
            _binding.tvTime.text = "投票结束"
        }
    }

    init {
        setPadding(0, 0, 0, 0)
        setGravity(Gravity.BOTTOM)
        setContentView(R.layout.vote_dialog_gift_progress)
        _binding = VoteDialogGiftProgressBinding.bind(contentView!!)
    }

    fun bindData(data: LiveVotePropModel) {
        if (data.countdown_second > 0) {
            _binding.tvVoteStatus.text = "投票中"
            // Stopping first makes a second bindData call restart from the new value instead of
            // running on from the old countdown. Seconds become milliseconds with one tick per
            // second, so 90 shows 01:30 first.
            _countDownTimer.stop()
            _countDownTimer.start(data.countdown_second * 1000, 1000)
        } else {
            _binding.tvVoteStatus.text = "投票结束"
            _binding.tvTime.text = "00:00"
        }

        _binding.tvATheme.text = data.a_vote_num_format
        _binding.tvBTheme.text = data.b_vote_num_format

        setVote(data.a_vote_num, data.b_vote_num)

        GlideUtil.load(data.a_prop_icon).into(_binding.ivLogoLeft)
        GlideUtil.load(data.b_prop_icon).into(_binding.ivLogoRight)

        _binding.tvNameLeft.text = data.a_prop_name
        _binding.tvNameRight.text = data.b_prop_name
        _binding.tvPriceLeft.text = data.a_diamonds_format
        _binding.tvPriceRight.text = data.b_diamonds_format

        // Listeners are replaced on every bindData, so clicks always act on the most recently
        // bound model.
        _binding.tvRecord.setOnClickListener {
            VoteRecordDialog(ownerActivity!!, data.video_id).show()
        }

        _binding.tvSendLeft.setOnClickListener {
            sendGiftVote(FNumberUtil.getInt(data.video_id), data.a_prop_id)
        }

        _binding.tvSendRight.setOnClickListener {
            sendGiftVote(FNumberUtil.getInt(data.video_id), data.b_prop_id)
        }
    }

    private fun sendGiftVote(videoId: Int, propId: String) {
        LiveInterface.requestSendGiftVote(videoId, propId, object : AppRequestCallback<SendGiftResponse>() {
            override fun onSuccess() {
                actModel?.isOk()
            }

            // The default error handling runs first, and then the user info refresh starts.
            override fun onError(e: Exception) {
                super.onError(e)
                UserInfoUpdater.getInstance().start()
            }
        })
    }

    /**
     * The bar shows side A's share of all votes. For 30 and 10, the max is 40 and the progress is
     * 30, which is 75%. When both are zero it shows 1 of 2 so the bar sits at the middle. A
     * negative count leaves the bar unchanged.
     */
    private fun setVote(left: Int, right: Int) {
        if (left >= 0 && right >= 0) {
            if (left == 0 && right == 0) {
                _binding.viewProgress.setMaxProgress(2)
                _binding.viewProgress.setProgress(1)
            } else {
                _binding.viewProgress.setMaxProgress(left + right)
                _binding.viewProgress.setProgress(left)
            }
        }
    }
}
