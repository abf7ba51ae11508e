/*
 * Fetches the guide XML on the IO dispatcher, parses it into programmes with a pull parser and
 * saves them for the current user. It then sets epg_api_status and epgImported to true. Any
 * failure along the way, including a single unparsable time, sets epgImported false and leaves
 * epg_api_status unchanged.
 */
package app.viewmodel.coroutines

import android.util.Xml
import com.velbevel.devplayer.viewmodels.ImportViewModel
import database.StreamDataBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.HttpClient
import org.xmlpull.v1.XmlPullParser
import prefs.AppPreferences
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * Downloads the TV guide (XMLTV: the `epg_url` setting, else the panel's xmltv.php), stores its
 * programmes, shifted by the `epg_time_shift` hours, and marks the guide as imported.
 */
class EpgImportJob(private val viewModel: ImportViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val xml = withContext(Dispatchers.IO) { HttpClient.get(guideUrl()) }
            // Set only after the download has succeeded, before parsing and saving.
            viewModel.epgSaving.value = true
            withContext(Dispatchers.IO) {
                viewModel.repository.streamDataBase.saveEpg(StreamDataBase.currentUserId(), parse(xml))
            }
            AppPreferences.putBoolean("epg_api_status", true)
            viewModel.epgImported.value = true
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.epgImported.value = false
        }
    }

    private fun guideUrl(): String {
        val external = AppPreferences.getString("epg_url", "")
        // An empty epg_url setting means the panel's own guide is used.
        if (external.isNotEmpty()) return external
        // trimEnd means a base URL ending in a slash still gets a single slash before xmltv.php.
        return HttpClient.url(
            AppPreferences.getString("url", "").trimEnd('/') + "/xmltv.php",
            mapOf("username" to AppPreferences.getString("username", ""), "password" to AppPreferences.getString("password", ""))
        )
    }

    private fun parse(xml: String): List<StreamDataBase.EpgProgramme> {
        // Converts hours to milliseconds: a setting of "2" adds 7,200,000 ms to every start and
        // stop, and a non-number counts as 0.
        val shift = (AppPreferences.getString("epg_time_shift", "0").toIntOrNull() ?: 0) * 3600_000L
        // Expects 14 digits, a space and a numeric zone offset. A time in another form fails to
        // parse and aborts the whole import.
        val format = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
        val programmes = ArrayList<StreamDataBase.EpgProgramme>()
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        // Holds the state of the programme being read. It is reset at each programme tag and
        // carried to the end tag that stores it.
        var channel = ""
        var start = 0L
        var stop = 0L
        var title: String? = null
        var description: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "programme" -> {
                        channel = parser.getAttributeValue(null, "channel").orEmpty()
                        // A missing start or stop attribute, or one that fails to parse, throws
                        // and fails the import.
                        start = format.parse(parser.getAttributeValue(null, "start"))!!.time + shift
                        stop = format.parse(parser.getAttributeValue(null, "stop"))!!.time + shift
                        title = null
                        description = null
                    }
                    "title" -> title = parser.nextText()
                    "desc" -> description = parser.nextText()
                }
                // A programme is stored only at its closing tag, so the title and desc nested
                // inside it are included. A programme without them keeps null for that field.
                XmlPullParser.END_TAG -> if (parser.name == "programme") {
                    programmes.add(StreamDataBase.EpgProgramme(channel, start, stop, title, description))
                }
            }
        }
        return programmes
    }
}
