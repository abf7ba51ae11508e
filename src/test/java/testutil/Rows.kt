package testutil

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The text of view [id] in each row of the list, after laying the list out. */
fun RecyclerView.rowTexts(id: Int): List<String> {
    measure(0, 0)
    layout(0, 0, 800, 1600)
    return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString() }
}
