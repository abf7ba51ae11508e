package nd

import app.coroutines.CoroutineUtils
import kotlinx.coroutines.CoroutineScope

/** Starts [task] in [scope]. */
object d {
    @JvmStatic
    fun a(scope: CoroutineScope, task: suspend (CoroutineScope) -> Unit) = CoroutineUtils.launch(scope) { task(this) }
}
