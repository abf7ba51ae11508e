package androidx.activity

/** The media player's selected tab: [j] is 0 for videos, 1 for music. */
object n_2 {
    @JvmField
    var j = 0
}
