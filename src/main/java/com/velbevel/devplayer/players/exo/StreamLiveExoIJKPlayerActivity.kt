package com.velbevel.devplayer.players.exo

/** The player for live channels. */
class StreamLiveExoIJKPlayerActivity : PlayerActivity()
