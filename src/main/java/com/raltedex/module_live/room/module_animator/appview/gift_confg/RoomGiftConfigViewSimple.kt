/*
 * Lays out one animation area for a gift effect and drives its play lifecycle from a gift config.
 * setConfig sets the content gravity, the nickname visibility and the count and size flags that
 * subclasses read. prepare moves Idle to Preparing once and hands off to preparePlayGift.
 * startPlayImpl waits config.delay_time before startPlayGift, and startCompleteTaskIfNeed
 * schedules stopPlay after config.duration unless playback is count based. stopPlay cancels both
 * delayed tasks, stops the subclass player and marks the state Complete; it also runs when the
 * view is detached.
 */
package com.raltedex.module_live.room.module_animator.appview.gift_confg

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.raltedex.live.R
import com.raltedex.live.databinding.ViewRoomGiftConfigSimpleBinding
import com.raltedex.module_live.model.GifConfigModel
import com.raltedex.module_live.room.module_animator.bvc_view.AnimatorView
import com.sd.lib.utils.FViewUtil
import com.sd.lib.utils.extend.FDelayTask

/**
 * 简单礼物配置view，只支持一个播放区
 */
abstract class RoomGiftConfigViewSimple(
    context: Context,
    attrs: AttributeSet?
) : RoomGiftConfigView(context, attrs) {

    /**
     * Lazy because contentView only exists after the init block calls setContentView; binding
     * earlier would hit the !! on null.
     */
    private val _binding by lazy { ViewRoomGiftConfigSimpleBinding.bind(contentView!!) }

    /** 是否显示用户信息 */
    private var showUserInfo = false

    /** 是否按次数播放 */
    protected var isPlayCount = false
        private set

    /** 是否设置了礼物尺寸 */
    protected var hasGiftSize = false
        private set

    init {
        setContentView(R.layout.view_room_gift_config_simple)
    }

    /**
     * 设置播放view
     *
     * @param view
     */
    protected fun setAnimView(view: View) {
        // A view with no layout params is given match_parent in both directions (-1, -1) before it
        // replaces the container's current child.
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(-1, -1)
        }
        FViewUtil.replaceView(_binding.flContainerAnim, view)
    }

    override fun setConfig(config: GifConfigModel?) {
        super.setConfig(config)
        // With a null config only the superclass handling runs, so gravity, flags and nickname
        // visibility keep their previous values.
        if (config == null) {
            return
        }
        // 动画显示位置
        when (config.type) {
            // 1居上
            1 -> _binding.llAll.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            // 2居中
            2 -> _binding.llAll.gravity = Gravity.CENTER
            // 3居下
            3 -> _binding.llAll.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            else -> _binding.llAll.gravity = Gravity.CENTER
        }
        // 是否按次数播放
        isPlayCount = config.play_count > 0
        // 是否设置了礼物尺寸
        hasGiftSize = config.animation_width > 0 && config.animation_height > 0
        // 是否显示用户信息
        showUserInfo = config.show_user == 1
        if (showUserInfo) {
            _binding.tvNickname.visibility = View.VISIBLE
        } else {
            _binding.tvNickname.visibility = View.GONE
        }
    }

    override fun setTextTop(textTop: String?) {
        _binding.tvNickname.text = textTop
    }

    /**
     * Height left for the animation: a 600 px view with a visible 40 px nickname gives 560, while
     * a hidden nickname leaves the full 600.
     */
    override fun getContainerHeight(): Int =
        height - (if (showUserInfo) _binding.tvNickname.height else 0)

    override fun onUpdatePlayViewSize(width: Int, height: Int) {
        FViewUtil.setSize(_binding.flContainerAnim, width, height)
    }

    final override fun prepare() {
        // Only an Idle view starts preparing; a repeated call while Preparing, Playing or after
        // Complete returns without a second preparePlayGift.
        if (state == AnimatorView.State.Idle) {
            state = AnimatorView.State.Preparing
        } else {
            return
        }

        preparePlayGift()
    }

    /**
     * 准备播放礼物
     */
    protected abstract fun preparePlayGift()

    /**
     * 停止播放礼物
     */
    protected abstract fun stopPlayGift()

    /**
     * 停止播放
     */
    fun stopPlay() {
        // Cancelling both pending tasks first keeps a queued start or completion from firing after
        // the stop; the state ends as Complete whatever it was before.
        _playTask.removeDelay()
        _completeTask.removeDelay()

        stopPlayGift()

        state = AnimatorView.State.Complete
    }

    /**
     * 开始播放礼物
     */
    protected abstract fun startPlayGift()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlay()
    }

    final override fun startPlayImpl() {
        // Playback begins only after config.delay_time through _playTask, and stopPlay removes
        // this pending run.
        _playTask.runDelay(config.delay_time)
    }

    private val _playTask: FDelayTask = object : FDelayTask() {
        override fun onRun() {
            startPlayGift()
        }
    }

    private val _completeTask: FDelayTask = object : FDelayTask() {
        override fun onRun() {
            stopPlay()
        }
    }

    /**
     * 启动完成任务，按[GifConfigModel.duration]延迟停止，只有没有按次数播放时，才会启动
     */
    protected fun startCompleteTaskIfNeed() {
        // A Complete state means stopPlay has already run, so arming the timer would only call it
        // again after the duration.
        if (state == AnimatorView.State.Complete) {
            return
        }

        if (!isPlayCount) {
            _completeTask.runDelay(config.duration)
        }
    }
}
