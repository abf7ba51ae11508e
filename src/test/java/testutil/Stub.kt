package testutil

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import java.io.File
import java.util.concurrent.TimeUnit

/** The stand-in servers of stubs/, started for a test class, and waiting for the app's background work. */
object Stub {
    private var process: Process? = null
    var url = ""
        private set

    /** Starts the stand-in (once per JVM) on a free port and points the app's settings at it. */
    fun start(): String {
        if (process == null) {
            val java = File(System.getProperty("java.home"), "bin/java").path
            val started = ProcessBuilder(java, "../stubs/PanelStub.java", "0", "../stubs/data").redirectErrorStream(true).start()
            val line = started.inputStream.bufferedReader().readLine() ?: error("the stand-in did not start")
            url = line.substringAfter(" on ").trim()
            process = started
            Runtime.getRuntime().addShutdownHook(Thread { started.destroy() })
        }
        AppPreferences.putString("configUrl", "$url/config.php")
        AppPreferences.putString("tmdbUrl", "$url/tmdb")
        return url
    }

    /** Runs the main looper (and its clock) until [condition] holds. */
    fun await(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }
}
