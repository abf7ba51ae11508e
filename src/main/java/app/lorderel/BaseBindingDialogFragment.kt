/*
 * Inflates the dialog's layout through the binding factory passed in and keeps the binding only
 * while the view exists. After the view is created it calls three overridable hooks in a fixed
 * order: observers, listeners, then loading.
 */
package app.lorderel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/** A dialog fragment built from a binding: observers, then listeners, then the first load. */
abstract class BaseBindingDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : DialogFragment() {
    var binding: VB? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupListeners()
        loadUnCategories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view goes, so subclasses must treat binding as null outside the view's
        // lifetime.
        binding = null
    }

    open fun setupObservers() = Unit
    open fun setupListeners() = Unit
    open fun loadUnCategories() = Unit
}
