package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Delivers one location to the listener. It sends the first fix from GPS or network, or after 10
 * seconds the newest last known location, or null.
 */
public class LocationHelper implements ConnectionCallbacks, OnConnectionFailedListener {

    private Context context;
    private GoogleApiClient apiClient;
    private LocationManager locationManager;
    private LocationListener callback;
    private Timer timer;
    private boolean gpsEnabled = false;
    private boolean networkEnabled = false;
    private boolean settingsPrompted = false;

    public abstract static class LocationListener {
        public abstract void onLocationFound(Location loc);
    }

    public LocationHelper(Context context) {
        this.context = context;
        this.timer = new Timer();
        if (locationManager == null)
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Connects a Google API client and checks the location settings. If they can be resolved,
     * the user is asked once to enable them; if they are already satisfied, GPS updates start.
     */
    private void requestLocationSettings(final Context context) {
        apiClient = new GoogleApiClient.Builder(context)
                .a(LocationServices.a).b(this)
                .c(this).d();
        apiClient.d();
        LocationRequest builder = LocationRequest.l();
        builder.A1(100);
        LocationSettingsRequest.Builder settingsRequestBuilder = new LocationSettingsRequest.Builder().a(builder);
        settingsRequestBuilder.c(true);
        PendingResult<LocationSettingsResult> result = LocationServices.d.a(apiClient, settingsRequestBuilder.b());
        result.e(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void a(LocationSettingsResult locationSettings) {
                Status status = locationSettings.f();
                locationSettings.l();
                final int locationSettingsStatusCode = status.C();
                switch (locationSettingsStatusCode) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED: {
                    /*
                     * Location settings are not satisfied. Show the user a dialog to upgrade location
                     * settings
                     */

                        try {
                            // settingsPrompted is set only after the call returns, so the dialog
                            // is attempted at most once per helper unless the call throws. A
                            // context that is not an Activity fails the cast, and that exception
                            // is ignored.
                            if (!settingsPrompted) {
                                status.J0((Activity) context, 1004);
                                settingsPrompted = true;
                            }
                        } catch (Exception e) {
                            // Do nothing
                        }
                        break;
                    }
                    // This path starts GPS updates without the timeout or the network listener. No
                    // result arrives until GPS produces a fix.
                    case LocationSettingsStatusCodes.SUCCESS:
                    /*
                     * All location settings are satisfied.
                     */
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0,
                                0, gpsListener);
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    default:
                /*
                 * Location settings are not satisfied. However, we have no way to fix the
                 * settings so we won't show the dialog.
                 */
                        break;
                }
            }
        });
    }

    public void requestLocation(LocationListener callbackEvent) {
        this.callback = callbackEvent;
        // A failed check leaves the flag at its previous value, which is false on first use.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            // Do nothing
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            // Do nothing
        }
        if (gpsEnabled) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
            if (networkEnabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
            }
            // A cancelled Timer cannot schedule again, so each request gets a new one.
            timer = new Timer();
            timer.schedule(new LocationTimeoutTask(), 10000);
        } else {
            // With GPS off, only the settings check runs, and the network provider is not used.
            requestLocationSettings(context);
        }
    }

    public void stopLocationUpdates() {
        timer.cancel();
        locationManager.removeUpdates(networkListener);
        locationManager.removeUpdates(gpsListener);
    }

    @Override
    public void N(Bundle bundle) {

    }

    @Override
    public void F(int i) {

    }

    @Override
    public void L(ConnectionResult connectionResult) {

    }

    /**
     * Runs on the Timer's own thread, so the callback may be invoked off the main thread.
     */
    class LocationTimeoutTask extends TimerTask {

        @Override
        public void run() {
            // Stops live updates before falling back to cached fixes.
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);
            Location netLocation = null, gpsLocation = null;
            if (gpsEnabled) gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (networkEnabled) netLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            //if there are both values use the latest one
            if (gpsLocation != null && netLocation != null) {
                // The newer fix wins. Equal times go to network.
                if (gpsLocation.getTime() > netLocation.getTime())
                    callback.onLocationFound(gpsLocation);
                else
                    callback.onLocationFound(netLocation);
                return;
            }
            if (gpsLocation != null) {
                callback.onLocationFound(gpsLocation);
                return;
            }
            if (netLocation != null) {
                callback.onLocationFound(netLocation);
                return;
            }
            // Neither provider has a fix, so listeners must handle null.
            callback.onLocationFound(null);
        }

    }

    android.location.LocationListener gpsListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location l) {
            // Cancelling the timer keeps the timeout from reporting as well. Both listeners are
            // removed so only this first fix is delivered.
            timer.cancel();
            callback.onLocationFound(l);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(networkListener);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };
    android.location.LocationListener networkListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location l) {
            // Mirrors gpsListener with the roles swapped.
            timer.cancel();
            callback.onLocationFound(l);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(gpsListener);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };
}
