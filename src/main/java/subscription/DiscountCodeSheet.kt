/*
 * Lets the user pick a discount code in a bottom sheet, reading the codes from the activity-scoped
 * RenewSubscriptionNavGraphViewModel. When the view is created the adapter is set up first and
 * then filled, with one entry marked as the default for the selected duration: either an existing
 * code or a new one placed first. Choosing a code stores it in viewModel.discountCode and calls
 * onDismissListener, which is also called when the view model holds no code list.
 */
package subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import app.binding.DialogOrderDurationBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.renewal.DiscountCodeAdapter
import com.ixlevio.renewSubscription.dataModels.SubscriptionDiscountCode
import renewal.RenewSubscriptionNavGraphViewModel

class DiscountCodeSheet : BaseBottomSheetFragment() {

    private var binding: DialogOrderDurationBinding? = null
    /**
     * Scoped to the activity, so the chosen code is seen by anything else that uses the same view
     * model.
     */
    private val viewModel: RenewSubscriptionNavGraphViewModel by activityViewModels()
    private var adapter: DiscountCodeAdapter? = null
    var onDismissListener: (() -> Unit)? = null

    companion object {

        fun newInstance(): DiscountCodeSheet {
            return DiscountCodeSheet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogOrderDurationBinding.inflate(layoutInflater)
        setView(binding?.root)
        initView()
        return view
    }

    override fun getPeekHeight(): Int = 0

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before loadDiscountCodes, since the codes reach adapter through a null-safe
        // call and would be dropped if it were not yet set.
        setupAdapter()
        loadDiscountCodes()
    }

    override fun getTheme(): Int = R.style.LocoBottomSheetDialogTheme

    private fun setupAdapter() {
        adapter = DiscountCodeAdapter(viewModel.getStaticTranslationResponse()) {
            viewModel.discountCode = it
            onDismissListener?.invoke()
        }

        binding?.recyclerView?.apply {
            this.adapter = this@DiscountCodeSheet.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun loadDiscountCodes() {
        viewModel.discountsResponseLiveData.value
            ?.subscriptionDiscountData
            ?.discountCodesList
            ?.also { codes ->
                val defaultItem = codes.findDefaultDiscountCode()
                // A new default item from findDefaultDiscountCode goes to index 0; when an
                // existing code was marked instead, nothing is added and that code keeps its
                // place.
                val mutableCodes = codes.toMutableList().apply {
                    defaultItem?.let { add(0, it) }
                }

                // Keeps default items even without a discount code, such as the new one built for
                // the selected duration, and drops null entries and codes missing a unit, minimum
                // duration or code.
                val filteredCodes = mutableCodes.filter { code ->
                    code?.isDefaultDurationItem == true ||
                            (code?.durationUnit != null &&
                                    code.minimumDurationValue != null &&
                                    code.discountCode != null)
                }

                adapter?.setData(filteredCodes)
            } ?: onDismissListener?.invoke()
    }

    // Marks the code matching the selected duration as default; if none matches,
    // returns a new default item to be inserted at the top of the list.
    private fun List<SubscriptionDiscountCode?>.findDefaultDiscountCode(): SubscriptionDiscountCode? {
        // A blank or missing unitText falls back to "MONTHS"; otherwise unitKey is matched, e.g.
        // unitKey "YEARS" with minimumDuration 1 marks the code whose unit is "YEARS" and minimum
        // is 1.
        val unit =
            if (viewModel.unitDataModel?.unitText.isNullOrBlank()) "MONTHS" else viewModel.unitDataModel?.unitKey
        val minimumDuration = viewModel.minimumDuration

        val defaultItem = find {
            it?.durationUnit == unit && it?.minimumDurationValue == minimumDuration
        } ?: return SubscriptionDiscountCode(
            durationUnit = unit,
            minimumDurationValue = minimumDuration,
            isDefaultDurationItem = true
        )

        defaultItem.isDefaultDurationItem = true
        return null
    }
}
