/*
 * Walks the enabled providers in the order LocationManager lists them and returns the first cached
 * fix, without requesting a new one.
 */
package dortanex.tech.dsp.data.repositories;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import dortanex.tech.dsp.domain.repositories.LocationRepository;

/**
 * The last known location of the first enabled provider that has one; null where none has.
 */
public class LocationRepositoryImpl implements LocationRepository {
    /**
     * Without location permission, getLastKnownLocation throws a SecurityException, so call this
     * only after a check such as PermissionRepository's.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Location getLastLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
        }
        return null;
    }
}
