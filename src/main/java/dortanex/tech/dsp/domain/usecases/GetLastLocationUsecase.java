/*
 * Reads the last location at once and passes it to onSuccess even when it is null, so callers must
 * handle a null location.
 */
package dortanex.tech.dsp.domain.usecases;

import android.content.Context;
import android.location.Location;

import dortanex.tech.dsp.domain.repositories.LocationRepository;
import dortanex.tech.dsp.unfiled.Callback;

public class GetLastLocationUsecase {
    public void execute(Context context, Callback<Location> callback, LocationRepository repository) {
        callback.onSuccess(repository.getLastLocation(context));
    }
}
