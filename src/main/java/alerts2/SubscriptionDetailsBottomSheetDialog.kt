/*
 * Shows whichever subscription the activity-scoped SubscriptionFilterViewModel currently holds as
 * selectedSubscription. Each value the LiveData emits rewrites the title and detail texts and
 * rebinds the edit button. That button opens the subscription form through ActivityNavigator with
 * four of the subscription's fields, then dismisses the sheet.
 */
package alerts2

import alerts.viewmodel.SubscriptionFilterViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.DialogSubscriptionDetailBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.deeplink.ActivityNavigator

/**
 * The details sheet of the subscription last selected in SubscriptionFragment: its alert name and
 * details, with edit opening the subscription form.
 */
class SubscriptionDetailsBottomSheetDialog : BaseBottomSheetFragment() {

    /**
     * Only valid between onCreateView and onDestroyView; each use goes through ?. so a late
     * callback does nothing once it is cleared.
     */
    private var binding: DialogSubscriptionDetailBinding? = null

    /**
     * Scoped to the activity, so the selection set by another screen in the same activity is the
     * one shown here.
     */
    private val filterViewModel: SubscriptionFilterViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSubscriptionDetailBinding.inflate(inflater, container, false).also {
            setView(it.root)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.closeButton?.setOnClickListener { dismiss() }
        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed and restarts
        // with the latest value if the view is recreated.
        filterViewModel.selectedSubscription.observe(viewLifecycleOwner) { subscription ->
            binding?.titleText?.text = subscription.alertName
            binding?.subscriptionDetail?.text = subscription.alertDetails
            // Set inside the observer so that each edit click uses the most recently emitted
            // subscription rather than the first.
            binding?.editButton?.setOnClickListener {
                ActivityNavigator.openCreateSubscription(
                    requireContext(),
                    subscription.subscriptionId,
                    subscription.alertName,
                    subscription.alertKind,
                    subscription.alertId
                )
                // Dismissed after the form is launched, so the sheet does not remain under the new
                // screen.
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed keeps the fragment from holding its old
        // views.
        binding = null
    }

    companion object {
        fun newInstance() = SubscriptionDetailsBottomSheetDialog()
    }
}
