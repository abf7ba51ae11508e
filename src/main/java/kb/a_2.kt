package kb

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

/** The trailer player's options, built from player parameters; [a] is what the player takes. */
class a_2(builder: IFramePlayerOptions.Builder) {
    val a: IFramePlayerOptions = builder.build()

    /** Collects player parameters by name: controls, rel, iv_load_policy, cc_load_policy. */
    class a_3 {
        val a = IFramePlayerOptions.Builder()

        fun a(value: Int, name: String) {
            when (name) {
                "controls" -> a.controls(value)
                "rel" -> a.rel(value)
                "iv_load_policy" -> a.ivLoadPolicy(value)
                "cc_load_policy" -> a.ccLoadPolicy(value)
            }
        }
    }
}
