package base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import utils.ApiUtils

/** The playlist-user screen: binds its layout, sets it up and observes; phones stay upright. */
abstract class M3uLogActivityBase<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        setListeners()
        observeData()
    }

    abstract fun initViews()
    abstract fun setListeners()
    abstract fun observeData()

    /** Phones show the form upright; tablets and TVs any way. */
    fun applyScreenMode() {
        requestedOrientation = if (ApiUtils.isTablet(this) || ApiUtils.isTv(this)) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
