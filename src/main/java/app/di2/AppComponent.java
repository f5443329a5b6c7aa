/*
 * Keeps one process-wide set of components, each built from its parent on first request and reused
 * until its reset method clears it. init must run before anything reaches the network-level
 * injector, because the root stays null until then and building from it throws a
 * NullPointerException. A reset drops only that one cached reference: children already built from
 * it stay cached, and the next getter call rebuilds just the cleared level from whatever parents
 * are still cached.
 */
package app.di2;

import android.content.Context;

import app.callbacks2.TimestampHolder;
import app.callbacks2.VehicleNavigationListener;
import app.detailpages.DetailPageCallbacks;
import app.detailpages.DetailPageModule;
import app.details.DetailsComponent;
import app.details.DetailsModule;
import app.inject.MemberInjector;
import app.inject.NetworkModule;
import app.injection.FragmentInjector;
import app.injection.FragmentModule;

import com.ixlevio.common.application.LocoApplication;

import storage.prefs.PrefsStorage;

import ui.callback.ResultListener;
import ui.callback.ResultModule;

import vehicle.VehicleComponent;
import vehicle.VehicleModule;

/**
 * Process-wide holder of lazily built components. Each getter builds its component on first use
 * from its parent: appComponent, then networkService, then detailsComponent, detailPageCallbacks and repository.
 */
public class AppComponent {

    public static AppComponent instance;
    /**
     * Root component, set only by init; every other component here descends from it through
     * networkService.
     */
    private AppComponent2 appComponent;
    private MemberInjector networkService;
    private FragmentInjector aiService;
    private ResultListener repository;
    private DetailPageCallbacks detailPageCallbacks;
    private DetailsComponent detailsComponent;
    private VehicleNavigationListener onService;
    private VehicleComponent plService;

    private AppComponent() {
    }

    public static AppComponent getInstance() {
        if (instance == null) instance = new AppComponent();
        return instance;
    }

    public static AppComponent instance() {
        return getInstance();
    }

    /**
     * The forms callers reach the MemberInjector by.
     */
    public MemberInjector getComponent() {
        // Each of these forms delegates to getNetworkService, so calling any of them may be what
        // builds the injector.
        return getNetworkService();
    }

    public MemberInjector component() {
        return getNetworkService();
    }

    public MemberInjector getInjector() {
        return getNetworkService();
    }

    /**
     * A first call can build the whole chain in order: networkService, detailsComponent,
     * detailPageCallbacks, then this presenter from a fresh ResultModule.
     */
    public ResultListener getRepository() {
        if (repository == null)
            repository = getDetailPageCallbacks().createPresenter(new ResultModule());
        return repository;
    }

    public FragmentInjector getAiService() {
        if (aiService == null)
            aiService = getNetworkService().injectAiDependency(new FragmentModule());
        return aiService;
    }

    public MemberInjector getNetworkService() {
        // A null root here throws; the new NetworkModule and PrefsStorage are supplied only on
        // this first build.
        if (networkService == null)
            networkService = getAppComponent().createMemberInjector(new NetworkModule(), new PrefsStorage());
        return networkService;
    }

    public DetailPageCallbacks getDetailPageCallbacks() {
        if (detailPageCallbacks == null)
            detailPageCallbacks = getDetailsComponent().createDetailPageCallbacks(new DetailPageModule());
        return detailPageCallbacks;
    }

    public AppComponent2 getAppComponent() {
        return appComponent;
    }

    public DetailsComponent getDetailsComponent() {
        if (detailsComponent == null)
            detailsComponent = getNetworkService().injectIdBDependency(new DetailsModule());
        return detailsComponent;
    }

    /**
     * veh and context are used only when nothing is cached; later calls return the first listener
     * even with other arguments until resetOnService clears it.
     */
    public VehicleNavigationListener getOnService(Long veh, Context context) {
        if (onService == null)
            onService = getNetworkService().injectOnBDependency(new TimestampHolder(veh, context));
        return onService;
    }

    /**
     * Returns null until getPlRepository has built the component; it never builds anything itself.
     */
    public VehicleComponent getPlService() {
        return plService;
    }

    /**
     * As with getOnService, veh matters only on the first build and is ignored afterwards until
     * resetPlService runs.
     */
    public VehicleComponent getPlRepository(Long veh) {
        if (plService == null)
            plService = getNetworkService().injectPlBDependency(new VehicleModule(veh));
        return plService;
    }

    /**
     * Replaces the root on every call but keeps components cached from an earlier root; returns
     * the shared instance so calls can chain.
     */
    public AppComponent init(LocoApplication application) {
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(application)).build();
        return instance;
    }


    public void resetRepository() {
        repository = null;
    }

    public void resetAiService() {
        aiService = null;
    }

    /**
     * Clears only the injector; detailsComponent, aiService, onService and plService built from it
     * stay cached until their own resets run.
     */
    public void resetNetworkService() {
        networkService = null;
    }

    public void resetDetailPageCallbacks() {
        detailPageCallbacks = null;
    }

    public void resetDetailsComponent() {
        detailsComponent = null;
    }

    public void resetOnService() {
        onService = null;
    }

    public void resetPlService() {
        this.plService = null;
    }
}
