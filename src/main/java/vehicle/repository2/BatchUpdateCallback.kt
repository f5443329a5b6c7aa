package vehicle.repository2

import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.network.http.RetryingCallback
import kt.c_2
import tt.b_2
import tt.t_2

class BatchUpdateCallback internal constructor() : RetryingCallback() {
    override fun handleFailure(call: b_2, t: Throwable) {
        // Failures are broadcast as an event carrying the throwable's message, which may be null,
        // instead of being handled here.
        c_2.c().l(
            DataManagerEvent(
                "data_vehicle_batch_updated_failure",
                t.message
            )
        )
    }

    /**
     * Success posts the response payload under the batch-updated success key so listeners can
     * react without holding this callback.
     */
    override fun handleSuccess(call: b_2, response: t_2) {
        c_2.c().l(
            DataManagerEvent(
                "data_vehicle_batch_updated_success",
                response.a()
            )
        )
    }
}
