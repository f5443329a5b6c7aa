/*
 * Delivers a loaded asset response to one order-detail card. It moves onto the UI thread through
 * the hosting BaseToolbarActivity and passes the response, with the line item's asset ids and
 * type, to the adapter's bindAssets.
 */
package app.renewal

import app.binding.ItemOrderDetailBinding
import com.ixlevio.common.base.BaseToolbarActivity
import com.ixlevio.renewSubscription.dataModels.AssetResponseModel
import com.ixlevio.renewSubscription.dataModels.LineItemAdditionalDetails

class AssetLoadCallback(
    private val binding: ItemOrderDetailBinding,
    private val adapter: OrderDetailAdapter,
    private val lineItem: LineItemAdditionalDetails,
) : (AssetResponseModel) -> Unit {
    override fun invoke(responseModel: AssetResponseModel) {
        val context = binding.root.context
        // If the card's context is not a BaseToolbarActivity, the response is dropped and nothing
        // is bound.
        val activity = context as? BaseToolbarActivity ?: return
        activity.runOnUiThread {
            // A card rebound to another line item meanwhile is left to that item's own load.
            if (binding.root.tag !== lineItem) return@runOnUiThread
            adapter.bindAssets(
                responseModel,
                binding,
                lineItem.assetIds.orEmpty(),
                lineItem.assetType.orEmpty(),
            )
        }
    }
}
