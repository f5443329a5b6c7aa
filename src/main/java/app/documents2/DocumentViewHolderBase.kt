/*
 * Generic view holder base whose listener setup does nothing.
 */
package app.documents2

import android.view.View
import app.viewholder.BaseViewHolder

abstract class DocumentViewHolderBase<T>(view: View) : BaseViewHolder<T>(view) {

    override fun setListeners() {
    }
}
