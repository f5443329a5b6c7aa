/*
 * Turns each installation card result into a stored visibility decision on the view model plus a
 * posted flag.
 */
package dashboard

import com.ixlevio.landing.dashboard.model.ShowInstallationCardResponseModel
import kotlinx.coroutines.flow.FlowCollector
import viewmodel.Resource

/**
 * Stores whether the installation card should be shown and flags that its data arrived.
 */
internal class InstallationCardCollector(
    private val viewModel: DashboardFragmentViewModel
) : FlowCollector<Resource<ShowInstallationCardResponseModel>> {

    override suspend fun emit(value: Resource<ShowInstallationCardResponseModel>) {
        if (value.data == null && value.error == null) {
            viewModel.installationCardVisible.postValue(false)
        } else {
            // Nested safe calls leave showInstallationCard null when data or its inner model is
            // missing, such as on error, yet the flag still posts true.
            viewModel.showInstallationCard =
                value.data?.showInstallationCardData?.shouldShowInstallationCard
            viewModel.installationCardVisible.postValue(true)
        }
    }
}
