package dashboard

import android.content.Context
import app.sorting3.SortingModel
import com.ixlevio.R
import javax.inject.Inject

/**
 * The dashboard's sort options, in the order of the performance list's sort types: its measure
 * (idling for type 1, mileage otherwise) high to low and low to high, then vehicle A to Z and Z to A.
 */
class DashboardUtil @Inject constructor() {

    fun getSortingOptions(context: Context?, type: Int): List<SortingModel> {
        if (context == null) return emptyList()
        val measure = context.getString(if (type == 1) R.string.idling else R.string.mileage)
        val vehicle = context.getString(R.string.vehicle)
        return listOf(
            SortingModel(0, context.getString(R.string.sort_high_to_low, measure)),
            SortingModel(1, context.getString(R.string.sort_low_to_high, measure)),
            SortingModel(2, context.getString(R.string.sort_a_to_z, vehicle)),
            SortingModel(3, context.getString(R.string.sort_z_to_a, vehicle))
        )
    }
}
