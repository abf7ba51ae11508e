package app.multiuser.ui

/** The same binding fragment as [BaseFragment]: set up once its view exists, observing on its own. */
typealias BaseBindingFragment<VB> = BaseFragment<VB>
