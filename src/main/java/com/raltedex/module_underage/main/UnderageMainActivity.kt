package com.raltedex.module_underage.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.raltedex.live.lib_common.compose.AppProcessSystemUi
import com.raltedex.live.lib_common.core.BaseActivity

class UnderageMainActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity?) {
            // A null activity makes this a no-op.
            if (null == activity) return
            val intent = Intent(activity, UnderageMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page is built with Compose; PageView draws it.
        setContent {
            AppProcessSystemUi(false)
            PageView()
        }
    }
}
