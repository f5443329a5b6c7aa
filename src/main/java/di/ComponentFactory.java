/*
 * Builds and wires an object graph for dependency injection: a Builder takes an AppModule and
 * creates the root component, which holds app-wide cached providers and can create a data
 * component from two modules. The data component adds storage, HTTP client, API, session and
 * preference providers and can create payment, report, user and vehicle components; the user
 * component can create a detail-page component, which can create a page component. Each component
 * fills a target's fields by passing values to static setter helpers, taking them from DoubleCheck
 * providers (one instance per component) or from factory methods that wrap the shared API in a new
 * service on every call. Child components keep references to their parents and read parent
 * provider fields directly, so all children of one data component share its API, database and
 * preference singletons. The data component must create its providers in a fixed order, because
 * two dependency loops are closed with DelegateFactory placeholders.
 */
package di;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Geocoder;
import android.os.Handler;

import app.documents.b0_2;

import app.user.password.y_2;

import com.google.gson.Gson;
import com.ixlevio.alertsAndSubscriptions.framgents.AlertsFilterFragment;
import com.ixlevio.ixdetix.IxdeTixActivity;
import com.ixlevio.common.activity.AppUpdateActivity;
import com.ixlevio.common.base.e0_2;
import com.ixlevio.common.controller.LocoPhoneNumberController;
import com.ixlevio.common.controller.PhoneNumberController;
import com.ixlevio.common.manager.data.TaltaZoDataManager;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.selectRecipient.SelectRecipientsFragment;
import com.ixlevio.common.widget.ContactInfoCustomView;
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment;
import com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView;
import com.ixlevio.dashboard.moneyrequest.fragment.CheckPaymentLoadingFragment;
import com.ixlevio.dashboard.moneyrequest.fragment.CheckPaymentLoadingFragment_MembersInjector;
import com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestFragment;
import com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestFragment_MembersInjector;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.LoadMoneyRequestViewModel;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.LoadMoneyRequestViewModel_MembersInjector;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.SelectPaymentModeViewModel;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.SelectPaymentModeViewModel_MembersInjector;
import com.ixlevio.detailpages.DetailPageActivity;
import com.ixlevio.syleTia.fragment.AddDeviceFragment;
import com.ixlevio.syleTia.fragment.AddVehicleDeviceFragment;
import com.ixlevio.syleTia.fragment.InstallDeviceGuideFragment;
import com.ixlevio.documents.fragments.TemplateListFragment;
import com.ixlevio.drivers.controller.DriversFragmentController;
import com.ixlevio.drivers.edit.EditDriverController;
import com.ixlevio.taltazo.TaltazoHttpApiService;
import com.ixlevio.helpdesk.fragment.AddDetailsSupportTicketFragment;
import com.ixlevio.helpdesk.fragment.SupportTicketDetailFragment;
import com.ixlevio.landing.cardfragment.viewModels.CardListFragmentViewModel;
import com.ixlevio.landing.cardfragment.viewModels.CardListFragmentViewModel_MembersInjector;
import com.ixlevio.landing.dashboard.wallet.BaseWalletViewController;
import com.ixlevio.landing.vehiclefragment.controller.VehicleListSearchController;
import com.ixlevio.landing.vehiclefragment.fragment.NoTrackingDeviceFragment;
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment;
import com.ixlevio.solbeTo.fragments.AddServiceRecordFragment;
import com.ixlevio.solbeTo.fragments.ServiceScheduleDetailFragment;
import com.ixlevio.solbeTo.fragments.ServiceScheduleListFragment;
import com.ixlevio.solbeTo.viewModel.ServiceRecordActivityViewModel;
import com.ixlevio.newReports.service.ReportDownloadService;
import com.ixlevio.notification.fcm.LocoFcmListenerService;
import com.ixlevio.notification.receivers.DeepLinkReceiver;
import com.ixlevio.onboarding.activities.FleetInfoInputActivity;
import com.ixlevio.onboarding.activities.SelectRegionActivity;
import com.ixlevio.renewSubscription.fragments.OrderDetailFragment;
import com.ixlevio.reports.controller.ReportFragmentController;
import com.ixlevio.reports.input.InputReportFragmentController;
import com.ixlevio.reports.inputcard.InputPagerFragmentController;
import com.ixlevio.reports.movementcard.MovementFragmentController;
import com.ixlevio.reports.obd_fuel.viewmodel.LanriVoReportViewModel;
import com.ixlevio.reports.obd_fuel.viewmodel.LanriVoReportViewModel_MembersInjector;
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;
import com.ixlevio.sensor.viewmodels.SensorInformationViewModel;
import com.ixlevio.splash.SplashActivity;
import com.ixlevio.user.data.EnterOtpActivityLight;
import com.ixlevio.user.data.UserPropertyActivity;
import com.ixlevio.user.login.SubLoginActivity;
import com.ixlevio.userRestriction.UserRestrictionActivity;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import com.ixlevio.vehicle1.controllers.DriverConsignerController;
import com.ixlevio.vehicle1.controllers.VehicleControlController;
import com.ixlevio.vehicle1.duty.DutyController;
import com.ixlevio.vehicle1.history.HistoryPlayerController;
import com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModel;
import com.ixlevio.vehicle1.location.fragment.c1_2;
import com.ixlevio.vehicle1.location.fragment.d1_2;
import com.ixlevio.vehicle1.location.fragment.n0_2;
import com.ixlevio.vehicle1.location.fragment.q0_2;
import com.ixlevio.vehicle1.namelist.controller.VehicleNameListController;
import com.ixlevio.vehicle1.passbook.PassbookController;
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel;
import com.ixlevio.wallet.PassbookDownloadService;
import com.ixlevio.wallet.fragment.BasePassbookController;
import com.ixlevio.wallet.fragment.YesWalletController;
import com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.alerts.q_2;
import app.alerts.r_2;

import alerts2.a1_2;
import alerts2.j0_2;
import alerts2.k0_2;
import alerts2.z0_2;

import app.helpers.f0_2;
import app.helpers.h0_2;
import app.helpers.i0_2;
import app.helpers.o_2;
import app.helpers.p_2;

import javax.inject.Provider;

import alerts.viewmodel.s_2;
import alerts.viewmodel.t_2;

import app.maintenance.schedule.f1_2;
import app.maintenance.schedule.m0_2;

import ks.z_2;

import app.device.dashboard.k_2;
import app.device.dashboard.m_2;

import tt.u_2;

import app.valmebex.p0_2;

import geofence.edit.l_2;
import geofence.edit.n_2;

import app.coordinate.w_2;
import app.coordinate.x_2;

import app.login.otp.v_2;

import subscription.list.a0_2;

/**
 * The only public member is builder(), and every implementation is a private nested class, so
 * callers reach the graph through the AppComponent returned by Builder.build() and the child
 * components that component creates.
 */
public final class ComponentFactory {
    /**
     * Returns a new, empty Builder on each call; appModule must be set on it before build(), or
     * build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Root component: it owns the six app-wide providers set in initialize and injects the
     * root-level targets listed in its inject overrides. Child components read these private
     * provider fields directly, which Java allows because all the implementations are nested in
     * the same outer class.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Wrapped in DoubleCheck, so the first get() creates the navigator and every later get()
         * on this component, including calls from any child component, returns that same object.
         */
        private Provider<sd.a_2> navigatorProvider;
        /**
         * Assigned inside the geocoder line of initialize. The data component reads it for its
         * database, preferences and notification providers, so it must be set before any
         * DataComponentImpl exists; the constructor runs initialize before plusDataComponent can
         * be called.
         */
        private Provider<Context> contextProvider;
        /**
         * Cached Geocoder built from contextProvider; only the o_2 injection reads it, so every
         * geocoder helper handed out by geocoderHelper() shares one Geocoder.
         */
        private Provider<Geocoder> geocoderProvider;
        /**
         * Cached Handler read by the o_2 injection and by the LocationFragmentViewModel injection
         * in the data component.
         */
        private Provider<Handler> handlerProvider;
        /**
         * Cached, and read only by the ul.d_2 injection through pe.b_2.a.
         */
        private Provider<com.bumptech.glide.request.i_2> requestOptionsProvider;
        /**
         * Cached Gson shared with the data component for its two preference stores, the JSON
         * converter built by jsonConverter() and the LocoFcmListenerService injection.
         */
        private Provider<Gson> gsonProvider;
        /**
         * Same object as this; it is passed into every DataComponentImpl so each child can reach
         * the root's providers and its geocoderHelper factory.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Each injectMembers overload sets fields through a static helper and returns the same
         * instance, which lets factory methods such as geocoderHelper build and inject in one
         * expression. This one sets only the shared navigator.
         */
        private j0_2 injectMembers(j0_2 instance) {
            k0_2.a(instance, navigatorProvider.get());
            return instance;
        }

        private z0_2 injectMembers(z0_2 instance) {
            a1_2.a(instance, navigatorProvider.get());
            return instance;
        }

        private TemplateListFragment injectMembers(TemplateListFragment fragment) {
            b0_2.a(fragment, navigatorProvider.get());
            return fragment;
        }

        private w_2 injectMembers(w_2 instance) {
            // geocoderHelper() builds and injects a new o_2 on every call, so each w_2 gets its
            // own helper object, while all helpers share the component's one Geocoder, Context and
            // Handler.
            x_2.a(instance, geocoderHelper());
            return instance;
        }

        private nn.b_2 injectMembers(nn.b_2 instance) {
            nn.c_2.a(instance, navigatorProvider.get());
            return instance;
        }

        private nn.e_2 injectMembers(nn.e_2 instance) {
            nn.f_2.a(instance, navigatorProvider.get());
            return instance;
        }

        private c1_2 injectMembers(c1_2 instance) {
            // Two members are set in order: the shared navigator, then whatever gd.d_2.a() returns
            // at that moment; that call is repeated on every injection and its result is not
            // cached by this component.
            d1_2.a(instance, navigatorProvider.get());
            d1_2.b(instance, gd.d_2.a());
            return instance;
        }

        private ti.a_2 injectMembers(ti.a_2 instance) {
            // Both setters receive the same Context because contextProvider is cached; the xc.d_2
            // setter also injects ph.a_2 in PageComponentImpl, so a change to what it receives
            // affects both targets.
            xc.d_2.a(instance, contextProvider.get());
            ti.b_2.a(instance, contextProvider.get());
            return instance;
        }

        /**
         * Calls p_2.a() and passes the result through the o_2 injectMembers below, so the returned
         * helper already holds the Geocoder, Context and Handler. Nothing is cached here: each
         * call repeats both steps, so a caller that needs one shared helper must keep the
         * reference itself.
         */
        private o_2 geocoderHelper() {
            return injectMembers(p_2.a());
        }

        /**
         * Only creates providers; no object is built until some provider's get() runs. Each
         * provider is wrapped in DoubleCheck, which gives one instance per AppComponentImpl,
         * created under a lock on the first request, so two threads asking at the same time still
         * see one object.
         */
        private void initialize(AppModule appModule) {
            navigatorProvider = DoubleCheck.provider(sd.b_2.a());
            // contextProvider is assigned inside the argument list, so it is set before the
            // geocoder factory captures it; if this line is split, the context assignment must
            // stay first or the geocoder factory would receive a null provider.
            geocoderProvider = DoubleCheck.provider(AppModule_ProvideGeocoderFactory.create(appModule, contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule))));
            // These three factories take only the module, so their order among themselves does not
            // matter; they rely on appModule being non-null, which Builder.build has already
            // checked.
            handlerProvider = DoubleCheck.provider(AppModule_ProvideHandlerFactory.create(appModule));
            requestOptionsProvider = DoubleCheck.provider(AppModule_ProvideRequestOptionsFactory.create(appModule));
            gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModule));
        }

        /**
         * Gets the shared navigator and a new geocoder helper through two setters of xm.c_2;
         * xm.e_2 below receives only a helper, through xm.f_2.
         */
        private xm.a_2 injectMembers(xm.a_2 instance) {
            xm.c_2.a(instance, navigatorProvider.get());
            xm.c_2.b(instance, geocoderHelper());
            return instance;
        }

        private dc.g_2 injectMembers(dc.g_2 instance) {
            dc.h_2.a(instance, navigatorProvider.get());
            return instance;
        }

        private q_2 injectMembers(q_2 instance) {
            r_2.a(instance, navigatorProvider.get());
            return instance;
        }

        /**
         * The same two members are injected by DataComponentImpl's own IxdeTixActivity
         * method. Change both together, or the result will depend on which component does the
         * injecting.
         */
        private IxdeTixActivity injectMembers(IxdeTixActivity activity) {
            e0_2.a(activity, navigatorProvider.get());
            kc.h_2.a(activity, geocoderHelper());
            return activity;
        }

        private ul.d_2 injectMembers(ul.d_2 instance) {
            // The only place requestOptionsProvider is read, so this cached object is created on
            // the first ul.d_2 injection, not when the component is built.
            pe.b_2.a(instance, requestOptionsProvider.get());
            return instance;
        }

        private ql.b_2 injectMembers(ql.b_2 instance) {
            ql.c_2.a(instance, navigatorProvider.get());
            return instance;
        }

        private DatePickerFragment injectMembers(DatePickerFragment fragment) {
            // A new ol.b_2 is constructed for each fragment, so nothing held in it is shared
            // between date pickers; le.e_2 and LocationFragmentViewModel also get their own.
            le.c_2.a(fragment, new ol.b_2());
            return fragment;
        }

        private le.e_2 injectMembers(le.e_2 instance) {
            le.f_2.a(instance, new ol.b_2());
            return instance;
        }

        private DeepLinkReceiver injectMembers(DeepLinkReceiver receiver) {
            // Receivers are injected like any other target; the receiver gets the same navigator
            // instance that activities and fragments of this component receive.
            ik.a_2.a(receiver, navigatorProvider.get());
            return receiver;
        }

        private k_2 injectMembers(k_2 instance) {
            m_2.a(instance, navigatorProvider.get());
            return instance;
        }

        /**
         * Three members: the navigator, then values returned by gd.d_2.a() and gd.b_2.c(); both
         * static calls run again on every injection.
         */
        private cg.h_2 injectMembers(cg.h_2 instance) {
            cg.j_2.a(instance, navigatorProvider.get());
            cg.j_2.c(instance, gd.d_2.a());
            cg.j_2.b(instance, gd.b_2.c());
            return instance;
        }

        private ig.e_2 injectMembers(ig.e_2 instance) {
            ig.f_2.a(instance, navigatorProvider.get());
            return instance;
        }

        private lg.c_2 injectMembers(lg.c_2 instance) {
            lg.d_2.a(instance, navigatorProvider.get());
            return instance;
        }

        private og.a_2 injectMembers(og.a_2 instance) {
            og.b_2.a(instance, navigatorProvider.get());
            return instance;
        }

        private mg.e_2 injectMembers(mg.e_2 instance) {
            mg.f_2.a(instance, navigatorProvider.get());
            return instance;
        }

        private EnterOtpActivityLight injectMembers(EnterOtpActivityLight light) {
            e0_2.a(light, navigatorProvider.get());
            return light;
        }

        private wg.o_2 injectMembers(wg.o_2 instance) {
            // Receives a Lazy rather than the navigator, so injection does not create the
            // navigator; because navigatorProvider is a DoubleCheck, the Lazy still yields the
            // component's single navigator on its first get().
            wg.p_2.a(instance, DoubleCheck.lazy(navigatorProvider));
            return instance;
        }

        private FleetInfoInputActivity injectMembers(FleetInfoInputActivity activity) {
            e0_2.a(activity, navigatorProvider.get());
            return activity;
        }

        /**
         * Gets the navigator and the app Context, both cached, so every mk.b_2 holds the same two
         * objects.
         */
        private mk.b_2 injectMembers(mk.b_2 instance) {
            mk.c_2.a(instance, navigatorProvider.get());
            mk.c_2.b(instance, contextProvider.get());
            return instance;
        }

        /**
         * The setter class here is the one imported from geofence.edit, while the wm.m_2 injection
         * below uses n_2 from the same package for a geocoder helper.
         */
        private wm.k_2 injectMembers(wm.k_2 instance) {
            l_2.a(instance, navigatorProvider.get());
            return instance;
        }

        private xm.e_2 injectMembers(xm.e_2 instance) {
            xm.f_2.a(instance, geocoderHelper());
            return instance;
        }

        private wm.m_2 injectMembers(wm.m_2 instance) {
            n_2.a(instance, geocoderHelper());
            return instance;
        }

        /**
         * Sets the geocoder helper before the navigator; both values are independent of each
         * other, and the helper is a new object for each n0_2.
         */
        private n0_2 injectMembers(n0_2 instance) {
            q0_2.b(instance, geocoderHelper());
            q0_2.a(instance, navigatorProvider.get());
            return instance;
        }

        private com.ixlevio.solbeTo.fragments.d_2 injectMembers(com.ixlevio.solbeTo.fragments.d_2 instance) {
            m0_2.a(instance, navigatorProvider.get());
            return instance;
        }

        /**
         * Fills a geocoder helper with the three cached platform objects. geocoderHelper() is the
         * path every caller in this file uses, including the data, report and vehicle components,
         * so every o_2 in the graph is set up by this method.
         */
        private o_2 injectMembers(o_2 instance) {
            he.q_2.b(instance, geocoderProvider.get());
            he.q_2.a(instance, contextProvider.get());
            he.q_2.c(instance, handlerProvider.get());
            return instance;
        }

        private wl.g_2 injectMembers(wl.g_2 instance) {
            // Gets a new gm.a_2 and a new geocoder helper for each instance; the report component
            // likewise creates its own gm.a_2 for every object it injects.
            wl.i_2.b(instance, new gm.a_2());
            wl.i_2.a(instance, geocoderHelper());
            return instance;
        }

        private rf.c_2 injectMembers(rf.c_2 instance) {
            rf.d_2.a(instance, navigatorProvider.get());
            return instance;
        }

        private cj.i_2 injectMembers(cj.i_2 instance) {
            cj.j_2.a(instance, navigatorProvider.get());
            return instance;
        }

        /**
         * Sets one member, the navigator, through jj.a1_2; the data component's
         * ServiceScheduleDetailFragment injection calls the same setter with the same cached
         * navigator.
         */
        private ServiceScheduleDetailFragment injectMembers(ServiceScheduleDetailFragment fragment) {
            jj.a1_2.a(fragment, navigatorProvider.get());
            return fragment;
        }

        private ServiceScheduleListFragment injectMembers(ServiceScheduleListFragment fragment) {
            f1_2.a(fragment, navigatorProvider.get());
            return fragment;
        }

        private cf.a_2 injectMembers(cf.a_2 instance) {
            // A new ef.a_2 is made for each cf.a_2; this is the only use of ef.a_2 in the file.
            cf.b_2.a(instance, new ef.a_2());
            return instance;
        }

        /**
         * The public inject overloads are the interface's entry points; each forwards to the
         * matching private injectMembers and drops the returned reference, because the caller
         * already holds the instance.
         */
        @Override
        public void inject(ServiceScheduleListFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(EnterOtpActivityLight light) {
            injectMembers(light);
        }

        @Override
        public void inject(com.ixlevio.solbeTo.fragments.d_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(cg.h_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(FleetInfoInputActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(ig.e_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(z0_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(rf.c_2 instance) {
            injectMembers(instance);
        }

        /**
         * Checks both modules for null first, so a missing module fails here with
         * NullPointerException rather than later inside a provider. Each call builds an
         * independent DataComponentImpl with its own cached database, HTTP client, API and
         * preference objects, while the root's singletons stay shared.
         */
        @Override
        public nj.a_2 plusDataComponent(nj.b_2 dataModule, zc.a_2 storageModule) {
            Preconditions.checkNotNull(dataModule);
            Preconditions.checkNotNull(storageModule);
            return new DataComponentImpl(appComponentImpl, dataModule, storageModule);
        }

        @Override
        public void inject(q_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(k_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(j0_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ul.d_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(nn.b_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(cj.i_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ServiceScheduleDetailFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(IxdeTixActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(ql.b_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(le.e_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(mk.b_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(cf.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(xm.e_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(og.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(n0_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ti.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(lg.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(DatePickerFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(w_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(wm.m_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(xm.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(mg.e_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(TemplateListFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(wg.o_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(c1_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(DeepLinkReceiver receiver) {
            injectMembers(receiver);
        }

        @Override
        public void inject(wm.k_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(nn.e_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(wl.g_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(dc.g_2 instance) {
            injectMembers(instance);
        }

        /**
         * Private; only Builder.build creates the root, and it has already rejected a missing
         * appModule before this runs.
         */
        private AppComponentImpl(AppModule appModule) {
            initialize(appModule);
        }

        @Override
        public void inject(AddServiceRecordFragment fragment) {}

        @Override
        public void inject(yn.b_2 instance) {}
    }

    /**
     * Data-layer child of the root. Its initialize builds the storage, network and session
     * providers; most other methods are small factories that wrap the shared API in a new service
     * on every call. The payment, report, user and vehicle components it creates hold a reference
     * to it and call its private factories and provider fields directly.
     */
    private static final class DataComponentImpl implements nj.a_2 {
        /**
         * The three String providers come from nj.h_2, nj.i_2 and nj.j_2 applied to dataModule and
         * are cached; only the HTTP client factory reads them.
         */
        private Provider<String> firstClientValueProvider;
        private Provider<String> secondClientValueProvider;
        private Provider<String> thirdClientValueProvider;
        /**
         * Cached database built from the storage module and the app Context; read by the
         * session-manager provider, by each session manager from sessionManager(), and by the
         * ad.n_2 and ad.a_2 injections.
         */
        private Provider<SQLiteDatabase> databaseProvider;
        /**
         * Holds a DelegateFactory that initialize binds to a cached API, so every get() after
         * initialize returns one API object per data component; nothing may call get() on it while
         * initialize is still running.
         */
        private Provider<pj.a_2> apiProvider;
        /**
         * Not wrapped in DoubleCheck, so each get() builds a new notification service; the f0_2,
         * jk.a_2 and jc.i_2 injections take it through a Lazy, which creates it at most once per
         * injected object.
         */
        private Provider<gk.a_2> notificationServiceProvider;
        /**
         * Holds a DelegateFactory bound to a cached client; both rest adapters and every session
         * manager draw from it, so there is one HTTP client per data component.
         */
        private Provider<z_2> httpClientProvider;
        /**
         * Unscoped: each get() creates a new session manager through h0_2.a. It feeds the HTTP
         * client factory and the agreement-manager provider; sessionManager() below builds session
         * managers separately through h0_2.c.
         */
        private Provider<f0_2> sessionManagerProvider;
        /**
         * Cached adapter built from the HTTP client; the main API is built from it.
         */
        private Provider<u_2> restAdapterProvider;
        /**
         * Cached store from zc.c_2 with the app Context and Gson; targets receive it through
         * DoubleCheck.lazy, so it is created on the first get() by any of them and then shared.
         */
        private Provider<zc.e_2> preferencesProvider;
        /**
         * Second cached adapter over the same HTTP client, built through nj.f_2; the secondary API
         * sits on it.
         */
        private Provider<u_2> secondaryRestAdapterProvider;
        /**
         * Cached second API; the login, password, phone-number and document repositories and the
         * ni.m_2 and tc.a_2 injections receive it alongside the main API.
         */
        private Provider<pj.b_2> secondaryApiProvider;
        /**
         * A separate cached store from zc.d_2, with the same Context and Gson as
         * preferencesProvider but a different factory, so the two stores are distinct objects.
         */
        private Provider<zc.e_2> secondaryPreferencesProvider;
        /**
         * This and the next two providers are unscoped factories over apiProvider and are only
         * handed out through DoubleCheck.lazy, which caches one service per injected object, not
         * one per component.
         */
        private Provider<tm.c_2> regionHttpServiceProvider;
        private Provider<re.e_2> configHttpServiceProvider;
        private Provider<ei.a_2> dashboardHttpApiServiceProvider;
        /**
         * Unscoped over sessionManagerProvider and used only as a Lazy for
         * ConsentAgreementsCustomTextView; agreementManager() is a separate path that builds
         * through he.c_2.c and sessionManager().
         */
        private Provider<he.b_2> agreementManagerProvider;
        private final DataComponentImpl dataComponentImpl = this;
        /**
         * Set first in the constructor, because initialize reads the root's context and Gson
         * providers through it.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * Returns a new service on each call around the shared API object; the
         * CardListFragmentViewModel, p0_2, wg.h_2, wg.x_2 and TaltaZoDataManager injections
         * therefore each get their own instance.
         */
        private TaltazoHttpApiService taltazoHttpApiService() {
            return new TaltazoHttpApiService(apiProvider.get());
        }

        private com.ixlevio.common.manager.g_2 injectMembers(com.ixlevio.common.manager.g_2 instance) {
            // localDataStore() builds and fills a new ad.n_2 for each g_2, with its own JSON
            // converter but the component's shared database.
            com.ixlevio.common.manager.h_2.a(instance, localDataStore());
            return instance;
        }

        private ym.l_2 injectMembers(ym.l_2 instance) {
            // sessionManager() gives every login repository its own session manager object; the
            // HTTP client behind that manager's Lazy is still the cached one.
            ym.n_2.a(instance, sessionManager());
            return instance;
        }

        private kj.f_2 injectMembers(kj.f_2 instance) {
            kj.g_2.a(instance, maintenanceHttpService());
            return instance;
        }

        /**
         * Like the other service factories in this class, this returns a new wrapper per call
         * around the one cached API object, so callers never share a wrapper with each other.
         */
        private ug.n_2 transactionHttpService() {
            return new ug.n_2(apiProvider.get());
        }

        private um.b_2 mediaHttpService() {
            return new um.b_2(apiProvider.get());
        }

        private vg.j_2 injectMembers(vg.j_2 instance) {
            vg.k_2.a(instance, orderHttpService());
            return instance;
        }

        private zm.f_2 injectMembers(zm.f_2 instance) {
            // The config, region and dashboard providers are unscoped, so each Lazy made here
            // creates its service at most once for this zm.f_2, and a second zm.f_2 gets fresh
            // ones; the login repository, by contrast, is built eagerly during injection.
            zm.g_2.a(instance, DoubleCheck.lazy(configHttpServiceProvider));
            zm.g_2.e(instance, DoubleCheck.lazy(regionHttpServiceProvider));
            zm.g_2.b(instance, DoubleCheck.lazy(dashboardHttpApiServiceProvider));
            zm.g_2.c(instance, loginRepository());
            zm.g_2.d(instance, DoubleCheck.lazy(preferencesProvider));
            return instance;
        }

        private kj.h_2 injectMembers(kj.h_2 instance) {
            kj.i_2.a(instance, maintenanceHttpService());
            return instance;
        }

        private ki.a_2 appConfigHttpService() {
            // Factories that also take gd.b_2.c() call it when the service is constructed, so each
            // service object receives the value current at that moment.
            return new ki.a_2(apiProvider.get(), gd.b_2.c());
        }

        private kh.a_2 ticketHttpService() {
            return new kh.a_2(apiProvider.get(), gd.b_2.c());
        }

        private of.a_2 injectMembers(of.a_2 instance) {
            of.b_2.a(instance, hardwareHttpService());
            return instance;
        }

        private dn.d_2 injectMembers(dn.d_2 instance) {
            // passwordRepository() builds a new repository with its own session manager for each
            // dn.d_2, while the preferences reach it through a Lazy over the shared cached store.
            dn.e_2.a(instance, passwordRepository());
            dn.e_2.b(instance, DoubleCheck.lazy(preferencesProvider));
            return instance;
        }

        private wo.c_2 injectMembers(wo.c_2 instance) {
            wo.d_2.a(instance, tripHttpService());
            return instance;
        }

        private dj.a_2 documentRepository() {
            // Builds the repository from both APIs, then runs the dj.a_2 injectMembers further
            // down to add a session manager, so callers receive it fully populated.
            return injectMembers(dj.b_2.a(apiProvider.get(), secondaryApiProvider.get()));
        }

        private dm.a_2 httpReportRequest() {
            return new dm.a_2(apiProvider.get());
        }

        private of.c_2 injectMembers(of.c_2 instance) {
            of.d_2.a(instance, hardwareHttpService());
            return instance;
        }

        private hj.a_2 injectMembers(hj.a_2 instance) {
            hj.b_2.a(instance, maintenanceHttpService());
            return instance;
        }

        /**
         * Six members from three sources: the root navigator, new objects (config service, login
         * repository, session manager) and a Lazy over the secondary preferences. The e0_2 setter
         * runs first here, as in every other injectMembers in this file that calls it.
         */
        private SplashActivity injectMembers(SplashActivity activity) {
            e0_2.a(activity, appComponentImpl.navigatorProvider.get());
            qm.b_2.b(activity, appConfigHttpService());
            qm.b_2.c(activity, loginRepository());
            qm.b_2.e(activity, sessionManager());
            qm.b_2.a(activity, gd.b_2.c());
            qm.b_2.d(activity, DoubleCheck.lazy(secondaryPreferencesProvider));
            return activity;
        }

        private vg.o_2 orderHttpService() {
            return new vg.o_2(apiProvider.get());
        }

        /**
         * Order is fixed by dependencies: the String providers and the database come first because
         * the session-manager and HTTP client factories read them; the API and HTTP client start
         * as placeholders so factories needing them can be created before they exist; and each
         * placeholder is bound once. Providers created after the API is bound only capture
         * apiProvider, so their order among themselves is free.
         */
        private void initialize(nj.b_2 dataModule, zc.a_2 storageModule) {
            firstClientValueProvider = DoubleCheck.provider(nj.h_2.a(dataModule));
            secondClientValueProvider = DoubleCheck.provider(nj.i_2.a(dataModule));
            thirdClientValueProvider = DoubleCheck.provider(nj.j_2.a(dataModule));
            // Reads appComponentImpl.contextProvider, so appComponentImpl must already be
            // assigned; the constructor does that before calling initialize.
            databaseProvider = DoubleCheck.provider(zc.b_2.a(storageModule, appComponentImpl.contextProvider));
            // The api and http client providers depend on each other, so they start as delegates and are bound below.
            notificationServiceProvider = gk.b_2.a(apiProvider = new DelegateFactory<>(), appComponentImpl.contextProvider);
            // Second placeholder: the session-manager provider on the next line needs the client
            // provider, while the client bound two lines later needs the session-manager provider.
            httpClientProvider = new DelegateFactory<>();
            // Receives both unbound placeholders, directly or through notificationServiceProvider.
            // This works only because providers are stored, not called, during initialize; a get()
            // on either placeholder before its setDelegate line would fail, since no delegate is
            // set yet.
            sessionManagerProvider = h0_2.a(databaseProvider, notificationServiceProvider, appComponentImpl.contextProvider, httpClientProvider, gd.b_2.a());
            // Closes the first loop: HTTP client needs session manager needs HTTP client. The
            // bound delegate is a DoubleCheck, so every holder of httpClientProvider sees one
            // client.
            DelegateFactory.setDelegate(httpClientProvider, DoubleCheck.provider(nj.g_2.a(dataModule, appComponentImpl.contextProvider, firstClientValueProvider, secondClientValueProvider, thirdClientValueProvider, sessionManagerProvider)));
            // Captures the now-bound client provider; the main API that closes the second loop is
            // built from this adapter.
            restAdapterProvider = DoubleCheck.provider(nj.d_2.a(dataModule, appComponentImpl.contextProvider, httpClientProvider));
            // Closes the second loop: API needs rest adapter, which needs HTTP client, which needs
            // session manager, which needs notification service, which needs API. From here on
            // every apiProvider.get() returns the same cached API.
            DelegateFactory.setDelegate(apiProvider, DoubleCheck.provider(nj.c_2.a(dataModule, restAdapterProvider)));
            preferencesProvider = DoubleCheck.provider(zc.c_2.a(storageModule, appComponentImpl.contextProvider, appComponentImpl.gsonProvider));
            // secondaryRestAdapterProvider is assigned inside the argument, before the secondary
            // API provider is created from it; both adapters share httpClientProvider, so the main
            // and secondary APIs use one client.
            secondaryApiProvider = DoubleCheck.provider(nj.e_2.a(dataModule, secondaryRestAdapterProvider = DoubleCheck.provider(nj.f_2.a(dataModule, appComponentImpl.contextProvider, httpClientProvider))));
            secondaryPreferencesProvider = DoubleCheck.provider(zc.d_2.a(storageModule, appComponentImpl.contextProvider, appComponentImpl.gsonProvider));
            // Unscoped providers; the dashboard provider also takes preferencesProvider, which is
            // why it is created after that provider is assigned.
            regionHttpServiceProvider = tm.d_2.a(apiProvider);
            configHttpServiceProvider = re.f_2.a(apiProvider);
            dashboardHttpApiServiceProvider = ei.b_2.a(apiProvider, gd.b_2.a(), preferencesProvider);
            // Created last, after sessionManagerProvider exists; it is read only through a Lazy,
            // so nothing is built here.
            agreementManagerProvider = he.c_2.a(sessionManagerProvider);
        }

        private of.e_2 injectMembers(of.e_2 instance) {
            of.f_2.a(instance, hardwareHttpService());
            return instance;
        }

        private kj.c_2 injectMembers(kj.c_2 instance) {
            kj.d_2.a(instance, maintenanceHttpService());
            return instance;
        }

        /**
         * agreementManager() builds a new he.b_2 through he.c_2.c and gives it a fresh session
         * manager, separate from the unscoped agreementManagerProvider used elsewhere.
         */
        private SubLoginActivity injectMembers(SubLoginActivity activity) {
            e0_2.a(activity, appComponentImpl.navigatorProvider.get());
            v_2.a(activity, agreementManager());
            return activity;
        }

        /**
         * Builds from both APIs and then runs the ym.l_2 injectMembers, which adds a session
         * manager from sessionManager(), so every call produces a distinct repository and a
         * distinct session manager object.
         */
        private ym.l_2 loginRepository() {
            return injectMembers(ym.m_2.a(apiProvider.get(), secondaryApiProvider.get()));
        }

        private vg.c_2 injectMembers(vg.c_2 instance) {
            vg.d_2.a(instance, appComponentImpl.navigatorProvider.get());
            vg.d_2.b(instance, orderHttpService());
            return instance;
        }

        /**
         * The consigner service is new per instance; the gd.b_2.c() value is fetched again for
         * each mn.g_2.
         */
        private mn.g_2 injectMembers(mn.g_2 instance) {
            mn.h_2.b(instance, consignerHttpService());
            mn.h_2.a(instance, gd.b_2.c());
            return instance;
        }

        /**
         * Two setter groups, ad.b_2 then ad.p_2; the ad.a_2 injection further down sets the same
         * ad.b_2 pair with the same kinds of values. The he.h_2 and dd.a_2 objects are new per
         * store, while the database is the shared cached one.
         */
        private ad.n_2 injectMembers(ad.n_2 instance) {
            ad.b_2.b(instance, databaseProvider.get());
            ad.b_2.a(instance, new he.h_2());
            ad.p_2.b(instance, new dd.a_2());
            ad.p_2.a(instance, jsonConverter());
            return instance;
        }

        private jc.o_2 injectMembers(jc.o_2 instance) {
            jc.p_2.a(instance, alertsHttpService());
            return instance;
        }

        private hj.c_2 maintenanceHttpService() {
            return new hj.c_2(apiProvider.get());
        }

        /**
         * The sensor service built here is new for this instance and takes a gd.c_2.a() value at
         * construction, like every sensorHttpService() result.
         */
        private qi.h_2 injectMembers(qi.h_2 instance) {
            qi.i_2.a(instance, appComponentImpl.navigatorProvider.get());
            qi.i_2.b(instance, sensorHttpService());
            return instance;
        }

        private uf.e_2 injectMembers(uf.e_2 instance) {
            uf.f_2.a(instance, deviceHttpService());
            return instance;
        }

        private cd.a_2 injectMembers(cd.a_2 instance) {
            // Gets the root's cached Gson, so every converter made by jsonConverter() shares one
            // Gson.
            cd.c_2.a(instance, appComponentImpl.gsonProvider.get());
            return instance;
        }

        private a0_2 injectMembers(a0_2 instance) {
            zk.b0_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        /**
         * New ad.n_2 from ad.o_2.a(), filled by the injectMembers above; used only by the g_2
         * manager injection.
         */
        private ad.n_2 localDataStore() {
            return injectMembers(ad.o_2.a());
        }

        private fg.a_2 injectMembers(fg.a_2 instance) {
            fg.b_2.a(instance, onboardHttpService());
            return instance;
        }

        private of.g_2 injectMembers(of.g_2 instance) {
            of.h_2.a(instance, hardwareHttpService());
            return instance;
        }

        private fo.h_2 injectMembers(fo.h_2 instance) {
            fo.i_2.a(instance, locationHttpService());
            return instance;
        }

        private el.e_2 injectMembers(el.e_2 instance) {
            el.f_2.b(instance, planHttpService());
            el.f_2.a(instance, gd.b_2.c());
            return instance;
        }

        /**
         * New converter from cd.b_2.a(), filled with the shared Gson; called only from the ad.n_2
         * injection.
         */
        private cd.a_2 jsonConverter() {
            return injectMembers(cd.b_2.a());
        }

        private AddDetailsSupportTicketFragment injectMembers(AddDetailsSupportTicketFragment fragment) {
            gh.h_2.a(fragment, appComponentImpl.navigatorProvider.get());
            return fragment;
        }

        private com.ixlevio.solbeTo.fragments.c_2 injectMembers(com.ixlevio.solbeTo.fragments.c_2 instance) {
            jj.e0_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private do_.g_2 injectMembers(do_.g_2 instance) {
            do_.h_2.a(instance, locationHttpService());
            return instance;
        }

        private jc.q_2 injectMembers(jc.q_2 instance) {
            jc.r_2.a(instance, alertsHttpService());
            return instance;
        }

        private do_.f_2 locationHttpService() {
            return new do_.f_2(apiProvider.get());
        }

        private lh.a_2 injectMembers(lh.a_2 instance) {
            lh.b_2.b(instance, ticketHttpService());
            lh.b_2.a(instance, gd.b_2.c());
            return instance;
        }

        private fg.i_2 injectMembers(fg.i_2 instance) {
            fg.j_2.a(instance, installationHttpService());
            return instance;
        }

        private sj.b_2 injectMembers(sj.b_2 instance) {
            sj.c_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private s_2 injectMembers(s_2 instance) {
            t_2.a(instance, alertsHttpService());
            return instance;
        }

        private yl.a_2 reportScheduleHttpService() {
            return new yl.a_2(apiProvider.get());
        }

        /**
         * Navigator and a Lazy over the cached preferences; the store is created on first get() if
         * no other target has created it yet.
         */
        private AddDeviceFragment injectMembers(AddDeviceFragment fragment) {
            sf.g_2.a(fragment, appComponentImpl.navigatorProvider.get());
            sf.g_2.b(fragment, DoubleCheck.lazy(preferencesProvider));
            return fragment;
        }

        private yf.g_2 injectMembers(yf.g_2 instance) {
            yf.h_2.a(instance, onboardHttpService());
            return instance;
        }

        private zl.a_2 injectMembers(zl.a_2 instance) {
            zl.b_2.a(instance, reportScheduleHttpService());
            return instance;
        }

        private lh.f_2 injectMembers(lh.f_2 instance) {
            lh.g_2.a(instance, ticketHttpService());
            return instance;
        }

        private mc.k_2 subscriptionHttpService() {
            return new mc.k_2(apiProvider.get());
        }

        private uf.a_2 injectMembers(uf.a_2 instance) {
            uf.b_2.a(instance, deviceHttpService());
            return instance;
        }

        private fg.k_2 injectMembers(fg.k_2 instance) {
            fg.l_2.a(instance, onboardHttpService());
            return instance;
        }

        private vg.r_2 injectMembers(vg.r_2 instance) {
            vg.s_2.a(instance, orderHttpService());
            return instance;
        }

        private dh.j_2 injectMembers(dh.j_2 instance) {
            dh.k_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private kk.s_2 settingsHttpService() {
            return new kk.s_2(apiProvider.get());
        }

        private zf.b_2 injectMembers(zf.b_2 instance) {
            zf.c_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private fg.m_2 injectMembers(fg.m_2 instance) {
            fg.n_2.a(instance, onboardHttpService());
            return instance;
        }

        private NoTrackingDeviceFragment injectMembers(NoTrackingDeviceFragment fragment) {
            wi.b_2.a(fragment, vehicleHttpService());
            return fragment;
        }

        private lh.h_2 injectMembers(lh.h_2 instance) {
            lh.i_2.a(instance, ticketHttpService());
            return instance;
        }

        private qk.a_2 onboardingHttpService() {
            return new qk.a_2(apiProvider.get());
        }

        private fg.c_2 injectMembers(fg.c_2 instance) {
            fg.d_2.a(instance, onboardHttpService());
            return instance;
        }

        private xf.a_2 injectMembers(xf.a_2 instance) {
            xf.b_2.a(instance, installationHttpService());
            return instance;
        }

        private kk.m_2 injectMembers(kk.m_2 instance) {
            kk.n_2.a(instance, settingsHttpService());
            kk.n_2.b(instance, alertsHttpService());
            return instance;
        }

        private lh.j_2 injectMembers(lh.j_2 instance) {
            lh.k_2.a(instance, ticketHttpService());
            return instance;
        }

        private op.g_2 passbookHttpService() {
            return new op.g_2(apiProvider.get());
        }

        /**
         * Mixes both levels: the geocoder helper comes from the root component and the media
         * service from this one; both are new objects for each wm.e_2.
         */
        private wm.e_2 injectMembers(wm.e_2 instance) {
            wm.f_2.b(instance, appComponentImpl.geocoderHelper());
            wm.f_2.a(instance, mediaHttpService());
            return instance;
        }

        private fg.o_2 injectMembers(fg.o_2 instance) {
            fg.p_2.a(instance, onboardHttpService());
            return instance;
        }

        private jk.a_2 injectMembers(jk.a_2 instance) {
            // A Lazy over the unscoped notification provider: the service is built on the first
            // get() from this jk.a_2 and reused by it afterwards, but another jk.a_2 gets its own.
            jk.b_2.a(instance, DoubleCheck.lazy(notificationServiceProvider));
            return instance;
        }

        private lh.l_2 injectMembers(lh.l_2 instance) {
            lh.m_2.a(instance, ticketHttpService());
            return instance;
        }

        private bc.a_2 accountHttpService() {
            return new bc.a_2(apiProvider.get());
        }

        private kj.a_2 injectMembers(kj.a_2 instance) {
            kj.b_2.b(instance, DoubleCheck.lazy(preferencesProvider));
            kj.b_2.a(instance, maintenanceHttpService());
            return instance;
        }

        /**
         * Four members: new driver and vehicle services, the shared navigator and a gd.d_2.a()
         * value; the setter order c, a, b, d is independent of which helper method supplies each
         * value.
         */
        private DriverConsignerController injectMembers(DriverConsignerController controller) {
            ln.h_2.c(controller, driverHttpService());
            ln.h_2.a(controller, appComponentImpl.navigatorProvider.get());
            ln.h_2.b(controller, vehicleHttpService());
            ln.h_2.d(controller, gd.d_2.a());
            return controller;
        }

        private com.ixlevio.user.login.b_2 injectMembers(com.ixlevio.user.login.b_2 instance) {
            ym.r_2.a(instance, appComponentImpl.navigatorProvider.get());
            ym.r_2.b(instance, DoubleCheck.lazy(secondaryPreferencesProvider));
            return instance;
        }

        private SupportTicketDetailFragment injectMembers(SupportTicketDetailFragment fragment) {
            gh.m0_2.b(fragment, gd.b_2.c());
            gh.m0_2.a(fragment, appComponentImpl.navigatorProvider.get());
            return fragment;
        }

        private cl.a_2 planHttpService() {
            return new cl.a_2(gd.b_2.c(), apiProvider.get());
        }

        private fg.e_2 injectMembers(fg.e_2 instance) {
            fg.f_2.a(instance, onboardHttpService());
            return instance;
        }

        private kg.a_2 injectMembers(kg.a_2 instance) {
            kg.b_2.a(instance, driverHttpService());
            return instance;
        }

        private OrderDetailFragment injectMembers(OrderDetailFragment fragment) {
            zk.c_2.a(fragment, gd.b_2.c());
            return fragment;
        }

        private lh.n_2 injectMembers(lh.n_2 instance) {
            lh.o_2.a(instance, ticketHttpService());
            return instance;
        }

        private ak.a_2 reportDownloadHttpService() {
            return new ak.a_2(apiProvider.get(), gd.b_2.c());
        }

        private AddVehicleDeviceFragment injectMembers(AddVehicleDeviceFragment fragment) {
            sf.l_2.a(fragment, appComponentImpl.navigatorProvider.get());
            return fragment;
        }

        private com.ixlevio.common.manager.data.a_2 injectMembers(com.ixlevio.common.manager.data.a_2 instance) {
            com.ixlevio.common.manager.data.b_2.b(instance, driverHttpService());
            com.ixlevio.common.manager.data.b_2.a(instance, gd.b_2.c());
            return instance;
        }

        private el.a_2 injectMembers(el.a_2 instance) {
            el.b_2.b(instance, planHttpService());
            el.b_2.a(instance, gd.b_2.c());
            return instance;
        }

        private lh.p_2 injectMembers(lh.p_2 instance) {
            lh.q_2.a(instance, ticketHttpService());
            return instance;
        }

        /**
         * Builds from both APIs through cn.z_2.a and then runs the y_2 injectMembers, which adds a
         * new session manager; every password-related target gets its own repository.
         */
        private y_2 passwordRepository() {
            return injectMembers(cn.z_2.a(apiProvider.get(), secondaryApiProvider.get()));
        }

        private uf.c_2 injectMembers(uf.c_2 instance) {
            uf.d_2.a(instance, deviceHttpService());
            uf.d_2.b(instance, vehicleLocationHttpService());
            return instance;
        }

        private DriversFragmentController injectMembers(DriversFragmentController controller) {
            ig.h_2.a(controller, driverHttpService());
            return controller;
        }

        private vk.k_2 injectMembers(vk.k_2 instance) {
            vk.l_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private fg.q_2 injectMembers(fg.q_2 instance) {
            fg.r_2.a(instance, onboardHttpService());
            return instance;
        }

        private nm.a_2 sensorHttpService() {
            return new nm.a_2(apiProvider.get(), gd.c_2.a());
        }

        private fg.g_2 injectMembers(fg.g_2 instance) {
            fg.h_2.b(instance, onboardHttpService());
            fg.h_2.a(instance, hardwareHttpService());
            return instance;
        }

        private DrivingLicenseWebActivity injectMembers(DrivingLicenseWebActivity activity) {
            e0_2.a(activity, appComponentImpl.navigatorProvider.get());
            xp.h_2.a(activity, driverHttpService());
            return activity;
        }

        private el.c_2 injectMembers(el.c_2 instance) {
            el.d_2.b(instance, planHttpService());
            el.d_2.a(instance, gd.b_2.c());
            return instance;
        }

        private fg.s_2 injectMembers(fg.s_2 instance) {
            fg.t_2.a(instance, onboardHttpService());
            return instance;
        }

        /**
         * New ni.m_2 from ni.n_2.a(), then filled by the ni.m_2 injectMembers with both APIs and a
         * new session manager; only the ni.g_2 injection calls it.
         */
        private ni.m_2 summaryRepository() {
            return injectMembers(ni.n_2.a());
        }

        private jc.a_2 injectMembers(jc.a_2 instance) {
            jc.b_2.a(instance, alertsHttpService());
            jc.b_2.b(instance, gd.b_2.c());
            return instance;
        }

        private DutyController injectMembers(DutyController controller) {
            pn.c_2.a(controller, dutyHttpService());
            pn.c_2.b(controller, gd.d_2.a());
            return controller;
        }

        private com.ixlevio.renewSubscription.fragments.a_2 injectMembers(com.ixlevio.renewSubscription.fragments.a_2 instance) {
            zk.q_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private p0_2 injectMembers(p0_2 instance) {
            wg.q0_2.a(instance, appComponentImpl.navigatorProvider.get());
            wg.q0_2.b(instance, taltazoHttpApiService());
            return instance;
        }

        private tm.c_2 regionHttpService() {
            return new tm.c_2(apiProvider.get());
        }

        private jc.c_2 injectMembers(jc.c_2 instance) {
            jc.d_2.a(instance, alertsHttpService());
            return instance;
        }

        private hp.g_2 injectMembers(hp.g_2 instance) {
            hp.h_2.a(instance, licenseHttpService());
            return instance;
        }

        private ac.a_2 injectMembers(ac.a_2 instance) {
            ac.c_2.c(instance, DoubleCheck.lazy(preferencesProvider));
            ac.c_2.a(instance, dashboardHttpApiService());
            ac.c_2.b(instance, gd.b_2.c());
            return instance;
        }

        private rk.k_2 injectMembers(rk.k_2 instance) {
            rk.l_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        /**
         * Creates a session manager through h0_2.c() and fills it through the f0_2 injectMembers.
         * Each caller gets its own object; all of them share the database, Context and HTTP
         * client.
         */
        private f0_2 sessionManager() {
            return injectMembers(h0_2.c());
        }

        private gc.a_2 injectMembers(gc.a_2 instance) {
            gc.b_2.a(instance, alertsHttpService());
            gc.b_2.b(instance, gd.c_2.a());
            return instance;
        }

        private EditDriverController injectMembers(EditDriverController controller) {
            mg.d_2.a(controller, driverHttpService());
            return controller;
        }

        private PassbookDownloadService injectMembers(PassbookDownloadService service) {
            op.h_2.a(service, passbookHttpService());
            return service;
        }

        /**
         * Receives the raw secondary and main API objects rather than wrapped services, plus its
         * own session manager.
         */
        private ni.m_2 injectMembers(ni.m_2 instance) {
            ni.o_2.b(instance, secondaryApiProvider.get());
            ni.o_2.a(instance, apiProvider.get());
            ni.o_2.c(instance, sessionManager());
            return instance;
        }

        private fp.c_2 walletHttpService() {
            return new fp.c_2(apiProvider.get());
        }

        private jc.e_2 injectMembers(jc.e_2 instance) {
            jc.f_2.a(instance, alertsHttpService());
            return instance;
        }

        private un.a_2 injectMembers(un.a_2 instance) {
            un.b_2.a(instance, routeHttpService());
            return instance;
        }

        private ac.d_2 injectMembers(ac.d_2 instance) {
            ac.e_2.a(instance, accountHttpService());
            return instance;
        }

        private uh.f_2 injectMembers(uh.f_2 instance) {
            uh.h_2.c(instance, regionHttpService());
            uh.h_2.a(instance, gd.b_2.c());
            uh.h_2.b(instance, DoubleCheck.lazy(preferencesProvider));
            return instance;
        }

        private xo.a_2 vehiclePassbookHttpService() {
            return new xo.a_2(apiProvider.get());
        }

        private AlertsFilterFragment injectMembers(AlertsFilterFragment fragment) {
            hc.v_2.a(fragment, gd.d_2.a());
            return fragment;
        }

        private nc.f_2 injectMembers(nc.f_2 instance) {
            nc.g_2.a(instance, DoubleCheck.lazy(preferencesProvider));
            nc.g_2.b(instance, sessionManager());
            return instance;
        }

        /**
         * phoneNumberRepository() builds a new repository per controller; the secondary
         * preferences arrive as a Lazy over the shared cached store, and LocoPhoneNumberController
         * receives the same two kinds of values.
         */
        private PhoneNumberController injectMembers(PhoneNumberController controller) {
            xc.l_2.a(controller, phoneNumberRepository());
            xc.l_2.b(controller, DoubleCheck.lazy(secondaryPreferencesProvider));
            return controller;
        }

        private bn.c_2 injectMembers(bn.c_2 instance) {
            bn.d_2.a(instance, regionHttpService());
            return instance;
        }

        private cp.a_2 expiryHttpService() {
            return new cp.a_2(apiProvider.get(), gd.b_2.c());
        }

        private jc.g_2 injectMembers(jc.g_2 instance) {
            jc.h_2.a(instance, alertsHttpService());
            return instance;
        }

        private ym.f_2 injectMembers(ym.f_2 instance) {
            ym.g_2.a(instance, appComponentImpl.navigatorProvider.get());
            ym.g_2.b(instance, DoubleCheck.lazy(preferencesProvider));
            ym.g_2.c(instance, DoubleCheck.lazy(secondaryPreferencesProvider));
            return instance;
        }

        private jc.m_2 injectMembers(jc.m_2 instance) {
            jc.n_2.a(instance, alertsHttpService());
            return instance;
        }

        private UserRestrictionActivity injectMembers(UserRestrictionActivity activity) {
            e0_2.a(activity, appComponentImpl.navigatorProvider.get());
            gn.b_2.a(activity, DoubleCheck.lazy(preferencesProvider));
            return activity;
        }

        private pi.d_2 fuelHttpService() {
            return new pi.d_2(apiProvider.get());
        }

        /**
         * Duplicates the root component's IxdeTixActivity injection, except that the geocoder
         * helper is fetched through appComponentImpl.
         */
        private IxdeTixActivity injectMembers(IxdeTixActivity activity) {
            e0_2.a(activity, appComponentImpl.navigatorProvider.get());
            kc.h_2.a(activity, appComponentImpl.geocoderHelper());
            return activity;
        }

        private in.b_2 injectMembers(in.b_2 instance) {
            in.c_2.b(instance, tripHttpService());
            in.c_2.a(instance, vehicleHttpService());
            return instance;
        }

        private ck.d_2 injectMembers(ck.d_2 instance) {
            ck.e_2.a(instance, reportDownloadHttpService());
            return instance;
        }

        private gn.d_2 injectMembers(gn.d_2 instance) {
            gn.e_2.c(instance, DoubleCheck.lazy(preferencesProvider));
            gn.e_2.a(instance, dashboardHttpApiService());
            gn.e_2.b(instance, gd.b_2.c());
            return instance;
        }

        private xo.b_2 vehicleIconHttpService() {
            return new xo.b_2(apiProvider.get(), gd.b_2.c());
        }

        private kc.k_2 injectMembers(kc.k_2 instance) {
            kc.l_2.d(instance, vehicleLocationHttpService());
            kc.l_2.c(instance, appComponentImpl.geocoderHelper());
            kc.l_2.a(instance, gd.b_2.c());
            kc.l_2.b(instance, gd.d_2.a());
            return instance;
        }

        private gk.a_2 injectMembers(gk.a_2 instance) {
            gk.c_2.a(instance, appComponentImpl.contextProvider.get());
            return instance;
        }

        private dl.a_2 injectMembers(dl.a_2 instance) {
            dl.b_2.a(instance, planHttpService());
            dl.b_2.b(instance, DoubleCheck.lazy(preferencesProvider));
            return instance;
        }

        /**
         * Notification service and HTTP client arrive as Lazy, so injecting a session manager
         * builds neither. The client Lazy resolves to the component's single cached client; the
         * notification Lazy builds one new service for this manager on first use.
         */
        private f0_2 injectMembers(f0_2 instance) {
            i0_2.b(instance, databaseProvider.get());
            i0_2.d(instance, DoubleCheck.lazy(notificationServiceProvider));
            i0_2.a(instance, appComponentImpl.contextProvider.get());
            i0_2.e(instance, DoubleCheck.lazy(httpClientProvider));
            i0_2.c(instance, gd.b_2.c());
            return instance;
        }

        private so.h_2 tripHttpService() {
            return new so.h_2(apiProvider.get());
        }

        private wo.a_2 injectMembers(wo.a_2 instance) {
            wo.b_2.a(instance, tripHttpService());
            return instance;
        }

        private TaltaZoDataManager injectMembers(TaltaZoDataManager manager) {
            com.ixlevio.common.manager.data.c_2.b(manager, taltazoHttpApiService());
            com.ixlevio.common.manager.data.c_2.a(manager, gd.b_2.c());
            return manager;
        }

        private uo.f_2 injectMembers(uo.f_2 instance) {
            uo.g_2.a(instance, DoubleCheck.lazy(preferencesProvider));
            return instance;
        }

        private uj.c_2 injectMembers(uj.c_2 instance) {
            uj.d_2.a(instance, dashboardHttpApiService());
            return instance;
        }

        private xo.e_2 vehicleDataHttpService() {
            return new xo.e_2(apiProvider.get());
        }

        private je.a_2 injectMembers(je.a_2 instance) {
            je.b_2.a(instance, commonHttpService());
            return instance;
        }

        private sg.g_2 injectMembers(sg.g_2 instance) {
            sg.h_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private lh.d_2 injectMembers(lh.d_2 instance) {
            lh.e_2.a(instance, ticketHttpService());
            return instance;
        }

        private sj.f_2 injectMembers(sj.f_2 instance) {
            sj.g_2.a(instance, gd.b_2.c());
            sj.g_2.b(instance, gd.d_2.a());
            return instance;
        }

        private zi.b_2 vehicleLocationHttpService() {
            return new zi.b_2(apiProvider.get(), gd.c_2.a());
        }

        private AppUpdateActivity injectMembers(AppUpdateActivity activity) {
            oc.o_2.c(activity, DoubleCheck.lazy(secondaryPreferencesProvider));
            oc.o_2.a(activity, appComponentImpl.navigatorProvider.get());
            oc.o_2.b(activity, gd.b_2.c());
            return activity;
        }

        private tg.a_2 injectMembers(tg.a_2 instance) {
            tg.b_2.a(instance, expenseHttpService());
            return instance;
        }

        private ReportDownloadService injectMembers(ReportDownloadService service) {
            bk.a_2.a(service, reportDownloadHttpService());
            return service;
        }

        private fp.a_2 injectMembers(fp.a_2 instance) {
            fp.b_2.b(instance, walletHttpService());
            fp.b_2.a(instance, gd.b_2.c());
            return instance;
        }

        private ni.c_2 injectMembers(ni.c_2 instance) {
            ni.d_2.a(instance, DoubleCheck.lazy(secondaryPreferencesProvider));
            return instance;
        }

        private wg.s_2 injectMembers(wg.s_2 instance) {
            wg.t_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private ck.f_2 injectMembers(ck.f_2 instance) {
            ck.g_2.a(instance, reportDownloadHttpService());
            return instance;
        }

        private oi.c_2 injectMembers(oi.c_2 instance) {
            oi.d_2.b(instance, DoubleCheck.lazy(preferencesProvider));
            oi.d_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        /**
         * Five members: a Lazy over the root navigator, a Lazy over the secondary preferences,
         * both raw APIs and a new session manager; only the two APIs and the session manager are
         * resolved during injection.
         */
        private tc.a_2 injectMembers(tc.a_2 instance) {
            tc.b_2.a(instance, DoubleCheck.lazy(appComponentImpl.navigatorProvider));
            tc.b_2.c(instance, DoubleCheck.lazy(secondaryPreferencesProvider));
            tc.b_2.d(instance, secondaryApiProvider.get());
            tc.b_2.b(instance, apiProvider.get());
            tc.b_2.e(instance, sessionManager());
            return instance;
        }

        private wg.x_2 injectMembers(wg.x_2 instance) {
            wg.y_2.a(instance, taltazoHttpApiService());
            return instance;
        }

        private ck.h_2 injectMembers(ck.h_2 instance) {
            ck.i_2.a(instance, reportDownloadHttpService());
            return instance;
        }

        private VehicleControlController injectMembers(VehicleControlController controller) {
            ln.l_2.a(controller, gd.d_2.a());
            return controller;
        }

        /**
         * Each alerts service is new and captures a gd.b_2.c() value at construction; kk.m_2 and
         * jc.i_2 each build their own alongside other services.
         */
        private gc.d_2 alertsHttpService() {
            return new gc.d_2(apiProvider.get(), gd.b_2.c());
        }

        private ni.g_2 injectMembers(ni.g_2 instance) {
            // summaryRepository() creates a new repository with its own session manager for each
            // ni.g_2.
            ni.h_2.b(instance, summaryRepository());
            ni.h_2.a(instance, DoubleCheck.lazy(secondaryPreferencesProvider));
            return instance;
        }

        private uh.b_2 injectMembers(uh.b_2 instance) {
            uh.c_2.b(instance, DoubleCheck.lazy(preferencesProvider));
            uh.c_2.a(instance, dashboardHttpApiService());
            return instance;
        }

        private hp.o_2 injectMembers(hp.o_2 instance) {
            hp.p_2.a(instance, licenseHttpService());
            return instance;
        }

        private ap.b_2 injectMembers(ap.b_2 instance) {
            ap.c_2.a(instance, vehiclePassbookHttpService());
            return instance;
        }

        private com.ixlevio.common.manager.d_2 commonHttpService() {
            return new com.ixlevio.common.manager.d_2(apiProvider.get());
        }

        private he.b_2 injectMembers(he.b_2 instance) {
            he.d_2.a(instance, sessionManager());
            return instance;
        }

        private com.ixlevio.user.resetPassword.b_2 injectMembers(com.ixlevio.user.resetPassword.b_2 instance) {
            cn.m_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private com.ixlevio.user.resetPassword.c_2 injectMembers(com.ixlevio.user.resetPassword.c_2 instance) {
            cn.x_2.a(instance, DoubleCheck.lazy(preferencesProvider));
            return instance;
        }

        private dp.a_2 injectMembers(dp.a_2 instance) {
            dp.b_2.a(instance, expiryHttpService());
            return instance;
        }

        /**
         * New he.b_2 from he.c_2.c, given a session manager by the he.b_2 injectMembers; only
         * SubLoginActivity uses this path.
         */
        private he.b_2 agreementManager() {
            return injectMembers(he.c_2.c());
        }

        private com.ixlevio.common.base.c_2 injectMembers(com.ixlevio.common.base.c_2 instance) {
            e0_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private en.c_2 injectMembers(en.c_2 instance) {
            en.d_2.a(instance, passwordRepository());
            return instance;
        }

        private y_2 injectMembers(y_2 instance) {
            cn.a0_2.a(instance, sessionManager());
            return instance;
        }

        private yi.a_2 injectMembers(yi.a_2 instance) {
            yi.b_2.d(instance, vehicleLocationHttpService());
            yi.b_2.b(instance, appComponentImpl.geocoderHelper());
            yi.b_2.c(instance, DoubleCheck.lazy(preferencesProvider));
            yi.b_2.a(instance, gd.c_2.a());
            return instance;
        }

        private oh.b_2 vehicleHttpService() {
            return new oh.b_2(apiProvider.get());
        }

        /**
         * Sets the same ad.b_2 pair as the ad.n_2 injection, without the ad.p_2 group.
         */
        private ad.a_2 injectMembers(ad.a_2 instance) {
            ad.b_2.b(instance, databaseProvider.get());
            ad.b_2.a(instance, new he.h_2());
            return instance;
        }

        private jm.c_2 injectMembers(jm.c_2 instance) {
            jm.d_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private en.e_2 injectMembers(en.e_2 instance) {
            en.f_2.a(instance, passwordRepository());
            return instance;
        }

        private VehicleIconDetailsActivityViewModel injectMembers(VehicleIconDetailsActivityViewModel model) {
            ap.d_2.a(model, vehicleIconHttpService());
            return model;
        }

        private re.e_2 configHttpService() {
            return new re.e_2(apiProvider.get());
        }

        /**
         * The detail-page component has an identical qj.g_2 injection with the same six setters in
         * the same order, reading this component's providers.
         */
        private qj.g_2 injectMembers(qj.g_2 instance) {
            e0_2.a(instance, appComponentImpl.navigatorProvider.get());
            qj.h_2.a(instance, commonHttpService());
            qj.h_2.b(instance, gd.b_2.c());
            qj.h_2.c(instance, gd.d_2.a());
            qj.h_2.e(instance, DoubleCheck.lazy(secondaryPreferencesProvider));
            qj.h_2.d(instance, DoubleCheck.lazy(preferencesProvider));
            return instance;
        }

        private FuelStatisticsViewModel injectMembers(FuelStatisticsViewModel model) {
            om.a_2.b(model, sensorHttpService());
            om.a_2.a(model, new th.b_2());
            return model;
        }

        private uf.i_2 injectMembers(uf.i_2 instance) {
            uf.j_2.b(instance, deviceHttpService());
            uf.j_2.a(instance, gd.b_2.c());
            return instance;
        }

        private ao.a_2 injectMembers(ao.a_2 instance) {
            ao.b_2.b(instance, vehicleIconHttpService());
            ao.b_2.a(instance, gd.b_2.c());
            return instance;
        }

        private ue.f_2 userHttpService() {
            return new ue.f_2(apiProvider.get());
        }

        /**
         * appConfigHttpService() and configHttpService() return different classes (ki.a_2 and
         * re.e_2), both new per call over the same API.
         */
        private uj.a_2 injectMembers(uj.a_2 instance) {
            uj.b_2.c(instance, DoubleCheck.lazy(preferencesProvider));
            uj.b_2.b(instance, appConfigHttpService());
            uj.b_2.a(instance, configHttpService());
            return instance;
        }

        private ck.a_2 injectMembers(ck.a_2 instance) {
            ck.b_2.a(instance, reportDownloadHttpService());
            ck.b_2.b(instance, expiryHttpService());
            return instance;
        }

        private ok.a_2 injectMembers(ok.a_2 instance) {
            ok.b_2.b(instance, onboardingHttpService());
            ok.b_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private VehicleListFragment injectMembers(VehicleListFragment fragment) {
            wi.k_2.a(fragment, appComponentImpl.navigatorProvider.get());
            wi.k_2.b(fragment, gd.b_2.c());
            wi.k_2.c(fragment, gd.d_2.a());
            return fragment;
        }

        /**
         * Built from both APIs through nc.c_2.a and then given a new session manager by the nc.b_2
         * injectMembers.
         */
        private nc.b_2 phoneNumberRepository() {
            return injectMembers(nc.c_2.a(apiProvider.get(), secondaryApiProvider.get()));
        }

        private mc.f_2 injectMembers(mc.f_2 instance) {
            mc.g_2.a(instance, subscriptionHttpService());
            return instance;
        }

        private wm.p_2 injectMembers(wm.p_2 instance) {
            wm.q_2.a(instance, appComponentImpl.contextProvider.get());
            return instance;
        }

        private zn.a_2 injectMembers(zn.a_2 instance) {
            zn.b_2.a(instance, vehicleIconHttpService());
            return instance;
        }

        private bj.a_2 injectMembers(bj.a_2 instance) {
            bj.b_2.a(instance, fuelHttpService());
            return instance;
        }

        /**
         * Built through ei.b_2.c with the API and a gd.b_2.c() value, then given a Lazy over
         * preferences by the ei.a_2 injection; this path is separate from
         * dashboardHttpApiServiceProvider, which builds through ei.b_2.a.
         */
        private ei.a_2 dashboardHttpApiService() {
            return injectMembers(ei.b_2.c(apiProvider.get(), gd.b_2.c()));
        }

        private BasePassbookController injectMembers(BasePassbookController controller) {
            rp.a_2.a(controller, dashboardHttpApiService());
            return controller;
        }

        private um.c_2 injectMembers(um.c_2 instance) {
            um.d_2.b(instance, mediaHttpService());
            um.d_2.a(instance, appComponentImpl.contextProvider.get());
            return instance;
        }

        private co.a_2 injectMembers(co.a_2 instance) {
            co.b_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private VehicleNameListController injectMembers(VehicleNameListController controller) {
            jo.a_2.a(controller, gd.d_2.a());
            return controller;
        }

        private mn.i_2 consignerHttpService() {
            return new mn.i_2(apiProvider.get());
        }

        private wg.h_2 injectMembers(wg.h_2 instance) {
            wg.i_2.b(instance, taltazoHttpApiService());
            wg.i_2.a(instance, appComponentImpl.navigatorProvider.get());
            wg.i_2.c(instance, gd.d_2.a());
            return instance;
        }

        private hk.g_2 injectMembers(hk.g_2 instance) {
            hk.h_2.a(instance, appComponentImpl.navigatorProvider.get());
            hk.h_2.b(instance, dashboardHttpApiService());
            return instance;
        }

        private cj.k_2 injectMembers(cj.k_2 instance) {
            cj.l_2.a(instance, documentRepository());
            return instance;
        }

        private wo.i_2 injectMembers(wo.i_2 instance) {
            wo.j_2.a(instance, tripHttpService());
            wo.j_2.b(instance, vehicleLocationHttpService());
            return instance;
        }

        private pf.d_2 deviceHttpService() {
            return new pf.d_2(apiProvider.get());
        }

        /**
         * Uses the named MembersInjector helper rather than a short-named setter class, but the
         * effect is the same: one field set with a new service.
         */
        private CardListFragmentViewModel injectMembers(CardListFragmentViewModel model) {
            CardListFragmentViewModel_MembersInjector.injectTaltazoHttpApiService(model, taltazoHttpApiService());
            return model;
        }

        /**
         * Three new objects per controller: a th.b_2, a ul.l_2 and a report request around the
         * shared API.
         */
        private InputReportFragmentController injectMembers(InputReportFragmentController controller) {
            ul.i_2.a(controller, new th.b_2());
            ul.i_2.c(controller, new ul.l_2());
            ul.i_2.b(controller, httpReportRequest());
            return controller;
        }

        private SelectPaymentModeViewModel injectMembers(SelectPaymentModeViewModel model) {
            SelectPaymentModeViewModel_MembersInjector.injectDashboardHttpApiService(model, dashboardHttpApiService());
            return model;
        }

        private up.e_2 injectMembers(up.e_2 instance) {
            up.f_2.a(instance, dashboardHttpApiService());
            up.f_2.c(instance, gd.c_2.a());
            up.f_2.b(instance, gd.b_2.c());
            return instance;
        }

        private jf.d_2 hardwareHttpService() {
            return new jf.d_2(apiProvider.get());
        }

        private com.ixlevio.user.resetPassword.a_2 injectMembers(com.ixlevio.user.resetPassword.a_2 instance) {
            cn.h_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private uf.g_2 injectMembers(uf.g_2 instance) {
            uf.h_2.b(instance, deviceHttpService());
            uf.h_2.a(instance, gd.b_2.c());
            return instance;
        }

        private SelectRecipientsFragment injectMembers(SelectRecipientsFragment fragment) {
            ee.v_2.a(fragment, gd.b_2.c());
            return fragment;
        }

        private lm.f_2 injectMembers(lm.f_2 instance) {
            lm.g_2.b(instance, sensorHttpService());
            lm.g_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private vf.a_2 installationHttpService() {
            return new vf.a_2(apiProvider.get());
        }

        private en.a_2 injectMembers(en.a_2 instance) {
            en.b_2.a(instance, passwordRepository());
            return instance;
        }

        private ug.k_2 injectMembers(ug.k_2 instance) {
            ug.l_2.a(instance, transactionHttpService());
            return instance;
        }

        private ee.x_2 injectMembers(ee.x_2 instance) {
            ee.y_2.a(instance, DoubleCheck.lazy(preferencesProvider));
            return instance;
        }

        private com.ixlevio.common.manager.data.f_2 injectMembers(com.ixlevio.common.manager.data.f_2 instance) {
            com.ixlevio.common.manager.data.g_2.b(instance, vehicleDataHttpService());
            com.ixlevio.common.manager.data.g_2.a(instance, gd.b_2.c());
            return instance;
        }

        private yf.j_2 onboardHttpService() {
            return new yf.j_2(apiProvider.get(), gd.b_2.c());
        }

        private re.a_2 injectMembers(re.a_2 instance) {
            re.c_2.a(instance, configHttpService());
            return instance;
        }

        private dj.a_2 injectMembers(dj.a_2 instance) {
            dj.c_2.a(instance, sessionManager());
            return instance;
        }

        private SelectRegionActivity injectMembers(SelectRegionActivity activity) {
            // The region service arrives as a Lazy over the unscoped provider, so each activity
            // builds its own service on first use; the navigator is resolved immediately.
            lk.i_2.b(activity, DoubleCheck.lazy(regionHttpServiceProvider));
            lk.i_2.a(activity, appComponentImpl.navigatorProvider.get());
            return activity;
        }

        private com.ixlevio.user.resetPassword.d_2 injectMembers(com.ixlevio.user.resetPassword.d_2 instance) {
            cn.h0_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private pg.a_2 driverHttpService() {
            return new pg.a_2(apiProvider.get());
        }

        private ConsentAgreementsCustomTextView injectMembers(ConsentAgreementsCustomTextView view) {
            // The Lazy over agreementManagerProvider builds, on first get(), an agreement manager
            // fed by a new session manager from sessionManagerProvider.
            te.d_2.a(view, DoubleCheck.lazy(agreementManagerProvider));
            return view;
        }

        private LoadMoneyRequestViewModel injectMembers(LoadMoneyRequestViewModel model) {
            LoadMoneyRequestViewModel_MembersInjector.injectDashboardHttpApiService(model, dashboardHttpApiService());
            return model;
        }

        private fn.a_2 injectMembers(fn.a_2 instance) {
            fn.b_2.a(instance, regionHttpService());
            return instance;
        }

        private en.i_2 injectMembers(en.i_2 instance) {
            en.j_2.a(instance, passwordRepository());
            return instance;
        }

        private pn.e_2 dutyHttpService() {
            return new pn.e_2(apiProvider.get());
        }

        private ue.c_2 injectMembers(ue.c_2 instance) {
            ue.d_2.a(instance, userHttpService());
            return instance;
        }

        /**
         * Nine members: the raw cached API, a Lazy over preferences, the app Context and Handler,
         * three new HTTP services, a new ol.b_2 and a gd.b_2.c() value. Each injection builds all
         * the new objects again.
         */
        private LocationFragmentViewModel injectMembers(LocationFragmentViewModel model) {
            com.ixlevio.vehicle1.location.fragment.p0_2.f(model, apiProvider.get());
            com.ixlevio.vehicle1.location.fragment.p0_2.h(model, DoubleCheck.lazy(preferencesProvider));
            com.ixlevio.vehicle1.location.fragment.p0_2.b(model, appComponentImpl.contextProvider.get());
            com.ixlevio.vehicle1.location.fragment.p0_2.a(model, vehicleHttpService());
            com.ixlevio.vehicle1.location.fragment.p0_2.i(model, vehicleLocationHttpService());
            com.ixlevio.vehicle1.location.fragment.p0_2.c(model, new ol.b_2());
            com.ixlevio.vehicle1.location.fragment.p0_2.e(model, appComponentImpl.handlerProvider.get());
            com.ixlevio.vehicle1.location.fragment.p0_2.g(model, locationHttpService());
            com.ixlevio.vehicle1.location.fragment.p0_2.d(model, gd.b_2.c());
            return model;
        }

        private bn.a_2 injectMembers(bn.a_2 instance) {
            bn.b_2.a(instance, regionHttpService());
            return instance;
        }

        private ym.x_2 injectMembers(ym.x_2 instance) {
            ym.y_2.b(instance, loginRepository());
            ym.y_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private ip.a_2 licenseHttpService() {
            return new ip.a_2(apiProvider.get());
        }

        private ContactInfoCustomView injectMembers(ContactInfoCustomView view) {
            ke.f_2.a(view, appComponentImpl.navigatorProvider.get());
            return view;
        }

        /**
         * notificationService() gives the listener service its own notification service, built
         * eagerly here rather than through the Lazy used by other targets.
         */
        private LocoFcmListenerService injectMembers(LocoFcmListenerService service) {
            ek.a_2.a(service, notificationService());
            ek.a_2.b(service, appComponentImpl.gsonProvider.get());
            ek.a_2.c(service, sessionManager());
            return service;
        }

        private com.ixlevio.common.manager.data.d_2 injectMembers(com.ixlevio.common.manager.data.d_2 instance) {
            com.ixlevio.common.manager.data.e_2.d(instance, sensorHttpService());
            com.ixlevio.common.manager.data.e_2.b(instance, httpReportRequest());
            com.ixlevio.common.manager.data.e_2.c(instance, gd.c_2.a());
            com.ixlevio.common.manager.data.e_2.a(instance, gd.b_2.c());
            return instance;
        }

        private lp.a_2 injectMembers(lp.a_2 instance) {
            lp.b_2.b(instance, vehicleLocationHttpService());
            lp.b_2.a(instance, gd.c_2.a());
            lp.b_2.c(instance, walletHttpService());
            return instance;
        }

        private sn.a_2 routeHttpService() {
            return new sn.a_2(apiProvider.get());
        }

        private nc.b_2 injectMembers(nc.b_2 instance) {
            nc.d_2.a(instance, sessionManager());
            return instance;
        }

        private LocoPhoneNumberController injectMembers(LocoPhoneNumberController controller) {
            xc.i_2.a(controller, phoneNumberRepository());
            xc.i_2.b(controller, DoubleCheck.lazy(secondaryPreferencesProvider));
            return controller;
        }

        private SensorInformationViewModel injectMembers(SensorInformationViewModel model) {
            om.b_2.a(model, sensorHttpService());
            return model;
        }

        private np.a_2 injectMembers(np.a_2 instance) {
            np.b_2.b(instance, vehicleIconHttpService());
            np.b_2.a(instance, gd.b_2.c());
            return instance;
        }

        /**
         * New service from gk.b_2.c with the API, then given the app Context by the gk.a_2
         * injectMembers; the user component's b_2 manager injection also calls this.
         */
        private gk.a_2 notificationService() {
            return injectMembers(gk.b_2.c(apiProvider.get()));
        }

        private jc.i_2 injectMembers(jc.i_2 instance) {
            // Sets a member through dp.b_2.a, the same setter the dp.a_2 injection uses, before
            // the jc.j_2 members; each call passes a new expiry service.
            dp.b_2.a(instance, expiryHttpService());
            jc.j_2.a(instance, alertsHttpService());
            jc.j_2.b(instance, DoubleCheck.lazy(notificationServiceProvider));
            jc.j_2.c(instance, gd.c_2.a());
            return instance;
        }

        private LocoPrimaryButton injectMembers(LocoPrimaryButton button) {
            td.g_2.a(button, appComponentImpl.navigatorProvider.get());
            return button;
        }

        private ServiceRecordActivityViewModel injectMembers(ServiceRecordActivityViewModel model) {
            kj.e_2.a(model, maintenanceHttpService());
            kj.e_2.b(model, DoubleCheck.lazy(preferencesProvider));
            return model;
        }

        private com.ixlevio.common.manager.data.h_2 injectMembers(com.ixlevio.common.manager.data.h_2 instance) {
            com.ixlevio.common.manager.data.i_2.b(instance, gd.b_2.c());
            com.ixlevio.common.manager.data.i_2.a(instance, dashboardHttpApiService());
            return instance;
        }

        private rg.a_2 expenseHttpService() {
            return new rg.a_2(apiProvider.get(), gd.b_2.c());
        }

        private ei.a_2 injectMembers(ei.a_2 instance) {
            ei.c_2.a(instance, DoubleCheck.lazy(preferencesProvider));
            return instance;
        }

        private com.ixlevio.user.login.a_2 injectMembers(com.ixlevio.user.login.a_2 instance) {
            ym.k_2.a(instance, appComponentImpl.navigatorProvider.get());
            ym.k_2.c(instance, DoubleCheck.lazy(secondaryPreferencesProvider));
            ym.k_2.b(instance, DoubleCheck.lazy(preferencesProvider));
            return instance;
        }

        /**
         * Same setter and the same cached navigator as the root component's injection, so the
         * result does not depend on which component injects the fragment.
         */
        private ServiceScheduleDetailFragment injectMembers(ServiceScheduleDetailFragment fragment) {
            jj.a1_2.a(fragment, appComponentImpl.navigatorProvider.get());
            return fragment;
        }

        /**
         * rp.a_2 is the same setter the BasePassbookController injection uses, followed by rp.f_2
         * with a new passbook service.
         */
        private YesWalletController injectMembers(YesWalletController controller) {
            rp.a_2.a(controller, dashboardHttpApiService());
            rp.f_2.a(controller, passbookHttpService());
            return controller;
        }

        /**
         * Every public inject here forwards to its private injectMembers; a target of a type with
         * no overload in this class cannot be injected by this component.
         */
        @Override
        public void inject(ao.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(PassbookDownloadService service) {
            injectMembers(service);
        }

        @Override
        public void inject(lp.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(un.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(p0_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(uj.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(VehicleListFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(gn.d_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ym.l_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(jm.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(fg.q_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(dh.j_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(hp.g_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(PhoneNumberController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(EditDriverController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(jc.q_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(hp.o_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ck.f_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(jc.e_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(OrderDetailFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(ad.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(nc.b_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(fg.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ap.b_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(zn.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(fg.m_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(fg.i_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(dl.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(hj.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(of.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(vk.k_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(DriverConsignerController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(ni.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(AppUpdateActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(DriversFragmentController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(LoadMoneyRequestViewModel model) {
            injectMembers(model);
        }

        /**
         * Rejects a null module; PaymentComponentImpl does not store the module, and each call
         * returns a new component bound to this data component and its root.
         */
        @Override
        public ai.a_2 plusPaymentComponent(ai.b_2 paymentModule) {
            Preconditions.checkNotNull(paymentModule);
            return new PaymentComponentImpl(appComponentImpl, dataComponentImpl, paymentModule);
        }

        @Override
        public void inject(YesWalletController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(jc.g_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(AddDetailsSupportTicketFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(uj.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(lh.p_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(qi.h_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(com.ixlevio.common.manager.g_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(uf.g_2 instance) {
            injectMembers(instance);
        }

        /**
         * Same pattern as plusPaymentComponent: a null module throws before construction, and the
         * new report component shares this data component's providers.
         */
        @Override
        public pl.a_2 plusReportComponent(pl.b_2 reportModule) {
            Preconditions.checkNotNull(reportModule);
            return new ReportComponentImpl(appComponentImpl, dataComponentImpl, reportModule);
        }

        @Override
        public void inject(kj.h_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(sj.f_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ck.d_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(jc.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(SelectRegionActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(com.ixlevio.user.login.b_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(SupportTicketDetailFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(wg.h_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(NoTrackingDeviceFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(com.ixlevio.user.resetPassword.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(re.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(en.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(fg.g_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(en.i_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ee.x_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(dn.d_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(mc.f_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(SelectPaymentModeViewModel model) {
            injectMembers(model);
        }

        @Override
        public void inject(com.ixlevio.user.resetPassword.d_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(fg.e_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(fg.o_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(uh.b_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ym.f_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(y_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(SelectRecipientsFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(uh.f_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(VehicleControlController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(AddDeviceFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(yf.g_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(nc.f_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(wg.s_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(wm.e_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(SensorInformationViewModel model) {
            injectMembers(model);
        }

        @Override
        public void inject(com.ixlevio.user.login.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(com.ixlevio.common.base.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(SubLoginActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(com.ixlevio.user.resetPassword.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(uo.f_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(DrivingLicenseWebActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(up.e_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(fp.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(wo.i_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(of.g_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(je.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(wg.x_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(a0_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(jc.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(com.ixlevio.common.manager.data.f_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(s_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(InputReportFragmentController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(en.e_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(um.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ServiceScheduleDetailFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(TaltaZoDataManager manager) {
            injectMembers(manager);
        }

        @Override
        public void inject(np.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(qj.g_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(wo.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(LocoFcmListenerService service) {
            injectMembers(service);
        }

        @Override
        public void inject(dp.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(IxdeTixActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(fo.h_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(kg.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(vg.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(dj.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(cj.k_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(com.ixlevio.common.manager.data.d_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(lh.n_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(com.ixlevio.common.manager.data.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(AlertsFilterFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(ue.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ck.h_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(LocationFragmentViewModel model) {
            injectMembers(model);
        }

        @Override
        public void inject(BasePassbookController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(vg.j_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(uf.e_2 instance) {
            injectMembers(instance);
        }

        /**
         * Each call returns a new user component that shares this data component; the module is
         * checked for null but not kept.
         */
        @Override
        public id.a_2 plusUserComponent(id.b_2 userModule) {
            Preconditions.checkNotNull(userModule);
            return new UserComponentImpl(appComponentImpl, dataComponentImpl, userModule);
        }

        @Override
        public void inject(SplashActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(LocoPhoneNumberController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(uf.i_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(fg.k_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(com.ixlevio.solbeTo.fragments.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(fg.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(com.ixlevio.common.manager.data.h_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(CardListFragmentViewModel model) {
            injectMembers(model);
        }

        @Override
        public void inject(jc.m_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(zl.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(of.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(kj.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(lh.h_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(lh.j_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(mn.g_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(kk.m_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(do_.g_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(of.e_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(FuelStatisticsViewModel model) {
            injectMembers(model);
        }

        @Override
        public void inject(wo.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(jk.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(rk.k_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ok.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(fn.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ac.d_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(yi.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(lh.d_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(wm.p_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(bn.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(zm.f_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(VehicleIconDetailsActivityViewModel model) {
            injectMembers(model);
        }

        @Override
        public void inject(el.e_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(com.ixlevio.user.resetPassword.b_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(gc.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ReportDownloadService service) {
            injectMembers(service);
        }

        @Override
        public void inject(in.b_2 instance) {
            injectMembers(instance);
        }

        /**
         * Unlike the other children, the vehicle component reads its module in its constructor to
         * cache an id provider, so each component created here carries its own id.
         */
        @Override
        public on.a_2 plusVehicleComponent(on.b_2 vehicleModule) {
            Preconditions.checkNotNull(vehicleModule);
            return new VehicleComponentImpl(appComponentImpl, dataComponentImpl, vehicleModule);
        }

        @Override
        public void inject(AddVehicleDeviceFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(ck.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(lh.f_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ContactInfoCustomView view) {
            injectMembers(view);
        }

        @Override
        public void inject(tc.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(lm.f_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(el.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(sg.g_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(xf.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(bj.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ServiceRecordActivityViewModel model) {
            injectMembers(model);
        }

        @Override
        public void inject(VehicleNameListController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(el.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(co.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ac.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ni.g_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(tg.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(bn.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(com.ixlevio.renewSubscription.fragments.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(DutyController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(uf.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(kj.f_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ym.x_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(kj.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(lh.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(jc.o_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(sj.b_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(fg.s_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(lh.l_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(oi.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(jc.i_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(uf.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(LocoPrimaryButton button) {
            injectMembers(button);
        }

        @Override
        public void inject(ug.k_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(vg.r_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(kc.k_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(UserRestrictionActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(ConsentAgreementsCustomTextView view) {
            injectMembers(view);
        }

        @Override
        public void inject(en.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(hk.g_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(zf.b_2 instance) {
            injectMembers(instance);
        }

        /**
         * appComponentImpl must be assigned before initialize runs, because initialize reads the
         * root's context and Gson providers through it; swapping the two lines would throw
         * NullPointerException.
         */
        private DataComponentImpl(AppComponentImpl appComponentImpl, nj.b_2 dataModule, zc.a_2 storageModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(dataModule, storageModule);
        }

        @Override
        public void inject(BaseWalletViewController controller) {}

        @Override
        public void inject(VehicleListSearchController controller) {}
    }

    /**
     * Holds no providers of its own; every dependency comes from the root navigator or from the
     * data component's preferences provider and its dashboard and plan factories, so payment
     * components of one data component share those singletons.
     */
    private static final class PaymentComponentImpl implements ai.a_2 {
        private final PaymentComponentImpl paymentComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final DataComponentImpl dataComponentImpl;

        private zh.a_2 injectMembers(zh.a_2 instance) {
            zh.b_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private CheckPaymentLoadingFragment injectMembers(CheckPaymentLoadingFragment fragment) {
            // A new dashboard service for each fragment, built with the data component's cached
            // API.
            CheckPaymentLoadingFragment_MembersInjector.injectHttpService(fragment, dataComponentImpl.dashboardHttpApiService());
            return fragment;
        }

        private ci.u_2 injectMembers(ci.u_2 instance) {
            ci.w_2.a(instance, appComponentImpl.navigatorProvider.get());
            // Lazy over the data component's cached preferences; the store is only created if no
            // other target has done so before this instance's first get().
            ci.w_2.b(instance, DoubleCheck.lazy(dataComponentImpl.preferencesProvider));
            return instance;
        }

        private xh.b_2 injectMembers(xh.b_2 instance) {
            // Three members: a new dashboard service, a new plan service and a Lazy over the
            // shared preferences.
            xh.c_2.a(instance, dataComponentImpl.dashboardHttpApiService());
            xh.c_2.b(instance, dataComponentImpl.planHttpService());
            xh.c_2.c(instance, DoubleCheck.lazy(dataComponentImpl.preferencesProvider));
            return instance;
        }

        private InstallDeviceGuideFragment injectMembers(InstallDeviceGuideFragment fragment) {
            sf.p_2.a(fragment, appComponentImpl.navigatorProvider.get());
            sf.p_2.b(fragment, DoubleCheck.lazy(dataComponentImpl.preferencesProvider));
            return fragment;
        }

        private LoadMoneyRequestFragment injectMembers(LoadMoneyRequestFragment fragment) {
            LoadMoneyRequestFragment_MembersInjector.injectActivityNavigator(fragment, appComponentImpl.navigatorProvider.get());
            return fragment;
        }

        private ze.a_2 injectMembers(ze.a_2 instance) {
            ze.b_2.a(instance, dataComponentImpl.dashboardHttpApiService());
            return instance;
        }

        @Override
        public void inject(LoadMoneyRequestFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(zh.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(InstallDeviceGuideFragment fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(ze.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(xh.b_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ci.u_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(CheckPaymentLoadingFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * Stores both parents; the payment module is checked by plusPaymentComponent and then not
         * used.
         */
        private PaymentComponentImpl(AppComponentImpl appComponentImpl, DataComponentImpl dataComponentImpl, ai.b_2 paymentModule) {
            this.appComponentImpl = appComponentImpl;
            this.dataComponentImpl = dataComponentImpl;
        }
    }

    /**
     * Stores nothing from its module; it combines the data component's report-request factory with
     * the root Context and geocoder helper, and creates new helper objects for each injection.
     */
    private static final class ReportComponentImpl implements pl.a_2 {
        private final ReportComponentImpl reportComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final DataComponentImpl dataComponentImpl;

        /**
         * Five members: the app Context, a new report request around the shared API, and new
         * th.b_2, ml.a_2 and gm.a_2 objects.
         */
        private il.a_2 injectMembers(il.a_2 instance) {
            il.b_2.d(instance, appComponentImpl.contextProvider.get());
            il.b_2.c(instance, dataComponentImpl.httpReportRequest());
            il.b_2.b(instance, new th.b_2());
            il.b_2.a(instance, new ml.a_2());
            il.b_2.e(instance, new gm.a_2());
            return instance;
        }

        private tl.a_2 injectMembers(tl.a_2 instance) {
            tl.b_2.a(instance, dataComponentImpl.httpReportRequest());
            tl.b_2.c(instance, new gm.a_2());
            // The geocoder helper comes from the root component and is a new object, holding the
            // shared Geocoder, Context and Handler.
            tl.b_2.b(instance, appComponentImpl.geocoderHelper());
            return instance;
        }

        private InputPagerFragmentController injectMembers(InputPagerFragmentController controller) {
            vl.c_2.a(controller, dataComponentImpl.httpReportRequest());
            // InputPagerFragmentController and MovementFragmentController receive the same three
            // kinds of values in the same order through different setter classes: a new report
            // request, a Lazy over the secondary preferences and a new gm.a_2.
            vl.c_2.b(controller, DoubleCheck.lazy(dataComponentImpl.secondaryPreferencesProvider));
            vl.c_2.c(controller, new gm.a_2());
            return controller;
        }

        private MovementFragmentController injectMembers(MovementFragmentController controller) {
            am.b_2.a(controller, dataComponentImpl.httpReportRequest());
            am.b_2.b(controller, DoubleCheck.lazy(dataComponentImpl.secondaryPreferencesProvider));
            am.b_2.c(controller, new gm.a_2());
            return controller;
        }

        private LanriVoReportViewModel injectMembers(LanriVoReportViewModel model) {
            // The named helpers set a new report request and a new gm.a_2, as the other report
            // targets do.
            LanriVoReportViewModel_MembersInjector.injectHttpReportRequest(model, dataComponentImpl.httpReportRequest());
            LanriVoReportViewModel_MembersInjector.injectReportUtil(model, new gm.a_2());
            return model;
        }

        private ReportFragmentController injectMembers(ReportFragmentController controller) {
            nl.e_2.a(controller, dataComponentImpl.httpReportRequest());
            return controller;
        }

        private sl.a_2 injectMembers(sl.a_2 instance) {
            // A new bm.a_2 per instance; VehicleDetailActivity in the vehicle component also gets
            // its own.
            sl.b_2.a(instance, new bm.a_2());
            return instance;
        }

        private em.a_2 injectMembers(em.a_2 instance) {
            em.b_2.a(instance, new th.b_2());
            em.b_2.b(instance, dataComponentImpl.httpReportRequest());
            em.b_2.c(instance, new gm.a_2());
            return instance;
        }

        private fm.a_2 injectMembers(fm.a_2 instance) {
            fm.b_2.a(instance, dataComponentImpl.httpReportRequest());
            fm.b_2.b(instance, appComponentImpl.geocoderHelper());
            fm.b_2.c(instance, new gm.a_2());
            return instance;
        }

        @Override
        public void inject(il.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(tl.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(ReportFragmentController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(MovementFragmentController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(em.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(sl.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(LanriVoReportViewModel model) {
            injectMembers(model);
        }

        @Override
        public void inject(InputPagerFragmentController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(fm.a_2 instance) {
            injectMembers(instance);
        }

        private ReportComponentImpl(AppComponentImpl appComponentImpl, DataComponentImpl dataComponentImpl, pl.b_2 reportModule) {
            this.appComponentImpl = appComponentImpl;
            this.dataComponentImpl = dataComponentImpl;
        }

        @Override
        public void inject(kl.a_2 instance) {}

        @Override
        public void inject(em.c_2 instance) {}

        @Override
        public void inject(fm.c_2 instance) {}

        @Override
        public void inject(tl.c_2 instance) {}

        @Override
        public void inject(am.c_2 instance) {}

        @Override
        public void inject(vl.a_2 instance) {}

        @Override
        public void inject(hl.a_2 instance) {}
    }

    /**
     * The only child with its own cached provider, idProvider, which is read from the module once
     * and reused by every vn.c_2 this component injects.
     */
    private static final class VehicleComponentImpl implements on.a_2 {
        /**
         * Boxed Long from on.c_2 and the vehicle module, cached by DoubleCheck on first get().
         */
        private Provider<Long> idProvider;
        private final VehicleComponentImpl vehicleComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final DataComponentImpl dataComponentImpl;

        /**
         * New stats service around the data component's API; only the vn.c_2 injection uses it.
         */
        private vn.e_2 vehicleStatsHttpService() {
            return new vn.e_2(dataComponentImpl.apiProvider.get());
        }

        private void initialize(on.b_2 vehicleModule) {
            // Creates the provider only; the module's id is not read until the first vn.c_2
            // injection calls get().
            idProvider = DoubleCheck.provider(on.c_2.a(vehicleModule));
        }

        private vn.c_2 injectMembers(vn.c_2 instance) {
            // Every vn.c_2 from one component gets the same id, because idProvider is cached; a
            // different id needs a new component from plusVehicleComponent.
            vn.d_2.d(instance, idProvider.get());
            vn.d_2.c(instance, appComponentImpl.geocoderHelper());
            vn.d_2.a(instance, appComponentImpl.navigatorProvider.get());
            vn.d_2.b(instance, vehicleStatsHttpService());
            return instance;
        }

        private xn.f_2 injectMembers(xn.f_2 instance) {
            xn.g_2.a(instance, dataComponentImpl.vehicleHttpService());
            xn.g_2.b(instance, appComponentImpl.geocoderHelper());
            return instance;
        }

        private xn.h_2 injectMembers(xn.h_2 instance) {
            xn.i_2.a(instance, dataComponentImpl.vehicleHttpService());
            return instance;
        }

        private xn.l_2 injectMembers(xn.l_2 instance) {
            xn.n_2.a(instance, appComponentImpl.geocoderHelper());
            return instance;
        }

        private HistoryPlayerController injectMembers(HistoryPlayerController controller) {
            // Three members: a new geocoder helper from the root and new vehicle and vehicle-icon
            // services from the data component.
            xn.r_2.b(controller, appComponentImpl.geocoderHelper());
            xn.r_2.a(controller, dataComponentImpl.vehicleHttpService());
            xn.r_2.c(controller, dataComponentImpl.vehicleIconHttpService());
            return controller;
        }

        private PassbookController injectMembers(PassbookController controller) {
            // The preferences arrive as a Lazy over the data component's cached store, so a
            // passbook controller does not create the store during injection.
            lo.c_2.b(controller, DoubleCheck.lazy(dataComponentImpl.preferencesProvider));
            lo.c_2.a(controller, dataComponentImpl.vehicleHttpService());
            lo.c_2.c(controller, dataComponentImpl.vehiclePassbookHttpService());
            return controller;
        }

        private yo.f_2 injectMembers(yo.f_2 instance) {
            yo.g_2.b(instance, dataComponentImpl.vehicleHttpService());
            yo.g_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        private VehicleDetailActivity injectMembers(VehicleDetailActivity activity) {
            e0_2.a(activity, appComponentImpl.navigatorProvider.get());
            jn.h_2.a(activity, new bm.a_2());
            return activity;
        }

        @Override
        public void inject(xn.l_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(yo.f_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(HistoryPlayerController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(VehicleDetailActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(vn.c_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(PassbookController controller) {
            injectMembers(controller);
        }

        @Override
        public void inject(xn.h_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(xn.f_2 instance) {
            injectMembers(instance);
        }

        /**
         * Both parent references are assigned before initialize; initialize reads only the module,
         * so this is the only component whose module outlives the plus call through a provider.
         */
        private VehicleComponentImpl(AppComponentImpl appComponentImpl, DataComponentImpl dataComponentImpl, on.b_2 vehicleModule) {
            this.appComponentImpl = appComponentImpl;
            this.dataComponentImpl = dataComponentImpl;
            initialize(vehicleModule);
        }
    }

    /**
     * Stores references to both parents and not to its module; it injects with data-component
     * factories and passes itself to each detail-page component it creates.
     */
    private static final class UserComponentImpl implements id.a_2 {
        private final UserComponentImpl userComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final DataComponentImpl dataComponentImpl;

        /**
         * Four members: a new region service, the app Context, a new notification service from the
         * data component and a gd.c_2.a() value.
         */
        private com.ixlevio.common.manager.b_2 injectMembers(com.ixlevio.common.manager.b_2 instance) {
            com.ixlevio.common.manager.c_2.c(instance, dataComponentImpl.regionHttpService());
            com.ixlevio.common.manager.c_2.a(instance, appComponentImpl.contextProvider.get());
            com.ixlevio.common.manager.c_2.b(instance, dataComponentImpl.notificationService());
            com.ixlevio.common.manager.c_2.d(instance, gd.c_2.a());
            return instance;
        }

        private mc.d_2 injectMembers(mc.d_2 instance) {
            mc.e_2.a(instance, appComponentImpl.navigatorProvider.get());
            mc.e_2.b(instance, appComponentImpl.geocoderHelper());
            return instance;
        }

        private an.a_2 injectMembers(an.a_2 instance) {
            an.b_2.a(instance, dataComponentImpl.regionHttpService());
            return instance;
        }

        /**
         * Four members: a new region service, the navigator, a new session manager from
         * sessionManager() and a Lazy over the shared preferences.
         */
        private an.p_2 injectMembers(an.p_2 instance) {
            an.q_2.c(instance, dataComponentImpl.regionHttpService());
            an.q_2.a(instance, appComponentImpl.navigatorProvider.get());
            an.q_2.d(instance, dataComponentImpl.sessionManager());
            an.q_2.b(instance, DoubleCheck.lazy(dataComponentImpl.preferencesProvider));
            return instance;
        }

        private UserPropertyActivity injectMembers(UserPropertyActivity activity) {
            e0_2.a(activity, appComponentImpl.navigatorProvider.get());
            return activity;
        }

        @Override
        public void inject(an.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(UserPropertyActivity activity) {
            injectMembers(activity);
        }

        @Override
        public void inject(mc.d_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(com.ixlevio.common.manager.b_2 instance) {
            injectMembers(instance);
        }

        /**
         * Passes userComponentImpl, so this detail-page component and any page component created
         * below it hold the same user component.
         */
        @Override
        public ii.a_2 plusDetailPageComponent(ii.b_2 detailPageModule) {
            Preconditions.checkNotNull(detailPageModule);
            return new DetailPageComponentImpl(appComponentImpl, dataComponentImpl, userComponentImpl, detailPageModule);
        }

        @Override
        public void inject(an.p_2 instance) {
            injectMembers(instance);
        }

        private UserComponentImpl(AppComponentImpl appComponentImpl, DataComponentImpl dataComponentImpl, id.b_2 userModule) {
            this.appComponentImpl = appComponentImpl;
            this.dataComponentImpl = dataComponentImpl;
        }
    }

    /**
     * Keeps references to the root, data and user components, but its own injections read only the
     * root and data components; the user reference is forwarded to PageComponentImpl.
     */
    private static final class DetailPageComponentImpl implements ii.a_2 {
        private final DetailPageComponentImpl detailPageComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final DataComponentImpl dataComponentImpl;
        private final UserComponentImpl userComponentImpl;

        /**
         * Same six setter calls in the same order as the data component's qj.g_2 injection, so an
         * object injected through either component ends up with the same kinds of values.
         */
        private qj.g_2 injectMembers(qj.g_2 instance) {
            e0_2.a(instance, appComponentImpl.navigatorProvider.get());
            qj.h_2.a(instance, dataComponentImpl.commonHttpService());
            qj.h_2.b(instance, gd.b_2.c());
            qj.h_2.c(instance, gd.d_2.a());
            qj.h_2.e(instance, DoubleCheck.lazy(dataComponentImpl.secondaryPreferencesProvider));
            qj.h_2.d(instance, DoubleCheck.lazy(dataComponentImpl.preferencesProvider));
            return instance;
        }

        private DetailPageActivity injectMembers(DetailPageActivity activity) {
            e0_2.a(activity, appComponentImpl.navigatorProvider.get());
            return activity;
        }

        @Override
        public void inject(qj.g_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(DetailPageActivity activity) {
            injectMembers(activity);
        }

        /**
         * Rejects a null module and builds a page component that shares all four ancestors; the
         * module itself is not kept.
         */
        @Override
        public qh.a_2 plusDetailComponent(qh.b_2 detailModule) {
            Preconditions.checkNotNull(detailModule);
            return new PageComponentImpl(appComponentImpl, dataComponentImpl, userComponentImpl, detailPageComponentImpl, detailModule);
        }

        private DetailPageComponentImpl(AppComponentImpl appComponentImpl, DataComponentImpl dataComponentImpl, UserComponentImpl userComponentImpl, ii.b_2 detailPageModule) {
            this.appComponentImpl = appComponentImpl;
            this.dataComponentImpl = dataComponentImpl;
            this.userComponentImpl = userComponentImpl;
        }
    }

    /**
     * Deepest child: holds all four ancestors and reads only the root's Context and navigator.
     */
    private static final class PageComponentImpl implements qh.a_2 {
        private final PageComponentImpl pageComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final DataComponentImpl dataComponentImpl;
        private final UserComponentImpl userComponentImpl;
        private final DetailPageComponentImpl detailPageComponentImpl;

        private ph.a_2 injectMembers(ph.a_2 instance) {
            xc.d_2.a(instance, appComponentImpl.contextProvider.get());
            return instance;
        }

        private rh.d_2 injectMembers(rh.d_2 instance) {
            rh.e_2.a(instance, appComponentImpl.navigatorProvider.get());
            return instance;
        }

        @Override
        public void inject(ph.a_2 instance) {
            injectMembers(instance);
        }

        @Override
        public void inject(rh.d_2 instance) {
            injectMembers(instance);
        }

        private PageComponentImpl(AppComponentImpl appComponentImpl, DataComponentImpl dataComponentImpl, UserComponentImpl userComponentImpl, DetailPageComponentImpl detailPageComponentImpl, qh.b_2 detailModule) {
            this.appComponentImpl = appComponentImpl;
            this.dataComponentImpl = dataComponentImpl;
            this.userComponentImpl = userComponentImpl;
            this.detailPageComponentImpl = detailPageComponentImpl;
        }
    }

    /**
     * Collects the single module the root needs; a Builder can call build() more than once, and
     * each call creates a root with its own singletons.
     */
    public static final class Builder {
        private AppModule appModule;

        public Builder appModule(AppModule appModule) {
            // Rejects null at once, so a missing module is reported at this setter rather than at
            // build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException when appModule was never set,
         * naming AppModule in the message.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new AppComponentImpl(appModule);
        }

        /**
         * Private, so builder() is the only way to obtain a Builder.
         */
        private Builder() {}
    }
}
