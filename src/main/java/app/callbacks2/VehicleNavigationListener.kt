/*
 * Declares eight callbacks, each handing the implementer one concrete fragment, activity,
 * controller, bottom sheet or map instance rather than an identifier. A caller picks the method
 * that matches the type of object it holds, and every implementer must provide all eight.
 */
package app.callbacks2

import app.coordinate.HistoryBottomSheet
import app.coordinate.HistoryFragment
import app.coordinate.VehicleHistoryMap
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import com.ixlevio.vehicle1.history.HistoryPlayerController
import com.ixlevio.vehicle1.passbook.PassbookController
import eta.ETAFragment
import sharelocation.ShareLocationFragment

interface VehicleNavigationListener
{
	fun onLocation(fragment: HistoryFragment)
	fun onFilter(fragment: ShareLocationFragment)
	fun onHistoryPlayer(controller: HistoryPlayerController)
	fun onVehicleDetail(activity: VehicleDetailActivity)
	fun onVehicleStatus(fragment: ETAFragment)
	fun onPassbook(controller: PassbookController)
    fun onAlert(sheet: HistoryBottomSheet)
	fun onEvent(map: VehicleHistoryMap)
}
