/*
 * Holds fragments with their tab titles in insertion order and serves them by position; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state. Pages
 * added after the pager has read the count need a notifyDataSetChanged call before they appear.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages of fragments, each with the title its tab shows. */
class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val pages = ArrayList<Pair<Fragment, String>>()

    fun addFragment(fragment: Fragment, title: String) {
        pages.add(fragment to title)
    }

    override fun getCount() = pages.size

    override fun getItem(position: Int) = pages[position].first

    override fun getPageTitle(position: Int) = pages[position].second
}
