/*
 * Adds a clear() operation to a ViewProvider of views of type T.
 */
package ui.bindings

import android.view.View

interface ClearableView<T : View> : ViewProvider<T> {
    fun clear()
}
