package ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** A list screen: binds its layout, then sets up its toolbar and views and observes its list. */
abstract class BaseListActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        initViews()
        observeData()
    }

    open fun setupToolbar() = Unit
    open fun initViews() = Unit
    open fun observeData() = Unit
}
