package c5

import com.velbevel.devplayer.activities.AppActivity
import com.wksdev.shark.R
import prefs.AppPreferences
import java.net.HttpURLConnection
import java.net.URL

/**
 * The speed-test server's connection: made when the screen opens, it finds the server (the
 * `speedTestUrl` setting, else the built-in address); each test then measures the ping, the
 * download and the upload.
 */
class SpeedTestTask : Thread() {
    val server: String = AppPreferences.getString("speedTestUrl", "").ifEmpty { AppActivity.getInstance().getString(R.string.speed_test_url) }.trimEnd('/')

    /** The time of one round trip to the server, in ms, or -1 when it does not answer. */
    fun ping(): Long = try {
        val start = System.nanoTime()
        request("$server/ping").inputStream.use { it.readBytes() }
        (System.nanoTime() - start) / 1_000_000
    } catch (e: Exception) {
        -1L
    }

    /** Megabits per second of downloading [bytes] from the server. */
    fun download(bytes: Int): Double {
        val start = System.nanoTime()
        val received = request("$server/download?size=$bytes").inputStream.use { it.readBytes().size }
        return mbps(received.toLong(), start)
    }

    /** Megabits per second of uploading [bytes], as many as the server counted. */
    fun upload(bytes: Int): Double {
        val start = System.nanoTime()
        val connection = request("$server/upload").apply {
            doOutput = true
            requestMethod = "POST"
            setFixedLengthStreamingMode(bytes)
        }
        connection.outputStream.use { it.write(ByteArray(bytes)) }
        val counted = connection.inputStream.use { it.readBytes().decodeToString().trim().toLong() }
        return mbps(counted, start)
    }

    private fun request(url: String) = (URL(url).openConnection() as HttpURLConnection).apply {
        connectTimeout = 10_000
        readTimeout = 30_000
    }

    private fun mbps(bytes: Long, start: Long) = bytes * 8 / ((System.nanoTime() - start).coerceAtLeast(1) / 1e9) / 1e6
}
