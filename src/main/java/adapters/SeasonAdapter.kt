/*
 * Lists season numbers with a localized label, marks selectedSeason, and on a tap reports the
 * season to the listener and then runs dismiss to close the picker. Both selectedSeason and the
 * list are fixed at construction, so the mark does not move until a new adapter is made.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wksdev.shark.R

/** The season picker's rows; choosing one selects it and closes the picker. */
class SeasonAdapter(
    private val seasons: MutableList<Int>,
    private val selectedSeason: Int,
    private val context: Activity,
    private val listener: OnSeasonSelectedListener,
    private val dismiss: () -> Unit,
) : RecyclerView.Adapter<SeasonAdapter.Holder>() {

    interface OnSeasonSelectedListener {
        fun selectSeason(season: Int, isFirst: Boolean)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvCategoryName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false).apply {
            // The icon is hidden once for each created view; every row reuses this layout, so
            // binding never needs to touch it.
            findViewById<View>(R.id.ivDelete).visibility = View.GONE
        })

    override fun getItemCount() = seasons.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val season = seasons[position]
        holder.name.text = "${context.getString(R.string.sessons)} $season"
        holder.itemView.isSelected = season == selectedSeason
        holder.itemView.setOnClickListener {
            // The listener is told before dismiss runs, so it handles the choice while the picker
            // is still open.
            listener.selectSeason(season, false)
            dismiss()
        }
    }
}
