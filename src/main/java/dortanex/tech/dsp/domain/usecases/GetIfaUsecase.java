package dortanex.tech.dsp.domain.usecases;

import android.content.Context;

import dortanex.tech.dsp.domain.repositories.AdvertisingRepository;
import dortanex.tech.dsp.unfiled.UnfiledCallback;

public class GetIfaUsecase {
    public void execute(Context context, UnfiledCallback<String> callback, AdvertisingRepository repository) {
        callback.onSuccess(repository.getAdvertisingId(context));
    }
}
