package listeners

/** Told what the update check found: the version to show and whether it is newer than this app. */
interface UpdateCheckListener {
    fun onUpdateChecked(version: String, hasUpdate: Boolean)
}
