package dortanex.tech.dsp.domain.usecases;

import android.content.Context;
import android.view.View;

import dortanex.tech.dsp.domain.repositories.InflateLayoutRepository;
import dortanex.tech.dsp.unfiled.UnfiledCallback;

public class GetViewUsecase {
    public void execute(Context context, int layoutId, UnfiledCallback<View> callback, InflateLayoutRepository repository) {
        callback.onSuccess(repository.inflate(context, layoutId));
    }
}
