/*
 * Implements AppStreamPageLauncher by turning navigation requests into activity starts. Each open
 * method returns silently when the activity is null, then builds an Intent for a web view, the
 * society details screen, the chat screen or a system view action. The agreement and privacy links
 * come from the record returned by InitActModelDao.query(), so those pages open only when that
 * record exists and holds a non-empty link. No state is kept between calls.
 */
package com.raltedex.stream_impl.stream

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.raltedex.live.activity.LiveChatC2CActivity
import com.raltedex.live.module.society.activity.SocietyDetailsActivity
import com.raltedex.live.module_stream.AppStreamPageLauncher
import com.raltedex.module_common.activity.AppWebViewActivity
import com.raltedex.module_common.dao.InitActModelDao
import com.sd.lib.stream.FStream
import com.sd.lib.utils.context.FToast

class AppStreamPageLauncherImpl : AppStreamPageLauncher {

    override fun openUserAgreement(activity: Activity?) {
        if (activity == null) return
        // Returns when query() yields no record or the link field is null; the empty check below
        // then catches an empty string.
        val url = InitActModelDao.query()?.user_agreement_link ?: return
        if (TextUtils.isEmpty(url)) {
            return
        }
        activity.startActivity(Intent(activity, AppWebViewActivity::class.java).apply {
            putExtra("extra_url", url)
            // These extras match openPrivacyPolicy; the two methods differ only in which link
            // field they read.
            putExtra("extra_is_scale_to_show_all", false)
        })
    }

    override fun openPrivacyPolicy(activity: Activity?) {
        if (activity == null) return
        val url = InitActModelDao.query()?.privacy_link ?: return
        if (TextUtils.isEmpty(url)) {
            return
        }
        activity.startActivity(Intent(activity, AppWebViewActivity::class.java).apply {
            putExtra("extra_url", url)
            putExtra("extra_is_scale_to_show_all", false)
        })
    }

    override fun openSocietyHome(societyId: String, activity: Activity?) {
        if (activity == null) return
        // A non-numeric id such as "abc" makes toIntOrNull return null, so nothing opens, while
        // "12" is passed on as the Int 12.
        val id = societyId.toIntOrNull() ?: return
        activity.startActivity(Intent(activity, SocietyDetailsActivity::class.java).apply {
            putExtra("extra_society_id", id)
        })
    }

    override fun openExternalBrowsers(url: String, activity: Activity?) {
        if (activity == null) return
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }
        // resolveActivity returns null when no installed activity handles ACTION_VIEW for this
        // Uri; a toast is then shown instead of the chooser.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            FToast.show("打开失败：链接错误或无浏览器")
        }
    }

    override fun openAppMessage(activity: Activity?) {
        if (activity == null) return

        activity.startActivity(Intent(activity, LiveChatC2CActivity::class.java))
    }

    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }
}
