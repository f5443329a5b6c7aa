/*
 * Binds one performance asset model to an inflated card: the title, the unit label for the
 * selected timeframe, and a vertical recycler list. Clicks on the card root, or on the view-more
 * layout when enabled, post an EventBus MessageEvent. That event carries whichever model was bound
 * last, because every bind replaces assetModel.
 */
package app.dashboard.performance2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.assets.AssetListAdapter
import app.binding.PerformanceListBinding
import app.performance.PerformanceAssetModel
import app.ui.tint.setEnabledWithListener
import app.message.MessageEvent
import org.greenrobot.eventbus.EventBus

class PerformanceAssetViewHolder(private val itemViewBinding: PerformanceListBinding,
                                 performanceAssetModel: PerformanceAssetModel) {

    private var adapter: AssetListAdapter? = null
    /**
     * Here `this` is the holder, so the shared listener always sends the holder's current
     * assetModel, not the model captured at construction.
     */
    private val clickListener = View.OnClickListener { view -> openDetailFragment(this, view) }
    private var assetModel: PerformanceAssetModel = performanceAssetModel

    init {
        itemViewBinding.root.run {
            setOnClickListener(clickListener)
        }
        bind(assetModel)
    }

    private fun bindAdapter(model: PerformanceAssetModel) {
        assetModel = model
        // The adapter and layout manager are created once, on the first bind; later binds only
        // push the new model through updateAssets.
        if (adapter == null) {
            adapter = AssetListAdapter(model)
            itemViewBinding.dataRecycler.layoutManager = LinearLayoutManager(itemViewBinding.root.context, LinearLayoutManager.VERTICAL, false)
            itemViewBinding.dataRecycler.adapter = adapter
        } else {
            adapter?.updateAssets(model)
        }
    }

    fun bind(performanceAssetModel: PerformanceAssetModel) {
        bindAdapter(performanceAssetModel)
        itemViewBinding.titleView.text = performanceAssetModel.title
        // Picks the value of the first timeframe whose id equals model.timeframe. For example,
        // with timeframe "b" and entries with ids "a" and "b", it shows the value of the "b"
        // entry. It shows an empty string when the list is null or nothing matches.
        itemViewBinding.unitView.text = performanceAssetModel.allTimeframes
                ?.firstOrNull { it?.id == performanceAssetModel.timeframe }?.value
                ?: ""
        // A null expand leaves the view-more layout as the previous bind set it.
        performanceAssetModel.expand?.let { shouldEnable ->
            itemViewBinding.viewMoreLayout.setEnabledWithListener(shouldEnable, clickListener)
        }
    }

    companion object {
        private fun openDetailFragment(holder: PerformanceAssetViewHolder, view: View) {
            val assetMessage = MessageEvent("open_dashboard_pref_detail_fragment", holder.assetModel)
            EventBus.getDefault().post(assetMessage)
        }
    }
}
