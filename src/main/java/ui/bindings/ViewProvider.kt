package ui.bindings

import android.view.View

/**
 * Exposes one view of type T and also receives drawable callbacks.
 */
interface ViewProvider<T : View> : DrawableListener {
    /**
     * Returns the View instance provided by this Provider
     */
    val view: T
}
