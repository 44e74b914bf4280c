/*
 * Initialization step that waits for a delay read from an integer resource, then advances the
 * chain.
 */
package com.raltedex.module_init.node

import com.raltedex.live.R
import com.sd.lib.utils.context.FResUtil
import com.sd.lib.utils.extend.FDelayTask

/**
 * 延迟节点
 */
class InitDelayNode : InitNode() {
    private val _delayTask: FDelayTask = object : FDelayTask() {
        override fun onRun() {
            nextNode()
        }
    }

    override fun onRun() {
        super.onRun()
        val delayTime: Int = FResUtil.getResources().getInteger(R.integer.init_delayed_time)
        _delayTask.runDelay(delayTime.toLong())
    }

    override fun onCancel() {
        super.onCancel()
        // Removing the pending task keeps a cancelled node from advancing the chain later.
        _delayTask.removeDelay()
    }
}
