package dashboard.service

import app.landing.banner.BannerListResponse
import kotlinx.coroutines.flow.FlowCollector
import images.Preloader
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import viewmodel.Resource

/**
 * Stores the banner list, emits it, then preloads only the first banner's image.
 */
class BannersSuccessCoroutine(
    private val resource: Resource<BannerListResponse>,
    private val response: Response<BannerListResponse>,
    private val emit: FlowCollector<Resource<BannerListResponse>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.data = response.body()
        emit.emit(resource)
        // Preload the image of the first banner
        (response.body() as BannerListResponse).bannerList?.takeIf { it.isNotEmpty() }?.first()?.imagePath?.let {
            Preloader.preload(it)
        }
    }
}
