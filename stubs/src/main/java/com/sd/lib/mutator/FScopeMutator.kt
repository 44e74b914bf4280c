// Stand-in for the com.sd.lib mutator library: runs one coroutine at a time in a scope; a new one cancels the last.
package com.sd.lib.mutator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FScopeMutator(private val scope: CoroutineScope) {
    private var _job: Job? = null

    fun launchMutate(block: suspend CoroutineScope.() -> Unit): Job {
        _job?.cancel()
        return scope.launch(block = block).also { _job = it }
    }
}
