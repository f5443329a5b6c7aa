/*
 * Hands every consent resource the flow emits to LoginViewModel.handleConsentResponse, which
 * routes on data and shows any error.
 */
package eldevan

import com.ixlevio.consentAgreement.model.BasicSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import viewmodel.Resource

internal class LoginCollector(private val viewModel: LoginViewModel) : FlowCollector<Resource<BasicSuccessResponse>> {
    override suspend fun emit(value: Resource<BasicSuccessResponse>) {
        viewModel.handleConsentResponse(value)
    }
}
