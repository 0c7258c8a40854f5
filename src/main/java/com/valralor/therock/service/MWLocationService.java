/*
 * Tracks device location through a Google Play services API client and passes each fix to one
 * listener set by a bound client. Starting the service runs startTracking: the first call builds
 * and connects the client, and later calls push the last known fix. On connection, if the
 * application has no current location, onConnected pushes a cached fix and requests one fresh fix.
 * It then starts background updates every 20 minutes. Fixes from both requests go through
 * updateLocation to the listener, updates are removed when the service is destroyed, and removing
 * the task stops the service.
 */
package com.valralor.therock.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.valralor.therock.MWApplication;
import com.valralor.therock.newmvvm.utils.DLog;

public class MWLocationService extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Clients that bind get this service instance back, so they can call setLocationListener and
     * the other public methods directly.
     */
    private final IBinder myBinder = new MWLocationServiceBinder();
    private LocationListener locationListener;
    private GoogleApiClient mGoogleApiClient;
    /**
     * 1000 × 60 × 20 = 1,200,000 ms; it is used as both interval and fastest interval for
     * background updates.
     */
    private static final long LOCATION_UPDATE_INTERVAL_IN_MILLISECONDS = 1000 * 60 * 20; // 20 mins
    private static final long MANUAL_LOCATION_UPDATE_INTERVAL_IN_MILLISECONDS = 1000; // 1 sec
    private static final long MANUAL_LOCATION_UPDATE_DURATION = 1000 * 60; // 1 min
    /**
     * Background updates arrive only after a move of at least 5,000 m.
     */
    private static final float LOCATION_UPDATE_SMALLEST_DISPLACEMENT = 5000; // in metres, so update location if user has moved 5 km
    private MWApplication mwApp;
    private LocationRequest backgroundLocationRequest;
    private LocationRequest manualLocationRequest;
    private Activity activityContext;

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mwApp = MWApplication.getInstance();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startTracking();
        // If the system kills the service, it is not recreated until it is started again.
        return Service.START_NOT_STICKY;
    }

    @SuppressLint("MissingPermission")
    public void startTracking() {
        DLog.i("MEDIA_WORKS", "startTracking");
        if (checkPlayServices()) {
            // A non-null client means buildGoogleApiClient already ran. The client may still be
            // connecting, and getLastKnownLocation then returns null, which updateLocation
            // ignores.
            if (mGoogleApiClient != null) {
                updateLocation(getLastKnownLocation());
            } else {
                buildGoogleApiClient();
            }
        }
    }

    private boolean checkPlayServices() {
        DLog.i("MEDIA_WORKS", "checkPlayServices");
        // Only SUCCESS counts; any other status stops tracking without a prompt to the user.
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (status == ConnectionResult.SUCCESS) {
            DLog.d("MEDIA_WORKS_LOCATION", "googlePlayServices installed");
            return true;
        }
        return false;
    }

    public void stopLocationUpdates() {
        DLog.i("MEDIA_WORKS", "stopLocationUpdates");
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // Both the background and the manual request were registered with this service as
            // listener, so this removes both.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        DLog.i("MEDIA_WORKS", "startLocationUpdates");
        // Only the coarse location permission is checked; without it, no updates are requested.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected() && hasLocationPermission(MWLocationService.this)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, backgroundLocationRequest, this);
        }
    }

    private boolean hasLocationPermission(Context activityContext) {
        return ActivityCompat.checkSelfPermission(activityContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each call builds a new client and stores it in mGoogleApiClient.
     */
    protected synchronized void buildGoogleApiClient() {
        DLog.i("MEDIA_WORKS_LOCATION", "buildGoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(MWLocationService.this).
                addConnectionCallbacks(MWLocationService.this).
                addOnConnectionFailedListener(MWLocationService.this).
                addApi(LocationServices.API).
                build();
        // connect returns before the connection completes. The background request is created right
        // after it, so it exists by the time onConnected calls startLocationUpdates.
        mGoogleApiClient.connect();
        createBackgroundLocationRequest();
    }

    private void createBackgroundLocationRequest() {
        backgroundLocationRequest = new LocationRequest();
        backgroundLocationRequest.setInterval(LOCATION_UPDATE_INTERVAL_IN_MILLISECONDS);
        backgroundLocationRequest.setFastestInterval(LOCATION_UPDATE_INTERVAL_IN_MILLISECONDS);
        backgroundLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        backgroundLocationRequest.setSmallestDisplacement(LOCATION_UPDATE_SMALLEST_DISPLACEMENT);
    }

    /**
     * If the client is not connected, this builds a new one instead of requesting. The fix is then
     * requested only if onConnected finds a location missing.
     */
    @SuppressLint("MissingPermission")
    public void createManualLocationRequest() {
        if (checkPlayServices()) {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {

                manualLocationRequest = getNewManualLocationRequest();
                if (hasLocationPermission(MWLocationService.this)) {
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, manualLocationRequest, this);
                }
            } else {
                buildGoogleApiClient();
            }
        }
    }

    /**
     * Asks for one fix (setNumUpdates(1)) at a 1,000 ms interval. The request expires after 60,000
     * ms if no fix arrives.
     */
    public static LocationRequest getNewManualLocationRequest() {
        LocationRequest request = new LocationRequest();
        request.setInterval(MANUAL_LOCATION_UPDATE_INTERVAL_IN_MILLISECONDS);
        request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        request.setNumUpdates(1);
        request.setFastestInterval(LOCATION_UPDATE_INTERVAL_IN_MILLISECONDS);
        request.setExpirationDuration(MANUAL_LOCATION_UPDATE_DURATION);
        request.setSmallestDisplacement(LOCATION_UPDATE_SMALLEST_DISPLACEMENT);
        return request;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public void onConnected(Bundle arg0) {
        DLog.i("MEDIA_WORKS", "onConnected");

        // A null in either of the application's two location fields triggers an immediate cached
        // fix and a one-shot fresh request.
        if (mwApp.mwCurrentLocation == null || mwApp.currentLocation == null) {
            updateLocation(getLastKnownLocation());
            createManualLocationRequest();
        }
        // Background updates are requested on every connection, including reconnects after a
        // suspension.
        startLocationUpdates();

    }


    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation() {
        // Returns null without permission or while the client is not connected (getLastLocation
        // throws then). It may also return null when no fix is cached, and updateLocation ignores null.
        if (!hasLocationPermission(MWLocationService.this) || !mGoogleApiClient.isConnected()) return null;
        DLog.i("MEDIA_WORKS", "getLastKnownLocation");
        // Callers reach here only once mGoogleApiClient has been built: startTracking checks it,
        // and onConnected runs on that client.
        Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        return location;
    }

    @Override
    public void onConnectionSuspended(int arg0) {
        DLog.i("MEDIA_WORKS", "onConnectionSuspended");
        // Reconnects at once; onConnected then runs again and requests background updates again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
        DLog.i("MEDIA_WORKS", "onLocationChanged");
        updateLocation(location);
    }

    @Override
    public void onConnectionFailed(ConnectionResult arg0) {
        // A failure is only logged. The failed client stays stored, so later startTracking calls
        // go down the existing-client path and do not build a new one.
        DLog.i("MEDIA_WORKS", "onConnectionFailed " + arg0.getErrorCode());
    }

    private void updateLocation(Location location) {
        DLog.i("MEDIA_WORKS", "updateLocation");
        // A fix is dropped if it is null or no listener is set yet, so fixes arriving before
        // setLocationListener are lost.
        if (locationListener != null && location != null) {
            DLog.i("MEDIA_WORKS", "onLocationChanged");
            locationListener.onLocationChanged(location);
        }
    }

    public class MWLocationServiceBinder extends Binder {

        public MWLocationService getService() {
            return MWLocationService.this;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        DLog.i("MEDIA_WORKS", "onTaskRemoved");
        // Stops the service when the app's task is removed; onDestroy then removes the location
        // updates.
        stopSelf();
    }
}
