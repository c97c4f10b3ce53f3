/*
 * Source of the advertising id, which may come back null.
 */
package dortanex.tech.dsp.domain.repositories;

import android.content.Context;

public interface AdvertisingRepository {
    String getAdvertisingId(Context context);
}
