package app.viewholder

import android.view.View

/**
 * Holder that neither binds data nor sets listeners, leaving the item view as inflated.
 */
class PlaceholderViewHolder<T>(itemView: View) : BaseViewHolder<T>(itemView) {

    override fun setListeners() {
        // no op
    }

    override fun setData(data: T) {
        // no op
    }
}
