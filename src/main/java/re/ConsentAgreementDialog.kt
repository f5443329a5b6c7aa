package re

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.DialogConsentAgreementUpdateBinding
import app.ui.tint.hide
import app.ui.tint.show
import kotlinx.coroutines.launch
import ui.landing.LandingNavigationViewModel

/**
 * Asks the user to accept the updated agreements; it cannot be dismissed until they are accepted.
 */
class ConsentAgreementDialog : DialogFragment() {

    private val viewModel: LandingNavigationViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        val binding = DialogConsentAgreementUpdateBinding.inflate(inflater, container, false)
        binding.acceptButton.setOnClickListener {
            binding.loaderLayout.loaderLayout.show()
            lifecycleScope.launch {
                viewModel.consentAgreementRepository.postUserConsent().collect { resource ->
                    if (resource.data != null) dismissAllowingStateLoss()
                    else if (resource.error != null) binding.loaderLayout.loaderLayout.hide()
                }
            }
        }
        return binding.root
    }
}
