package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import extensions.ViewUtils
import app.multiuser.ui.DualPlayerActivity

/**
 * A screen with a view binding. It binds the layout, then calls the set-up hooks its screens
 * override: toolbar, views, settings, listeners, data. Screens that observe their view model
 * do it themselves.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : DualPlayerActivity() {
    private var _binding: VB? = null

    val binding: VB
        @JvmName("binding") get() = _binding!!

    fun getBinding(): VB = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupViews()
        initViews()
        onBindingReady()
        initSettings()
        setupListeners()
        setupClickListeners()
        observeData()
    }

    override fun onPause() {
        super.onPause()
        onPauseView()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyView()
    }

    /** Keeps the screen on while the dashboard is shown. */
    fun initBase() = window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    open fun setupToolbar() = Unit
    open fun setupViews() = Unit
    open fun initViews() = Unit
    open fun onBindingReady() = Unit
    open fun initSettings() = Unit
    open fun setupListeners() = Unit
    open fun setupClickListeners() = Unit
    open fun observeData() = Unit
    open fun observeViewModel() = Unit
    open fun onPauseView() = Unit
    open fun onDestroyView() = Unit

    /** No ads are served: the containers stay empty and hidden. */
    fun loadAds(container: View?, second: View?) = ViewUtils.hideAds(container, second)

    fun loadBannerAds(container: View?, second: View?) = loadAds(container, second)
    fun showAds(container: View?, second: View?) = loadAds(container, second)
    fun adView(container: View?, second: View?) = loadAds(container, second)
}
