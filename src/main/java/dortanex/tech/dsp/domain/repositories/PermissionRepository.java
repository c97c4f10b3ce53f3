/*
 * Tells whether the app may read the device's location.
 */
package dortanex.tech.dsp.domain.repositories;

import android.content.Context;

public interface PermissionRepository {
    boolean hasLocationPermission(Context context);
}
