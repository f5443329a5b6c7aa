/*
 * Builds a tree of Graph objects and answers every component method by reflection over it.
 * DaggerAppComponent.builder().appModule(...).build() turns the AppModule into the root map of
 * class-to-Provider bindings. Each method that returns a component calls Graph.child with its
 * argument, so a chain such as root, then NetworkModule and PrefsStorage, then FragmentModule is
 * searched by find from the leaf upward. An inject call starts Graph.injectMembers at the
 * argument's declared type, which at each class level first runs the matching static setters from
 * injectorsByTarget and then sets that level's @Inject fields through get. get unwraps Lazy,
 * Provider and wildcard types, looks the class up through find and, with no binding or a null
 * value, calls construct. Graphs share only the parent chain, the memoised providers in each
 * level's map, and the injectorsByTarget table, which loads once on first use.
 */
package app.di2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.location.Geocoder
import android.os.Handler
import app.api.ApiService
import app.api.UnAuthApiService
import app.inject.NetworkModule
import com.bumptech.glide.request.RequestOptions
import com.ixlevio.accesscontrol.model.PermissionsDao
import com.ixlevio.common.db.AppDatabase
import com.google.gson.Gson
import dagger.internal.DoubleCheck
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import storage.prefs.PreferenceStore
import storage.prefs.PrefsStorage
import viewmodel.ListenerHolder
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import javax.inject.Inject
import javax.inject.Provider
import accesscontrol.PartnerPreferencesManager
import accesscontrol.PermissionsManager
import actionable.ActionableTabAdapter
import alerts.AlertListDataManager
import alerts.viewmodel.AlertDetailBottomSheetViewModel
import alerts.viewmodel.AlertDetailListViewModel
import alerts.viewmodel.AlertsAndSubscriptionViewModel
import alerts.viewmodel.CreateSubscriptionNavViewModel
import alerts.viewmodel.DateRangeViewModel
import alerts.viewmodel.SubscriptionAlertFilterViewModel
import alerts.viewmodel.SubscriptionFilterListViewModel
import alerts.viewmodel.SubscriptionResponseViewModel
import alerts.viewmodel.SubscriptionViewModel
import alerts2.SubscriptionDetailsBottomSheetDialog
import alerts2.SubscriptionFragment
import app.alerts.AlertListAdapter
import app.alerts.AlertListAdapter2
import app.asset.report.AssetReportController
import app.auth.dialog.LogoutDialog
import app.auth.dialog.ResetPasswordDialog
import app.brarotia.BraroTiaFragment
import app.callbacks2.TimestampHolder
import app.callbacks2.VehicleNavigationListener
import app.cardlist.fragment.CardListFragment
import app.coordinate.HistoryBottomSheet
import app.coordinate.HistoryFragment
import app.coordinate.MarkerAnimator
import app.coordinate.VehicleHistoryMap
import app.cydania.CydaNiaFragment
import app.cydania.CydaNiaViewModel
import app.dashboard.DashboardFragment
import app.dashboard.performance.PerformanceController
import app.dashboard.performance2.AssetLocatorCardHandler
import app.datefilter.DateRangeOptionsViewModel
import app.detailpages.DetailPageCallbacks
import app.detailpages.DetailPageModule
import app.details.DetailsComponent
import app.details.DetailsModule
import app.device.dashboard.DeviceDashboardListFragment
import app.devicelist2.DeviceByIdViewModel
import app.devicelist2.DeviceBySerialViewModel
import app.devicelist2.DeviceListViewModel
import app.devicelist2.DeviceSummaryViewModel
import app.dialog.adddocument.DocumentListFragment
import app.dialog.sorting.SortingDialogFragment
import app.dialogs.SupportFaqFragment
import app.documents.forms.AddConsignerViewModel
import app.documents.forms.AddDriverViewModel
import app.documents.forms.AddUserViewModel
import app.documents.forms.AddVehicleViewModel
import app.documents.forms.DocumentDetailsViewModel
import app.documents.forms.DocumentEmptyStateViewModel
import app.documents.forms.DocumentSearchViewModel
import app.documents.forms.TemplateDocumentListViewModel
import app.documents.forms.TemplateListViewModel
import app.documents.ui.CategoryAdapter
import app.documents2.DocumentDataManager
import app.drivers.DriversFragment
import app.drivers.edit.EditDriverFragment
import app.driverselect2.DriverNameListFragment
import app.dvr.DvrListFragment
import app.dvr.DvrListViewModel
import app.dvr.RequestDvrViewModel
import app.inject.MemberInjector
import app.injection.FragmentInjector
import app.injection.FragmentModule
import app.ixdetix.IxdeTixViewModel
import app.landing.BaseLandingNavigationActivity
import app.landing.tabs.LandingFragment
import app.landing.tabs.V3LandingPrimaryFragment
import app.landing2.FeatureManager
import app.landing2.UserProfileDataManager
import app.language.LanguageSelectionFragment
import app.language.LanguageViewModel
import app.language2.LanguageRepository
import app.login.otp.EnterOtpFragment
import app.login.otp.LoginService
import app.login.otp.VerifyPhoneFragment
import app.maintenance.reminder.MaintenanceReminderViewModel
import app.maintenance.reminder.ReminderListViewModel
import app.maintenance.reminder.ScheduleDetailViewModel
import app.maintenance.reminder.ServiceScheduleViewModel
import app.mapcheck.CheckOnMapsDialog
import app.moneyrequest.TransactionStatusFragment
import app.notification.sounds.NotificationSoundsViewModel
import app.obbetix.ObbetixViewModel
import app.profile.ProfileEditFragment
import app.profile.ProfileFragment
import app.renewal.OrderListAdapter
import app.report.InputReportPagerFragment
import app.report.hourly.HourlyReportFragment
import app.report.hourly.HourlyReportViewHolder
import app.reports.ReportsFragment
import app.reports.adapter.MovementCardListFragment
import app.sampledialog.KycViewModel
import app.solbeTo.repository.MaintenanceReminderDataManager
import app.taltazo.TaltaZoHomeFragment
import app.taltazo.emptystate.TaltaZoEmptyStateViewModel
import app.taltazo.limit.DeactivateLimitDialog
import app.taltazo.limit.LimitDetailFragment
import app.taltazo.limit.LimitViewModel
import app.update.AppUpdateController
import app.update.AppUpdateDialog
import app.update2.AppUpdateHttpService
import app.user.password.ResetPasswordRepository
import app.user.units.UnitsViewModel
import app.user.units.UserDataViewModel
import app.userrestriction.UserRestrictionManager
import app.valmebex.InstallationCertificateFragment
import app.valmebex.TaltaZoListAdapter
import app.valmebex.TaltazoBlockController
import app.valmebex.TaltazoTransactionsPresenter
import app.vehicle.icon.ChangeIconFragment
import app.vehicledetail.VehicleDetailFragment
import app.vehiclefilter.VehicleFilterViewModel
import app.vehiclelist.VehicleViewHolder
import app.vehicles.ui.VehicleTabsAdapter
import app.zenlabex.ZenlaBexFragment
import assetreport.ui.AssetReportFragment
import branoza.BranoZaFragment
import campaign.InAppCampaignDialogFragment
import com.ixlevio.alertsAndSubscriptions.framgents.AlertsFilterFragment
import com.ixlevio.alertsAndSubscriptions.framgents.CreateSubscriptionFragment
import com.ixlevio.common.activity.AppUpdateActivity
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.controller.LocoPhoneNumberController
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.common.manager.data.DriversDataManager
import com.ixlevio.common.manager.data.SensorDataManager
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.common.manager.data.VehicleStateDataManager
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.common.newWidgets.LocoPrimaryButton
import com.ixlevio.common.widget.ContactInfoCustomView
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView
import com.ixlevio.dashboard.moneyrequest.fragment.CheckPaymentLoadingFragment
import com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestFragment
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.LoadMoneyRequestViewModel
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.SelectPaymentModeViewModel
import com.ixlevio.detailpages.DetailPageActivity
import com.ixlevio.documents.fragments.AddConsignerFragment
import com.ixlevio.documents.fragments.AddUserFragment
import com.ixlevio.documents.fragments.DocumentSearchFragment
import com.ixlevio.documents.fragments.TemplateListFragment
import com.ixlevio.drivers.controller.DriversFragmentController
import com.ixlevio.drivers.edit.EditDriverController
import com.ixlevio.helpdesk.fragment.AddDetailsSupportTicketFragment
import com.ixlevio.helpdesk.fragment.SupportTicketDetailFragment
import com.ixlevio.ixdetix.IxdeTixActivity
import com.ixlevio.landing.cardfragment.viewModels.CardListFragmentViewModel
import com.ixlevio.landing.dashboard.wallet.BaseWalletViewController
import com.ixlevio.landing.vehiclefragment.controller.VehicleListSearchController
import com.ixlevio.landing.vehiclefragment.fragment.NoTrackingDeviceFragment
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment
import com.ixlevio.newReports.fragment.ReportListFragment
import com.ixlevio.newReports.service.ReportDownloadService
import com.ixlevio.notification.NotificationWorker
import com.ixlevio.notification.fcm.LocoFcmListenerService
import com.ixlevio.notification.receivers.DeepLinkReceiver
import com.ixlevio.onboarding.activities.SelectRegionActivity
import com.ixlevio.renewSubscription.fragments.OrderDetailFragment
import com.ixlevio.renewSubscription.fragments.OrderListFragment
import com.ixlevio.reports.controller.ReportFragmentController
import com.ixlevio.reports.input.InputReportFragmentController
import com.ixlevio.reports.inputcard.InputPagerFragmentController
import com.ixlevio.reports.movementcard.MovementFragmentController
import com.ixlevio.reports.obd_fuel.viewmodel.LanriVoReportViewModel
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel
import com.ixlevio.sensor.viewmodels.SensorInformationViewModel
import com.ixlevio.solbeTo.fragments.AddServiceRecordFragment
import com.ixlevio.solbeTo.fragments.DialogReminderDetail
import com.ixlevio.solbeTo.fragments.MaintenanceFragment
import com.ixlevio.solbeTo.fragments.ServiceScheduleDetailFragment
import com.ixlevio.solbeTo.fragments.ServiceScheduleListFragment
import com.ixlevio.solbeTo.viewModel.ServiceRecordActivityViewModel
import com.ixlevio.splash.SplashActivity
import com.ixlevio.syleTia.fragment.AddDeviceFragment
import com.ixlevio.syleTia.fragment.AddVehicleDeviceFragment
import com.ixlevio.syleTia.fragment.InstallDeviceGuideFragment
import com.ixlevio.user.data.EnterOtpActivityLight
import com.ixlevio.user.data.UserPropertyActivity
import com.ixlevio.user.login.LoginFragment
import com.ixlevio.user.login.NumberLoginFragment
import com.ixlevio.user.login.SubLoginActivity
import com.ixlevio.user.resetPassword.ChangePasswordFragment
import com.ixlevio.user.resetPassword.ForgotPasswordFragment
import com.ixlevio.user.resetPassword.ResetPasswordFragment
import com.ixlevio.user.resetPassword.VerifyOtpFragment
import com.ixlevio.userRestriction.UserRestrictionActivity
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import com.ixlevio.vehicle1.controllers.DriverConsignerController
import com.ixlevio.vehicle1.controllers.VehicleControlController
import com.ixlevio.vehicle1.duty.DutyController
import com.ixlevio.vehicle1.history.HistoryPlayerController
import com.ixlevio.vehicle1.location.fragment.LocationFragment
import com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModel
import com.ixlevio.vehicle1.location.fragment.VehicleDetailCTAViewController
import com.ixlevio.vehicle1.namelist.controller.VehicleNameListController
import com.ixlevio.vehicle1.passbook.PassbookController
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel
import com.ixlevio.vt.viewmodels.VtVideoActivityViewModel
import com.ixlevio.wallet.PassbookDownloadService
import com.ixlevio.wallet.fragment.BasePassbookController
import com.ixlevio.wallet.fragment.YesWalletController
import com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity
import dashboard.DashboardFragmentViewModel
import devicehealth.DeviceHealthViewModel
import devicehealth.adapters.SectionDetailAdapter
import devicehealth.adapters.SectionFieldAdapter
import dratalio.VehicleIconAdapter
import driver.list2.DriverListController
import eldevan.BaseLoginViewModel
import eldevan.SubLoginViewModel
import eta.ETAFragment
import evvelin.EvvelinViewModel
import fuel.sensor.FuelEventsDialog
import geofence.GeofenceListPresenter
import geofence.edit.GeofenceButtonsController
import geofence.edit.GeofenceMapController
import geofence.edit.GeofenceMapPresenter
import geofence.edit.GeofenceSearchController
import geofence3.AddGeofenceFragment
import geofence3.GeofenceListFragment
import helpdesk.viewmodel.AddDetailsSupportTicketViewModel
import helpdesk.viewmodel.ReopenTicketViewModel
import helpdesk.viewmodel.SupportCommentsViewModel
import helpdesk.viewmodel.SupportFaqViewModel
import helpdesk.viewmodel.SupportRatingViewModel
import helpdesk.viewmodel.SupportTicketCategoryViewModel
import helpdesk.viewmodel.SupportTicketDetailViewModel
import helpdesk.viewmodel.SupportTicketListFragmentViewModel
import iconpresenter.IconPresenter
import inputreport.ChartListParentViewHolder
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import livestream.viewmodel.VtLiveStreamActivityViewModel
import mapfragment.BaseNALViewModel
import mapfragment.BaseNalFragment
import movement.report.MovementReportFragment
import movement.report2.MovementReportViewModel
import notification.NotificationCentreViewModel
import notification.model.NotificationViewModel
import obbetix.logs.ObbetixLogsViewModel
import orders.viewmodel.OrderDetailViewModel
import orders.viewmodel.OrderListViewModel
import orders.viewmodel.SubscriptionListViewModel
import rating.RatingViewModel
import renewal.RenewSubscriptionNavGraphViewModel
import renewal3.RenewalContactFragment
import reports.viewmodel.GenerateReportViewModel
import reports.viewmodel.RecentGeneratedReportsViewModel
import reports.viewmodel.ReportEmailViewModel
import reports.viewmodel.ReportListViewModel
import resetpassword.ChangePasswordViewModel
import resetpassword.ResetPasswordViewModel
import resetpassword.ResetPasswordWithIdViewModel
import resetpassword.SmsOtpViewModel
import sensor.SensorsAdapter
import sharelocation.ShareLocationFragment
import status.StatusHelper
import subscription.list.SubscriptionListFragment
import syletia.DeviceCategoryAdapter
import syletia.viewmodel.AddDeviceViewModel
import syletia.viewmodel.AddVehicleDeviceViewModel
import syletia.viewmodel.InstallDeviceGuideViewModel
import syletia.viewmodel.SelectDeviceViewModel
import syletia.viewmodel.SyleTiaViewModel
import ui.callback.ResultListener
import ui.callback.ResultSource
import ui.landing.LandingNavigationViewModel
import ui.landing.V3LandingTabsViewModel
import up.VehicleSelectionViewModel
import user.timezone.TimezoneViewModel
import valraVex.viewmodels.ValraVexViewModel
import vehicle.VehicleComponent
import vehicle.VehicleModule
import vehicle.expired.ExpiredVehicleFragment
import vehicle.renewal.viewmodel.AllVehicleRenewViewModel
import vehicle.renewal.viewmodel.RenewalUnitViewModel
import vehicle.renewal.viewmodel.VehicleRenewalDialogViewModel
import vehicleicon.VehicleIconManager
import vehiclelist.VehicleListViewModel
import viewmodel.VehicleFaultsViewModel
import vt.lookup.VTLookupDataManager

/**
 * The component that AppComponent.init builds, in the shape of di/ComponentFactory: a root with
 * the app-wide providers of AppModule (one Context, Geocoder, Handler, RequestOptions and Gson
 * each, through the module's factories) and the database's PermissionsDao, and a child built from
 * NetworkModule and PrefsStorage (MemberInjector) with one http client, Retrofit, api and
 * preference store. The root and each
 * child are a class over a Graph with one method for each of its interface's, as Dagger generates
 * them (so nothing loads, and initialises, the classes that the methods name before the code that
 * uses them does). A component method that takes an object fills the members of the type it
 * declares and of its superclasses, as the generated members injectors do; one that returns a
 * component builds the child from the given modules, which sees its parents' bindings. A type
 * with no binding is built from its constructor, as an @Inject constructor would be, anew for
 * each field.
 */
class DaggerAppComponent private constructor() {

    /**
     * Holds the one module the root graph needs until build runs; appModule may be called more
     * than once, and the last value given is the one build uses.
     */
    class Builder internal constructor() {
        /**
         * Stays null until appModule is called, which is what lets build detect a missing module.
         */
        private var appModule: AppModule? = null

        fun appModule(appModule: AppModule): Builder = apply { this.appModule = appModule }

        /**
         * The returned component's graph has no parent, so at the root find searches only
         * appBindings, and get falls straight to construct for any class not listed there.
         */
        fun build(): AppComponent2 {
            // checkNotNull throws IllegalStateException with this message when build runs before
            // appModule, so a graph is never made without the module.
            val appModule = checkNotNull(appModule) { "AppModule must be set" }
            // appBindings runs again on every build call, so two components from one Builder hold
            // separate memoised Context, Geocoder, Gson and database providers, and share none of
            // those objects.
            return AppComponent2Impl(Graph(null, appBindings(appModule)))
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        /**
         * Generic types are erased at run time, so these casts are not checked; a factory whose
         * value has another type would only fail once that value is used or set into a field.
         */
        @Suppress("UNCHECKED_CAST")
        private fun appBindings(module: AppModule): Map<Class<*>, Provider<*>> {
            // Built before the map because Geocoder's factory takes it and the PermissionsDao and
            // database providers read it; DoubleCheck makes every get after the first return the
            // same Context.
            val context = DoubleCheck.provider(ContextFactory.create(module) as Provider<Context>)
            // Keys are matched as exact classes by map lookup, so a field typed Object or a
            // subclass of Gson does not match the Gson entry. The two dispatcher entries are not
            // memoised but return the same Dispatchers objects each time, while the PermissionsDao
            // entry is not wrapped in DoubleCheck, so each get calls AppDatabase.getDatabase and
            // permissionsDao again.
            return mapOf(
                Context::class.java to context,
                Geocoder::class.java to DoubleCheck.provider(GeocoderFactory.create(module, context) as Provider<Any>),
                Handler::class.java to DoubleCheck.provider(HandlerFactory.create(module) as Provider<Any>),
                RequestOptions::class.java to DoubleCheck.provider(RequestOptionsFactory.create(module) as Provider<Any>),
                Gson::class.java to DoubleCheck.provider(GsonFactory.create(module) as Provider<Any>),
                CoroutineDispatcher::class.java to Provider { Dispatchers.Default },
                MainCoroutineDispatcher::class.java to Provider { Dispatchers.Main },
                PermissionsDao::class.java to Provider { AppDatabase.getDatabase(context.get()).permissionsDao() },
                // The older database whose two cache tables logout empties
                SQLiteDatabase::class.java to DoubleCheck.provider(Provider {
                    // openOrCreateDatabase keeps an existing file with its rows; the DoubleCheck
                    // around this provider means the open and both statements run once, on the
                    // first get, not when build runs.
                    context.get().openOrCreateDatabase("cache.db", Context.MODE_PRIVATE, null).apply {
                        // With if not exists the statement changes nothing once the table is in
                        // the file; key is the primary key, so the table keeps at most one row per
                        // key.
                        execSQL("create table if not exists miscellaneous (key text primary key, value text)")
                        // Same pattern keyed by url, so the table holds at most one stored
                        // response per url.
                        execSQL("create table if not exists api_response (url text primary key, response text)")
                    }
                }),
            )
        }
    }
}

/**
 * Every method here runs against the root graph, which holds only appBindings. Classes bound by
 * NetworkModule or PrefsStorage, such as OkHttpClient, Retrofit or PreferenceStore, are not
 * visible from it, so get hands them to construct instead of returning the child's shared
 * instances.
 */
private class AppComponent2Impl(private val graph: Graph) : AppComponent2 {
    override fun injectDeviceCategoryAdapter(deviceCategoryAdapter: DeviceCategoryAdapter) = graph.inject(deviceCategoryAdapter)
    override fun injectDateRangeOptionsViewModel(dateRangeOptionsViewModel: DateRangeOptionsViewModel) =
        graph.inject(dateRangeOptionsViewModel)
    override fun injectServiceScheduleDetailFragment(serviceScheduleDetailFragment: ServiceScheduleDetailFragment) =
        graph.inject(serviceScheduleDetailFragment)
    override fun injectAddServiceRecordFragment(addServiceRecordFragment: AddServiceRecordFragment) =
        graph.inject(addServiceRecordFragment)
    override fun injectServiceScheduleListFragment(serviceScheduleListFragment: ServiceScheduleListFragment) =
        graph.inject(serviceScheduleListFragment)
    override fun injectSortingDialogFragment(sortingDialogFragment: SortingDialogFragment) =
        graph.inject(sortingDialogFragment)
    override fun injectDatePickerFragment(datePickerFragment: DatePickerFragment) = graph.inject(datePickerFragment)
    override fun injectCheckOnMapsDialog(checkOnMapsDialog: CheckOnMapsDialog) = graph.inject(checkOnMapsDialog)
    override fun injectTemplateListFragment(templateListFragment: TemplateListFragment) =
        graph.inject(templateListFragment)
    override fun injectVehicleIconAdapter(vehicleIconAdapter: VehicleIconAdapter) = graph.inject(vehicleIconAdapter)
    override fun injectEditDriverFragment(editDriverFragment: EditDriverFragment) = graph.inject(editDriverFragment)
    /**
     * The declared parameter type, VehicleDetailCTAViewController, not the method name, is the
     * class where injectMembers starts its walk.
     */
    override fun injectVehicleLocationFragment(vehicleDetailCTAViewController: VehicleDetailCTAViewController) =
        graph.inject(vehicleDetailCTAViewController)
    override fun injectMaintenanceFragment(maintenanceFragment: MaintenanceFragment) = graph.inject(maintenanceFragment)
    override fun injectSectionFieldAdapter(sectionFieldAdapter: SectionFieldAdapter) = graph.inject(sectionFieldAdapter)
    /**
     * As with the method above, the fields filled are those of SubscriptionFragment and its
     * superclasses, whatever the method is called.
     */
    override fun injectViewModelDelegate(subscriptionFragment: SubscriptionFragment) = graph.inject(subscriptionFragment)
    override fun injectDriversFragment(driversFragment: DriversFragment) = graph.inject(driversFragment)
    /**
     * DocumentListFragment is also accepted by MemberInjector.inject; here its fields resolve
     * against the root alone, and through that method they also see the network and preference
     * bindings.
     */
    override fun injectDocumentListFragment(documentListFragment: DocumentListFragment) = graph.inject(documentListFragment)
    override fun injectAlertListAdapter2(adapter: AlertListAdapter2) = graph.inject(adapter)
    override fun injectTaltaZoListAdapter(taltaZoListAdapter: TaltaZoListAdapter) = graph.inject(taltaZoListAdapter)
    /**
     * The parameter's name does not matter; T is EnterOtpActivityLight, so the walk starts at that
     * class.
     */
    override fun injectEnterOtpActivity(signInActivity: EnterOtpActivityLight) = graph.inject(signInActivity)
    override fun injectMovementReportFragment(movementReportFragment: MovementReportFragment) =
        graph.inject(movementReportFragment)
    override fun injectChartListParentViewHolder(chartListParentViewHolder: ChartListParentViewHolder) =
        graph.inject(chartListParentViewHolder)
    override fun injectGeofenceMapController(geofenceMapController: GeofenceMapController) =
        graph.inject(geofenceMapController)
    /**
     * Each call builds a new child level, so the DoubleCheck providers made in moduleBindings
     * belong to that child alone: two calls give two OkHttpClient and two Retrofit instances. Both
     * modules' maps are merged by child, and on an equal key the later module would win, though
     * these two produce different keys.
     */
    override fun createMemberInjector(networkModule: NetworkModule, prefsStorage: PrefsStorage): MemberInjector =
        MemberInjectorImpl(graph.child(networkModule, prefsStorage))
    override fun injectAlertListAdapter(alertListAdapter: AlertListAdapter) = graph.inject(alertListAdapter)
    override fun injectDeepLinkReceiver(deepLinkReceiver: DeepLinkReceiver) = graph.inject(deepLinkReceiver)
    override fun injectSectionDetailAdapter(sectionDetailAdapter: SectionDetailAdapter) =
        graph.inject(sectionDetailAdapter)
    override fun injectSubscriptionDetailsBottomSheetDialog(dialog: SubscriptionDetailsBottomSheetDialog) = graph.inject(dialog)
    /**
     * IxdeTixActivity can also be filled through MemberInjector.inject, where the network and
     * preference bindings are visible as well.
     */
    override fun injectIxdeTixActivity(vehicleMapActivity: IxdeTixActivity) = graph.inject(vehicleMapActivity)
    override fun injectGeofenceButtonsController(geofenceButtonsController: GeofenceButtonsController) =
        graph.inject(geofenceButtonsController)
    override fun injectDriverNameListFragment(driverNameListFragment: DriverNameListFragment) = graph.inject(driverNameListFragment)
    /**
     * The walk starts at LocationFragment, the parameter type, whatever the method is called.
     */
    override fun injectVehicleLocationDetailFragment(locationFragment: LocationFragment) = graph.inject(locationFragment)
    override fun injectDeviceDashboardListFragment(deviceDashboardListFragment: DeviceDashboardListFragment) =
        graph.inject(deviceDashboardListFragment)
    override fun injectMarkerAnimator(markerAnimator: MarkerAnimator) = graph.inject(markerAnimator)
    override fun injectStatusHelper(statusHelper: StatusHelper) = graph.inject(statusHelper)
}

/**
 * Its graph is the level built from NetworkModule and PrefsStorage, so every inject here sees
 * those bindings above the root's. The four factory methods below stack one more level on this
 * one, so components made from them see these bindings too.
 */
private class MemberInjectorImpl(private val graph: Graph) : MemberInjector {
    override fun inject(target: PassbookDownloadService) = graph.inject(target)
    override fun inject(target: VehicleDetailFragment) = graph.inject(target)
    override fun inject(target: GeofenceListFragment) = graph.inject(target)
    override fun inject(target: VehicleListFragment) = graph.inject(target)
    /**
     * Same type as AppComponent2Impl.injectDocumentListFragment, but resolved one level deeper,
     * where network and preference types are bound.
     */
    override fun inject(target: DocumentListFragment) = graph.inject(target)
    override fun inject(target: PhoneNumberController) = graph.inject(target)
    override fun inject(target: EditDriverController) = graph.inject(target)
    override fun inject(target: OrderDetailFragment) = graph.inject(target)
    override fun inject(target: ProfileFragment) = graph.inject(target)
    override fun inject(target: DvrListFragment) = graph.inject(target)
    override fun inject(target: DriverConsignerController) = graph.inject(target)
    override fun inject(target: AppUpdateActivity) = graph.inject(target)
    override fun inject(target: DriversFragmentController) = graph.inject(target)
    override fun inject(target: LoadMoneyRequestViewModel) = graph.inject(target)
    override fun inject(target: YesWalletController) = graph.inject(target)
    override fun inject(target: AddDetailsSupportTicketFragment) = graph.inject(target)
    override fun inject(target: RenewalContactFragment) = graph.inject(target)
    /**
     * DashboardFragment is also filled by FragmentInjector.injectDashboardFragment, whose level
     * adds FragmentModule's bindings, which shadow any of this level's with the same class.
     */
    override fun inject(target: DashboardFragment) = graph.inject(target)
    override fun inject(target: SelectRegionActivity) = graph.inject(target)
    override fun inject(target: NumberLoginFragment) = graph.inject(target)
    override fun inject(target: SupportTicketDetailFragment) = graph.inject(target)
    override fun inject(target: NoTrackingDeviceFragment) = graph.inject(target)
    override fun inject(target: ResetPasswordFragment) = graph.inject(target)
    override fun inject(target: ZenlaBexFragment) = graph.inject(target)
    override fun inject(target: CydaNiaFragment) = graph.inject(target)
    override fun inject(target: SelectPaymentModeViewModel) = graph.inject(target)
    override fun inject(target: VerifyOtpFragment) = graph.inject(target)
    override fun inject(target: DocumentSearchFragment) = graph.inject(target)
    override fun inject(target: AddConsignerFragment) = graph.inject(target)
    override fun inject(target: AddUserFragment) = graph.inject(target)
    override fun inject(target: VehicleControlController) = graph.inject(target)
    override fun inject(target: AddDeviceFragment) = graph.inject(target)
    override fun inject(target: LandingFragment) = graph.inject(target)
    override fun inject(target: SensorInformationViewModel) = graph.inject(target)
    override fun inject(target: LoginFragment) = graph.inject(target)
    /**
     * The walk starts at BaseActivity, so when a subclass instance is passed, fields declared in
     * that subclass are left unset; only BaseActivity's own fields and those of its superclasses
     * are filled.
     */
    override fun inject(target: BaseActivity) = graph.inject(target)
    /**
     * The same activity type is filled by DetailPageCallbacks.onItemSelected, two levels deeper,
     * where DetailsModule and DetailPageModule add their levels.
     */
    override fun inject(target: BaseLandingNavigationActivity) = graph.inject(target)
    override fun inject(target: SubLoginActivity) = graph.inject(target)
    override fun inject(target: ChangePasswordFragment) = graph.inject(target)
    override fun inject(target: DrivingLicenseWebActivity) = graph.inject(target)
    override fun inject(target: OrderListFragment) = graph.inject(target)
    override fun inject(target: SupportFaqFragment) = graph.inject(target)
    override fun inject(target: CreateSubscriptionFragment) = graph.inject(target)
    /**
     * ShareLocationFragment is also filled by VehicleNavigationListener.onFilter, which adds
     * TimestampHolder's bindings on top of this level.
     */
    override fun inject(target: ShareLocationFragment) = graph.inject(target)
    override fun inject(target: VehicleStateDataManager) = graph.inject(target)
    override fun inject(target: InputReportFragmentController) = graph.inject(target)
    override fun inject(target: ServiceScheduleDetailFragment) = graph.inject(target)
    override fun inject(target: BaseWalletViewController) = graph.inject(target)
    override fun inject(target: TaltaZoDataManager) = graph.inject(target)
    override fun inject(target: EnterOtpFragment) = graph.inject(target)
    override fun inject(target: InstallationCertificateFragment) = graph.inject(target)
    override fun inject(target: LocoFcmListenerService) = graph.inject(target)
    override fun inject(target: AppUpdateDialog) = graph.inject(target)
    /**
     * Overload resolution picks each inject by the argument's static type, so a value typed as a
     * superclass of IxdeTixActivity would select another overload or fail to compile.
     */
    override fun inject(target: IxdeTixActivity) = graph.inject(target)
    override fun inject(target: SensorDataManager) = graph.inject(target)
    override fun inject(target: VehicleListSearchController) = graph.inject(target)
    override fun inject(target: DriversDataManager) = graph.inject(target)
    override fun inject(target: LocationFragmentViewModel) = graph.inject(target)
    override fun inject(target: BasePassbookController) = graph.inject(target)
    override fun inject(target: SplashActivity) = graph.inject(target)
    override fun inject(target: LocoPhoneNumberController) = graph.inject(target)
    override fun inject(target: WalletDataManager) = graph.inject(target)
    override fun inject(target: CardListFragmentViewModel) = graph.inject(target)
    override fun inject(target: SubscriptionListFragment) = graph.inject(target)
    override fun inject(target: FuelStatisticsViewModel) = graph.inject(target)
    override fun inject(target: LogoutDialog) = graph.inject(target)
    override fun inject(target: ReportListFragment) = graph.inject(target)
    override fun inject(target: VehicleIconDetailsActivityViewModel) = graph.inject(target)
    override fun inject(target: VehicleFaultsViewModel) = graph.inject(target)
    override fun inject(target: IconPresenter) = graph.inject(target)
    override fun inject(target: ForgotPasswordFragment) = graph.inject(target)
    override fun inject(target: ReportDownloadService) = graph.inject(target)
    override fun inject(target: AddVehicleDeviceFragment) = graph.inject(target)
    override fun inject(target: ContactInfoCustomView) = graph.inject(target)
    override fun inject(target: ServiceRecordActivityViewModel) = graph.inject(target)
    override fun inject(target: VehicleNameListController) = graph.inject(target)
    override fun inject(target: V3LandingPrimaryFragment) = graph.inject(target)
    override fun inject(target: DutyController) = graph.inject(target)
    /**
     * ReportsFragment is also filled by VehicleComponent.inject, which adds VehicleModule's
     * bindings over this level.
     */
    override fun inject(target: ReportsFragment) = graph.inject(target)
    override fun inject(target: LocoPrimaryButton) = graph.inject(target)
    override fun inject(target: TransactionStatusFragment) = graph.inject(target)
    override fun inject(target: UserRestrictionActivity) = graph.inject(target)
    override fun inject(target: ConsentAgreementsCustomTextView) = graph.inject(target)
    /**
     * The new level's bindings come from FragmentModule's public methods that take no parameters
     * and return a value, keyed by their boxed return type; those providers are not memoised, so
     * each get calls the method again.
     */
    override fun injectAiDependency(module: FragmentModule): FragmentInjector =
        FragmentInjectorImpl(graph.child(module))
    /**
     * DetailsModule declares no methods of its own, and the filter drops those inherited from
     * Object, so this level has an empty map and every lookup passes through to the parent.
     */
    override fun injectIdBDependency(module: DetailsModule): DetailsComponent =
        DetailsComponentImpl(graph.child(module))
    /**
     * TimestampHolder is used as a module: each public method of it that takes no parameters and
     * returns a value becomes a binding for its return type, read afresh on each get.
     */
    override fun injectOnBDependency(module: TimestampHolder): VehicleNavigationListener =
        VehicleNavigationListenerImpl(graph.child(module))
    /**
     * VehicleModule's no-argument getters become this level's bindings by the same rule; a new
     * level is made on each call, so nothing memoised is shared between two VehicleComponents.
     */
    override fun injectPlBDependency(module: VehicleModule): VehicleComponent =
        VehicleComponentImpl(graph.child(module))
    override fun inject(target: AddDetailsSupportTicketViewModel) = graph.inject(target)
    override fun inject(target: AddDeviceViewModel) = graph.inject(target)
    override fun inject(target: AddGeofenceFragment) = graph.inject(target)
    override fun inject(target: AddVehicleDeviceViewModel) = graph.inject(target)
    override fun inject(target: AlertDetailBottomSheetViewModel) = graph.inject(target)
    override fun inject(target: AlertDetailListViewModel) = graph.inject(target)
    override fun inject(target: AlertListDataManager) = graph.inject(target)
    override fun inject(target: AlertsFilterFragment) = graph.inject(target)
    override fun inject(target: AllVehicleRenewViewModel) = graph.inject(target)
    override fun inject(target: AppInitialiser) = graph.inject(target)
    override fun inject(target: AppUpdateController) = graph.inject(target)
    override fun inject(target: AppUpdateHttpService) = graph.inject(target)
    override fun inject(target: AssetReportController) = graph.inject(target)
    override fun inject(target: BaseLoginViewModel) = graph.inject(target)
    override fun inject(target: BaseNALViewModel) = graph.inject(target)
    override fun inject(target: BaseNalFragment) = graph.inject(target)
    override fun inject(target: CategoryAdapter) = graph.inject(target)
    override fun inject(target: ChangeIconFragment) = graph.inject(target)
    override fun inject(target: CreateSubscriptionNavViewModel) = graph.inject(target)
    override fun inject(target: CydaNiaViewModel) = graph.inject(target)
    override fun inject(target: DeviceByIdViewModel) = graph.inject(target)
    override fun inject(target: DeviceBySerialViewModel) = graph.inject(target)
    override fun inject(target: DeviceHealthViewModel) = graph.inject(target)
    override fun inject(target: DeviceListViewModel) = graph.inject(target)
    override fun inject(target: DeviceSummaryViewModel) = graph.inject(target)
    override fun inject(target: DialogReminderDetail) = graph.inject(target)
    override fun inject(target: DocumentDataManager) = graph.inject(target)
    override fun inject(target: DocumentDetailsViewModel) = graph.inject(target)
    override fun inject(target: DocumentEmptyStateViewModel) = graph.inject(target)
    override fun inject(target: DriverListController) = graph.inject(target)
    override fun inject(target: DvrListViewModel) = graph.inject(target)
    override fun inject(target: EvvelinViewModel) = graph.inject(target)
    override fun inject(target: ExpiredVehicleFragment) = graph.inject(target)
    override fun inject(target: FeatureManager) = graph.inject(target)
    override fun inject(target: FuelEventsDialog) = graph.inject(target)
    override fun inject(target: GenerateReportViewModel) = graph.inject(target)
    override fun inject(target: GeofenceListPresenter) = graph.inject(target)
    override fun inject(target: GeofenceMapPresenter) = graph.inject(target)
    override fun inject(target: GeofenceSearchController) = graph.inject(target)
    override fun inject(target: HourlyReportViewHolder) = graph.inject(target)
    override fun inject(target: InAppCampaignDialogFragment) = graph.inject(target)
    override fun inject(target: InputPagerFragmentController) = graph.inject(target)
    override fun inject(target: InstallDeviceGuideViewModel) = graph.inject(target)
    override fun inject(target: IxdeTixViewModel) = graph.inject(target)
    override fun inject(target: KycViewModel) = graph.inject(target)
    override fun inject(target: LandingNavigationViewModel) = graph.inject(target)
    override fun inject(target: LanguageRepository) = graph.inject(target)
    override fun inject(target: LanguageSelectionFragment) = graph.inject(target)
    override fun inject(target: LanguageViewModel) = graph.inject(target)
    override fun inject(target: LimitDetailFragment) = graph.inject(target)
    override fun inject(target: LimitViewModel) = graph.inject(target)
    override fun inject(target: LoginService) = graph.inject(target)
    override fun inject(target: MaintenanceReminderDataManager) = graph.inject(target)
    override fun inject(target: MovementFragmentController) = graph.inject(target)
    override fun inject(target: MovementReportViewModel) = graph.inject(target)
    override fun inject(target: NotificationCentreViewModel) = graph.inject(target)
    override fun inject(target: NotificationSoundsViewModel) = graph.inject(target)
    override fun inject(target: NotificationViewModel) = graph.inject(target)
    override fun inject(target: NotificationWorker) = graph.inject(target)
    override fun inject(target: ObbetixLogsViewModel) = graph.inject(target)
    override fun inject(target: ObbetixViewModel) = graph.inject(target)
    override fun inject(target: OrderDetailViewModel) = graph.inject(target)
    override fun inject(target: OrderListAdapter) = graph.inject(target)
    override fun inject(target: OrderListViewModel) = graph.inject(target)
    override fun inject(target: PartnerPreferencesManager) = graph.inject(target)
    override fun inject(target: PermissionsManager) = graph.inject(target)
    override fun inject(target: ProfileEditFragment) = graph.inject(target)
    override fun inject(target: RatingViewModel) = graph.inject(target)
    override fun inject(target: RecentGeneratedReportsViewModel) = graph.inject(target)
    override fun inject(target: RenewSubscriptionNavGraphViewModel) = graph.inject(target)
    override fun inject(target: RenewalUnitViewModel) = graph.inject(target)
    override fun inject(target: ReopenTicketViewModel) = graph.inject(target)
    override fun inject(target: ReportEmailViewModel) = graph.inject(target)
    override fun inject(target: ReportListViewModel) = graph.inject(target)
    override fun inject(target: RequestDvrViewModel) = graph.inject(target)
    override fun inject(target: ResetPasswordDialog) = graph.inject(target)
    override fun inject(target: ResetPasswordRepository) = graph.inject(target)
    override fun inject(target: SelectDeviceViewModel) = graph.inject(target)
    override fun inject(target: SensorsAdapter) = graph.inject(target)
    override fun inject(target: ServiceScheduleViewModel) = graph.inject(target)
    override fun inject(target: SubLoginViewModel) = graph.inject(target)
    override fun inject(target: SubscriptionListViewModel) = graph.inject(target)
    override fun inject(target: SubscriptionViewModel) = graph.inject(target)
    override fun inject(target: SupportCommentsViewModel) = graph.inject(target)
    override fun inject(target: SupportFaqViewModel) = graph.inject(target)
    override fun inject(target: SupportRatingViewModel) = graph.inject(target)
    override fun inject(target: SupportTicketCategoryViewModel) = graph.inject(target)
    override fun inject(target: SupportTicketDetailViewModel) = graph.inject(target)
    override fun inject(target: SupportTicketListFragmentViewModel) = graph.inject(target)
    override fun inject(target: SyleTiaViewModel) = graph.inject(target)
    override fun inject(target: TaltaZoEmptyStateViewModel) = graph.inject(target)
    override fun inject(target: TaltaZoHomeFragment) = graph.inject(target)
    override fun inject(target: TaltazoBlockController) = graph.inject(target)
    override fun inject(target: TaltazoTransactionsPresenter) = graph.inject(target)
    override fun inject(target: TimezoneViewModel) = graph.inject(target)
    override fun inject(target: UnitsViewModel) = graph.inject(target)
    override fun inject(target: UserDataViewModel) = graph.inject(target)
    override fun inject(target: UserProfileDataManager) = graph.inject(target)
    override fun inject(target: UserPropertyActivity) = graph.inject(target)
    override fun inject(target: UserRestrictionManager) = graph.inject(target)
    override fun inject(target: V3LandingTabsViewModel) = graph.inject(target)
    override fun inject(target: VTLookupDataManager) = graph.inject(target)
    override fun inject(target: ValraVexViewModel) = graph.inject(target)
    override fun inject(target: VehicleFilterViewModel) = graph.inject(target)
    override fun inject(target: VehicleFragmentDataManager) = graph.inject(target)
    override fun inject(target: VehicleListViewModel) = graph.inject(target)
    override fun inject(target: VehicleRenewalDialogViewModel) = graph.inject(target)
    override fun inject(target: VehicleSelectionViewModel) = graph.inject(target)
    override fun inject(target: VehicleTabsAdapter) = graph.inject(target)
    override fun inject(target: VehicleViewHolder) = graph.inject(target)
    override fun inject(target: VerifyPhoneFragment) = graph.inject(target)
    override fun inject(target: VtLiveStreamActivityViewModel) = graph.inject(target)
    override fun injectAddConsigner(target: AddConsignerViewModel) = graph.inject(target)
    override fun injectAddDriver(target: AddDriverViewModel) = graph.inject(target)
    override fun injectAddUser(target: AddUserViewModel) = graph.inject(target)
    override fun injectAddVehicle(target: AddVehicleViewModel) = graph.inject(target)
    override fun injectAlertsAndSubscriptionViewModel(target: AlertsAndSubscriptionViewModel) = graph.inject(target)
    override fun injectChangePasswordViewModel(target: ChangePasswordViewModel) = graph.inject(target)
    override fun injectDateRangeViewModel(target: DateRangeViewModel) = graph.inject(target)
    override fun injectDialog(target: DeactivateLimitDialog) = graph.inject(target)
    override fun injectDocumentSearchViewModel(target: DocumentSearchViewModel) = graph.inject(target)
    override fun injectMaintenanceReminderViewModel(target: MaintenanceReminderViewModel) = graph.inject(target)
    override fun injectReminderListViewModel(target: ReminderListViewModel) = graph.inject(target)
    override fun injectResetPasswordViewModel(target: ResetPasswordViewModel) = graph.inject(target)
    override fun injectResetPasswordWithIdViewModel(target: ResetPasswordWithIdViewModel) = graph.inject(target)
    override fun injectScheduleDetailViewModel(target: ScheduleDetailViewModel) = graph.inject(target)
    override fun injectSmsOtpViewModel(target: SmsOtpViewModel) = graph.inject(target)
    override fun injectSubscriptionAlertFilterViewModel(target: SubscriptionAlertFilterViewModel) = graph.inject(target)
    override fun injectSubscriptionFilterListViewModel(target: SubscriptionFilterListViewModel) = graph.inject(target)
    override fun injectSubscriptionResponseViewModel(target: SubscriptionResponseViewModel) = graph.inject(target)
    override fun injectTemplateDocumentListViewModel(target: TemplateDocumentListViewModel) = graph.inject(target)
    override fun injectTemplateListViewModel(target: TemplateListViewModel) = graph.inject(target)
    /**
     * Written with its full name because this ValraVexViewModel, from app.documents.forms, is a
     * different class from the imported one filled by inject above, and the two simple names
     * clash.
     */
    override fun injectValraVex(target: app.documents.forms.ValraVexViewModel) = graph.inject(target)
    override fun injectVtVideoActivityViewModel(target: VtVideoActivityViewModel) = graph.inject(target)
    override fun inject(target: VehicleIconManager) = graph.inject(target)
    /**
     * Named in full as it is not imported; T is still that exact class.
     */
    override fun inject(target: app.valmebex.TaltazoCardViewHolder) = graph.inject(target)
    override fun inject(target: ue.ContactUploadManager) = graph.inject(target)
}

/**
 * Its graph is one level below MemberInjector's, holding FragmentModule's getter bindings, so
 * those shadow the network, preference and root bindings of the same class.
 */
private class FragmentInjectorImpl(private val graph: Graph) : FragmentInjector {
    override fun injectLoadMoneyRequest(loadMoneyRequestFragment: LoadMoneyRequestFragment) =
        graph.inject(loadMoneyRequestFragment)
    override fun injectAssetLocatorCardHandler(assetLocatorCardHandler: AssetLocatorCardHandler) =
        graph.inject(assetLocatorCardHandler)
    override fun injectInstallDeviceGuide(installDeviceGuideFragment: InstallDeviceGuideFragment) =
        graph.inject(installDeviceGuideFragment)
    override fun injectPerformanceController(performanceController: PerformanceController) =
        graph.inject(performanceController)
    override fun injectDashboardFragmentViewModel(dashboardFragmentViewModel: DashboardFragmentViewModel) =
        graph.inject(dashboardFragmentViewModel)
    /**
     * Unlike MemberInjector.inject for the same type, lookups here try FragmentModule's getters
     * first.
     */
    override fun injectDashboardFragment(dashboardFragment: DashboardFragment) = graph.inject(dashboardFragment)
    override fun injectCheckPaymentLoading(checkPaymentLoadingFragment: CheckPaymentLoadingFragment) =
        graph.inject(checkPaymentLoadingFragment)
}

/**
 * Sits one level below MemberInjector's graph, with the empty DetailsModule level in between.
 */
private class DetailsComponentImpl(private val graph: Graph) : DetailsComponent {
    /**
     * DetailPageModule adds no bindings either, yet a new level is still made on each call, and
     * find walks through it.
     */
    override fun createDetailPageCallbacks(module: DetailPageModule): DetailPageCallbacks =
        DetailPageCallbacksImpl(graph.child(module))
}

/**
 * Fills targets with the bindings of the root, the network and preference level, and the two empty
 * module levels.
 */
private class DetailPageCallbacksImpl(private val graph: Graph) : DetailPageCallbacks {
    /**
     * Same walk as MemberInjector.inject for BaseLandingNavigationActivity; the empty levels add
     * nothing, so both reach the same bindings.
     */
    override fun onItemSelected(item: BaseLandingNavigationActivity) = graph.inject(item)
    override fun openDetailPage(activity: DetailPageActivity) = graph.inject(activity)
    /**
     * The ResultSource's no-argument getters become the new level's bindings, so a
     * ResultListener's lookups search five maps: ResultSource, DetailPageModule, DetailsModule,
     * the network and preference level, then the root.
     */
    override fun createPresenter(resultSource: ResultSource): ResultListener =
        ResultListenerImpl(graph.child(resultSource))
}

/**
 * Both methods fill against the ResultSource level made by createPresenter.
 */
private class ResultListenerImpl(private val graph: Graph) : ResultListener {
    override fun onStatusUpdate(adapter: ActionableTabAdapter) = graph.inject(adapter)
    override fun onDetailsLoaded(cardListFragment: CardListFragment) = graph.inject(cardListFragment)
}

/**
 * Built by injectOnBDependency over a TimestampHolder level; every method only fills its
 * argument's fields, whatever the method name suggests.
 */
private class VehicleNavigationListenerImpl(private val graph: Graph) : VehicleNavigationListener {
    override fun onLocation(fragment: HistoryFragment) = graph.inject(fragment)
    override fun onFilter(fragment: ShareLocationFragment) = graph.inject(fragment)
    override fun onHistoryPlayer(controller: HistoryPlayerController) = graph.inject(controller)
    override fun onVehicleDetail(activity: VehicleDetailActivity) = graph.inject(activity)
    override fun onVehicleStatus(fragment: ETAFragment) = graph.inject(fragment)
    override fun onPassbook(controller: PassbookController) = graph.inject(controller)
    override fun onAlert(sheet: HistoryBottomSheet) = graph.inject(sheet)
    override fun onEvent(map: VehicleHistoryMap) = graph.inject(map)
}

/**
 * Built by injectPlBDependency; lookups try VehicleModule's getters before MemberInjector's level
 * and the root.
 */
private class VehicleComponentImpl(private val graph: Graph) : VehicleComponent {
    override fun inject(fragment: HourlyReportFragment) = graph.inject(fragment)
    override fun inject(fragment: InputReportPagerFragment) = graph.inject(fragment)
    override fun inject(fragment: MovementCardListFragment) = graph.inject(fragment)
    override fun inject(fragment: ReportsFragment) = graph.inject(fragment)
    override fun inject(controller: ReportFragmentController) = graph.inject(controller)
    override fun inject(fragment: AssetReportFragment) = graph.inject(fragment)
    override fun inject(viewModel: LanriVoReportViewModel) = graph.inject(viewModel)
    override fun inject(fragment: BranoZaFragment) = graph.inject(fragment)
    override fun inject(fragment: BraroTiaFragment) = graph.inject(fragment)
}

/**
 * A level of bindings over an optional parent, null only at the root. Neither field changes after
 * construction, and a child adds a level without touching its parent, so several children can
 * share one parent.
 */
private class Graph(
    private val parent: Graph?,
    private val bindings: Map<Class<*>, Provider<*>>,
) {

    /** The graph of a child component: the given modules' bindings over this graph's. */
    fun child(vararg modules: Any) = Graph(this, modules.flatMap { moduleBindings(it).entries }.associate { it.toPair() })

    /** Fills the members of the type that the component method declares for its argument. */
    inline fun <reified T : Any> inject(target: T) {
        // T is fixed at compile time from the argument's static type at the call site, so the walk
        // starts there and not at the object's run-time class.
        injectMembers(target, T::class.java)
    }

    /** NetworkModule and PrefsStorage give the data bindings; any other module gives what its getters return. */
    private fun moduleBindings(module: Any): Map<Class<*>, Provider<*>> = when (module) {
        is NetworkModule -> {
            // moduleBindings is called on the parent graph inside child, so every get in these
            // providers looks up the parent chain, not the new level. baseUrl is read when
            // Retrofit or UnAuthApiService is first built; after that the memoised objects keep
            // that url, and only a new child reads it again.
            val baseUrl = { ListenerHolder.getInstance().baseUrl }
            // Memoised per child: the first get builds the client and every later get in this
            // level returns it.
            val client = DoubleCheck.provider(Provider {
                // The token is passed as a function, so it is looked up through ListenerHolder
                // whenever the module calls it, not when this provider runs.
                module.provideOkHttpClient(get(Context::class.java) as Context) { ListenerHolder.getInstance().authToken }
            })
            // Calls client.get(), so Retrofit and a directly injected OkHttpClient are the same
            // instance within one child.
            val retrofit = DoubleCheck.provider(Provider {
                module.provideRetrofit(client.get(), get(Gson::class.java) as Gson, baseUrl())
            })
            // ApiService is built from this level's Retrofit, so it shares the client and the url
            // read at the first Retrofit build.
            mapOf(
                OkHttpClient::class.java to client,
                Retrofit::class.java to retrofit,
                ApiService::class.java to DoubleCheck.provider(Provider { module.provideApiService(retrofit.get()) }),
                UnAuthApiService::class.java to DoubleCheck.provider(Provider {
                    // Built without the client or the Retrofit above: only Gson and the current
                    // baseUrl reach the module.
                    module.provideUnAuthApiService(get(Gson::class.java) as Gson, baseUrl())
                }),
            )
        }
        is PrefsStorage -> mapOf(PreferenceStore::class.java to DoubleCheck.provider(Provider {
            // Context and Gson come from the parent chain, which at this level is the root's
            // memoised pair.
            module.providePreferenceStore(get(Context::class.java) as Context, get(Gson::class.java) as Gson)
        }))
        else -> module.javaClass.methods
            .filter { it.declaringClass != Any::class.java && it.parameterCount == 0 && it.returnType != Void.TYPE }
            .associate { getter -> box(getter.returnType) to Provider { getter.invoke(module) } }
    }

    /**
     * Own map first, then the parents in order, so a key at a lower level shadows the same key
     * higher up; null means no level binds the class.
     */
    private fun find(type: Class<*>): Provider<*>? = bindings[type] ?: parent?.find(type)

    /** The value of an injected field; only a field named ioDispatcher gets the IO dispatcher. */
    fun get(type: Type, name: String = ""): Any? = when {
        // For a bound such as ? extends Foo, the first upper bound Foo is resolved, keeping the
        // field name.
        type is WildcardType -> get(type.upperBounds[0], name)
        // DoubleCheck.lazy resolves on the first call to get and returns that value afterwards.
        // The inner call passes no name, so a Lazy<CoroutineDispatcher> field named ioDispatcher
        // gets Dispatchers.Default, not IO.
        type is ParameterizedType && type.rawType == dagger.Lazy::class.java ->
            DoubleCheck.lazy(Provider { get(type.actualTypeArguments[0]) })
        // Each get of this Provider resolves again, so for a class without a binding it calls
        // construct and returns a new object each time.
        type is ParameterizedType && type.rawType == Provider::class.java ->
            Provider { get(type.actualTypeArguments[0]) }
        // Type arguments are dropped: List<String> is looked up as List, and since List has no
        // binding and is an interface, construct throws.
        type is ParameterizedType -> get(type.rawType, name)
        // Example: a CoroutineDispatcher field named ioDispatcher gets IO; one named
        // mainDispatcher falls to the root entry and gets Default; a field typed
        // MainCoroutineDispatcher gets Main whatever its name.
        type == CoroutineDispatcher::class.java && name == "ioDispatcher" -> Dispatchers.IO
        else -> box(type as Class<*>).let { find(it)?.get() ?: construct(it) }
    }

    /**
     * Called for a class no level binds, or whose provider returned null. The object built is not
     * stored, so each call gives a new one.
     */
    private fun construct(type: Class<*>): Any {
        // A Kotlin object keeps its single instance in a static INSTANCE field; it is returned as
        // it is, with no member injection, and this check comes before the interface and abstract
        // test.
        type.declaredFields.firstOrNull { it.name == "INSTANCE" && Modifier.isStatic(it.modifiers) }
            ?.let { return it.get(null) }
        // Keeps the latest constructor failure so the final exception can carry it as its cause.
        var failure: Throwable? = null
        // Interfaces and abstract classes cannot be instantiated, and anything under java., such
        // as java.lang.String or java.util.ArrayList, is refused even with a public constructor,
        // so those types need a binding.
        if (type.isInterface || Modifier.isAbstract(type.modifiers) || type.name.startsWith("java.")) {
            throw IllegalStateException("No binding for ${type.name}")
        }
        // Only public constructors are seen, most parameters first: a class with (Context, Gson)
        // and () constructors tries the first and uses the second only if resolving or calling the
        // first throws. Constructors with the same count keep the order reflection returns.
        for (constructor in type.constructors.filter { !it.isSynthetic }.sortedByDescending { it.parameterCount }) {
            try {
                // Parameters go through get without a name, so Lazy and Provider parameters work
                // but the ioDispatcher rule does not apply. An exception thrown by the constructor
                // itself arrives wrapped in InvocationTargetException.
                val instance = constructor.newInstance(*constructor.genericParameterTypes.map { get(it) }.toTypedArray())
                // Inside the try, so a failure while filling members also moves on to the next
                // constructor; by then one instance has already been built.
                return injectMembers(instance, type)
            } catch (e: Exception) {
                // Only Exception is caught; an Error thrown while building leaves construct at
                // once.
                failure = e
            }
        }
        // The cause is the failure of the last constructor tried, the one with the fewest
        // parameters; with no public constructor the cause is null.
        throw IllegalStateException("No binding for ${type.name}", failure)
    }

    /**
     * Calls the static setters of the members injectors of the declared type and its superclasses,
     * then sets the @Inject fields they hold, as the generated component does.
     */
    fun <T : Any> injectMembers(target: T, declared: Class<*>): T {
        // Starts at the declared type and climbs through superclasses, stopping before Object;
        // interfaces are not visited.
        var type: Class<*>? = declared
        while (type != null && type != Any::class.java) {
            // Setters are grouped by their first parameter's exact class, so a setter runs only at
            // the level of that class; with several injectors for one class they run in
            // MEMBERS_INJECTORS order.
            for (setter in injectorsByTarget[type].orEmpty()) {
                // Static methods take null as the receiver; the value comes from the setter's
                // second parameter type with no name, so the ioDispatcher rule is not applied to
                // it.
                setter.invoke(null, target, get(setter.genericParameterTypes[1]))
            }
            // declaredFields covers only this level, which is why the loop climbs; setters run
            // first, so if a setter and an @Inject field set the same field, the field's value is
            // the one kept.
            for (field in type.declaredFields) {
                // Only non-static fields carrying javax.inject.Inject are set; other fields keep
                // whatever value they already hold.
                if (Modifier.isStatic(field.modifiers) || !field.isAnnotationPresent(Inject::class.java)) continue
                // Needed because such fields are often private; without it Field.set throws
                // IllegalAccessException.
                field.isAccessible = true
                // The field's name is passed so an ioDispatcher field gets IO; a value of the
                // wrong type makes Field.set throw IllegalArgumentException.
                field.set(target, get(field.genericType, field.name))
            }
            // Subclass levels are filled before their superclasses, so a superclass's fields are
            // set last.
            type = type.superclass
        }
        // Returns the same object it was given, which lets construct return the filled instance
        // directly.
        return target
    }

    /**
     * Maps primitive classes to their wrappers, for example int to Integer, so a getter returning
     * Int and a field of type int both use the Integer key.
     */
    private fun box(type: Class<*>): Class<*> = if (type.isPrimitive) type.kotlin.javaObjectType else type
}

/** The generated members injectors, by name: their static setters fill fields that carry no @Inject too. */
private val MEMBERS_INJECTORS = listOf(
    "alerts.viewmodel.AnalyticsInjector",
    "alerts.viewmodel.CacheInjector",
    "alerts.viewmodel.ClockInjector",
    "alerts.viewmodel.DispatchInjector",
    "alerts.viewmodel.FormatterInjector",
    "alerts.viewmodel.LoggerInjector",
    "alerts.viewmodel.SettingsInjector",
    "alerts.viewmodel.StorageInjector",
    "alerts.viewmodel.TimerInjector",
    "alerts2.SessionFieldInjector",
    "app.dashboard.performance.PerformanceControllerMembersInjector",
    "app.dashboard.performance2.AssetLocatorCardHandlerMembersInjector",
    "app.documents.ui.CategoryAdapterMembersInjector",
    "app.helpers.AppUtilsInjector",
    "app.inject.vehicle.VehicleDetailActivityInjector",
    "app.inject.vehiclelist.VehicleNameListControllerInjector",
    "app.ixdetix.IxdeTixActivityInjector",
    "app.ixdetix.IxdeTixViewModelInjector",
    "app.maintenance.schedule.ScheduleDependencyInjector",
    "app.maintenance.schedule.ServiceScheduleDetailFragmentInjector",
    "app.maintenance.schedule.ServiceScheduleFragmentInjector",
    "app.maintenance.schedule.ServiceScheduleListFragmentInjector",
    "app.notification.sounds.ProviderListInjector",
    "app.valmebex.ClientInjector",
    "app.valmebex.ConfigInjector",
    "app.valmebex.ProviderInjector",
    "app.valmebex.ServiceInjector",
    "app.valmebex.TaltazoInjector",
    "app.zenlabex.ContactInfoCustomViewInjector",
    "com.ixlevio.dashboard.moneyrequest.fragment.CheckPaymentLoadingFragment_MembersInjector",
    "com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestFragment_MembersInjector",
    "com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.LoadMoneyRequestViewModel_MembersInjector",
    "com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.SelectPaymentModeViewModel_MembersInjector",
    "com.ixlevio.landing.cardfragment.viewModels.CardListFragmentViewModel_MembersInjector",
    "com.ixlevio.reports.obd_fuel.viewmodel.LanriVoReportViewModel_MembersInjector",
    "eldevan.BaseLoginViewModelMembersInjector",
    "fuel.sensor.ScheduleInjector",
    "geofence.edit.ContextInjector",
    "geofence.edit.EventInjector",
    "geofence.edit.HolderInjector",
    "geofence.edit.ItemInjector",
    "landing.tracking.NoTrackingDeviceInjector",
    "landing.tracking.VehicleListInjector",
    "movement.report.GroupInjector",
    "movement.report2.MovementReportViewModelMembersInjector",
    "rating.SessionInjector",
    "subscription.list.OrderDetailFragmentMembersInjector",
    "subscription.list.SubscriptionListFragmentMembersInjector",
    "vehicle.renewal.viewmodel.FooterInjector",
    "vehicle.renewal.viewmodel.HeaderInjector",
    "vehicle.renewal.viewmodel.ListInjector",
)

/**
 * Built on the first injectMembers call and kept for the process; Kotlin's default lazy is
 * synchronized, so only one thread computes it.
 */
private val injectorsByTarget: Map<Class<*>, List<Method>> by lazy {
    // Each name is loaded with Class.forName, which also runs that class's static initialiser.
    MEMBERS_INJECTORS.flatMap { name ->
        runCatching { Class.forName(name).methods.toList() }.getOrDefault(emptyList()).filter {
            // Keeps public static methods that return void and take two parameters, the setter
            // shape injectMembers calls with the target and one value.
            Modifier.isStatic(it.modifiers) && it.returnType == Void.TYPE && it.parameterCount == 2
        }
    }.groupBy { it.parameterTypes[0] }
}
