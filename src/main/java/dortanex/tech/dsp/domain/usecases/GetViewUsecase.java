/*
 * Inflates on the calling thread and passes the view straight to onSuccess; an inflation error is
 * thrown rather than reported through the callback.
 */
package dortanex.tech.dsp.domain.usecases;

import android.content.Context;
import android.view.View;

import dortanex.tech.dsp.domain.repositories.InflateLayoutRepository;
import dortanex.tech.dsp.unfiled.Callback;

public class GetViewUsecase {
    public void execute(Context context, int layoutId, Callback<View> callback, InflateLayoutRepository repository) {
        callback.onSuccess(repository.inflate(context, layoutId));
    }
}
