/*
 * Runs the main dashboard screen. A bottom navigation bar swaps one fragment at a time into the
 * container. The app bar's title, visibility and color follow the selected tab, and Cast is set up
 * on non-TV devices. The selected tab is kept in the shared RefreshFlags.selectedTab:
 * refreshContent reads it to pick a show method, and each show method writes it back before
 * calling updateToolbar and updateBottomNavigation and replacing the fragment. Cast listeners are
 * added in onStart and onResume and removed in onPause and onStop, while CastSessionListener keeps
 * castSession in step with the session manager.
 */
package com.velbevel.devplayer.activities

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.mediarouter.app.MediaRouteButton
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.viewmodels.LogViewModel
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.wksdev.shark.R
import prefs.AppPreferences
import data.RecentWatchDatabase
import databinding.ContentNewDashboardBinding
import databinding.FragmentLiveBinding
import helper.DialogManager
import extensions.hideView
import extensions.logError
import extensions.observeEvent
import extensions.setSafeClickListener
import extensions.showView
import fragments.ContentFragment
import app.multiuser.ui.HomeFragment
import fragments.LiveFragment
import fragments.MoreFragment
import app.multiuser.ui.StreamCategoryFragment
import app.multiuser.ui.StreamFragment
import tasks.AutoPlayRunnable
import base.ActionClickListener
import callbacks.ActivityResultHandler
import ui.BaseActivity
import ui.CastStateListener
import ui.LogObserver
import ui.MenuClickListener
import ui.ShortcutClickListener
import ui.TabClickListener
import ui.ViewClickListener
import utils.AppInfo
import utils.AppUtils
import utils.DialogUtils
import utils.LanguageNameResolver
import utils.PlaybackUtils
import utils.RefreshFlags
import utils.ThemeUtils

class DashboardActivity : BaseActivity<ContentNewDashboardBinding>(
    ContentNewDashboardBinding::inflate
) {

    /**
     * Fragment most recently placed in the container by showHome, showContentFragment or
     * showPlaylist; the search button reads it to choose between searching inside a LiveFragment
     * and launching StreamFragmentActivity.
     */
    private var currentFragment: ContentFragment? = null

    /**
     * Set only on non-TV devices when CastContext.getSharedInstance succeeds in setupViews; while
     * null, every later cast call written with ?. is skipped.
     */
    private var castContext: CastContext? = null
    /**
     * Filled by CastSessionListener when a session starts or resumes, cleared when that same
     * session ends, and read from the session manager in onResume if still null.
     */
    private var castSession: CastSession? = null
    /**
     * Created with index 0 in setupViews; it is added to castContext in onResume and removed in
     * onPause, and both steps are skipped while it is null.
     */
    private var castStateListener: CastStateListener? = null
    private var mediaRouteButton: MediaRouteButton? = null
    /**
     * One listener instance is held for the whole activity, so the object removed in onPause and
     * onStop is the same reference that was added in onStart and onResume.
     */
    private val castSessionListener: CastSessionListener = CastSessionListener()
    /**
     * The database is opened only on first access, which in this class happens on the live tab's
     * auto-play path in showLive.
     */
    val recentWatchDataBase by lazy { RecentWatchDatabase.get(this) }
    /**
     * Milliseconds for each half of the icon animation; with one reversed repeat, a tab tap
     * animates for 600 ms in total.
     */
    private val animationDuration: Int = 300

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var helper: DialogManager

    private val logViewModel: LogViewModel by viewModels()

    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * activity is started; results are passed to ActivityResultHandler.
     */
    private val activityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this)
        )

    // ---------------- Lifecycle ----------------

    override fun setupViews() {
        // Passing FLAG_FULLSCREEN as both value and mask sets that one flag and leaves the other
        // window flags unchanged.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        initBase()

        // A missing username, or a missing password or url, sends the user to login. Null
        // preferences give "" through orEmpty and so count as missing. Setup keeps running after
        // the navigation call.
        if (AppPreferences.preferences?.getString("username", "").orEmpty().isEmpty()) {
            AppUtils.navigateToLogin(this@DashboardActivity)
        } else if (
            AppPreferences.preferences?.getString("password", "").orEmpty().isEmpty() ||
            AppPreferences.preferences?.getString("url", "").orEmpty().isEmpty()
        ) {
            AppUtils.navigateToLogin(this@DashboardActivity)
        }

        // The app bar cast icon is hidden on every device; on non-TV devices the MediaRouteButton
        // is wired up but also starts hidden.
        binding?.includeAppBar?.ivCast?.hideView(true)
        // Cast setup runs only off TV. If getSharedInstance throws, the exception is logged and
        // castContext, mediaRouteButton and castStateListener stay null from that point on.
        if (!AppUtils.isTvDevice(this@DashboardActivity)) {
            try {
                castContext = CastContext.getSharedInstance()
                mediaRouteButton = findViewById(R.id.media_route_button)
                mediaRouteButton?.hideView(true)
                mediaRouteButton?.let { button ->
                    CastButtonFactory.setUpMediaRouteButton(
                        applicationContext,
                        button
                    )
                }


                castStateListener = CastStateListener(0, this@DashboardActivity)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("df", "" + e)
            }
        }
        // Opens the tab stored in RefreshFlags.selectedTab, so a restarted dashboard shows the tab
        // that was last selected.
        refreshContent()

        // The drawer gets a MoreFragment on any non-TV device, or on a TV whose screen size class
        // is LARGE; (screenLayout and mask) is compared before the || is evaluated.
        if (!AppUtils.isTvDevice(this@DashboardActivity) || resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_LARGE) {

            // The fragment is added only when the inflated layout contains llDrawer, since that
            // binding field is nullable.
            binding?.llDrawer?.let {
                val moreFragment = MoreFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.llDrawer, moreFragment)
                    .commit()
            }
        }

        // The observer is attached first and then the fetch is started; both are skipped when log
        // fetching is disabled.
        if (!AppUtils.isLogFetchDisabled()) {
            logViewModel.logLiveData.observeEvent(this, LogObserver(this@DashboardActivity))

            logViewModel.getResult()
        }
    }

    /**
     * Left empty; this class observes logLiveData in setupViews.
     */
    override fun observeViewModel() {
    }

    override fun setupListeners() {
        binding?.run {

            // ivRefresh is nullable in the binding, so the listener is attached only when the
            // layout contains it.
            includeAppBar.ivRefresh?.setOnClickListener(ActionClickListener(this@DashboardActivity, 0))
            // Repeats the username check from setupViews, so an empty username triggers navigation
            // to login a second time.
            if (AppPreferences.preferences?.getString("username", "").orEmpty().isEmpty()) {
                AppUtils.navigateToLogin(this@DashboardActivity)
            }

            // 🔍 Search Button
            includeAppBar.ivSearch.setSafeClickListener {
                // Copied into a local val because the property is a mutable var, and Kotlin allows
                // the smart cast to LiveFragment only on a stable local.
                val currentFragment = currentFragment
                if (currentFragment != null && currentFragment is LiveFragment) {
                    // This cast throws ClassCastException if the LiveFragment's binding is not a
                    // FragmentLiveBinding.
                    val liveFragmentBinding = currentFragment.binding as FragmentLiveBinding
                    liveFragmentBinding.searchLayout.showView(true)
                    liveFragmentBinding.searchView.requestFocus()

                } else {

                    // The search screen gets a model with category id "-1" and the localized "all"
                    // label instead of a real category.
                    val categoryModel = CategoryModel()
                    categoryModel.categoryName = getString(R.string.all)
                    categoryModel.categoryId = "-1"
                    intent.action = "action_search"
                    // Only tab 2 maps to series and tab 3 to live; home (0), movies (1) and
                    // playlist (4) all search as "movie".
                    val type = when (RefreshFlags.selectedTab) {
                        2 -> "series"
                        3 -> "live"
                        else -> "movie"
                    }
                    categoryModel.type = type
                    val intent = Intent(this@DashboardActivity, StreamFragmentActivity::class.java)
                    val bundle = Bundle()
                    bundle.putBoolean("action_search", true)
                    bundle.putString("type", categoryModel.type)
                    bundle.putParcelable("model", categoryModel)
                    // The type and model are written twice, once directly and once through the
                    // bundle; putExtras merges the bundle, so the same keys end up with the same
                    // values.
                    intent.putExtra("type", categoryModel.type)
                    intent.putExtra("model", categoryModel)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }

            // Each of these listener classes receives the activity and an index, and what a click
            // does is decided inside that class; ivRefresh and movieView, for example, share
            // ActionClickListener and differ only by index 0 versus 1.
            includeAppBar.ivMenu.setOnClickListener(MenuClickListener(this@DashboardActivity, 0))

            includeAppBar.ivSort.setOnClickListener(ViewClickListener(this@DashboardActivity, 0))

            includeAppBar.ivVpn.setOnClickListener(TabClickListener(this@DashboardActivity, 0))

            // 🧭 Bottom Navigation Bar
            includedBottomBar.homeView.setOnClickListener(ShortcutClickListener(this@DashboardActivity, 0))
            includedBottomBar.movieView.setOnClickListener(ActionClickListener(this@DashboardActivity, 1))
            includedBottomBar.seriesView.setOnClickListener(MenuClickListener(this@DashboardActivity, 1))
            includedBottomBar.liveView.setOnClickListener(ViewClickListener(this@DashboardActivity, 1))
            includedBottomBar.moreView.setOnClickListener(TabClickListener(this@DashboardActivity, 1))
            includedBottomBar.playlistView.setOnClickListener(ShortcutClickListener(this@DashboardActivity, 1))
        }
    }

    /**
     * Back presses are handled in order: close the open drawer, then return to the home tab, then
     * show the exit dialog. On the series tab with the drawer closed, the first back press shows
     * home and the second opens the dialog.
     */
    override fun onBackPressed() {
        val drawer = binding?.drawer
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers()
            drawer.clearFocus()
            // Returns D-pad focus to the home button after the drawer closes.
            binding?.includedBottomBar?.homeView?.let { homeView ->
                homeView.isFocusable = true
                homeView.requestFocus()
                homeView.requestFocusFromTouch()
            }
            return
        }
        // Setting the tab to 0 makes refreshContent take its else branch, which is showHome.
        if (RefreshFlags.selectedTab != 0) {
            RefreshFlags.selectedTab = 0
            refreshContent()
        } else {
            DialogUtils.showExitDialog(this@DashboardActivity)
        }
    }

    /**
     * Every configuration change starts a new dashboard and finishes this one;
     * RefreshFlags.selectedTab is not reset, so the new instance reopens the same tab.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        startActivity(Intent(this@DashboardActivity, DashboardActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Defaults to clearing the cache both when the key is missing and when preferences are
        // null.
        if (AppPreferences.preferences?.getBoolean("isAutoClearCache", true) ?: true) {
            AppUtils.clearCache(this@DashboardActivity, false)
        }
    }

    override fun onPause() {
        super.onPause()

        // Runs only for a stored language other than "en", compared ignoring case; null
        // preferences make the comparison null, which is not false, so the call is skipped.
        if (AppPreferences.preferences?.getString("language", "en")?.equals("en", true) == false) {
            LanguageNameResolver.applyLanguage(this@DashboardActivity)
        }

        // Mirrors the registration in onResume; the try keeps a cast failure from interrupting the
        // pause.
        try {
            if (castStateListener != null) {
                castContext?.removeCastStateListener(castStateListener!!)
            }
            castContext?.sessionManager?.removeSessionManagerListener(castSessionListener, CastSession::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("df", "" + e)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The one-shot flag is cleared before recreate so that the next onRestart does not
        // recreate again.
        if (RefreshFlags.needsRecreate) {
            RefreshFlags.needsRecreate = false
            recreate()
            binding?.includedBottomBar?.homeView?.requestFocus()
            binding?.includedBottomBar?.homeView?.requestFocusFromTouch()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Each resume re-applies the VPN icon state, the Live TV versus playlist swap and the
            // language, since preferences may have changed while the activity was in the
            // background.
            binding?.includeAppBar?.ivVpn?.hideView(true)
            updateLiveTvVisibility()
            LanguageNameResolver.applyLanguage(this@DashboardActivity)

            // On a TV device or in TV mode, the menu icon is hidden only in TV mode. Focus moves
            // to the bottom bar button for the selected tab, and tab 0 or any unknown value
            // focuses home.
            if (AppUtils.isTvDevice(this@DashboardActivity) || AppUtils.isTvMode(this@DashboardActivity)) {
                if (AppUtils.isTvMode(this@DashboardActivity)) {
                    binding?.includeAppBar?.ivMenu?.hideView(true)
                } else {
                    binding?.includeAppBar?.ivMenu?.showView(true)
                }
                when (RefreshFlags.selectedTab) {
                    1 -> binding?.includedBottomBar?.movieView?.requestFocus()
                    2 -> binding?.includedBottomBar?.seriesView?.requestFocus()
                    3 -> binding?.includedBottomBar?.liveView?.requestFocus()
                    4 -> binding?.includedBottomBar?.moreView?.requestFocus()
                    else -> {
                        binding?.includedBottomBar?.homeView?.requestFocus()
                        binding?.includedBottomBar?.homeView?.requestFocusFromTouch()
                    }
                }
            } else {
                binding?.includeAppBar?.ivMenu?.showView(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cast registration pairs with onPause. If no session callback has set castSession yet,
        // the current session is read here so that a session already running is picked up.
        try {
            if (!AppUtils.isTvDevice(this@DashboardActivity)) {
                if (castStateListener != null) {
                    castContext?.addCastStateListener(castStateListener!!)
                }
                castContext?.sessionManager?.addSessionManagerListener(castSessionListener, CastSession::class.java)
                if (castSession == null) {
                    castSession = CastContext.getSharedInstance()?.sessionManager?.currentCastSession
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The session listener is added before super.onStart and removed in onStop before
     * super.onStop; onResume adds the same instance again.
     */
    override fun onStart() {
        try {
            CastContext.getSharedInstance()?.sessionManager?.addSessionManagerListener(castSessionListener, CastSession::class.java)
        } catch (e: Exception) {
            Log.e("df", "" + e)
        }
        super.onStart()
    }

    override fun onStop() {
        try {
            CastContext.getSharedInstance()?.sessionManager?.removeSessionManagerListener(castSessionListener, CastSession::class.java)
        } catch (e: Exception) {
            Log.e("df", "" + e)
        }
        super.onStop()
    }

    /**
     * Consuming MENU on key up moves focus to the home button and returns true, so the key is not
     * passed on.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_MENU) {
            binding?.includedBottomBar?.homeView?.requestFocus()
            binding?.includedBottomBar?.homeView?.requestFocusFromTouch()
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /**
     * MENU is handled before views see it: focus moves to home, then a down event goes to
     * onKeyDown and any other action goes to onKeyUp; all other keys use the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {

        val keyCode: Int = event.keyCode
        val keyAction: Int = event.action
        val down: Boolean = KeyEvent.ACTION_DOWN == keyAction
        when (keyCode) {
            KeyEvent.KEYCODE_MENU -> {
                binding?.includedBottomBar?.homeView?.requestFocus()
                binding?.includedBottomBar?.homeView?.requestFocusFromTouch()

                return if (down) onKeyDown(keyCode, event) else onKeyUp(
                    keyCode,
                    event
                )
            }
        }
        return super.dispatchKeyEvent(event)
    }

    fun updateLiveTvVisibility() {
        binding?.run {
            // Null preferences or a missing key both mean Live TV stays visible.
            val isLiveTvHidden = AppPreferences.preferences?.getBoolean("hideLiveTv", false) ?: false

            includedBottomBar.run {
                if (isLiveTvHidden) {
                    // When Live TV is hidden, the playlist button takes its place. The live tab (3)
                    // falls back to home.
                    if (RefreshFlags.selectedTab == 3)
                        // The live tab is left before its button is hidden, so a hidden tab is
                        // never the one shown.
                        showHome()
                    liveView.hideView(true)
                    playlistView.showView(true)
                } else {
                    playlistView.hideView(true)
                    liveView.showView(true)
                }
            }
        }
    }

    /**
     * Tabs 1 to 4 map to their show methods; 0 and any other value, including 5, show home.
     */
    fun refreshContent() {
        when (RefreshFlags.selectedTab) {
            1 -> showMovies()
            2 -> showSeries()
            3 -> showLive()
            4 -> showPlaylist()
            else -> showHome()
        }
    }

    // ---------------- Bottom Nav Actions ----------------
    fun showHome() {
        // The app bar root is hidden here, but the later updateToolbar call takes its home branch
        // with type 0 and sets root visibility to VISIBLE, with a transparent background and the
        // search and sort group GONE.
        binding?.run {

            // Hide the sort and search actions and the app bar on the home tab
            includeAppBar.ivSort.hideView(true)
            includeAppBar.ivSearch.hideView(true)
            includeAppBar.root.hideView(true)

            // The tab is written before updateToolbar because updateToolbar chooses its branch by
            // reading RefreshFlags.selectedTab.
            RefreshFlags.selectedTab = 0
            updateToolbar()
            updateBottomNavigation(this@DashboardActivity, home = true)
            includedBottomBar.homeView.requestFocus()
            val homeFragment = HomeFragment()
            currentFragment = homeFragment
            replaceFragment(homeFragment)
            includedBottomBar.ivHome?.animateGrowShrink(animationDuration)
        }
    }

    fun showMovies() {
        RefreshFlags.selectedTab = 1
        updateToolbar()
        updateBottomNavigation(this@DashboardActivity, movies = true)
        // The stored view type picks the fragment in showContentFragment (2 gives StreamFragment,
        // 3 gives LiveFragment, anything else gives StreamCategoryFragment). With the default
        // value of 2, updateToolbar also hides the app bar.
        val typeName =
            AppPreferences.preferences?.getInt("movieDashboardContentView", 2) ?: 2
        showContentFragment(typeName, "movie")
        binding?.includedBottomBar?.ivMovie?.animateGrowShrink(animationDuration)
    }

    fun showSeries() {
        RefreshFlags.selectedTab = 2
        updateToolbar()
        updateBottomNavigation(this@DashboardActivity, series = true)
        val typeName =
            AppPreferences.preferences?.getInt("seriesDashboardContentView", 2) ?: 2
        showContentFragment(typeName, "series")
        binding?.includedBottomBar?.ivSeries?.animateGrowShrink(animationDuration)
    }

    fun showLive() {
        RefreshFlags.selectedTab = 3
        updateToolbar()
        updateBottomNavigation(this@DashboardActivity, live = true)
        val typeName =
            AppPreferences.preferences?.getInt("liveDashboardView", 2) ?: 2
        showContentFragment(typeName, "live")
        // Auto-play is off unless the preference is set; when it is on, the newest live entry for
        // this user is replayed.
        val autoPlay = AppPreferences.preferences?.getBoolean("auto_play_live_channel", false) ?: false
        val isAutoPlayChannel = autoPlay
        if (isAutoPlayChannel) {
            // The first use of recentWatchDataBase (a lazy property) opens the database here.
            recentWatchDataBase.database = recentWatchDataBase.writableDatabase
            // With no stored userId the query runs with "-1".
            val userId = AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
            // Most recently watched live stream of the current user
            var cursor: Cursor? = null
            var streamModel: Any? = null
            try {
                cursor = recentWatchDataBase.database?.rawQuery(
                    "SELECT * FROM table_recent_watches WHERE userid=? AND stream_type='live' ORDER BY id DESC LIMIT 1",
                    arrayOf(userId)
                )
                // Every row read overwrites streamModel, so the last row wins; because the query
                // has LIMIT 1, at most one row is read.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        streamModel = RecentWatchDatabase.readStream(cursor)
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // e.cause may be null, in which case the logged text is "null".
                recentWatchDataBase.logError(e.cause.toString())
            } finally {
                cursor?.close()
            }
            // Nothing plays when no live entry was found. Otherwise a message is shown first, and
            // AutoPlayRunnable is run 2000 ms later on the main thread.
            if (streamModel != null) {
                PlaybackUtils.showAutoPlayMessage(this@DashboardActivity)
                Handler(Looper.getMainLooper()).postDelayed(
                    AutoPlayRunnable(
                        2,
                        this@DashboardActivity,
                        streamModel
                    ), 2000
                )
            }
        }
    }

    /**
     * Tab 4 shows MoreFragment and highlights the bottom bar item through the menu flag, not the
     * playlist flag.
     */
    private fun showPlaylist() {
        RefreshFlags.selectedTab = 4
        updateToolbar()
        updateBottomNavigation(this@DashboardActivity, menu = true)
        val moreFragment = MoreFragment()
        currentFragment = moreFragment
        replaceFragment(moreFragment)

        binding?.includedBottomBar?.ivMore?.animateGrowShrink(animationDuration)
    }

    // ---------------- Helpers ----------------

    // Scales the icon up and back down once.
    private fun ImageView.animateGrowShrink(duration: Int) {
        // Scales the icon from its current size to 1.2 on both axes; repeatCount 1 with REVERSE
        // plays it back, so the icon returns to its start size after two durations.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("scaleX", 1.2f),
            PropertyValuesHolder.ofFloat("scaleY", 1.2f)
        )
        animator.cancel()
        animator.duration = duration.toLong()
        animator.repeatCount = 1
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.start()
    }

    /**
     * type is the stored dashboard view setting and streamType is the content kind passed to the
     * new fragment in its arguments.
     */
    private fun showContentFragment(type: Int, streamType: String) {
        val fragment: ContentFragment?
        val streamFragmentBundle: Bundle?
        when (type) {
            2 -> {
                streamFragmentBundle = Bundle()
                streamFragmentBundle.putBoolean("action_search", false)
                streamFragmentBundle.putBoolean("is_from_activity", false)
                streamFragmentBundle.putString("type", streamType)
                // The model key is written with null so the fragment receives the key without a
                // category.
                streamFragmentBundle.putParcelable("model", null)
                fragment = StreamFragment()
                fragment.arguments = streamFragmentBundle
            }
            3 -> {
                streamFragmentBundle = Bundle()
                // Every caller in this class passes a non-empty literal, so the type is always put
                // here.
                if (streamType.isNotEmpty()) {
                    streamFragmentBundle.putString("type", streamType)
                }
                fragment = LiveFragment()
                fragment.arguments = streamFragmentBundle
            }
            else -> {
                streamFragmentBundle = Bundle()
                streamFragmentBundle.putString("type", streamType)
                fragment = StreamCategoryFragment()
                fragment.arguments = streamFragmentBundle
            }
        }
        // currentFragment is updated before the transaction is committed.
        currentFragment = fragment
        // Each branch makes the same call; because fragment is always one of these three types, a
        // replace always happens.
        when (fragment) {
            is StreamCategoryFragment -> replaceFragment(fragment)
            is StreamFragment -> replaceFragment(fragment)
            is LiveFragment -> replaceFragment(fragment)
        }
    }

    /**
     * commit schedules the replacement on the main thread instead of running it at once, and
     * replace removes whatever fragment the container held before.
     */
    fun replaceFragment(fragment: Fragment) {

        supportFragmentManager.beginTransaction()
            .apply {
                replace(R.id.container, fragment)
            }.commit()
    }

    // ---------------- Inner Classes ----------------
    private inner class CastSessionListener : SessionManagerListener<CastSession> {

        override fun onSessionStartFailed(session: CastSession, code: Int) {
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
        }

        /**
         * Clears castSession only if the ended session is the one being tracked, then invalidates
         * the options menu so it is rebuilt.
         */
        override fun onSessionEnded(session: CastSession, code: Int) {
            if (session == castSession) {
                castSession = null
            }
            invalidateOptionsMenu()
        }

        /**
         * Starting and resuming both store the session and invalidate the options menu.
         */
        override fun onSessionStarted(session: CastSession, sessionId: String) {
            castSession = session
            invalidateOptionsMenu()
        }

        override fun onSessionResumeFailed(session: CastSession, code: Int) {
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            castSession = session
            invalidateOptionsMenu()
        }

        override fun onSessionSuspended(session: CastSession, code: Int) {
        }

        override fun onSessionStarting(session: CastSession) {
        }

        override fun onSessionEnding(session: CastSession) {
        }
    }

    /**
     * The time and date are refreshed on every tab change. Tabs 1 to 3 pass their stored view
     * type, so the default of 2 hides the app bar. Tab 4 hides the bar and the search and sort
     * group without changing the color. The home branch shows its title only off TV.
     */
    fun updateToolbar() {
        binding?.run {
            includeAppBar.run {
                tvTime.text = AppInfo.getCurrentTime()
                tvDate.text = AppInfo.getCurrentDate()

                when (RefreshFlags.selectedTab) {
                    1 -> {
                        val typeName = AppPreferences.preferences?.getInt("movieDashboardContentView", 2) ?: 2
                        setToolbarTitle(getString(R.string.movies), View.VISIBLE, View.VISIBLE, AppUtils.getToolbarColor(this@DashboardActivity), typeName)
                    }
                    2 -> {
                        val typeName = AppPreferences.preferences?.getInt("seriesDashboardContentView", 2) ?: 2
                        setToolbarTitle(getString(R.string.series), View.VISIBLE, View.VISIBLE, AppUtils.getToolbarColor(this@DashboardActivity), typeName)
                    }
                    3 -> {
                        val typeName = AppPreferences.preferences?.getInt("liveDashboardView", 2) ?: 2
                        setToolbarTitle(getString(R.string.live), View.VISIBLE, View.VISIBLE, AppUtils.getToolbarColor(this@DashboardActivity), typeName)
                    }
                    4 -> {
                        setToolbarTitle("", View.GONE, View.GONE, null, 0)
                    }
                    5 -> {
                        setToolbarTitle(getString(R.string.playlist), View.VISIBLE, View.VISIBLE, AppUtils.getToolbarColor(this@DashboardActivity), 0)
                    }
                    else -> {
                        val title = if (!AppUtils.isTvDevice(this@DashboardActivity) && !AppUtils.isTvMode(this@DashboardActivity)) getString(R.string.home) else ""
                        setToolbarTitle(title, View.GONE, View.VISIBLE, ContextCompat.getColor(this@DashboardActivity, R.color.transparent), 0)
                    }
                }
            }
        }
    }

    /**
     * A null themeColor leaves the current background. A type of 2 hides the root whatever
     * visibilityAppBar says, so movies with view type 2 hide the app bar even though VISIBLE is
     * passed.
     */
    fun setToolbarTitle(
        title: String,
        visibilitySearchSort: Int,
        visibilityAppBar: Int,
        themeColor: Int?,
        type: Int
    ) {
        binding?.run {
            includeAppBar.run {
                tvTitle.text = title
                searchSortGroup.visibility = visibilitySearchSort
                themeColor?.let {
                    root.setBackgroundColor(it)
                }
                if (type == 2) {
                    root.hideView(true)
                } else {
                    root.visibility = visibilityAppBar
                }
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0

        /**
         * Updates the icons and label colors of the bottom navigation bar.
         */
        fun updateBottomNavigation(
            activity: DashboardActivity,
            home: Boolean = false,
            movies: Boolean = false,
            series: Boolean = false,
            live: Boolean = false,
            menu: Boolean = false,
            playlist: Boolean = false
        ) {
            // Each icon and label pair is set from its own flag: a selected pair gets the selected
            // drawable and the theme color, and every other pair gets the unselected drawable and
            // Grey_200. With all flags false, every item is shown as unselected.
            val colorAppTheme = ThemeUtils.getThemeColor(activity)
            val colorGrey200 = ContextCompat.getColor(activity, R.color.Grey_200)

            activity.binding?.includedBottomBar?.run {
                ivHome.setImageResource(if (home) R.drawable.ic_home_selected else R.drawable.ic_home_unselected)
                tvHome.setTextColor(if (home) colorAppTheme else colorGrey200)

                ivMovie.setImageResource(if (movies) R.drawable.ic_movies_selected else R.drawable.ic_movies_unselected)
                tvMovie.setTextColor(if (movies) colorAppTheme else colorGrey200)

                ivSeries.setImageResource(if (series) R.drawable.ic_series_selected else R.drawable.ic_series_unselected)
                tvSeries.setTextColor(if (series) colorAppTheme else colorGrey200)

                tvLive.setTextColor(if (live) colorAppTheme else colorGrey200)
                ivLive.setImageResource(if (live) R.drawable.ic_live_selected else R.drawable.ic_live_unselected)

                tvMore.setTextColor(if (menu) colorAppTheme else colorGrey200)
                ivMore.setImageResource(if (menu) R.drawable.ic_menu else R.drawable.ic_menu_unselected)

                tvPlaylist.setTextColor(if (playlist) colorAppTheme else colorGrey200)
                ivDot.setImageResource(if (playlist) R.drawable.ic_playlist_selected else R.drawable.ic_playlist_unselected)
            }
        }
    }
}
