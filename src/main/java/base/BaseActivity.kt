package base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import extensions.ViewUtils

/**
 * A screen with a view binding: binds its layout, then calls the set-up hooks its screens
 * override (views, listeners, observers, data).
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    private var _binding: VB? = null

    val binding: VB
        @JvmName("binding") get() = _binding!!

    fun getBinding(): VB = binding

    /** Whether the screen shows what is stored rather than asking the server again. */
    var mIsLocalData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        initViews()
        setupListeners()
        setListeners()
        observeViewModel()
        setupObservers()
        initData()
        loadData()
        initListeners()
        initLayout()
        setupClickListeners()
        handleIntentAction()
    }

    open fun setupViews() = Unit
    open fun initViews() = Unit
    open fun setupListeners() = Unit
    open fun setListeners() = Unit
    open fun observeViewModel() = Unit
    open fun setupObservers() = Unit
    open fun initData() = Unit
    open fun loadData() = Unit
    open fun initListeners() = Unit
    open fun initLayout() = Unit
    open fun setupClickListeners() = Unit
    open fun handleIntentAction() = Unit
    open fun onRetry() = Unit

    /** No ads are served: the containers stay empty and hidden. */
    fun loadAds(container: View?, second: View?) = ViewUtils.hideAds(container, second)

    fun loadBanner(container: View?, second: View?) = loadAds(container, second)

    /** Opens [url] in the app that handles it. */
    fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
