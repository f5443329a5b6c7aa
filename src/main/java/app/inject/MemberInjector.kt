/*
 * Declares one method for each kind of object whose members can be filled from an application-wide
 * dependency graph, plus four methods that return further objects built from a module argument.
 * Most methods are overloads of inject, so at each call site the Kotlin compiler picks the
 * target's method from the static type of the argument. The Unit-returning methods can act only
 * through the object passed in, so a caller invokes the matching one before it reads any member
 * that the call supplies. No state is declared here; all behaviour lives in the implementing
 * class.
 */
package app.inject

import app.auth.dialog.LogoutDialog
import com.ixlevio.ixdetix.IxdeTixActivity
import com.ixlevio.common.activity.AppUpdateActivity
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.controller.LocoPhoneNumberController
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.common.manager.data.DriversDataManager
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.common.manager.data.SensorDataManager
import com.ixlevio.common.manager.data.VehicleStateDataManager
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.common.newWidgets.LocoPrimaryButton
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
import com.ixlevio.solbeTo.fragments.ServiceScheduleDetailFragment
import com.ixlevio.solbeTo.viewModel.ServiceRecordActivityViewModel
import com.ixlevio.newReports.service.ReportDownloadService
import com.ixlevio.notification.fcm.LocoFcmListenerService
import com.ixlevio.onboarding.activities.SelectRegionActivity
import com.ixlevio.renewSubscription.fragments.OrderDetailFragment
import app.landing.BaseLandingNavigationActivity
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
import com.ixlevio.documents.fragments.AddConsignerFragment
import app.dashboard.DashboardFragment
import app.dialog.adddocument.DocumentListFragment
import com.ixlevio.documents.fragments.DocumentSearchFragment
import app.dvr.DvrListFragment
import app.dialogs.SupportFaqFragment
import geofence3.GeofenceListFragment
import app.valmebex.InstallationCertificateFragment
import app.landing.tabs.LandingFragment
import app.moneyrequest.TransactionStatusFragment
import com.ixlevio.renewSubscription.fragments.OrderListFragment
import app.login.otp.EnterOtpFragment
import app.profile.ProfileFragment
import app.zenlabex.ZenlaBexFragment
import renewal3.RenewalContactFragment
import com.ixlevio.newReports.fragment.ReportListFragment
import app.reports.ReportsFragment
import sharelocation.ShareLocationFragment
import com.ixlevio.alertsAndSubscriptions.framgents.AlertsFilterFragment
import com.ixlevio.alertsAndSubscriptions.framgents.CreateSubscriptionFragment
import subscription.list.SubscriptionListFragment
import app.update.AppUpdateDialog
import com.ixlevio.documents.fragments.AddUserFragment
import app.cydania.CydaNiaFragment
import app.vehicledetail.VehicleDetailFragment
import app.callbacks2.TimestampHolder
import app.callbacks2.VehicleNavigationListener
import app.details.DetailsComponent
import app.details.DetailsModule
import app.injection.FragmentInjector
import app.injection.FragmentModule
import vehicle.VehicleComponent
import viewmodel.VehicleFaultsViewModel
import iconpresenter.IconPresenter
import vehicle.VehicleModule
import vehicleicon.VehicleIconManager
import helpdesk.viewmodel.AddDetailsSupportTicketViewModel
import syletia.viewmodel.AddDeviceViewModel
import geofence3.AddGeofenceFragment
import syletia.viewmodel.AddVehicleDeviceViewModel
import alerts.viewmodel.AlertDetailBottomSheetViewModel
import alerts.viewmodel.AlertDetailListViewModel
import alerts.AlertListDataManager
import vehicle.renewal.viewmodel.AllVehicleRenewViewModel
import com.ixlevio.common.manager.AppInitialiser
import app.update.AppUpdateController
import app.update2.AppUpdateHttpService
import app.asset.report.AssetReportController
import eldevan.BaseLoginViewModel
import mapfragment.BaseNALViewModel
import mapfragment.BaseNalFragment
import app.documents.ui.CategoryAdapter
import app.vehicle.icon.ChangeIconFragment
import alerts.viewmodel.CreateSubscriptionNavViewModel
import app.cydania.CydaNiaViewModel
import app.devicelist2.DeviceByIdViewModel
import app.devicelist2.DeviceBySerialViewModel
import devicehealth.DeviceHealthViewModel
import app.devicelist2.DeviceListViewModel
import app.devicelist2.DeviceSummaryViewModel
import com.ixlevio.solbeTo.fragments.DialogReminderDetail
import app.documents2.DocumentDataManager
import app.documents.forms.DocumentDetailsViewModel
import app.documents.forms.DocumentEmptyStateViewModel
import driver.list2.DriverListController
import app.dvr.DvrListViewModel
import evvelin.EvvelinViewModel
import vehicle.expired.ExpiredVehicleFragment
import app.landing2.FeatureManager
import fuel.sensor.FuelEventsDialog
import reports.viewmodel.GenerateReportViewModel
import geofence.GeofenceListPresenter
import geofence.edit.GeofenceMapPresenter
import geofence.edit.GeofenceSearchController
import app.report.hourly.HourlyReportViewHolder
import campaign.InAppCampaignDialogFragment
import com.ixlevio.reports.inputcard.InputPagerFragmentController
import syletia.viewmodel.InstallDeviceGuideViewModel
import app.ixdetix.IxdeTixViewModel
import app.sampledialog.KycViewModel
import ui.landing.LandingNavigationViewModel
import app.language2.LanguageRepository
import app.language.LanguageSelectionFragment
import app.language.LanguageViewModel
import app.taltazo.limit.LimitDetailFragment
import app.taltazo.limit.LimitViewModel
import app.login.otp.LoginService
import app.solbeTo.repository.MaintenanceReminderDataManager
import com.ixlevio.reports.movementcard.MovementFragmentController
import movement.report2.MovementReportViewModel
import notification.NotificationCentreViewModel
import app.notification.sounds.NotificationSoundsViewModel
import notification.model.NotificationViewModel
import com.ixlevio.notification.NotificationWorker
import obbetix.logs.ObbetixLogsViewModel
import app.obbetix.ObbetixViewModel
import orders.viewmodel.OrderDetailViewModel
import app.renewal.OrderListAdapter
import orders.viewmodel.OrderListViewModel
import accesscontrol.PartnerPreferencesManager
import accesscontrol.PermissionsManager
import app.profile.ProfileEditFragment
import rating.RatingViewModel
import reports.viewmodel.RecentGeneratedReportsViewModel
import renewal.RenewSubscriptionNavGraphViewModel
import vehicle.renewal.viewmodel.RenewalUnitViewModel
import helpdesk.viewmodel.ReopenTicketViewModel
import reports.viewmodel.ReportEmailViewModel
import reports.viewmodel.ReportListViewModel
import app.dvr.RequestDvrViewModel
import app.auth.dialog.ResetPasswordDialog
import app.user.password.ResetPasswordRepository
import syletia.viewmodel.SelectDeviceViewModel
import sensor.SensorsAdapter
import app.maintenance.reminder.ServiceScheduleViewModel
import eldevan.SubLoginViewModel
import orders.viewmodel.SubscriptionListViewModel
import alerts.viewmodel.SubscriptionViewModel
import helpdesk.viewmodel.SupportCommentsViewModel
import helpdesk.viewmodel.SupportFaqViewModel
import helpdesk.viewmodel.SupportRatingViewModel
import helpdesk.viewmodel.SupportTicketCategoryViewModel
import helpdesk.viewmodel.SupportTicketDetailViewModel
import helpdesk.viewmodel.SupportTicketListFragmentViewModel
import syletia.viewmodel.SyleTiaViewModel
import app.taltazo.emptystate.TaltaZoEmptyStateViewModel
import app.taltazo.TaltaZoHomeFragment
import app.valmebex.TaltazoBlockController
import app.valmebex.TaltazoTransactionsPresenter
import user.timezone.TimezoneViewModel
import app.user.units.UnitsViewModel
import app.user.units.UserDataViewModel
import app.landing2.UserProfileDataManager
import com.ixlevio.user.data.UserPropertyActivity
import app.userrestriction.UserRestrictionManager
import ui.landing.V3LandingTabsViewModel
import vt.lookup.VTLookupDataManager
import valraVex.viewmodels.ValraVexViewModel
import app.vehiclefilter.VehicleFilterViewModel
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import vehiclelist.VehicleListViewModel
import vehicle.renewal.viewmodel.VehicleRenewalDialogViewModel
import up.VehicleSelectionViewModel
import app.vehicles.ui.VehicleTabsAdapter
import app.vehiclelist.VehicleViewHolder
import app.login.otp.VerifyPhoneFragment
import livestream.viewmodel.VtLiveStreamActivityViewModel
import app.documents.forms.AddConsignerViewModel
import app.documents.forms.AddDriverViewModel
import app.documents.forms.AddUserViewModel
import app.documents.forms.AddVehicleViewModel
import alerts.viewmodel.AlertsAndSubscriptionViewModel
import resetpassword.ChangePasswordViewModel
import alerts.viewmodel.DateRangeViewModel
import app.taltazo.limit.DeactivateLimitDialog
import app.documents.forms.DocumentSearchViewModel
import app.maintenance.reminder.MaintenanceReminderViewModel
import app.maintenance.reminder.ReminderListViewModel
import resetpassword.ResetPasswordViewModel
import resetpassword.ResetPasswordWithIdViewModel
import app.maintenance.reminder.ScheduleDetailViewModel
import resetpassword.SmsOtpViewModel
import alerts.viewmodel.SubscriptionAlertFilterViewModel
import alerts.viewmodel.SubscriptionFilterListViewModel
import alerts.viewmodel.SubscriptionResponseViewModel
import app.documents.forms.TemplateDocumentListViewModel
import app.documents.forms.TemplateListViewModel
import com.ixlevio.vt.viewmodels.VtVideoActivityViewModel

// Member injection entry points of the application graph.
interface MemberInjector {

    /**
     * All inject overloads share one name and differ only in parameter type, so a type may appear
     * at most once among them. A second inject with the same parameter type is a
     * conflicting-overload compile error, not a replacement. Parameters are non-null types, so
     * Kotlin callers cannot pass null.
     */
    fun inject(target: PassbookDownloadService)

    fun inject(target: VehicleDetailFragment)

    fun inject(target: GeofenceListFragment)

    fun inject(target: VehicleListFragment)

    fun inject(target: DocumentListFragment)

    fun inject(target: PhoneNumberController)

    fun inject(target: EditDriverController)

    fun inject(target: OrderDetailFragment)

    fun inject(target: ProfileFragment)

    fun inject(target: DvrListFragment)

    fun inject(target: DriverConsignerController)

    fun inject(target: AppUpdateActivity)

    fun inject(target: DriversFragmentController)

    fun inject(target: LoadMoneyRequestViewModel)

    fun inject(target: YesWalletController)

    fun inject(target: AddDetailsSupportTicketFragment)

    fun inject(target: RenewalContactFragment)

    fun inject(target: DashboardFragment)

    fun inject(target: SelectRegionActivity)

    fun inject(target: NumberLoginFragment)

    fun inject(target: SupportTicketDetailFragment)

    fun inject(target: NoTrackingDeviceFragment)

    fun inject(target: ResetPasswordFragment)

    fun inject(target: ZenlaBexFragment)

    fun inject(target: CydaNiaFragment)

    fun inject(target: SelectPaymentModeViewModel)

    fun inject(target: VerifyOtpFragment)

    fun inject(target: DocumentSearchFragment)

    fun inject(target: AddConsignerFragment)

    fun inject(target: AddUserFragment)

    fun inject(target: VehicleControlController)

    fun inject(target: AddDeviceFragment)

    /**
     * If a class has no overload of its own but is a subtype of two overloaded types, and neither
     * of those is a subtype of the other, a call with it is ambiguous and does not compile. Adding
     * an overload for a new supertype can therefore break call sites that compiled before.
     */
    fun inject(target: LandingFragment)

    fun inject(target: SensorInformationViewModel)

    fun inject(target: LoginFragment)

    /**
     * The choice uses the declared type, not the runtime class. A call made through a variable
     * typed as BaseActivity binds to this overload even when the object's actual class has a more
     * specific inject overload of its own. Calling from code that knows the concrete type, or
     * casting first, selects the specific one.
     */
    fun inject(target: BaseActivity)

    fun inject(target: BaseLandingNavigationActivity)

    fun inject(target: SubLoginActivity)

    fun inject(target: ChangePasswordFragment)

    fun inject(target: DrivingLicenseWebActivity)

    fun inject(target: OrderListFragment)

    fun inject(target: SupportFaqFragment)

    fun inject(target: CreateSubscriptionFragment)

    fun inject(target: ShareLocationFragment)

    fun inject(target: VehicleStateDataManager)

    fun inject(target: InputReportFragmentController)

    fun inject(target: ServiceScheduleDetailFragment)

    fun inject(target: BaseWalletViewController)

    fun inject(target: TaltaZoDataManager)

    fun inject(target: EnterOtpFragment)

    fun inject(target: InstallationCertificateFragment)

    fun inject(target: LocoFcmListenerService)

    fun inject(target: AppUpdateDialog)

    fun inject(target: IxdeTixActivity)

    fun inject(target: SensorDataManager)

    fun inject(target: VehicleListSearchController)

    fun inject(target: DriversDataManager)

    fun inject(target: LocationFragmentViewModel)

    fun inject(target: BasePassbookController)

    fun inject(target: SplashActivity)

    fun inject(target: LocoPhoneNumberController)

    fun inject(target: WalletDataManager)

    fun inject(target: CardListFragmentViewModel)

    fun inject(target: SubscriptionListFragment)

    fun inject(target: FuelStatisticsViewModel)

    fun inject(target: LogoutDialog)

    fun inject(target: ReportListFragment)

    fun inject(target: VehicleIconDetailsActivityViewModel)

    fun inject(target: VehicleFaultsViewModel)

    fun inject(target: IconPresenter)

    fun inject(target: ForgotPasswordFragment)

    fun inject(target: ReportDownloadService)

    fun inject(target: AddVehicleDeviceFragment)

    /**
     * A subclass of a listed type that has no overload of its own is still accepted. It binds to
     * the closest declared supertype, so the implementation receives it only as that supertype.
     */
    fun inject(target: ContactInfoCustomView)

    fun inject(target: ServiceRecordActivityViewModel)

    fun inject(target: VehicleNameListController)

    fun inject(target: V3LandingPrimaryFragment)

    fun inject(target: DutyController)

    fun inject(target: ReportsFragment)

    fun inject(target: LocoPrimaryButton)

    fun inject(target: TransactionStatusFragment)

    fun inject(target: UserRestrictionActivity)

    /**
     * Every method in this interface is abstract, so each implementing class must override all of
     * them. Adding a method here stops each implementation from compiling until it provides that
     * method.
     */
    fun inject(target: ConsentAgreementsCustomTextView)

    /**
     * Unlike the Unit-returning methods, this one and the next three take a module-typed argument
     * and return an object, which the caller keeps and works with. Their names differ from inject,
     * so they take no part in inject overload resolution and are each called by name.
     */
    fun injectAiDependency(module: FragmentModule): FragmentInjector

    /**
     * Follows the same pattern: a DetailsModule goes in and a DetailsComponent comes out. Nothing
     * declared here limits how many times it may be called.
     */
    fun injectIdBDependency(module: DetailsModule): DetailsComponent

    /**
     * The parameter is named module like its neighbours but is typed TimestampHolder, and the
     * result is a VehicleNavigationListener. Any TimestampHolder instance can be passed.
     */
    fun injectOnBDependency(module: TimestampHolder): VehicleNavigationListener

    /**
     * Takes a VehicleModule and returns a VehicleComponent, and like the three before it, it has
     * no inject overload counterpart.
     */
    fun injectPlBDependency(module: VehicleModule): VehicleComponent

    /**
     * From here to VtLiveStreamActivityViewModel, the overloads are listed in alphabetical order
     * of the parameter's simple type name. Order has no effect on dispatch, but a sorted list
     * makes a duplicate type easy to spot before the compiler reports it.
     */
    fun inject(target: AddDetailsSupportTicketViewModel)

    fun inject(target: AddDeviceViewModel)

    fun inject(target: AddGeofenceFragment)

    fun inject(target: AddVehicleDeviceViewModel)

    fun inject(target: AlertDetailBottomSheetViewModel)

    fun inject(target: AlertDetailListViewModel)

    fun inject(target: AlertListDataManager)

    fun inject(target: AlertsFilterFragment)

    fun inject(target: AllVehicleRenewViewModel)

    fun inject(target: AppInitialiser)

    fun inject(target: AppUpdateController)

    fun inject(target: AppUpdateHttpService)

    fun inject(target: AssetReportController)

    fun inject(target: BaseLoginViewModel)

    /**
     * BaseNALViewModel and the following BaseNalFragment differ in letter case and are distinct
     * types. They are therefore separate overloads, and a call chooses between them only by the
     * argument's type.
     */
    fun inject(target: BaseNALViewModel)

    fun inject(target: BaseNalFragment)

    fun inject(target: CategoryAdapter)

    fun inject(target: ChangeIconFragment)

    fun inject(target: CreateSubscriptionNavViewModel)

    fun inject(target: CydaNiaViewModel)

    fun inject(target: DeviceByIdViewModel)

    fun inject(target: DeviceBySerialViewModel)

    fun inject(target: DeviceHealthViewModel)

    fun inject(target: DeviceListViewModel)

    fun inject(target: DeviceSummaryViewModel)

    fun inject(target: DialogReminderDetail)

    fun inject(target: DocumentDataManager)

    fun inject(target: DocumentDetailsViewModel)

    fun inject(target: DocumentEmptyStateViewModel)

    fun inject(target: DriverListController)

    fun inject(target: DvrListViewModel)

    fun inject(target: EvvelinViewModel)

    fun inject(target: ExpiredVehicleFragment)

    fun inject(target: FeatureManager)

    fun inject(target: FuelEventsDialog)

    fun inject(target: GenerateReportViewModel)

    fun inject(target: GeofenceListPresenter)

    fun inject(target: GeofenceMapPresenter)

    fun inject(target: GeofenceSearchController)

    fun inject(target: HourlyReportViewHolder)

    fun inject(target: InAppCampaignDialogFragment)

    fun inject(target: InputPagerFragmentController)

    fun inject(target: InstallDeviceGuideViewModel)

    fun inject(target: IxdeTixViewModel)

    fun inject(target: KycViewModel)

    fun inject(target: LandingNavigationViewModel)

    fun inject(target: LanguageRepository)

    fun inject(target: LanguageSelectionFragment)

    fun inject(target: LanguageViewModel)

    fun inject(target: LimitDetailFragment)

    fun inject(target: LimitViewModel)

    fun inject(target: LoginService)

    fun inject(target: MaintenanceReminderDataManager)

    fun inject(target: MovementFragmentController)

    fun inject(target: MovementReportViewModel)

    fun inject(target: NotificationCentreViewModel)

    fun inject(target: NotificationSoundsViewModel)

    fun inject(target: NotificationViewModel)

    /**
     * Removing an overload does not always cause a compile error. If a call site's argument is
     * also a subtype of another listed type, the call silently rebinds to that supertype's
     * overload, so the implementation runs a different method for the same object.
     */
    fun inject(target: NotificationWorker)

    fun inject(target: ObbetixLogsViewModel)

    fun inject(target: ObbetixViewModel)

    fun inject(target: OrderDetailViewModel)

    fun inject(target: OrderListAdapter)

    fun inject(target: OrderListViewModel)

    fun inject(target: PartnerPreferencesManager)

    fun inject(target: PermissionsManager)

    fun inject(target: ProfileEditFragment)

    fun inject(target: RatingViewModel)

    fun inject(target: RecentGeneratedReportsViewModel)

    fun inject(target: RenewSubscriptionNavGraphViewModel)

    fun inject(target: RenewalUnitViewModel)

    fun inject(target: ReopenTicketViewModel)

    fun inject(target: ReportEmailViewModel)

    fun inject(target: ReportListViewModel)

    fun inject(target: RequestDvrViewModel)

    fun inject(target: ResetPasswordDialog)

    fun inject(target: ResetPasswordRepository)

    fun inject(target: SelectDeviceViewModel)

    fun inject(target: SensorsAdapter)

    fun inject(target: ServiceScheduleViewModel)

    fun inject(target: SubLoginViewModel)

    fun inject(target: SubscriptionListViewModel)

    fun inject(target: SubscriptionViewModel)

    fun inject(target: SupportCommentsViewModel)

    fun inject(target: SupportFaqViewModel)

    fun inject(target: SupportRatingViewModel)

    fun inject(target: SupportTicketCategoryViewModel)

    fun inject(target: SupportTicketDetailViewModel)

    fun inject(target: SupportTicketListFragmentViewModel)

    fun inject(target: SyleTiaViewModel)

    fun inject(target: TaltaZoEmptyStateViewModel)

    fun inject(target: TaltaZoHomeFragment)

    fun inject(target: TaltazoBlockController)

    fun inject(target: TaltazoTransactionsPresenter)

    fun inject(target: TimezoneViewModel)

    fun inject(target: UnitsViewModel)

    fun inject(target: UserDataViewModel)

    fun inject(target: UserProfileDataManager)

    fun inject(target: UserPropertyActivity)

    fun inject(target: UserRestrictionManager)

    fun inject(target: V3LandingTabsViewModel)

    fun inject(target: VTLookupDataManager)

    /**
     * The simple name here is the imported valraVex.viewmodels class. Passing the same-named class
     * from app.documents.forms to inject does not compile unless it fits some other overload; that
     * class has its own named method, injectValraVex.
     */
    fun inject(target: ValraVexViewModel)

    fun inject(target: VehicleFilterViewModel)

    fun inject(target: VehicleFragmentDataManager)

    fun inject(target: VehicleListViewModel)

    fun inject(target: VehicleRenewalDialogViewModel)

    fun inject(target: VehicleSelectionViewModel)

    fun inject(target: VehicleTabsAdapter)

    fun inject(target: VehicleViewHolder)

    fun inject(target: VerifyPhoneFragment)

    /**
     * This is the last entry of the alphabetical overload block.
     */
    fun inject(target: VtLiveStreamActivityViewModel)

    /**
     * From here, most methods carry distinct names instead of overloading inject, so the compiler
     * does not choose among them. The caller must call the one whose parameter type matches.
     * Passing such a type to inject compiles only if it also fits some inject overload's
     * parameter, and then it reaches that overload instead.
     */
    fun injectAddConsigner(target: AddConsignerViewModel)

    fun injectAddDriver(target: AddDriverViewModel)

    fun injectAddUser(target: AddUserViewModel)

    fun injectAddVehicle(target: AddVehicleViewModel)

    fun injectAlertsAndSubscriptionViewModel(target: AlertsAndSubscriptionViewModel)

    fun injectChangePasswordViewModel(target: ChangePasswordViewModel)

    fun injectDateRangeViewModel(target: DateRangeViewModel)

    /**
     * Despite its general name, this accepts only a DeactivateLimitDialog or a subtype of it.
     * Other dialog classes, such as ResetPasswordDialog and LogoutDialog, go through their own
     * inject overloads.
     */
    fun injectDialog(target: DeactivateLimitDialog)

    fun injectDocumentSearchViewModel(target: DocumentSearchViewModel)

    fun injectMaintenanceReminderViewModel(target: MaintenanceReminderViewModel)

    fun injectReminderListViewModel(target: ReminderListViewModel)

    fun injectResetPasswordViewModel(target: ResetPasswordViewModel)

    fun injectResetPasswordWithIdViewModel(target: ResetPasswordWithIdViewModel)

    fun injectScheduleDetailViewModel(target: ScheduleDetailViewModel)

    fun injectSmsOtpViewModel(target: SmsOtpViewModel)

    fun injectSubscriptionAlertFilterViewModel(target: SubscriptionAlertFilterViewModel)

    fun injectSubscriptionFilterListViewModel(target: SubscriptionFilterListViewModel)

    fun injectSubscriptionResponseViewModel(target: SubscriptionResponseViewModel)

    fun injectTemplateDocumentListViewModel(target: TemplateDocumentListViewModel)

    fun injectTemplateListViewModel(target: TemplateListViewModel)

    /**
     * The fully qualified parameter type is required because, in this file, the simple name
     * ValraVexViewModel already refers to the imported valraVex.viewmodels class. Without the
     * package prefix, this method would take that class instead.
     */
    fun injectValraVex(target: app.documents.forms.ValraVexViewModel)

    fun injectVtVideoActivityViewModel(target: VtVideoActivityViewModel)

    /**
     * After the named methods, the list returns to inject overloads. These still belong to the
     * single inject overload set, so the at-most-once and ambiguity rules above apply to them too.
     */
    fun inject(target: VehicleIconManager)

    /**
     * TaltazoCardViewHolder is written with its package because it is not imported. An import
     * added later would allow the short name only if no other imported class in this file shares
     * it.
     */
    fun inject(target: app.valmebex.TaltazoCardViewHolder)

    /**
     * ContactUploadManager is likewise referenced by its full name without an import. If that
     * class moves to another package, both this declaration and each implementation's override
     * must be updated before either compiles.
     */
    fun inject(target: ue.ContactUploadManager)
}
