/*
 * Adapts FullscreenAdCallbacks to InterstitialAdapterListener, forwarding each callback one to
 * one. A load failure's message and RequestInfo become an error through DortanexAdapter.mapError,
 * and a shown event carries DortanexAdapter.mapMediationInfo. The core also wraps its UnitState in
 * this class for banners, so banner events pass through here too.
 */
package dortanex.tech.adapters.dortanex;

import dortanex.tech.dsp.unfiled.FullscreenAdCallbacks;
import dortanex.tech.dsp.unfiled.RequestInfo;
import dortanex.tech.unfiled.InterstitialAdapterListener;

/**
 * Hands an ad's callbacks on to the adapter's listener; a load failure goes through mapError.
 */
public class DortanexInterstitialListener implements FullscreenAdCallbacks {
    private final InterstitialAdapterListener listener;

    public DortanexInterstitialListener(InterstitialAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onLoadFailed(String message, RequestInfo requestInfo) {
        listener.onAdLoadFailed(DortanexAdapter.mapError(message, requestInfo));
    }

    @Override
    public void onShown() {
        listener.onAdShown(DortanexAdapter.mapMediationInfo());
    }

    @Override
    public void onClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onClosed() {
        listener.onAdClosed();
    }
}
