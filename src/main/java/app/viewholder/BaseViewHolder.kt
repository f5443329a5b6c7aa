/*
 * Generic RecyclerView holder that binds one item of type T through setData.
 */
package app.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun setListeners()

    abstract fun setData(data: T)

    /**
     * Called from the constructor, so subclass fields are still uninitialized here.
     */
    init {
        setListeners()
    }
}
