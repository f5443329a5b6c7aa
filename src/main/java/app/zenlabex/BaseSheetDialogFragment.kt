package app.zenlabex

/**
 * A bottom sheet whose subclass inflates its own content and hands it over with setView; that
 * view is what the fragment shows.
 */
abstract class BaseSheetDialogFragment : BottomSheetDialogFragment() {
    abstract val layoutResId: Int

    abstract fun setupDialog()
}
