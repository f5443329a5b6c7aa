/*
 * Looks up internal child views of an AppCompat SearchView by id, returning null when a view is
 * missing or is not of the expected type. The close button and the search icon are searched only
 * inside the edit frame, so they are null whenever that frame is.
 */
package app.ui.tint

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import com.ixlevio.R

fun SearchView.getSearchEditFrame(): LinearLayout? {
    val editFrame = findViewById<View>(R.id.search_edit_frame)
    return if (editFrame is LinearLayout) editFrame else null
}

fun SearchView.getCloseButton(): ImageView? {
    return getSearchEditFrame()?.findViewById<ImageView>((R.id.search_close_btn))
}

fun SearchView.getSearchIcon(): ImageView? {
    return getSearchEditFrame()?.findViewById<ImageView>(R.id.search_mag_icon)
}

fun SearchView.getSearchPlate(): View? {
    val plate = findViewById<View>(R.id.search_plate)
    return if (plate is LinearLayout) plate else null
}
