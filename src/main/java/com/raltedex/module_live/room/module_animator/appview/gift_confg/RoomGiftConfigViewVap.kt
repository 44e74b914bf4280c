/*
 * Plays the downloaded gift file with an AnimView placed as the single animation area. setConfig
 * turns on enableVersion1 and sets gif_gift_show_style to 1 when no gift size is given.
 * startPlayGift takes the loop count, scale type and mute setting from the config, then sets
 * Playing and starts the file. Listener callbacks tie the player to the base lifecycle: video
 * start arms the duration timer, and completion or failure calls stopPlay.
 */
package com.raltedex.module_live.room.module_animator.appview.gift_confg

import android.content.Context
import android.util.AttributeSet
import com.raltedex.module_live.model.GifConfigModel
import com.raltedex.module_live.room.module_animator.bvc_view.AnimatorView
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType

class RoomGiftConfigViewVap(
    context: Context,
    attrs: AttributeSet?
) : RoomGiftConfigViewSimpleDownload(context, attrs) {

    private val view_anim by lazy { AnimView(context)  }

    override fun setConfig(config: GifConfigModel?) {
        super.setConfig(config)
        if (config == null) {
            return
        }
        // 是否启用播放框架版本
        view_anim.enableVersion1(true)

        if (!hasGiftSize) {
            config.gif_gift_show_style = 1
        }
    }

    override fun startPlayGift() {
        val file = giftFile
        // A missing file goes straight to Complete without configuring or starting the player.
        if (file == null || !file.exists()) {
            state = AnimatorView.State.Complete
            return
        }

        // 播放次数
        if (isPlayCount) {
            // Count-based configs pass play_count to setLoop; otherwise Integer.MAX_VALUE is
            // passed, leaving the end to the duration timer armed in onVideoStart.
            view_anim.setLoop(config.play_count)
        } else {
            view_anim.setLoop(Integer.MAX_VALUE)
        }
        // 是否设置了礼物尺寸
        if (hasGiftSize) {
            // An explicit width and height use FIT_XY; without them the animation keeps its aspect
            // with FIT_CENTER.
            view_anim.setScaleType(ScaleType.FIT_XY)
        } else {
            view_anim.setScaleType(ScaleType.FIT_CENTER)
        }
        view_anim.setMute(config.is_mute == 1)

        view_anim.setAnimListener(object : IAnimListener {
            override fun onVideoStart() {
                startCompleteTaskIfNeed()
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
            }

            override fun onVideoComplete() {
                stopPlay()
            }

            override fun onVideoDestroy() {
            }

            override fun onFailed(errorType: Int, errorMsg: String?) {
                stopPlay()
            }
        })

        // The state is set to Playing before startPlay, so a completion or failure callback that
        // calls stopPlay leaves it Complete.
        state = AnimatorView.State.Playing
        view_anim.startPlay(file)
    }

    override fun stopPlayGift() {
        super.stopPlayGift()
        view_anim.stopPlay()
    }

    /**
     * The superclass init has already set the content view, so the lazily created AnimView can be
     * put into the container here.
     */
    init {
        setAnimView(view_anim)
    }
}
