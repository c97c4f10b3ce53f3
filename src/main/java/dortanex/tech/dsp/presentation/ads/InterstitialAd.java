/*
 * Interstitial variant of the shared fullscreen ad. It loads the response markup into the WebView
 * under BASE_URL, accepts only INTERSTITIAL-typed responses and shows through
 * InterstitialAdActivity. Request, tracking and activity events all come from BaseFullscreenAd.
 */
package dortanex.tech.dsp.presentation.ads;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import dortanex.tech.core.DortanexCore;
import dortanex.tech.dsp.R;
import dortanex.tech.dsp.presentation.activities.InterstitialAdActivity;
import dortanex.tech.dsp.unfiled.AdResponse;
import dortanex.tech.dsp.unfiled.FullscreenAdCallbacks;

public class InterstitialAd extends BaseFullscreenAd<FullscreenAdCallbacks> {

    public InterstitialAd(String publisherID, String unitID) {
        super(publisherID, unitID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.unfiled_ad;
    }

    @Override
    protected int getType() {
        return DortanexCore.INTERSTITIAL;
    }

    @Override
    protected void loadMarkup(WebView webView, AdResponse adResponse) {
        // Using BASE_URL as the base makes the page's finish match the check in onPageFinished and
        // complete the load.
        webView.loadDataWithBaseURL(BASE_URL, adResponse.getAdm(), "text/html", "UTF-8", null);
    }

    @Override
    protected Intent getIntent(Activity activity) {
        return new Intent(activity, InterstitialAdActivity.class);
    }
}
