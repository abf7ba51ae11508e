package com.velbevel.ndplayer.models

/** The media player's selected tab: [selected] is 0 for videos, 1 for music. */
object MediaTab {
    @JvmField
    var selected = 0
}
