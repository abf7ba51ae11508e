package app.multiuser.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import fragments.ContentFragment

/**
 * A fragment with a view binding. Once its view exists it calls the set-up hooks its fragments
 * override; fragments that observe their view model do it themselves. The binding stays readable
 * after the view is destroyed.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : ContentFragment() {
    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onRetrofitBound()
        initData()
        setupViews()
        initViews()
        setupListeners()
        observeData()
        initObservers()
    }

    open fun onRetrofitBound() = Unit
    open fun initData() = Unit
    open fun setupViews() = Unit
    open fun initViews() = Unit
    open fun setupListeners() = Unit
    open fun observeData() = Unit
    open fun initObservers() = Unit
    open fun observeViewModel() = Unit

    fun showToast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
