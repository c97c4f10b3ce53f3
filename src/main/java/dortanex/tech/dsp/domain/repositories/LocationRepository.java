/*
 * Gives a last known location, or null when none is available.
 */
package dortanex.tech.dsp.domain.repositories;

import android.content.Context;
import android.location.Location;

public interface LocationRepository {
    Location getLastLocation(Context context);
}
