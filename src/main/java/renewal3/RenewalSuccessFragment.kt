/*
 * Shows the result screen of a renewal request and takes all of its data from the parent
 * RenewalInterface. It sets the title and single-action mode and shows any error text. For a
 * single renewal, it may also offer a follow-up request for a remaining period. The parent must
 * implement RenewalInterface and provide these values by the time this fragment's activity is
 * created.
 */
package renewal3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.RenewalConfirmationBinding
import com.ixlevio.R
import app.ui.tint.hide
import app.ui.tint.show
import interfaces.RenewalInterface
import util.formatPeriod

class RenewalSuccessFragment : Fragment() {

    private var binding: RenewalConfirmationBinding? = null

    private val renewalInterface by lazy {
        parentFragment as RenewalInterface
    }

    companion object {
        fun newInstance() = RenewalSuccessFragment()
    }

    private fun updateErrorView() {
        // A null message leaves the error view as it is. A blank message hides it.
        renewalInterface.getErrorMessage()?.run {
            if (isNotBlank()) {
                binding?.errorText?.let { show(it) }
                binding?.errorText?.text = this
            } else {
                binding?.errorText?.let { hide(it) }
            }
        }
    }

    private fun updateDetailsView() {
        // A null period changes nothing, so the single-action mode set earlier stays.
        renewalInterface.getRenewalPeriod()?.run {
            // Both parts zero or negative, such as (0, 0), means there is nothing to request. Any
            // positive part, such as (0, 3), switches to two buttons and puts the formatted period
            // into the prompt.
            if (this.first <= 0 && this.second <= 0) {
                binding?.detailsText?.let { hide(it) }
                renewalInterface.setSingleActionMode(true)
                return
            }
            renewalInterface.setSingleActionMode(false)
            renewalInterface.setNegativeButtonText(getString(R.string.no_text))
            renewalInterface.setPositiveButtonText(getString(R.string.yes_raise_request))
            binding?.detailsText?.text =
                getString(R.string.raise_a_request, formatPeriod(this.first, this.second, resources))
            binding?.detailsText?.let { show(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Single action is the default. updateDetailsView may switch it off afterwards.
        renewalInterface.setSingleActionMode(true)
        renewalInterface.setTitle(getString(R.string.renewal_request_sent))
        updateErrorView()
        // Only the exact string RENEW_SINGLE shows the details. Any other operation type keeps the
        // single-action screen.
        if (renewalInterface.getOperationType() == "RENEW_SINGLE") {
            updateDetailsView()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RenewalConfirmationBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
