/*
 * Declares the injection entry points that fragments, dialogs, activities, adapters, view holders,
 * controllers, a view model, a receiver and helpers use. Every inject method takes exactly one
 * object and returns nothing, so its only effect is on the object passed in. createMemberInjector
 * is the one member that builds something: it takes a NetworkModule and a PrefsStorage and returns
 * a MemberInjector. Callers pick the method that matches their own type.
 */
package app.di2

import alerts2.SubscriptionDetailsBottomSheetDialog
import alerts2.SubscriptionFragment
import app.alerts.AlertListAdapter
import app.alerts.AlertListAdapter2
import app.coordinate.MarkerAnimator
import app.datefilter.DateRangeOptionsViewModel
import app.device.dashboard.DeviceDashboardListFragment
import app.dialog.adddocument.DocumentListFragment
import app.dialog.sorting.SortingDialogFragment
import app.drivers.DriversFragment
import app.drivers.edit.EditDriverFragment
import app.driverselect2.DriverNameListFragment
import app.valmebex.TaltaZoListAdapter
import app.inject.MemberInjector
import app.inject.NetworkModule
import app.mapcheck.CheckOnMapsDialog
import com.ixlevio.ixdetix.IxdeTixActivity
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.documents.fragments.TemplateListFragment
import com.ixlevio.solbeTo.fragments.AddServiceRecordFragment
import com.ixlevio.solbeTo.fragments.MaintenanceFragment
import com.ixlevio.solbeTo.fragments.ServiceScheduleDetailFragment
import com.ixlevio.solbeTo.fragments.ServiceScheduleListFragment
import com.ixlevio.notification.receivers.DeepLinkReceiver
import com.ixlevio.user.data.EnterOtpActivityLight
import com.ixlevio.vehicle1.location.fragment.LocationFragment
import com.ixlevio.vehicle1.location.fragment.VehicleDetailCTAViewController
import syletia.DeviceCategoryAdapter
import devicehealth.adapters.SectionDetailAdapter
import devicehealth.adapters.SectionFieldAdapter
import status.StatusHelper
import geofence.edit.GeofenceButtonsController
import geofence.edit.GeofenceMapController
import inputreport.ChartListParentViewHolder
import movement.report.MovementReportFragment
import storage.prefs.PrefsStorage
import dratalio.VehicleIconAdapter

/**
 * No method is overloaded and every name is unique. Supporting a new class means adding a method
 * here, and every implementation of the interface then has to provide it.
 */
interface AppComponent2 {
    fun injectDeviceCategoryAdapter(deviceCategoryAdapter: DeviceCategoryAdapter)

    fun injectDateRangeOptionsViewModel(dateRangeOptionsViewModel: DateRangeOptionsViewModel)

    fun injectServiceScheduleDetailFragment(serviceScheduleDetailFragment: ServiceScheduleDetailFragment)

    fun injectAddServiceRecordFragment(addServiceRecordFragment: AddServiceRecordFragment)

    fun injectServiceScheduleListFragment(serviceScheduleListFragment: ServiceScheduleListFragment)

    fun injectSortingDialogFragment(sortingDialogFragment: SortingDialogFragment)

    fun injectDatePickerFragment(datePickerFragment: DatePickerFragment)

    fun injectCheckOnMapsDialog(checkOnMapsDialog: CheckOnMapsDialog)

    fun injectTemplateListFragment(templateListFragment: TemplateListFragment)

    fun injectVehicleIconAdapter(vehicleIconAdapter: VehicleIconAdapter)

    fun injectEditDriverFragment(editDriverFragment: EditDriverFragment)

    /**
     * The parameter is a VehicleDetailCTAViewController. LocationFragment itself goes through
     * injectVehicleLocationDetailFragment.
     */
    fun injectVehicleLocationFragment(vehicleDetailCTAViewController: VehicleDetailCTAViewController)


    fun injectMaintenanceFragment(maintenanceFragment: MaintenanceFragment)

    fun injectSectionFieldAdapter(sectionFieldAdapter: SectionFieldAdapter)

    /**
     * Takes the SubscriptionFragment. SubscriptionDetailsBottomSheetDialog, from the same package,
     * has its own method further down.
     */
    fun injectViewModelDelegate(subscriptionFragment: SubscriptionFragment)

    fun injectDriversFragment(driversFragment: DriversFragment)


    fun injectDocumentListFragment(documentListFragment: DocumentListFragment)

    /**
     * Only takes AlertListAdapter2. AlertListAdapter goes through injectAlertListAdapter.
     */
    fun injectAlertListAdapter2(adapter: AlertListAdapter2)

    fun injectTaltaZoListAdapter(taltaZoListAdapter: TaltaZoListAdapter)

    /**
     * The parameter type is EnterOtpActivityLight, whatever the parameter is called.
     */
    fun injectEnterOtpActivity(signInActivity: EnterOtpActivityLight)

    fun injectMovementReportFragment(movementReportFragment: MovementReportFragment)

    fun injectChartListParentViewHolder(chartListParentViewHolder: ChartListParentViewHolder)

    fun injectGeofenceMapController(geofenceMapController: GeofenceMapController)

    /**
     * This is the only member with a return value. The NetworkModule and PrefsStorage come from
     * the caller, so each MemberInjector is built with whatever pair the caller passes.
     */
    fun createMemberInjector(
        networkModule: NetworkModule,
        prefsStorage: PrefsStorage
    ): MemberInjector

    fun injectAlertListAdapter(alertListAdapter: AlertListAdapter)

    fun injectDeepLinkReceiver(deepLinkReceiver: DeepLinkReceiver)

    fun injectSectionDetailAdapter(sectionDetailAdapter: SectionDetailAdapter)

    fun injectSubscriptionDetailsBottomSheetDialog(dialog: SubscriptionDetailsBottomSheetDialog)

    /**
     * The parameter type is IxdeTixActivity.
     */
    fun injectIxdeTixActivity(vehicleMapActivity: IxdeTixActivity)

    fun injectGeofenceButtonsController(geofenceButtonsController: GeofenceButtonsController)

    fun injectDriverNameListFragment(driverNameListFragment: DriverNameListFragment)

    /**
     * Takes the LocationFragment itself, not its call-to-action controller.
     */
    fun injectVehicleLocationDetailFragment(locationFragment: LocationFragment)

    fun injectDeviceDashboardListFragment(deviceDashboardListFragment: DeviceDashboardListFragment)

    fun injectMarkerAnimator(markerAnimator: MarkerAnimator)

    fun injectStatusHelper(statusHelper: StatusHelper)

}
