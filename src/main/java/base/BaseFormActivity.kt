package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** A form screen: binds its layout, sets up its views and observers, then fills its fields. */
abstract class BaseFormActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        setupObservers()
        populateFields()
    }

    open fun setupViews() = Unit
    open fun setupObservers() = Unit
    open fun populateFields() = Unit

    /** The form has no bar of its own; the keyboard makes room for the fields. */
    fun setupToolbar() {
        supportActionBar?.hide()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
