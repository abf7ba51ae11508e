package items

/** One list the clear screen can empty: 1-3 recent watches, 4-6 favourites, of [type]. */
class DeleteItem {
    var id: Int = 0
    var type: String? = null
    var title: String? = null
}
