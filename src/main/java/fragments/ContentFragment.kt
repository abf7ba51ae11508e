package fragments

import androidx.fragment.app.Fragment

/** A fragment the dashboard shows in its content area. */
open class ContentFragment : Fragment()
