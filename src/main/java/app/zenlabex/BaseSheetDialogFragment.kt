package app.zenlabex

import android.view.View

/**
 * A bottom sheet whose subclass inflates its own content and hands it over with setView; that
 * view is what the fragment shows.
 */
abstract class BaseSheetDialogFragment : BottomSheetDialogFragment() {
    abstract val layoutResId: Int

    private var sheetView: View? = null

    abstract fun setupDialog()

    fun setView(view: View) {
        sheetView = view
    }

    override fun getView(): View? = super.getView() ?: sheetView
}
