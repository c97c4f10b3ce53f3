/*
 * Every call reports its outcome through the listener passed to it, not through a return value or
 * an exception. DortanexAdapterTest shows a load made before initialize failing with code 6, and a
 * show with nothing loaded failing with code 1.
 */
package dortanex.tech.unfiled;

import android.app.Activity;

/**
 * An ad network as the SDK's core runs it: initialize, then load and show its fullscreen ads.
 */
public interface MediationAdapter {
    boolean isInitialized();

    void initialize(Activity activity, AdapterInitializationParameters params, AdapterInitializationListener listener);

    void loadInterstitial(Activity activity, AdapterParameters params, InterstitialAdapterListener listener);

    void loadRewarded(Activity activity, AdapterParameters params, RewardedAdapterListener listener);

    void showInterstitial(Activity activity, AdapterParameters params, InterstitialAdapterListener listener);

    void showRewarded(Activity activity, AdapterParameters params, RewardedAdapterListener listener);

    void destroyInterstitial();

    void destroyRewarded();

    String getAdapterVersion();

    String getSdkVersion();

    String getShortName();
}
