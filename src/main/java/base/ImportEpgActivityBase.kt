package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** The TV-guide import screen: binds its layout and sets it up; the screen observes on its own. */
abstract class ImportEpgActivityBase<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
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
}
