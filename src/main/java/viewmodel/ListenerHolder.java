package viewmodel;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ixlevio.R;
import com.ixlevio.common.application.LocoApplication;

import java.util.ArrayList;
import java.util.List;

import app.di2.AppComponent;
import app.prefs.SharedPrefs;
import app.update2.AppUpdateHttpService;
import okhttp3.HttpUrl;

/**
 * Holds the server URLs that the session gives (the cluster URL from login, the web socket and
 * vahaan URLs) and the screens to tell when they change. The backend's base URL is the cluster
 * URL once login gave one, else the base_url setting; the web socket's likewise, else web_socket_url.
 */
public class ListenerHolder {

    private static ListenerHolder instance;

    private final List<InjectableScreen> listeners = new ArrayList<>();
    private String clusterUrl;
    private String webSocketUrl;
    private String vahaanWebUrl;

    private ListenerHolder() {
        SharedPrefs prefs = SharedPrefs.getInstance();
        clusterUrl = prefs.getString("cluster_url", null);
        webSocketUrl = prefs.getString("web_socket_url", null);
        vahaanWebUrl = prefs.getString("vahaan_web_url", null);
    }

    public static synchronized ListenerHolder getInstance() {
        if (instance == null) instance = new ListenerHolder();
        return instance;
    }

    public static ListenerHolder instance() {
        return getInstance();
    }

    public String getBaseUrl() {
        if (clusterUrl != null && !clusterUrl.isEmpty()) return clusterUrl;
        Context context = LocoApplication.getInstance();
        return context.getString(R.string.base_url);
    }

    /** The Origin the live track socket sends: the base URL's scheme, host and port. */
    public String getAppOrigin() {
        HttpUrl url = HttpUrl.get(getBaseUrl());
        return url.scheme() + "://" + url.host() + ":" + url.port();
    }

    /** The saved session's token, as UserUtil.getAuthToken reads it. */
    public String getAuthToken() {
        return SharedPrefs.getInstance().getString("authentication_token", "");
    }

    @Nullable
    public String getClusterUrl() {
        return clusterUrl;
    }

    public void setClusterUrl(@Nullable String clusterUrl) {
        this.clusterUrl = clusterUrl;
        // The network component built its Retrofit with the base URL it had, and the components and the
        // version check's service cached from it hold its services: all are built anew, so later
        // requests go to this one.
        AppComponent component = AppComponent.getInstance();
        component.resetNetworkService();
        component.resetAiService();
        component.resetDetailsComponent();
        component.resetDetailPageCallbacks();
        component.resetRepository();
        component.resetOnService();
        component.resetPlService();
        AppUpdateHttpService.Companion.clearInstance();
    }

    public String getWebSocketHost() {
        if (webSocketUrl != null && !webSocketUrl.isEmpty()) return webSocketUrl;
        Context context = LocoApplication.getInstance();
        return context.getString(R.string.web_socket_url);
    }

    public void setWebSocketUrl(String webSocketUrl) {
        this.webSocketUrl = webSocketUrl;
    }

    public String getVahanUrl() {
        return vahaanWebUrl;
    }

    public void setVahaanWebUrl(String vahaanWebUrl) {
        this.vahaanWebUrl = vahaanWebUrl;
    }

    /** Keeps the URLs for the next start, so a logged-in user goes on talking to its cluster. */
    public void save() {
        SharedPrefs.getInstance().putString("cluster_url", clusterUrl);
        SharedPrefs.getInstance().putString("web_socket_url", webSocketUrl);
        SharedPrefs.getInstance().putString("vahaan_web_url", vahaanWebUrl);
    }

    public void addListener(InjectableScreen listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void notifyListeners() {
        for (InjectableScreen listener : new ArrayList<>(listeners)) {
            listener.onReset();
            listener.onFinished();
        }
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * At logout: the listeners go, the services built with the session's cluster are dropped, and the next
     * getInstance reads the saved URLs afresh.
     */
    public void destroyAllListeners() {
        clearListeners();
        setClusterUrl(null);
        synchronized (ListenerHolder.class) {
            instance = null;
        }
    }

    public void clear() {
        clearListeners();
    }
}
