/*
 * Puts a dynamic-cards response body into a Resource, emits it to a flow collector, then posts the
 * same body as a dashboard event.
 */
package dashboard.service

import kotlinx.coroutines.flow.FlowCollector
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel
import app.dashboard.events.DashboardEventMessage
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import viewmodel.Resource

class DynamicCardsSuccessCoroutine(
    private val resource: Resource<DashboardDynamicCardsModel>,
    private val response: Response<DashboardDynamicCardsModel>,
    private val emit: FlowCollector<Resource<DashboardDynamicCardsModel>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.data = response.body()
        emit.emit(resource)
        // Posted after emit returns, so the flow sees the data first; the payload may be null.
        EventBus.getDefault().post(
            DashboardEventMessage(
                "dashboard_performance_card_received",
                response.body()
            )
        )
    }
}
