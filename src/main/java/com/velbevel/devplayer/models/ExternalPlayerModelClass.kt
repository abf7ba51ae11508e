package com.velbevel.devplayer.models

/** A video player app: its name and package. */
data class ExternalPlayerModelClass(val appName: String, val packageName: String)
