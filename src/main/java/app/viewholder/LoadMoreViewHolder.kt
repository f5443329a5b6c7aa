package app.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R

/**
 * The last row of a paged list: it says that the next page is loading, or that it failed.
 */
class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun showError(hasError: Boolean) {
        val text = itemView.findViewById<TextView>(R.id.data_text) ?: return
        text.setText(if (hasError) R.string.error_something_went_wrong else R.string.loading)
    }
}
