package network

import prefs.AppPreferences
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Plain HTTP GETs with the platform's connection, sending the user agent the settings give. */
object HttpClient {

    class HttpException(val code: Int) : IOException("HTTP $code")

    /** The user agent saved in the settings, when one is set. */
    fun userAgent(): String? = AppPreferences.getString("userAgent", "").ifEmpty { null }

    fun get(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        userAgent()?.let { connection.setRequestProperty("User-Agent", it) }
        connection.connectTimeout = 15000
        connection.readTimeout = 60000
        try {
            val code = connection.responseCode
            if (code !in 200..299) throw HttpException(code)
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    /** [base] with the query [params], each value encoded. */
    fun url(base: String, params: Map<String, String?>): String =
        base + "?" + params.filterValues { it != null }.entries.joinToString("&") {
            it.key + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
}
