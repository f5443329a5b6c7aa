/*
 * Adds performance cards for a dashboard model to a linear layout. The first load inflates one
 * card per non-null asset model and appends it with margins. Later loads rebind the single holder
 * kept from the last card created and add no views. onReset clears that holder but leaves
 * cardsLoaded set, so the next load inflates and appends new cards again.
 */
package app.dashboard.performance2

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.PerformanceListBinding
import app.landing3.BaseCardController
import com.ixlevio.R
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel

class DashboardCardsController(private val dashBoardCardsLinearLayout: LinearLayoutCompat
) : BaseCardController() {

    /**
     * Only the most recently created holder is kept; earlier cards' holders are not referenced
     * here.
     */
    private var currentCardHolder: PerformanceAssetViewHolder? = null

    var cardsLoaded: Boolean = false
        private set

    override fun onReset() {
        currentCardHolder = null
    }

    fun addAssetCards(model: DashboardDynamicCardsModel?) {
        if (model == null) return

        // Example: on the first call, three non-null assets inflate three cards, leaving
        // currentCardHolder on the third. A second call with three assets binds that one holder
        // three times, ending on the last asset.
        model.assetModelList.filterNotNull().forEach {
            val viewHolder = currentCardHolder
            var alreadyCreated = false
            // cardsLoaded becomes true only after the loop, so during the first call every asset
            // creates its own card even after currentCardHolder is set.
            if (viewHolder != null && cardsLoaded) {
                viewHolder.bind(it)
                alreadyCreated = true
            }
            if (!alreadyCreated) {
                val binding = PerformanceListBinding
                        .inflate(LayoutInflater.from(dashBoardCardsLinearLayout.context))
                currentCardHolder = PerformanceAssetViewHolder(binding, it)
                val constraint: LocoConstraintLayoutCard = binding.root
                val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                )
                layoutParams.gravity = Gravity.CENTER
                dashBoardCardsLinearLayout.context.apply {
                    // setMargins takes left, top, right, bottom, so left and right get the
                    // vertical-padding dimension and top and bottom get the horizontal one.
                    // getDimension returns pixels as a float, and toInt truncates them.
                    layoutParams.setMargins(
                            resources.getDimension(R.dimen.dashboard_card_vertical_padding).toInt(),
                            resources.getDimension(R.dimen.dashboard_card_horizontal_padding).toInt(),
                            resources.getDimension(R.dimen.dashboard_card_vertical_padding).toInt(),
                            resources.getDimension(R.dimen.dashboard_card_horizontal_padding).toInt()
                    )
                }
                dashBoardCardsLinearLayout.addView(
                        constraint,
                        layoutParams
                )
            }
        }
        cardsLoaded = true


    }
}
