package callbacks

import com.velbevel.devplayer.models.MultiUserDBModel

/** The actions on a saved profile. */
interface MultiUserCallback {
    fun editProfile(profile: MultiUserDBModel)
    fun openUser(profile: MultiUserDBModel)
    fun confirmDelete(profileId: String?)
}
