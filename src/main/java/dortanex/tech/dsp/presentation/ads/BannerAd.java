/*
 * Shows a banner in place. It loads through the shared fullscreen path: layout, WebView setup, ad
 * request, then markup into the WebView. It accepts only BANNER-typed responses. On show it
 * attaches that WebView to the container the app supplies instead of starting an activity.
 * setContainer must be called before show, and destroy detaches the view.
 */
package dortanex.tech.dsp.presentation.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import dortanex.tech.core.DortanexCore;
import dortanex.tech.dsp.R;
import dortanex.tech.dsp.unfiled.AdResponse;
import dortanex.tech.dsp.unfiled.FullscreenAdCallbacks;

/**
 * A banner loads as the fullscreen ads do, and shows its WebView in a container of the app's.
 */
public class BannerAd extends BaseFullscreenAd<FullscreenAdCallbacks> {
    private ViewGroup container;

    public BannerAd(String publisherID, String unitID) {
        super(publisherID, unitID);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.unfiled_ad;
    }

    @Override
    protected int getType() {
        return DortanexCore.BANNER;
    }

    @Override
    protected void loadMarkup(WebView webView, AdResponse adResponse) {
        webView.loadDataWithBaseURL(BASE_URL, adResponse.getAdm(), "text/html", "UTF-8", null);
    }

    /**
     * Banners show in place, not in an activity.
     */
    @Override
    protected Intent getIntent(Activity activity) {
        return null;
    }

    @Override
    public void show() {
        // No activity CreatedEvent reaches a banner, so this method sets isShowing itself, fires
        // the view tracker and reports onShown.
        if (isShowing || isLoading || !isLoaded()) {
            return;
        }
        container.addView(webView);
        isShowing = true;
        trackerView.call();
        callbacks.onShown();
    }

    public void destroy() {
        // Without a container there is nothing to detach, so destroy does nothing.
        if (container != null) {
            container.removeView(webView);
        }
    }
}
