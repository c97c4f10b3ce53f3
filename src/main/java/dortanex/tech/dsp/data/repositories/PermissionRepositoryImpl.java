/*
 * Either fine or coarse location permission is enough. checkCallingOrSelfPermission checks the
 * calling process during IPC and this app otherwise.
 */
package dortanex.tech.dsp.data.repositories;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import dortanex.tech.dsp.domain.repositories.PermissionRepository;

public class PermissionRepositoryImpl implements PermissionRepository {
    @Override
    public boolean hasLocationPermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
