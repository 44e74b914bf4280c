/*
 * Carries out a banner's action according to its type. Three types start an activity from the
 * given one, with model fields as extras. One type joins a live room by id, and one opens a WeChat
 * mini program.
 */
package com.raltedex.stream_impl.stream

import android.app.Activity
import android.content.Intent
import com.raltedex.live.activity.AdImgWebViewActivity
import com.raltedex.live.activity.LiveRankingActivity
import com.raltedex.live.module.society.activity.SocietyDetailsActivity
import com.raltedex.live.module_model.common.BannerModel
import com.raltedex.live.module_model.constant.BannerType
import com.raltedex.live.module_stream.AppStreamBannerAction
import com.raltedex.live.module_stream.AppStreamJoinRoom
import com.raltedex.live.payment.AppPayWechatHandler
import com.sd.lib.stream.FStream

internal class AppStreamBannerActionImpl : AppStreamBannerAction {
    /**
     * The activity may be null, and the three activity-starting branches then do nothing. The live
     * room and mini program branches do not use it. Banner types not listed in the when are
     * ignored without error.
     */
    override fun doAction(model: BannerModel, activity: Activity?) {
        // 0=外部链接(打开网页) 1=社团详情 2=直播排名页面 8=打开直播间 18微信小程序
        when (model.type) {
            BannerType.URL -> {
                if (activity != null) {
                    val intent = Intent(activity, AdImgWebViewActivity::class.java)
                    // The title goes under "extra_show_title" and the url under "extra_url", both
                    // read from the model as they are.
                    intent.putExtra("extra_show_title", model.title)
                    intent.putExtra("extra_url", model.url)
                    activity.startActivity(intent)
                }
            }

            BannerType.SOCIETY -> {
                if (activity != null) {
                    val intent = Intent(activity, SocietyDetailsActivity::class.java)
                    intent.putExtra("extra_society_id", model.society_id)
                    activity.startActivity(intent)
                }
            }

            BannerType.RANK -> {
                if (activity != null) {
                    val intent = Intent(activity, LiveRankingActivity::class.java)
                    activity.startActivity(intent)
                }
            }

            BannerType.LIVE_ROOM -> {
                // Needs no activity; only the banner's room id is handed to the default join-room
                // stream.
                AppStreamJoinRoom.default.joinRoom(model.room_id)
            }

            BannerType.MINI_PROGRAM_WECHAT -> {
                // This is the same call AppStreamMiniProgramImpl makes, with the banner's mini
                // program name in the first position, the one that class calls programId.
                AppPayWechatHandler.openMiniProgram(
                    model.mini_program_name,
                    model.mini_program_path,
                    model.wx_appid,
                )
            }
        }
    }

    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }
}
