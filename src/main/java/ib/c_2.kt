package ib

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants

/** A trailer player's error. */
class c_2(val error: PlayerConstants.PlayerError)
