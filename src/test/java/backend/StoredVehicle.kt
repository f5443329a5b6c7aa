package backend

import android.content.Intent
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import db.DaoProvider
import kotlin.concurrent.thread

/** An initialised, online app whose vehicle sync stored [vehicle]. */
fun storeVehicle(vehicle: VehicleDataModel) {
    appInitialised()
    deviceOnline()
    thread { DaoProvider.getVehiclesDao().insertAllData(listOf(vehicle)) }.join()
}

/** The vehicle's screen, as the vehicle list opens it. */
fun openVehicle(id: Long): ActivityController<VehicleDetailActivity> = Robolectric.buildActivity(
    VehicleDetailActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity::class.java).putExtra("vehicle_id", id)
).setup()
