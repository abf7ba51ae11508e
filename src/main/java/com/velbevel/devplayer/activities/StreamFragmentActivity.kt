/*
 * Hosts a StreamFragment in a single container. The fragment receives the launching intent's
 * extras, with is_from_activity set to true. On phones, any configuration change recreates the
 * activity; tablets keep the running instance. Permission results are passed to PermissionUtils
 * after the default handling. The Inflater checks only that the fragment container exists, and the
 * binding holds just the root.
 */
package com.velbevel.devplayer.activities

import android.content.res.Configuration
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import com.wksdev.shark.R
import app.databinding2.StreamFragmentBinding
import utils.ApiUtils
import utils.PermissionUtils
import t3.BaseFragmentActivity
import app.multiuser.ui.StreamFragment

class StreamFragmentActivity : BaseFragmentActivity<StreamFragmentBinding>(Inflater) {

    override fun onRetry() = Unit

    override fun observeViewModel() = Unit

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only non-tablets are recreated. On tablets the change is handled in place.
        if (!ApiUtils.isTablet(this)) {
            recreate()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.handleResult(requestCode, permissions, grantResults, this, null)
    }

    override fun setupViews() {
        val data = intent.extras
        val fragment = StreamFragment()
        // When the intent has no extras, the fragment gets null arguments and no is_from_activity
        // flag.
        data?.run { putBoolean("is_from_activity", true) }
        fragment.arguments = data
        // add is used, not replace, so the fragment goes into the container alongside anything
        // already there.
        supportFragmentManager.commit { add(R.id.fragmentContainer, fragment) }
    }

    object Inflater : (LayoutInflater) -> StreamFragmentBinding {
        override fun invoke(inflater: LayoutInflater): StreamFragmentBinding {
            val view = inflater.inflate(R.layout.activity_stream_fragment, null, false)
            // The container is checked but not stored; the binding is built from the root, which
            // must be a ConstraintLayout.
            if ((ViewBindings.findChildViewById(view, R.id.fragmentContainer) as FragmentContainerView?) == null) {
                val resourceName = view.resources.getResourceName(R.id.fragmentContainer)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            return StreamFragmentBinding(view as ConstraintLayout)
        }
    }

}
