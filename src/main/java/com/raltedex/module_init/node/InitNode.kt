/*
 * Base for initialization steps in an FChain. Each run, cancel and finish writes a log line tagged
 * with the node instance. Subclasses call super before their own work so each stage is traced.
 */
package com.raltedex.module_init.node

import com.raltedex.live.module.log.AppLogger
import com.sd.lib.chain.FChain
import com.sd.lib.log.FLogger
import com.sd.lib.log.ext.FLogBuilder

open class InitNode : FChain.Node() {

    override fun onRun() {
        FLogger.get(AppLogger::class.java).info(FLogBuilder().add("InitNode onRun").instance(this).toString())
    }

    override fun onCancel() {
        super.onCancel()
        FLogger.get(AppLogger::class.java).info(FLogBuilder().add("InitNode onCancel").instance(this).toString())
    }

    override fun onFinish() {
        super.onFinish()
        FLogger.get(AppLogger::class.java).info(FLogBuilder().add("InitNode onFinish").instance(this).toString())
    }
}
