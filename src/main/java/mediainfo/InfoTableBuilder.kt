package mediainfo

import android.content.Context
import android.view.LayoutInflater
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

/** A two-column table of labels and values, in sections, for the media-information dialog. */
class InfoTableBuilder(val context: Context) {
    private val table = TableLayout(context).apply { setPadding(32, 16, 32, 16) }
    val tableView = ScrollView(context).apply { addView(table) }

    /** A section title row from [layout] (a TextView), with an optional value. */
    fun appendSection(layout: Int, title: String, value: String?) {
        val row = LayoutInflater.from(context).inflate(layout, table, false) as TextView
        row.text = if (value == null) title else "$title: $value"
        table.addView(row)
    }

    fun appendRow(label: Int, value: String?) {
        val row = TableRow(context)
        row.addView(TextView(context).apply {
            text = context.getString(label)
            setPadding(0, 0, 24, 0)
        })
        row.addView(TextView(context).apply { text = value ?: "" })
        table.addView(row)
    }
}
