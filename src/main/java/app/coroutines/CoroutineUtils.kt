package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts a coroutine task in a scope. */
object CoroutineUtils {
    fun launch(scope: CoroutineScope, task: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = task)
}
