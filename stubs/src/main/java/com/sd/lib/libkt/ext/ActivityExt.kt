// Stand-in for the com.sd.lib libkt library: a coroutine scope per Activity.
@file:JvmName("ActivityExt")

package com.sd.lib.libkt.ext

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.WeakHashMap

private val activityScopes = WeakHashMap<Activity, FActivityScope>()

/**
 * A main-thread scope that is cancelled when the activity is destroyed; callers launch on it
 * without importing kotlinx.coroutines.launch.
 */
class FActivityScope internal constructor(private val scope: CoroutineScope) : CoroutineScope by scope {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}

fun Activity.fActivityScope(): FActivityScope = fActivityScope(this)

@JvmName("activityScope")
fun fActivityScope(activity: Activity): FActivityScope {
    synchronized(activityScopes) {
        activityScopes[activity]?.let { return it }
        val scope = FActivityScope(MainScope())
        if (activity.isDestroyed) {
            scope.cancel()
            return scope
        }
        activityScopes[activity] = scope
        activity.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                activity.unregisterActivityLifecycleCallbacks(this)
                synchronized(activityScopes) { activityScopes.remove(activity) }
                scope.cancel()
            }

            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
        return scope
    }
}
