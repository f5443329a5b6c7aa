package app.inject

import about.AboutFragment
import address.AddressPickerFragment
import alerts.AlertDateRangeFragment
import alerts.AlertDetailFragment
import alerts.AlertListFragment
import alerts.AlertSettingsFragment
import alerts.AlertVideoFragment
import attendance.AttendanceFragment
import auth.AuthFragment
import auth.LogoutDialog
import banners.BannerFragment
import bottomsheet.ActionsBottomSheet
import calendar.DateRangeFragment
import camera.CameraFragment
import challan.ChallanFragment
import chat.ChatFragment
import com.ixlevio.alertsAndSubscriptions.framgents.AlertsFilterFragment
import com.ixlevio.ixdetix.IxdeTixActivity
import com.ixlevio.common.activity.AppUpdateActivity
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.controller.LocoPhoneNumberController
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.common.manager.AppStateManager
import com.ixlevio.common.manager.data.DriversDataManager
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.common.manager.data.SensorDataManager
import com.ixlevio.common.manager.data.VehicleStateDataManager
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.common.newWidgets.LocoPrimaryButton
import com.ixlevio.common.selectRecipient.SelectRecipientsFragment
import com.ixlevio.common.widget.ContactInfoCustomView
import com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.LoadMoneyRequestViewModel
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.SelectPaymentModeViewModel
import com.ixlevio.syleTia.fragment.AddDeviceFragment
import com.ixlevio.syleTia.fragment.AddVehicleDeviceFragment
import com.ixlevio.drivers.controller.DriversFragmentController
import com.ixlevio.drivers.edit.EditDriverController
import com.ixlevio.helpdesk.fragment.AddDetailsSupportTicketFragment
import com.ixlevio.helpdesk.fragment.SupportTicketDetailFragment
import com.ixlevio.landing.cardfragment.viewModels.CardListFragmentViewModel
import com.ixlevio.landing.dashboard.wallet.BaseWalletViewController
import com.ixlevio.landing.vehiclefragment.controller.VehicleListSearchController
import com.ixlevio.landing.vehiclefragment.fragment.NoTrackingDeviceFragment
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment
import com.ixlevio.solbeTo.fragments.ReminderListFragment
import com.ixlevio.solbeTo.fragments.ServiceScheduleDetailFragment
import com.ixlevio.solbeTo.viewModel.ServiceRecordActivityViewModel
import com.ixlevio.newReports.service.ReportDownloadService
import com.ixlevio.notification.fcm.LocoFcmListenerService
import com.ixlevio.onboarding.activities.SelectRegionActivity
import com.ixlevio.renewSubscription.fragments.OrderDetailFragment
import app.landing.tabs.V3LandingPrimaryFragment
import com.ixlevio.reports.input.InputReportFragmentController
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel
import com.ixlevio.sensor.viewmodels.SensorInformationViewModel
import com.ixlevio.splash.SplashActivity
import com.ixlevio.user.login.LoginFragment
import com.ixlevio.user.login.NumberLoginFragment
import com.ixlevio.user.login.SubLoginActivity
import com.ixlevio.user.resetPassword.ChangePasswordFragment
import com.ixlevio.user.resetPassword.ForgotPasswordFragment
import com.ixlevio.user.resetPassword.ResetPasswordFragment
import com.ixlevio.user.resetPassword.VerifyOtpFragment
import com.ixlevio.userRestriction.UserRestrictionActivity
import com.ixlevio.vehicle1.controllers.DriverConsignerController
import com.ixlevio.vehicle1.controllers.VehicleControlController
import com.ixlevio.vehicle1.duty.DutyController
import com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModel
import com.ixlevio.vehicle1.namelist.controller.VehicleNameListController
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel
import com.ixlevio.wallet.PassbookDownloadService
import com.ixlevio.wallet.fragment.BasePassbookController
import com.ixlevio.wallet.fragment.YesWalletController
import com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity
import consigner.AddConsignerFragment
import contacts.ContactListFragment
import counter.OdometerFragment
import dashboard.DashboardAlertsFragment
import dashboard.DashboardFleetFragment
import dashboard.DashboardFragment
import dashboard.DashboardFuelFragment
import dashboard.DashboardMapFragment
import dashboard.DashboardReportsFragment
import dashboard.DashboardSettingsFragment
import dashboard.DashboardSummaryFragment
import dashboard.DashboardTripsFragment
import devices.DeviceDetailFragment
import devices.DeviceHealthFragment
import devices.DeviceListFragment
import devices.DeviceSummaryFragment
import documents.AddDocumentFragment
import documents.DocumentCategoryFragment
import documents.DocumentDetailFragment
import documents.DocumentFilterFragment
import documents.DocumentListFragment
import documents.DocumentPreviewFragment
import documents.DocumentReminderFragment
import documents.DocumentSearchFragment
import documents.DocumentShareFragment
import documents.DocumentUploadFragment
import dvr.DvrListFragment
import evvelin.EvvelinFragment
import emptystate.EmptyStateFragment
import expenses.ExpenseListFragment
import app.dialogs.SupportFaqFragment
import taltazo.TaltazoHomeFragment
import taltazo.TaltazoLimitFragment
import taltazo.TaltazoRechargeFragment
import taltazo.TaltazoTransactionsFragment
import feedback.FeedbackFragment
import fuel.FuelLogFragment
import fuel.FuelReportFragment
import fuel.FuelSummaryFragment
import geofence3.GeofenceListFragment
import geofence.GeofenceMapFragment
import geotag.GeoTagFragment
import guide.InstallGuideFragment
import history.PlaybackFragment
import idling.IdlingReportFragment
import insights.InsightsFragment
import app.valmebex.InstallationCertificateFragment
import invoices.InvoiceListFragment
import kyc.KycFragment
import app.landing.tabs.LandingFragment
import landing.LandingTabsFragment
import language.LanguageFragment
import livestream.LiveStreamComponent
import livestream.LiveStreamModule
import livetrack.LiveTrackFragment
import livevideo.VideoPlayerFragment
import locks.LockControlFragment
import maps.MapFragment
import obbetix.ObbetixFragment
import moneyrequest.MoneyRequestFragment
import moneyrequest.MoneyRequestListFragment
import app.moneyrequest.TransactionStatusFragment
import navigation.NavigationComponent
import navigation.NavigationModule
import notes.NotesFragment
import notifications.NotificationListFragment
import notifications.NotificationSoundsFragment
import onboard.SelectDeviceFragment
import orders.OrderListFragment
import app.login.otp.EnterOtpFragment
import overview.OverviewFragment
import payments.PaymentHistoryFragment
import payments.PaymentStatusFragment
import permissions.PermissionsFragment
import profile.EditProfileFragment
import profile.ProfileFragment
import zenlabex.ZenlaBexFragment
import referral.ReferralFragment
import renewal3.RenewalContactFragment
import renewal.RenewalFragment
import reports.ReportDetailFragment
import reports.ReportDownloadFragment
import reports.ReportFilterFragment
import reports.ReportListFragment
import reports.ReportPreviewFragment
import reports.ReportScheduleFragment
import reports.ReportTypeFragment
import reports.ReportsFragment
import routeplan.RoutePlanFragment
import routes.RouteListFragment
import schedule.ScheduleDetailFragment
import search.SearchFragment
import sensors.SensorsComponent
import sensors.SensorsModule
import settings.AccountSettingsFragment
import settings.NotificationSettingsFragment
import settings.SettingsFragment
import settings.UnitSettingsFragment
import share.ShareLocationFragment
import speed.SpeedReportFragment
import stoppage.StoppageDetailFragment
import stoppage.StoppageListFragment
import subscriptions.CreateSubscriptionFragment
import subscriptions.SubscriptionDetailFragment
import subscriptions.SubscriptionFilterFragment
import subscription.list.SubscriptionListFragment
import temperature.TemperatureFragment
import timeline.TimelineFragment
import trackinglink.CreateTrackingLinkFragment
import trackinglink.TrackingLinkFragment
import trackinglink.TrackingLinkListFragment
import tripreport.TripReportFragment
import trips.TripListFragment
import tyres.TyreDetailFragment
import app.update.AppUpdateDialog
import users.AddUserFragment
import users.UserListFragment
import vahan.CydaNiaFragment
import vehicledetail.VehicleDetailFragment
import vehicledetail.VehicleHistoryFragment
import vehicledetail.VehicleInfoFragment
import vehicledetail.VehicleSummaryFragment
import vehiclefilter.VehicleFilterFragment
import vehiclefilter.VehicleGroupFilterFragment
import vehiclefilter.VehicleStatusFilterFragment
import vehiclelist.VehicleListComponent
import vehiclelist.VehicleListModule
import verification.DeviceVerificationFragment
import welcome.WelcomeFragment
import widgets.StatusWidget

// Member injection entry points of the application graph.
interface MemberInjector {
    /**
     * Each inject overload fills the injectable members of an instance that something other than
     * this graph created, such as a platform-built activity, fragment, service or view. Overloads
     * are chosen by the static type at the call site, so a subclass gets only the members visible
     * on the declared type it is passed as; passing a fragment typed as its base class injects
     * only the base class's members.
     */
    fun inject(target: OverviewFragment)

    /**
     * Services are instantiated by the platform, so the service calls this itself on the instance
     * it is given, before the first use of any injected member.
     */
    fun inject(target: PassbookDownloadService)

    fun inject(target: LiveTrackFragment)

    fun inject(target: NotesFragment)

    fun inject(target: VehicleDetailFragment)

    fun inject(target: GeofenceListFragment)

    fun inject(target: VehicleListFragment)

    fun inject(target: TripListFragment)

    fun inject(target: FuelReportFragment)

    fun inject(target: ExpenseListFragment)

    fun inject(target: DocumentListFragment)

    fun inject(target: RouteListFragment)

    fun inject(target: PaymentHistoryFragment)

    /**
     * Controllers and data managers listed here are also filled in after construction instead of
     * through constructor injection, so their injected fields are unset until this call returns
     * and must not be read before it.
     */
    fun inject(target: PhoneNumberController)

    fun inject(target: EditDriverController)

    fun inject(target: DashboardReportsFragment)

    fun inject(target: PaymentStatusFragment)

    fun inject(target: TaltazoTransactionsFragment)

    fun inject(target: DashboardAlertsFragment)

    fun inject(target: OrderDetailFragment)

    fun inject(target: AboutFragment)

    fun inject(target: ProfileFragment)

    fun inject(target: AddDocumentFragment)

    fun inject(target: PermissionsFragment)

    fun inject(target: LanguageFragment)

    fun inject(target: DocumentDetailFragment)

    fun inject(target: DocumentFilterFragment)

    fun inject(target: ObbetixFragment)

    fun inject(target: DvrListFragment)

    fun inject(target: SubscriptionFilterFragment)

    fun inject(target: EvvelinFragment)

    fun inject(target: DriverConsignerController)

    fun inject(target: NotificationListFragment)

    fun inject(target: AppUpdateActivity)

    fun inject(target: DriversFragmentController)

    /**
     * View models here receive members after construction; anything read in an init block runs
     * before this call and will not see injected values.
     */
    fun inject(target: LoadMoneyRequestViewModel)

    /**
     * Returns a child component bound to the given module. Bindings from the module are visible
     * only through the returned component, and the child can still reach every binding of this
     * parent graph. Each call builds a new child, so scoped objects inside it are not shared
     * between two calls.
     */
    fun plus(module: LiveStreamModule): LiveStreamComponent

    fun inject(target: YesWalletController)

    fun inject(target: DashboardFleetFragment)

    fun inject(target: AddDetailsSupportTicketFragment)

    fun inject(target: GeofenceMapFragment)

    fun inject(target: ReportTypeFragment)

    fun inject(target: KycFragment)

    /**
     * Manager classes are injected like screens, so a manager built outside the graph has empty
     * dependencies until this is called on it.
     */
    fun inject(target: AppStateManager)

    fun inject(target: AlertVideoFragment)

    /**
     * Same pattern as the other plus methods: the sensor bindings live only in the returned child
     * component.
     */
    fun plus(module: SensorsModule): SensorsComponent

    fun inject(target: DeviceSummaryFragment)

    fun inject(target: RenewalContactFragment)

    fun inject(target: TaltazoRechargeFragment)

    fun inject(target: DashboardFragment)

    fun inject(target: SelectRegionActivity)

    fun inject(target: NumberLoginFragment)

    fun inject(target: SupportTicketDetailFragment)

    fun inject(target: VehicleSummaryFragment)

    fun inject(target: NoTrackingDeviceFragment)

    fun inject(target: ResetPasswordFragment)

    fun inject(target: ZenlaBexFragment)

    fun inject(target: SettingsFragment)

    fun inject(target: DocumentUploadFragment)

    fun inject(target: UnitSettingsFragment)

    fun inject(target: TimelineFragment)

    fun inject(target: CydaNiaFragment)

    fun inject(target: ActionsBottomSheet)

    fun inject(target: SelectPaymentModeViewModel)

    fun inject(target: VerifyOtpFragment)

    fun inject(target: DocumentReminderFragment)

    fun inject(target: DocumentSearchFragment)

    fun inject(target: UserListFragment)

    fun inject(target: FuelSummaryFragment)

    fun inject(target: AddConsignerFragment)

    fun inject(target: SelectRecipientsFragment)

    fun inject(target: AddUserFragment)

    fun inject(target: VehicleControlController)

    fun inject(target: AddDeviceFragment)

    fun inject(target: TripReportFragment)

    fun inject(target: EditProfileFragment)

    fun inject(target: VehicleHistoryFragment)

    fun inject(target: LandingFragment)

    fun inject(target: SensorInformationViewModel)

    fun inject(target: LoginFragment)

    /**
     * Taking the base activity type means every subclass passed here gets only the members
     * declared on the base class; a subclass that declares its own injected members needs its own
     * overload.
     */
    fun inject(target: BaseActivity)

    fun inject(target: SubLoginActivity)

    fun inject(target: ChangePasswordFragment)

    fun inject(target: InvoiceListFragment)

    fun inject(target: DrivingLicenseWebActivity)

    fun inject(target: OrderListFragment)

    fun inject(target: SupportFaqFragment)

    fun inject(target: VehicleStatusFilterFragment)

    fun inject(target: CreateSubscriptionFragment)

    fun inject(target: ShareLocationFragment)

    fun inject(target: VehicleInfoFragment)

    fun inject(target: MapFragment)

    fun inject(target: DashboardSummaryFragment)

    fun inject(target: VehicleStateDataManager)

    fun inject(target: DashboardSettingsFragment)

    fun inject(target: InputReportFragmentController)

    fun inject(target: AccountSettingsFragment)

    fun inject(target: PlaybackFragment)

    fun inject(target: ServiceScheduleDetailFragment)

    fun inject(target: BaseWalletViewController)

    fun inject(target: TaltaZoDataManager)

    fun inject(target: EnterOtpFragment)

    fun inject(target: InstallationCertificateFragment)

    fun inject(target: VehicleFilterFragment)

    /**
     * The messaging listener service is created by the platform like the other services, so it
     * must call this before it handles any incoming message.
     */
    fun inject(target: LocoFcmListenerService)

    fun inject(target: AppUpdateDialog)

    fun inject(target: IxdeTixActivity)

    fun inject(target: ScheduleDetailFragment)

    fun inject(target: EmptyStateFragment)

    fun inject(target: MoneyRequestFragment)

    fun inject(target: SelectDeviceFragment)

    fun inject(target: DeviceVerificationFragment)

    fun inject(target: SensorDataManager)

    fun inject(target: ReportDownloadFragment)

    fun inject(target: VehicleListSearchController)

    fun inject(target: DriversDataManager)

    fun inject(target: AlertsFilterFragment)

    fun inject(target: OdometerFragment)

    fun inject(target: TaltazoLimitFragment)

    fun inject(target: LocationFragmentViewModel)

    fun inject(target: BasePassbookController)

    fun inject(target: MoneyRequestListFragment)

    fun inject(target: AlertSettingsFragment)

    /**
     * The vehicle list bindings are reachable only through the child component this returns.
     */
    fun plus(module: VehicleListModule): VehicleListComponent

    fun inject(target: SplashActivity)

    fun inject(target: LocoPhoneNumberController)

    fun inject(target: AlertDateRangeFragment)

    fun inject(target: DocumentPreviewFragment)

    fun inject(target: ReminderListFragment)

    fun inject(target: DocumentCategoryFragment)

    fun inject(target: WalletDataManager)

    fun inject(target: CardListFragmentViewModel)

    fun inject(target: DashboardMapFragment)

    fun inject(target: InstallGuideFragment)

    fun inject(target: SubscriptionListFragment)

    fun inject(target: DeviceListFragment)

    fun inject(target: ReportDetailFragment)

    fun inject(target: ReportScheduleFragment)

    fun inject(target: TemperatureFragment)

    fun inject(target: TyreDetailFragment)

    fun inject(target: CameraFragment)

    fun inject(target: SubscriptionDetailFragment)

    fun inject(target: FuelStatisticsViewModel)

    fun inject(target: VehicleGroupFilterFragment)

    fun inject(target: GeoTagFragment)

    fun inject(target: ChallanFragment)

    fun inject(target: ReferralFragment)

    /**
     * The graph must be able to see every target type named here, so removing or renaming a class
     * here without updating its callers breaks the build.
     */
    fun inject(target: DailySummaryFragmentHolder)

    fun inject(target: LogoutDialog)

    fun inject(target: FeedbackFragment)

    fun inject(target: ReportListFragment)

    fun inject(target: LandingTabsFragment)

    fun inject(target: StoppageListFragment)

    fun inject(target: ContactListFragment)

    fun inject(target: VehicleIconDetailsActivityViewModel)

    fun inject(target: TrackingLinkListFragment)

    fun inject(target: ForgotPasswordFragment)

    fun inject(target: WelcomeFragment)

    fun inject(target: ReportDownloadService)

    fun inject(target: InsightsFragment)

    /**
     * The navigation bindings exist only in the child component this returns; callers that need
     * them must keep that component instead of this graph.
     */
    fun plus(module: NavigationModule): NavigationComponent

    fun inject(target: AddVehicleDeviceFragment)

    fun inject(target: TaltazoHomeFragment)

    fun inject(target: ReportFilterFragment)

    /**
     * Custom views are inflated from layouts and not by the graph, so the view asks for injection
     * itself after it is constructed.
     */
    fun inject(target: ContactInfoCustomView)

    fun inject(target: DateRangeFragment)

    fun inject(target: SpeedReportFragment)

    fun inject(target: CreateTrackingLinkFragment)

    fun inject(target: IdlingReportFragment)

    fun inject(target: AttendanceFragment)

    fun inject(target: AddressPickerFragment)

    fun inject(target: ServiceRecordActivityViewModel)

    fun inject(target: VehicleNameListController)

    fun inject(target: TrackingLinkFragment)

    fun inject(target: SearchFragment)

    fun inject(target: AuthFragment)

    fun inject(target: NotificationSoundsFragment)

    fun inject(target: ChatFragment)

    fun inject(target: StoppageDetailFragment)

    fun inject(target: V3LandingPrimaryFragment)

    fun inject(target: DutyController)

    fun inject(target: AlertListFragment)

    fun inject(target: DeviceHealthFragment)

    fun inject(target: FuelLogFragment)

    fun inject(target: DeviceDetailFragment)

    fun inject(target: ReportsFragment)

    fun inject(target: DashboardFuelFragment)

    fun inject(target: RenewalFragment)

    fun inject(target: DocumentShareFragment)

    fun inject(target: ReportPreviewFragment)

    fun inject(target: BannerFragment)

    fun inject(target: DashboardTripsFragment)

    fun inject(target: AlertDetailFragment)

    /**
     * A view injected this way has its members unset during its constructor, so any work in the
     * constructor that needs them has to wait until after this call.
     */
    fun inject(target: LocoPrimaryButton)

    fun inject(target: VideoPlayerFragment)

    fun inject(target: TransactionStatusFragment)

    fun inject(target: StatusWidget)

    fun inject(target: UserRestrictionActivity)

    fun inject(target: ConsentAgreementsCustomTextView)

    fun inject(target: NotificationSettingsFragment)

    fun inject(target: LockControlFragment)

    fun inject(target: RoutePlanFragment)
}
