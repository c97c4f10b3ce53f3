/*
 * Thin wrapper that asks the repository it is given; the repository comes with each call rather
 * than being stored.
 */
package dortanex.tech.dsp.domain.usecases;

import android.content.Context;

import dortanex.tech.dsp.domain.repositories.PermissionRepository;

public class CheckLocationPermissionUsecase {
    public boolean execute(Context context, PermissionRepository repository) {
        return repository.hasLocationPermission(context);
    }
}
