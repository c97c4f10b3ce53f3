/*
 * Contract every ad type follows: set callbacks, load, check isLoaded, then show.
 */
package dortanex.tech.dsp.unfiled;

import android.app.Activity;

/**
 * An ad of the DSP: it loads, then shows, and reports to its callbacks.
 */
public abstract class Ad<CallbacksType> {
    public abstract void setCallbacks(CallbacksType callbacks);

    public abstract void load(Activity activity);

    public abstract void show();

    public abstract boolean isLoaded();
}
