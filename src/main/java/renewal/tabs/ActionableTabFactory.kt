/*
 * Builds the tab list for a filter bar. An "All" tab with id -1 always comes first, then one tab
 * per filter label, each using the label's list index as its id and a name translated through
 * StatusHelper with the optional response. Every tab gets type 1.
 */
package renewal.tabs

import app.ui.tint.getAppString
import status.StatusHelper
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse
import java.util.ArrayList

object ActionableTabFactory {

    fun buildTabs(
        filterList: List<String>,
        response: StaticTranslationApiResponse?
    ): ArrayList<ActionableTab> {
        val list = ArrayList<ActionableTab>()
        list.add(createAllTab())
        list.addAll(createFilterTabs(filterList, response))
        return list
    }

    private fun createAllTab(): ActionableTab = ActionableTab().apply {
        id = -1
        name = getAppString(R.string.all_text)
        type = 1
    }

    private fun createFilterTabs(
        filterList: List<String>,
        response: StaticTranslationApiResponse?
    ): ArrayList<ActionableTab> {
        val list = ArrayList<ActionableTab>()
        filterList.forEachIndexed { index, label ->
            list.add(ActionableTab().apply {
                // For example, labels ["a", "b"] produce tab ids -1, 0 and 1. This list index is
                // what identifies each filter.
                id = index
                type = 1
                name = StatusHelper.translateLabel(label, response)
            })
        }
        return list
    }

}
