package backend

import android.content.Intent
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import db.DaoProvider
import viewmodel.ListenerHolder
import kotlin.concurrent.thread

/** An initialised, online app whose vehicle sync stored [vehicle] (its live socket unreachable). */
fun storeVehicle(vehicle: VehicleDataModel) {
    ListenerHolder.getInstance().setWebSocketUrl("http://127.0.0.1:9/live")
    appInitialised()
    deviceOnline()
    thread { DaoProvider.getVehiclesDao().insertAllData(listOf(vehicle)) }.join()
}

/** The vehicle's screen, as the vehicle list opens it. */
fun openVehicle(id: Long): ActivityController<VehicleDetailActivity> = Robolectric.buildActivity(
    VehicleDetailActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity::class.java).putExtra("vehicle_id", id)
).setup()
