package com.velbevel.devplayer.activities

/** The server chosen on the login form, kept while the user moves between the login screens. */
object AppConstants {
    var selectedDNS = ""
}

/** Whether the login screens were opened from a profile (and should return to it). */
var INTENT_FROM_PROFILE = false
