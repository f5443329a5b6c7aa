package filtertabs

import com.ixlevio.common.model.ActionableTab
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse
import status.StatusHelper

/**
 * One tab per order filter key, its id the key's position and its name the key's translated label.
 */
object FilterTabMapper {

    fun getActionableTabs(
        filterList: List<String>,
        staticTranslation: StaticTranslationApiResponse?
    ): List<ActionableTab> = filterList.mapIndexed { index, key ->
        ActionableTab().apply {
            id = index
            name = StatusHelper.translateLabel(key, staticTranslation).ifEmpty { key }
            subTitle = ""
            type = 1
        }
    }
}
