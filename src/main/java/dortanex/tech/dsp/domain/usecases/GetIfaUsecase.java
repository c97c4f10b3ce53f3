/*
 * Calls onSuccess synchronously on the caller's thread with the id, even when it is null;
 * onSuccess is the only callback used.
 */
package dortanex.tech.dsp.domain.usecases;

import android.content.Context;

import dortanex.tech.dsp.domain.repositories.AdvertisingRepository;
import dortanex.tech.dsp.unfiled.Callback;

public class GetIfaUsecase {
    public void execute(Context context, Callback<String> callback, AdvertisingRepository repository) {
        callback.onSuccess(repository.getAdvertisingId(context));
    }
}
