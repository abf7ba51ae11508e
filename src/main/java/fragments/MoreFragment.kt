/*
 * Builds a plain ListView menu at runtime from a fixed list of title and screen pairs. Each row
 * shows its title's string, and a tap starts the paired activity. The intent's action is looked up
 * by title in actions, and titles missing from that map get no action. Several titles share one
 * screen and are told apart only by that action.
 */
package fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.velbevel.devplayer.activities.MultiUserActivity
import com.velbevel.devplayer.activities.PlayerSelectionActivity
import com.velbevel.devplayer.activities.SettingActivity
import com.velbevel.devplayer.activities.ThemeActivity
import com.velbevel.devplayer.activities.AppLanguageActivity
import com.velbevel.devplayer.activities.AccountInfoActivity
import com.velbevel.devplayer.activities.AppUpdateActivity
import com.velbevel.devplayer.activities.AboutActivity
import com.velbevel.devplayer.activities.BackUpActivity
import com.velbevel.devplayer.activities.ClearActivity
import com.velbevel.devplayer.activities.ParentalControlActivity
import com.velbevel.devplayer.activities.SpeedTestActivity
import com.velbevel.devplayer.activities.RecordingActivity
import com.velbevel.devplayer.activities.OtherAppActivity
import com.velbevel.devplayer.activities.WebViewActivity
import com.wksdev.shark.R

/**
 * The drawer's menu: one entry per screen that only the menu opens, each opening its screen.
 */
class MoreFragment : ContentFragment() {

    /** The menu's entries: title and screen. */
    private val entries: List<Pair<Int, Class<*>>> = listOf(
        R.string.profile to MultiUserActivity::class.java,
        R.string.player_selection to PlayerSelectionActivity::class.java,
        R.string.settings to SettingActivity::class.java,
        R.string.app_themes to ThemeActivity::class.java,
        R.string.app_language to AppLanguageActivity::class.java,
        R.string.account_info to AccountInfoActivity::class.java,
        R.string.check_update to AppUpdateActivity::class.java,
        R.string.about to AboutActivity::class.java,
        R.string.back_up to BackUpActivity::class.java,
        R.string.restore to BackUpActivity::class.java,
        R.string.clear to ClearActivity::class.java,
        R.string.parental_control to ParentalControlActivity::class.java,
        R.string.speed_test to SpeedTestActivity::class.java,
        R.string.recording to RecordingActivity::class.java,
        R.string.download to RecordingActivity::class.java,
        R.string.other_application to OtherAppActivity::class.java,
        R.string.sport_guides to WebViewActivity::class.java,
    )

    /** The backup and recordings screens do what their intent's action says. */
    private val actions = mapOf(R.string.back_up to "BackUp", R.string.restore to "restore", R.string.recording to "Recording", R.string.download to "Downloads")

    /**
     * No layout is inflated, so the ListView is the fragment's whole view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListView(requireContext())
        // The rows are in the same order as entries, so the position the click listener receives
        // indexes entries directly.
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, entries.map { getString(it.first) })
        // For example, the restore row starts BackUpActivity with action "restore", the back_up
        // row starts it with "BackUp", and settings is not in actions, so setAction receives null.
        list.setOnItemClickListener { _, _, position, _ -> 
            startActivity(Intent(requireContext(), entries[position].second).setAction(actions[entries[position].first]))
        }
        // Adding a menu entry needs only a new pair in entries, plus a pair in actions if its
        // screen must tell titles apart.
        return list
    }
}
