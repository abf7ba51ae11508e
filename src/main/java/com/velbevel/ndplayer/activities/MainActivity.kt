/*
 * Hosts the main media screen, with its views supplied through BaseActivity by Inflater. On each
 * start it either leaves for Check123Activity when ApiUtils is not ready, or, once permissions are
 * granted, hides the permission panels, counts the visit in preferences, and may show a rating
 * dialog. After that, switchMediaType loads a MediaFragment for the tab stored in
 * MediaTab.selected into the container and restyles both tabs. Orientation is pushed to ApiUtils
 * on resume and on every configuration change, and permission results go to PermissionUtils
 * together with this activity's launcher.
 */
package com.velbevel.ndplayer.activities

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import com.velbevel.ndplayer.models.MediaTab
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import base.BaseActivity
import callbacks.ActivityResultHandler
import com.velbevel.devplayer.activities.Check123Activity
import com.wksdev.shark.R
import contracts.PermissionContract
import app.databinding2.ActivityMainBinding
import fragments.MediaFragment
import base.ActionClickListener
import base.ActivityClickListener
import listeners.CodeClickListener
import listeners.UserAgentClickListener
import ui.ViewClickListener
import prefs.AppPreferences
import utils.ApiUtils
import utils.ButtonFocusListener
import utils.DismissClickListener
import utils.PermissionUtils

/**
 * Inflater is passed as the factory that turns a LayoutInflater into the ActivityMainBinding
 * exposed as binding.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(Inflater) {


    /**
     * As a property initializer this registration runs during construction, before the activity
     * starts, which registerForActivityResult requires.
     */
    val permissionLauncher = registerForActivityResult(
        PermissionContract(),
        ActivityResultHandler(2, this)
    )

    /**
     * Each listener receives a numeric code and this activity; the video and audio tabs, the grant
     * button and the OK button each get their own.
     */
    override fun setListeners() {
        binding.navigation.videoView.setOnClickListener(ViewClickListener(13, this))
        binding.navigation.audioView.setOnClickListener(ActivityClickListener(15, this))
        binding.buttonGrant.setOnClickListener(ActionClickListener(16, this))
        binding.buttonOk.setOnClickListener(CodeClickListener(19, this))
    }

    override fun initViews() {

    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Every delivered orientation change is forwarded, together with this activity, to
        // ApiUtils.
        ApiUtils.updateOrientation(newConfig.orientation, this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The raw request code and result arrays, plus the launcher registered above, are handed
        // to PermissionUtils after the framework's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        PermissionUtils.handleResult(
            requestCode, permissions, grantResults, this, permissionLauncher
        )
    }


    override fun onResume() {
        super.onResume()
        // The orientation is read from current resources, so ApiUtils receives it on every resume
        // and not only when a configuration change is delivered.
        val currentOrientation = resources.configuration.orientation
        ApiUtils.updateOrientation(currentOrientation, this)
    }

    override fun onStart() {
        super.onStart()
        // When not ready, Check123Activity is started and finish() removes this activity, so going
        // back does not return here.
        if (ApiUtils.isReady()) {
            showRateUsAndLoad()
        } else {
            val intent = Intent(this@MainActivity, Check123Activity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun initData() {

    }

    /**
     * The two custom animations apply to entering and exiting; zeros leave pop transitions
     * unanimated. The transaction is not added to the back stack.
     */
    fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_to_right, R.anim.slide_from_right, 0, 0
        )
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    /**
     * The two flags are applied independently. For example, (true, false) gives the video tab its
     * selected icon, white text and solid left shape, while the audio tab gets its unselected
     * icon, accent text and outlined right shape.
     */
    fun updateTabs(isVideoSelected: Boolean, isAudioSelected: Boolean) {

        val selectedTextColor = ContextCompat.getColor(this, R.color.colorWhite)
        val unselectedTextColor = ContextCompat.getColor(this, R.color.colorAccent)

        binding.navigation.ivVideo.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (isVideoSelected) R.drawable.ic_video_selected else R.drawable.ic_video_unselected
            )
        )

        binding.navigation.ivAudio.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (isAudioSelected) R.drawable.ic_audio_selected else R.drawable.ic_audio_unselected
            )
        )

        binding.navigation.tvAudio.setTextColor(if (isAudioSelected) selectedTextColor else unselectedTextColor)
        binding.navigation.tvVideo.setTextColor(if (isVideoSelected) selectedTextColor else unselectedTextColor)



        binding.navigation.videoView.background = ContextCompat.getDrawable(
            this, if (isVideoSelected) R.drawable.shape_drawer_left_sold else R.drawable.shape_drawer_left

        )

        binding.navigation.audioView.background = if (isAudioSelected) {
            ContextCompat.getDrawable(this, R.drawable.shape_drawer_right_sold)
        } else {
            ContextCompat.getDrawable(this, R.drawable.shape_drawer_right)
        }
    }

    fun showRateUsAndLoad() {
        // Without permissions nothing on this path runs: the panels stay as they are, no fragment
        // loads and the counter is not incremented.
        if (PermissionUtils.hasPermissions(this)) {
            binding.llPermissionRequired.visibility = View.GONE
            binding.llSettingPermission.visibility = View.GONE
            binding.navigation.root.visibility = View.VISIBLE

            // A missing AppPreferences instance or a missing key both count as 0.
            val count = AppPreferences.preferences?.getInt("RateUsCount", 0) ?: 0
            // The count is read before it is incremented, so the first call sees 0. The dialog
            // first appears on the 82nd counted call, which reads 81, and again on every later
            // call while the stored value stays above 80.
            if (count > 80) {
                val dialog = Dialog(this)
                dialog.window?.attributes?.windowAnimations =
                    R.style.DialogAnimationBottomToTop
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.app_rateus_alert)
                dialog.setCanceledOnTouchOutside(false)
                // Buttons, listeners and background are set up and the dialog shown only when the
                // dialog has a window.
                if (dialog.window != null) {
                    val tvTitle = dialog.findViewById<Button>(R.id.buttonPositive)
                    tvTitle?.text = getString(R.string.ok)
                    tvTitle.setOnClickListener(
                        UserAgentClickListener(
                            7, this,
                            dialog
                        )
                    )
                    val tvCancel = dialog.findViewById<Button>(R.id.buttonNegative)
                    tvCancel.setOnClickListener(DismissClickListener(dialog, 2))
                    tvTitle.onFocusChangeListener =
                        ButtonFocusListener(tvTitle, this, false)
                    tvCancel.onFocusChangeListener =
                        ButtonFocusListener(tvCancel, this, false)
                    // The window's default background is replaced by a transparent one, so only
                    // the inflated layout is drawn.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.show()
                }
            }
            // The increment runs whether or not the dialog appeared; a null editor saves nothing,
            // and apply() writes asynchronously.
            AppPreferences.editor?.putInt("RateUsCount", count + 1)
            AppPreferences.editor?.apply()
            switchMediaType()
        }

    }

    fun switchMediaType() {

        binding.apply {
            // 0 (DEFAULT_MODE) selects video and 1 selects audio. Any other value matches no
            // branch, so no fragment loads and the tabs stay as they are. The icons set here are
            // set again by updateTabs.
            when (MediaTab.selected) {
                DEFAULT_MODE -> {
                    MediaTab.selected = 0
                    navigation.ivAudio.setImageResource(R.drawable.ic_audio_unselected)
                    navigation.ivVideo.setImageResource(R.drawable.ic_video_selected)
                    val fragment = MediaFragment().apply {
                        arguments = Bundle().apply {
                            putString("type", "type_video")
                        }
                    }
                    replaceFragment(fragment)
                    updateTabs(true, false)
                }

                1 -> {
                    MediaTab.selected = 1
                    navigation.ivAudio.setImageResource(R.drawable.ic_audio_selected)
                    navigation.ivVideo.setImageResource(R.drawable.ic_video_unselected)
                    val fragment = MediaFragment().apply {
                        arguments = Bundle().apply {
                            putString("type", "type_audio")
                        }
                    }
                    replaceFragment(fragment)
                    updateTabs(false, true)
                }
            }
        }
    }

    companion object {
        /**
         * The video tab's value in MediaTab.selected.
         */
        const val DEFAULT_MODE: Int = 0
    }
}
