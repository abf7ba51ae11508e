package t3

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.multiuser.ui.DualPlayerActivity

/** A screen that hosts a fragment: binds its layout, then sets it up and observes its data. */
abstract class BaseFragmentActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : DualPlayerActivity() {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
    }

    open fun setupViews() = Unit
    open fun observeViewModel() = Unit
    open fun onRetry() = Unit
}
