/*
 * Stores a fixed test catalogue in the app's stream database and logs its user in. seed saves the
 * user with the given server, stores the login, sets every import flag and then stores the
 * categories and streams: three movies in two categories, one series and one live channel. stream
 * builds each entry through newStream, so tests can add entries of their own the same way.
 */
package testutil

import app.multiuser.ui.newStream
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.MultiUserDBModel
import database.StreamDataBase
import org.robolectric.RuntimeEnvironment
import prefs.AppPreferences
import repositories.LoginRepository

/** A small stored catalogue for a logged-in user, as an import leaves it. */
object Catalogue {
    /**
     * Looked up again on each access from the current test application.
     */
    val db get() = StreamDataBase.get(RuntimeEnvironment.getApplication())

    /**
     * server is stored as the user's p3; PlaybackTest passes Stub's address and expects stream
     * URLs such as server/movie/demo/demo123/2001.mp4.
     */
    fun seed(server: String = "http://127.0.0.1:1") {
        val user = MultiUserDBModel().apply { name = "Test"; p1 = "demo"; p2 = "demo123"; p3 = server; type = "xtream code api" }
        db.saveUser(user)
        LoginRepository().storeLogin(user, null)
        // Every import flag is set to true.
        LoginRepository.IMPORT_FLAGS.forEach { AppPreferences.putBoolean(it, true) }
        // Needs saveUser to have given the user an id, since the catalogue is stored under it.
        val id = user.id!!
        db.saveCategories(id, "movie", listOf(CategoryModel("20", "Action"), CategoryModel("21", "Comedy")))
        db.saveCategories(id, "series", listOf(CategoryModel("30", "Drama")))
        db.saveCategories(id, "live", listOf(CategoryModel("10", "News")))
        db.saveStreams(id, "movie", listOf(
            stream("movie", "2002", "Night Chase", "20", "1706000000", "6.4"),
            stream("movie", "2001", "Fast Road", "20", "1705000000", "7.2"),
            stream("movie", "2003", "Laugh Lines", "21", "1707000000", "8.1"),
        ))
        db.saveStreams(id, "series", listOf(stream("series", "3001", "Harbour Town", "30", "1708000000", "8.5")))
        db.saveStreams(id, "live", listOf(stream("live", "1001", "World News", "10", "1704880000", "0")))
    }

    fun stream(type: String, id: String, name: String, category: String, added: String, rating: String) = newStream(type).apply {
        streamType = type
        streamId = id
        this.name = name
        categoryId = category
        this.added = added
        this.rating = rating
        // "20" followed by the id's last two digits, e.g. 2003 gives 2003 and 3001 gives 2001.
        releaseDate = "20" + id.takeLast(2)
        // A series entry is its own series id.
        if (type == "series") seriesId = id
    }
}
