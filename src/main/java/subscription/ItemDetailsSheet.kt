/*
 * Shows the base price, duration, add-ons and title of one subscription item in a bottom sheet.
 * newInstance puts the four strings into the fragment arguments, and populateDetails reads them
 * back into the value views once the view is created, then sets the two label texts.
 */
package subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SubscriptionItemDetailBinding
import app.bottomsheet.BaseBottomSheetFragment
import extensions.setTextSafely
import com.ixlevio.R

class ItemDetailsSheet : BaseBottomSheetFragment() {

    private var binding: SubscriptionItemDetailBinding? = null

    companion object {
        fun newInstance(
            basePrice: String?,
            duration: String?,
            addOns: String?,
            title: String?
        ): ItemDetailsSheet {
            val fragment = ItemDetailsSheet()
            // Values kept in the fragment arguments are restored with the fragment when it is
            // recreated.
            val args = Bundle().apply {
                putString(BASE_PRICE_KEY, basePrice)
                putString(DURATION_KEY, duration)
                putString(ADD_ONS_KEY, addOns)
                putString(ITEM_TITLE_KEY, title)
            }
            fragment.arguments = args
            return fragment
        }

        private const val BASE_PRICE_KEY = "Item Base Price"
        private const val DURATION_KEY = "Item Duration"
        private const val ADD_ONS_KEY = "Item Addons"
        private const val ITEM_TITLE_KEY = "Item Name"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SubscriptionItemDetailBinding.inflate(layoutInflater)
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
        populateDetails()
    }

    override fun getTheme(): Int = R.style.LocoBottomSheetDialogTheme

    private fun populateDetails() {
        // Inside this block getString is the Bundle lookup by key; with no arguments the value
        // views are left as they are.
        arguments?.apply {
            binding?.apply {
                basePriceValueTv.setTextSafely(getString(BASE_PRICE_KEY))
                durationValueTv.setTextSafely(getString(DURATION_KEY))
                addOnsTv.setTextSafely(getString(ADD_ONS_KEY))
                titleTv.setTextSafely(getString(ITEM_TITLE_KEY))
            }
        }
        // Here getString is the fragment's resource lookup, filling str_colon with the label text;
        // the labels are set even when arguments are missing.
        binding?.apply {
            basePriceTv.text = getString(R.string.str_colon, getString(R.string.base_price))
            durationTv.text = getString(R.string.str_colon, getString(R.string.duration))
        }
    }
}
