/* Stand-in for the Baidu location SDK (not served by any registry; a device-service stand-in): only the members this
   app calls, answered from Android's LocationManager (last known GPS / network fix) and android.location.Geocoder. */
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * start() (and requestLocation() while started) delivers one result on the main thread: the newest
 * last-known fix of the GPS (if setOpenGps(true)) and network providers, reverse-geocoded when
 * setIsNeedAddress(true). With no fix, or no permission, the result has an Address whose address
 * is null. A scan span of 1000 ms or more repeats the result until stop(). All clients share one
 * Geocoder per application, getGeocoder(context), so a Robolectric test can give it addresses
 * through ShadowGeocoder.
 */
public class LocationClient {

    private static Geocoder sharedGeocoder;
    private static Context sharedGeocoderContext;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<BDAbstractLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation(new Address(lookUpAddress()));
            for (BDAbstractLocationListener listener : new ArrayList<BDAbstractLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.removeCallbacks(deliver);
        mainHandler.post(deliver);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(deliver);
    }

    /** While started, asks for one more result now. */
    public void requestLocation() {
        if (started) {
            mainHandler.removeCallbacks(deliver);
            mainHandler.post(deliver);
        }
    }

    private String lookUpAddress() {
        Location fix = lastKnownFix();
        if (fix == null || !option.needAddress) {
            return null;
        }
        try {
            List<android.location.Address> found =
                    getGeocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return null;
            }
            return describe(found.get(0));
        } catch (IOException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The Geocoder every LocationClient of this application uses for addresses. */
    public static synchronized Geocoder getGeocoder(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sharedGeocoder == null || sharedGeocoderContext != app) {
            sharedGeocoder = new Geocoder(app, Locale.getDefault());
            sharedGeocoderContext = app;
        }
        return sharedGeocoder;
    }

    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        List<String> providers = new ArrayList<String>();
        if (option.openGps) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        Location best = null;
        for (String provider : providers) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            } catch (SecurityException e) {
                // no location permission
            } catch (IllegalArgumentException e) {
                // provider unknown on this device
            }
        }
        return best;
    }

    private static String describe(android.location.Address a) {
        if (a.getMaxAddressLineIndex() >= 0) {
            StringBuilder lines = new StringBuilder();
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                if (a.getAddressLine(i) != null) {
                    lines.append(a.getAddressLine(i));
                }
            }
            if (lines.length() > 0) {
                return lines.toString();
            }
        }
        StringBuilder parts = new StringBuilder();
        String[] pieces = {a.getCountryName(), a.getAdminArea(), a.getLocality(), a.getSubLocality(),
                a.getThoroughfare(), a.getSubThoroughfare(), a.getFeatureName()};
        for (String piece : pieces) {
            if (!TextUtils.isEmpty(piece)) {
                parts.append(piece);
            }
        }
        return parts.length() > 0 ? parts.toString() : null;
    }
}
