package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** The playlist import screen: binds its layout and sets it up; the screen observes on its own. */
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
    fun loadBanner(container: View?, second: View?) {
        container?.visibility = View.GONE
        second?.visibility = View.GONE
    }
}
