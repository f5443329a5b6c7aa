/*
 * Shows a four-question FAQ about a balance requirement, with a title and formatted amount taken
 * from its arguments and an add-money button. The free_flow argument picks between two fixed sets
 * of question and answer strings. The view is inflated in onCreateView, filled and wired in
 * onViewCreated, and the binding is cleared in onDestroyView.
 */
package minbalance.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentMabOrMmbFaqBinding
import app.deeplink.ActivityNavigator
import app.helpers.ToastUtils
import app.network.result.NetworkUtils
import com.ixlevio.R

class MabMmbFaqFragment : Fragment() {

    /**
     * requireArguments throws if the fragment was created without arguments, so instances should
     * come from newInstance.
     */
    private val isFreeFlow: Boolean
        get() = requireArguments().getBoolean("free_flow")

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so calls
     * outside that window do nothing.
     */
    private var binding: FragmentMabOrMmbFaqBinding? = null

    private fun bindAmountAndTitle() {
        binding?.faqTitleText?.text = arguments?.getString("mab_or_mmb_title")
        // A missing amount is replaced by the no-data hyphen string before being inserted into the
        // price format.
        binding?.faqValueText?.text = String.format(
            getString(R.string.price_format),
            (requireArguments().getString("mab_or_mmb_amount")) ?: getString(R.string.hyphen_no_data)
        )
        setFAQText()
    }

    private fun setFAQText() {
        if (isFreeFlow) {
            binding?.faqQueryOneText?.text = getString(R.string.mmb_faq_que1)
            binding?.faqQueryTwoText?.text = getString(R.string.mmb_faq_que2)
            binding?.faqQueryThreeText?.text = getString(R.string.mmb_faq_que3)
            binding?.faqQueryFourText?.text = getString(R.string.mmb_faq_que4)

            binding?.faqAnswerOneText?.text = getString(R.string.mmb_faq_ans1)
            binding?.faqAnswerTwoText?.text = getString(R.string.mmb_faq_ans2_app_name, getString(R.string.app_name))
            binding?.faqAnswerThreeText?.text = getString(R.string.mmb_faq_ans3)
            binding?.faqAnswerFourText?.text = getString(R.string.mmb_faq_ans4)

        } else {
            binding?.faqQueryOneText?.text = getString(R.string.what_is_the_minimum_account_balance_mab)
            binding?.faqQueryTwoText?.text = getString(R.string.mab_faq_que2)
            binding?.faqQueryThreeText?.text = getString(R.string.mab_faq_que3)
            binding?.faqQueryFourText?.text = getString(R.string.mab_faq_que4)

            binding?.faqAnswerOneText?.text = getString(R.string.mab_faq_ans1)
            binding?.faqAnswerTwoText?.text = getString(R.string.mab_faq_ans2)
            binding?.faqAnswerThreeText?.text = getString(R.string.mab_faq_ans3)
            binding?.faqAnswerFourText?.text = getString(R.string.mab_faq_ans4)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMabOrMmbFaqBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Without a connection it only shows a toast; otherwise it opens the load-money screen through
     * ActivityNavigator with the argument 2.
     */
    private fun onSupportClick(fragment: MabMmbFaqFragment, view: View) {
        if (NetworkUtils.isInternetAvailable().not()) {
            ToastUtils.showToast(R.string.no_internet)
            return
        }

        ActivityNavigator().openLoadMoney(fragment.requireActivity(), 2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindAmountAndTitle()
        binding?.addMoneyButton?.setOnClickListener { v -> onSupportClick(this@MabMmbFaqFragment, v) }
    }

    companion object Factory {
        /**
         * Keys written here must match those read by isFreeFlow and bindAmountAndTitle; amount and
         * title may be null.
         */
        fun newInstance(amount: String?, title: String?, isFreeFlow: Boolean) = MabMmbFaqFragment().apply {
            arguments = Bundle().apply {
                putString("mab_or_mmb_amount", amount)
                putString("mab_or_mmb_title", title)
                putBoolean("free_flow", isFreeFlow)
            }
        }
    }
}
