// Stands in for the map SDK's location client: fixes from Android's LocationManager (network provider, GPS too after enableGps()), geofences checked against each fix, weather from a small table.
package com.amap.api.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class LocationManagerProxy implements LocationListener {
    private static final int NO_WEATHER = 33;
    /**
     * Every fence uses this radius in metres and is checked only when a fix arrives; the SDK's
     * geofence call takes its own radius and expiry.
     */
    private static final float FENCE_RADIUS = 50;
    /** City, live weather, live temperature, then for each day from today: day/night weather, day/night temperature. */
    private static final String[][] WEATHER = {
            {"Beijing", "Sunny", "24", "Sunny", "Clear", "26", "14", "Cloudy", "Cloudy", "23", "13",
                    "Light rain", "Showers", "19", "12", "Sunny", "Clear", "25", "13"},
            {"Shanghai", "Cloudy", "22", "Cloudy", "Light rain", "23", "17", "Showers", "Showers", "21", "16",
                    "Cloudy", "Clear", "24", "17", "Sunny", "Clear", "26", "18"},
            {"Guangzhou", "Showers", "29", "Showers", "Thunderstorm", "30", "24", "Cloudy", "Showers", "31", "25",
                    "Sunny", "Clear", "32", "25", "Cloudy", "Cloudy", "31", "24"},
    };

    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Fix listeners, true for a one-fix request. */
    private final Map<AMapLocationListener, Boolean> listeners = new LinkedHashMap<>();
    /** Fences by intent (each its own, whatever its equals says): lat, lng, and 1 while the last fix was inside. */
    private final Map<PendingIntent, double[]> fences = new IdentityHashMap<>();
    /** Weather requests waiting for a fix: 1 live, 2 forecast. */
    private final Map<AMapLocalWeatherListener, Integer> weather = new LinkedHashMap<>();
    private boolean gps;
    private boolean listening;

    private LocationManagerProxy(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /** Takes fixes from GPS too, not only from the network provider. */
    public void enableGps() {
        gps = true;
    }

    /** Fixes to the listener; a negative interval asks for one fix. */
    public void requestLocation(String provider, long interval, AMapLocationListener listener) {
        // Only the interval's sign is used and the provider argument is ignored, where the SDK
        // honours both; updates come at most once a second from the network provider, plus GPS
        // after enableGps.
        listeners.put(listener, interval < 0);
        request();
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
        release();
    }

    /** Ends every request and fence of this client. */
    public void destroy() {
        listeners.clear();
        fences.clear();
        weather.clear();
        release();
    }

    /** A fence round the point: its intent is sent with extra "status" 1 on entry, 0 on exit. */
    public void addFence(double lat, double lng, PendingIntent intent) {
        fences.put(intent, new double[]{lat, lng, 0});
        request();
    }

    public void removeGeoFenceAlert(PendingIntent intent) {
        fences.remove(intent);
        release();
    }

    /** Weather where the device is: type 1 live, 2 forecast. */
    public void requestWeatherUpdates(int type, AMapLocalWeatherListener listener) {
        weather.put(listener, type);
        request();
    }

    @Override
    public void onLocationChanged(Location fix) {
        PlaceList places = PlaceList.getInstance(context);
        // City and street come from the nearest PlaceList entry within 30 km and within 100 m, not
        // from the SDK's location service; with none in range they are null.
        String[] inCity = places.nearest(fix.getLatitude(), fix.getLongitude(), 30000);
        String[] near = places.nearest(fix.getLatitude(), fix.getLongitude(), 100);
        String city = inCity == null ? null : inCity[1];
        AMapLocation location = new AMapLocation(fix, city, near == null ? null : near[2]);
        for (Map.Entry<AMapLocationListener, Boolean> listener : new ArrayList<>(listeners.entrySet())) {
            if (listener.getValue()) {
                listeners.remove(listener.getKey());
            }
            listener.getKey().onLocationResult(location);
        }
        for (Map.Entry<PendingIntent, double[]> fence : new ArrayList<>(fences.entrySet())) {
            double[] v = fence.getValue();
            int inside = PlaceList.distance(fix.getLatitude(), fix.getLongitude(), v[0], v[1]) <= FENCE_RADIUS ? 1 : 0;
            if (inside != v[2]) {
                v[2] = inside;
                try {
                    fence.getKey().send(context, 0, new Intent().putExtra("status", inside));
                } catch (PendingIntent.CanceledException ignored) {
                }
            }
        }
        for (AMapLocalWeatherListener listener : new ArrayList<>(weather.keySet())) {
            answer(listener, weather.remove(listener), city);
        }
        release();
    }

    private void request() {
        boolean enabled = false;
        Location last = null;
        for (String p : gps ? new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER}) {
            if (!listening) {
                manager.requestLocationUpdates(p, 1000, 0, this, Looper.getMainLooper());
            }
            if (manager.isProviderEnabled(p)) {
                enabled = true;
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
        }
        listening = true;
        if (!enabled) {
            main.post(this::fail);
        } else if (last != null) {
            final Location fix = last;
            main.post(() -> onLocationChanged(fix));
        }
    }

    /** No provider is on: one-fix requests end with onLocationResult(null), weather with an error. */
    private void fail() {
        for (Map.Entry<AMapLocationListener, Boolean> listener : new ArrayList<>(listeners.entrySet())) {
            if (listener.getValue()) {
                listeners.remove(listener.getKey());
            }
            listener.getKey().onLocationResult(null);
        }
        for (AMapLocalWeatherListener listener : new ArrayList<>(weather.keySet())) {
            answer(listener, weather.remove(listener), null);
        }
        release();
    }

    private void release() {
        if (listening && listeners.isEmpty() && fences.isEmpty() && weather.isEmpty()) {
            manager.removeUpdates(this);
            listening = false;
        }
    }

    private static void answer(AMapLocalWeatherListener listener, int type, String city) {
        String[] row = null;
        for (String[] r : WEATHER) {
            if (r[0].equalsIgnoreCase(city)) {
                row = r;
            }
        }
        AMapLocException error = row != null ? new AMapLocException(0, "success")
                : new AMapLocException(NO_WEATHER, "no weather for this place");
        if (type == 1) {
            AMapLocalWeatherLive live = new AMapLocalWeatherLive();
            live.error = error;
            if (row != null) {
                live.city = row[0];
                live.weather = row[1];
                live.temperature = row[2];
            }
            listener.onWeatherLiveSearched(live);
        } else {
            AMapLocalWeatherForecast forecast = new AMapLocalWeatherForecast();
            forecast.error = error;
            forecast.weatherForecast = new ArrayList<>();
            Calendar day = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // A listed city gives four days dated from today, taken from indices 3, 7, 11 and 15
            // of its 19-entry row. Any other city gives an empty list with the error, rather than
            // the SDK's service data.
            for (int i = 3; row != null && i + 3 < row.length; i += 4) {
                AMapLocalDayWeatherForecast one = new AMapLocalDayWeatherForecast();
                one.date = format.format(day.getTime());
                one.dayWeather = row[i];
                one.nightWeather = row[i + 1];
                one.dayTemp = row[i + 2];
                one.nightTemp = row[i + 3];
                forecast.weatherForecast.add(one);
                day.add(Calendar.DAY_OF_YEAR, 1);
            }
            listener.onWeatherForecaseSearched(forecast);
        }
    }
}
