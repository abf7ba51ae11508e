package base

import ui.CheckedKeyListener

/** Stores a check box under the key its case names. */
class GenericToggleListener(case: Int) : CheckedKeyListener(
    listOf("isAutoClearCache", "hideEpg", "hideRecentWatchMovie", "autoBootEnable", "openGLPixelFormat", "hideFavSeries",
        "hideAllSeriesCat", "autoPlaySeriesTrailer", "auto_play_live_channel").getOrNull(case)
)
