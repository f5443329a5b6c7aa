/*
 * On a dynamic-cards failure, stores the throwable in a Resource, emits that instance to a flow
 * collector, then posts a dashboard event carrying the error message.
 */
package dashboard.service

import kotlinx.coroutines.flow.FlowCollector
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel
import app.dashboard.events.DashboardEventMessage
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import viewmodel.Resource

class DynamicCardsFailureCoroutine(
    private val resource: Resource<DashboardDynamicCardsModel>,
    private val throwable: Throwable,
    private val emit: FlowCollector<Resource<DashboardDynamicCardsModel>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.error = throwable
        emit.emit(resource)
        // Posted only after emit returns, so the flow sees the error first; the event's message
        // may be null.
        EventBus.getDefault().post(
            DashboardEventMessage(
                "dashboard_performance_card_rdeclined",
                throwable.message
            )
        )
    }
}
