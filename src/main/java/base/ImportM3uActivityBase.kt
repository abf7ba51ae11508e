package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import extensions.ViewUtils

/** The playlist and TV-guide import screens: bind the layout and set it up; the screen observes on its own. */
abstract class ImportM3uActivityBase<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    lateinit var viewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = inflate(layoutInflater)
        setContentView(viewBinding.root)
        initViews()
        setListeners()
    }

    abstract fun initViews()
    abstract fun setListeners()
    abstract fun observeData()

    /** No ads are served: the containers stay empty and hidden. */
    fun loadBanner(container: View?, second: View?) = ViewUtils.hideAds(container, second)
}
