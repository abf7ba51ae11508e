package app.cache

import com.velbevel.devplayer.models.CategoryModel

/** The category lists last shown per type; null makes the screen read them again. */
object VodCache {
    var list: ArrayList<CategoryModel>? = null
}

object SeriesCache {
    var list: ArrayList<CategoryModel>? = null
}

object LiveCache {
    var list: ArrayList<CategoryModel>? = null
}
