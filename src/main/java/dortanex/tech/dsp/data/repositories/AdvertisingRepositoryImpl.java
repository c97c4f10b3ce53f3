/*
 * Reads the secure settings through the context's content resolver on every call, with no caching.
 * GetIfaUsecase passes whatever comes back, null included, to its callback.
 */
package dortanex.tech.dsp.data.repositories;

import android.content.Context;
import android.provider.Settings;

import dortanex.tech.dsp.domain.repositories.AdvertisingRepository;

/**
 * Reads the advertising id that the device keeps in its secure settings; null where it keeps none.
 */
public class AdvertisingRepositoryImpl implements AdvertisingRepository {
    @Override
    public String getAdvertisingId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "advertising_id");
    }
}
