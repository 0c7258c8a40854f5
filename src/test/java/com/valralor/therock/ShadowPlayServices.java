package com.valralor.therock;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's Google Play services, as the program uses them: installed. Its fused location
 * (below) knows the device's position when one is given as -Dstart.location=lat,lon; without it
 * the device has none.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowPlayServices {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** The device's position (-Dstart.location=lat,lon), as fused location gives it; null when it has none. */
    public static Location position() {
        String given = System.getProperty("start.location");
        if (given == null) return null;
        String[] latLon = given.split(",");
        Location fix = new Location("fused");
        fix.setLatitude(Double.parseDouble(latLon[0].trim()));
        fix.setLongitude(Double.parseDouble(latLon[1].trim()));
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /**
     * The client that GoogleApiClient.Builder builds (play-services-base 18.1.0's
     * internal.zabe): it connects to Play services, which are there, telling its connection
     * callbacks on the main looper.
     */
    @Implements(className = "com.google.android.gms.common.api.internal.zabe", isInAndroidSdk = false)
    public static class ApiClient {
        private List<GoogleApiClient.ConnectionCallbacks> callbacks;
        private boolean connected;

        @Implementation
        protected void __constructor__(Context context, Lock lock, Looper looper, ClientSettings settings, GoogleApiAvailability availability,
                                       Api.AbstractClientBuilder<?, ?> builder, Map<?, ?> apis, List<GoogleApiClient.ConnectionCallbacks> callbacks,
                                       List<?> failedListeners, Map<?, ?> clients, int autoManageId, int signInMode, ArrayList<?> apiClients) {
            this.callbacks = new ArrayList<>(callbacks);
        }

        @Implementation
        protected void connect() {
            new Handler(Looper.getMainLooper()).post(() -> {
                connected = true;
                for (GoogleApiClient.ConnectionCallbacks callback : callbacks) callback.onConnected(Bundle.EMPTY);
            });
        }

        @Implementation
        protected boolean isConnected() {
            return connected;
        }
    }

    /**
     * LocationServices.FusedLocationApi (play-services-location 21.0.1's internal.zzau): the last
     * location is the device's position, and each location request is answered with it on the
     * main looper (the device stays where it is, so no further update follows) until the listener
     * is removed.
     */
    @Implements(className = "com.google.android.gms.internal.location.zzau", isInAndroidSdk = false)
    public static class FusedLocationApi {
        private final Set<LocationListener> listening = new HashSet<>();

        @Implementation
        protected Location getLastLocation(GoogleApiClient client) {
            return position();
        }

        @Implementation
        protected PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            Location fix = position();
            listening.add(listener);
            if (fix != null) new Handler(Looper.getMainLooper()).post(() -> {
                if (listening.contains(listener)) listener.onLocationChanged(fix);
            });
            return null;
        }

        @Implementation
        protected PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            listening.remove(listener);
            return null;
        }
    }
}
