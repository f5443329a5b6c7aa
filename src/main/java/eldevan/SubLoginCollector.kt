/*
 * Hands every consent resource the flow emits to SubLoginViewModel.handleConsentResponse, which
 * routes on data and shows any error.
 */
package eldevan

import com.ixlevio.consentAgreement.model.BasicSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import viewmodel.Resource

internal class SubLoginCollector(private val viewModel: SubLoginViewModel) : FlowCollector<Resource<BasicSuccessResponse>> {
    override suspend fun emit(value: Resource<BasicSuccessResponse>) {
        viewModel.handleConsentResponse(value)
    }

}
