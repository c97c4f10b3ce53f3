/*
 * Lifecycle callbacks for an adapter's fullscreen ad, from load to close; failures carry an
 * AdException.
 */
package dortanex.tech.unfiled;

public interface InterstitialAdapterListener {
    void onAdLoaded();

    void onAdLoadFailed(AdException error);

    void onAdShown(MediationInfo info);

    void onAdShowFailed(AdException error);

    void onAdClicked();

    void onAdClosed();
}
