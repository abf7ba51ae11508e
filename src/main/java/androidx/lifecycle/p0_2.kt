@file:JvmName("p0_2")

package androidx.lifecycle

import android.view.View
import com.wksdev.shark.R

/**
 * Stores [viewTreeLifecycleOwner] in this view's tag as its view tree lifecycle owner.
 */
fun View.a(viewTreeLifecycleOwner: LifecycleOwner?) {
    // Passing null clears any owner previously stored under this tag.
    setTag(R.id.view_tree_lifecycle_owner, viewTreeLifecycleOwner)
}
