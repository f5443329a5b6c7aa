/*
 * Turns each banner list result into view-model state: the banner list plus a posted flag.
 */
package dashboard

import app.landing.banner.BannerListResponse
import kotlinx.coroutines.flow.FlowCollector
import viewmodel.Resource

/**
 * Stores the banner cards and flags whether there are any.
 */
internal class CardDataCollector(
    private val viewModel: DashboardFragmentViewModel
) : FlowCollector<Resource<BannerListResponse>> {

    override suspend fun emit(value: Resource<BannerListResponse>) {
        if (value.data == null && value.error == null) {
            viewModel.hasBannerCard.postValue(false)
        } else {
            // The list is read with safe calls, so an error result without data passes null to
            // updateBanners and the flag still posts true.
            viewModel.updateBanners(value.data?.bannerList)
            viewModel.hasBannerCard.postValue(true)
        }
    }
}
