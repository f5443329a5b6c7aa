package filterstorage

import android.content.res.Resources
import com.ixlevio.R
import com.ixlevio.wallet.model.FilterModel

/**
 * The passbook's filter categories, each with the options that can be picked under it. A category's
 * code is the request parameter and an option's code its value.
 */
class FilterStorage {
    fun createFilterOptions(resources: Resources): HashMap<FilterModel, ArrayList<FilterModel>> =
        hashMapOf(
            FilterModel(resources.getString(R.string.category), "type") to arrayListOf(
                FilterModel(resources.getString(R.string.credit), "CREDIT"),
                FilterModel(resources.getString(R.string.debit), "DEBIT")
            )
        )

    /** The same categories with nothing picked. */
    fun createFilterSelection(resources: Resources): HashMap<FilterModel, ArrayList<FilterModel>> =
        HashMap(createFilterOptions(resources).mapValues { ArrayList<FilterModel>() })

    fun clearSelection(selection: HashMap<FilterModel, ArrayList<FilterModel>>) {
        selection.values.forEach { it.clear() }
    }
}
