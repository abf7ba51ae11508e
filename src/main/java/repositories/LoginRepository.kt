/*
 * Handles panel logins and saved profiles. authenticate sends p1 and p2 as username and password
 * to p3's player_api.php and turns user_info and server_info into a LoginResponse.
 * fetchAppUpdateData reads a JSON config from a stored or built-in address. Both run on the IO
 * dispatcher and report failures as Resource.Error instead of throwing. storeLogin writes the
 * chosen user and its account details into AppPreferences, while the users themselves live in the
 * streams database.
 */
package repositories

import android.content.Context
import com.velbevel.devplayer.activities.AppActivity
import com.velbevel.devplayer.models.MultiUserDBModel
import com.wksdev.shark.R
import database.StreamDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.HttpClient
import network.Resource
import org.json.JSONObject
import prefs.AppPreferences
import java.io.FileNotFoundException
import java.io.IOException

/** Logins and profiles: the panel's account answer, the saved users, and the maker's config feed. */
class LoginRepository(private val context: Context = AppActivity.getInstance()) {
    val streamDataBase = StreamDataBase.get(context)

    class UserInfo(
        val auth: Int,
        val status: String?,
        val expDate: String?,
        val isTrial: String?,
        val activeCons: String?,
        val maxConnections: String?,
        val createdAt: String?,
        val message: String?,
    )

    class LoginResponse(val userInfo: UserInfo?, val serverUrl: String?)

    /** The maker's config: the allowed servers and the newest version. */
    class AppUpdate(val dns: String?, val versionCode: Int, val versionName: String?, val notes: String?, val downloadUrl: String?)

    /**
     * A missing field, an empty string and the literal text "null" all count as no value, since
     * optString gives "" for a missing key.
     */
    private fun JSONObject.text(name: String): String? = optString(name).takeIf { it.isNotEmpty() && it != "null" }

    /** Asks the user's panel for the account behind the username and password. */
    suspend fun authenticate(user: MultiUserDBModel): Resource<LoginResponse> = withContext(Dispatchers.IO) {
        try {
            // Trailing slashes on p3 are dropped before /player_api.php is added, so a p3 ending
            // in "/" gives ".../player_api.php"; a null p1 or p2 is left out of the query.
            val json = JSONObject(
                HttpClient.get(
                    HttpClient.url(user.p3.orEmpty().trimEnd('/') + "/player_api.php", mapOf("username" to user.p1, "password" to user.p2))
                )
            )
            // Without a user_info object, info stays null and the call still succeeds, so callers
            // check userInfo themselves; a missing auth reads as 0.
            val info = json.optJSONObject("user_info")?.let {
                UserInfo(
                    it.optInt("auth", 0), it.text("status"), it.text("exp_date"), it.text("is_trial"),
                    it.text("active_cons"), it.text("max_connections"), it.text("created_at"), it.text("message")
                )
            }
            // The logged-in account keeps its stored details current, while the panel takes its login.
            if (info != null && info.auth == 1 && user.id != null && user.id == AppPreferences.getString("userId", "-1")) storeAccount(info)
            // server_info.url, when present, is passed back as serverUrl.
            Resource.Success(LoginResponse(info, json.optJSONObject("server_info")?.text("url")))
        } catch (e: Exception) {
            // Any failure (network, HTTP status or malformed JSON) becomes a Resource.Error, which
            // getErrorMessage can turn into text.
            Resource.Error(e)
        }
    }

    /** The config as last read. */
    var lastAppUpdate: AppUpdate? = null

    /**
     * lastAppUpdate is set only on success, so a failed fetch keeps the previous config.
     */
    suspend fun fetchAppUpdateData(): Resource<AppUpdate> = withContext(Dispatchers.IO) {
        try {
            // A configUrl stored in the preferences overrides the built-in address.
            val url = AppPreferences.getString("configUrl", "").ifEmpty { context.getString(R.string.config_url) }
            val json = JSONObject(HttpClient.get(url))
            // A missing version_code reads as 0; text fields that are empty or "null" become null.
            val update = AppUpdate(json.text("dns"), json.optInt("version_code"), json.text("version_name"), json.text("notes"), json.text("download_url"))
            lastAppUpdate = update
            Resource.Success(update)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    fun getMultiUser(userId: String): MultiUserDBModel? = streamDataBase.getUser(userId)

    fun getUsers(): ArrayList<MultiUserDBModel> = streamDataBase.getUsers()

    fun saveUser(user: MultiUserDBModel): String = streamDataBase.saveUser(user)

    fun deleteUser(userId: String) = streamDataBase.deleteUser(userId)

    /** Makes [user] the logged-in one, with the account details the panel gave. */
    fun storeLogin(user: MultiUserDBModel, info: UserInfo?) {
        // The import flags are reset when the stored userId differs or FIRST_IMPORT is set, so the
        // next import fetches everything again; switching from user "2" to "5" clears all eight
        // flags.
        val userChanged = AppPreferences.getString("userId", "-1") != user.id || AppPreferences.getBoolean(AppPreferences.FIRST_IMPORT, false)
        // All login keys go through one editor and one apply, so they are written together.
        AppPreferences.editor?.apply {
            if (userChanged) {
                for (flag in IMPORT_FLAGS) putBoolean(flag, false)
                putBoolean(AppPreferences.FIRST_IMPORT, false)
            }
            putString("userId", user.id)
            putString("username", user.p1.orEmpty())
            putString("password", user.p2.orEmpty())
            // Trailing slashes are dropped here as in authenticate, since the catalogue calls
            // append paths to this url.
            putString("url", user.p3.orEmpty().trimEnd('/'))
            // A user without a type is stored as an Xtream Codes login.
            putString("login_type", user.type ?: "xtream code api")
            putBoolean("userLogin", true)
        }?.apply()
        // storeAccount runs after the first apply, and both edits use the same cached editor from
        // AppPreferences.
        info?.let { storeAccount(it) }
    }

    /** The account details the panel gave, as the account screen reads them. */
    private fun storeAccount(info: UserInfo) {
        // A null field is passed on as a null string, so it does not keep an earlier value.
        AppPreferences.editor?.apply {
            putString("status", info.status)
            putString("expDate", info.expDate)
            putString("istrail", info.isTrial)
            putString("activeconnection", info.activeCons)
            putString("MaxConnection", info.maxConnections)
            putString("createdAt", info.createdAt)
        }?.apply()
    }

    /** An edited user that is the logged-in one: the stored login follows the edit. */
    fun refreshStoredLogin(user: MultiUserDBModel) {
        // Only when someone is logged in and the edited user is that one; other edits leave the
        // stored login alone.
        if (AppPreferences.getBoolean("userLogin", false) && AppPreferences.getString("userId", "-1") == user.id) {
            AppPreferences.editor?.apply {
                putString("username", user.p1.orEmpty())
                putString("password", user.p2.orEmpty())
                putString("url", user.p3.orEmpty().trimEnd('/'))
            }?.apply()
        }
    }

    /**
     * An HTTP status outside 2xx or a FileNotFoundException maps to the server-not-found text, any
     * other IOException to unreachable. The order matters, because both earlier cases are
     * IOExceptions too.
     */
    fun getErrorMessage(error: Throwable): String = when (error) {
        is HttpClient.HttpException, is FileNotFoundException -> context.getString(R.string.server_not_found)
        is IOException -> context.getString(R.string.server_unreachable)
        else -> context.getString(R.string.something_went_wrong)
    }

    companion object {
        /** The import steps' status flags: a new user imports everything again. */
        val IMPORT_FLAGS = listOf(
            "movieCategoryApiStatus", "movieDataApiStatus", "seriesCategoryApiStatus", "seriesDataApiStatus",
            "liveCategoryApiStatus", "liveDataApiStatus", "backdropApiStatus", "epg_api_status",
        )
    }
}
