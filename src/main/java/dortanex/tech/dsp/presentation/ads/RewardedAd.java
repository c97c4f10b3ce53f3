/*
 * Rewarded variant of the shared fullscreen ad. It loads like the interstitial, accepts only
 * REWARDED responses and shows through the generic FullscreenAdActivity. Its callbacks add
 * onRewarded, fired from its own close handler before the base handler resets the ad.
 */
package dortanex.tech.dsp.presentation.ads;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.greenrobot.eventbus.Subscribe;

import dortanex.tech.core.DortanexCore;
import dortanex.tech.dsp.R;
import dortanex.tech.dsp.presentation.activities.FullscreenAdActivity;
import dortanex.tech.dsp.unfiled.AdResponse;
import dortanex.tech.dsp.unfiled.RewardedAdCallbacks;

public class RewardedAd extends BaseFullscreenAd<RewardedAdCallbacks> {

    public RewardedAd(String publisherID, String unitID) {
        super(publisherID, unitID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.unfiled_ad;
    }

    @Override
    protected int getType() {
        return DortanexCore.REWARDED;
    }

    @Override
    protected void loadMarkup(WebView webView, AdResponse adResponse) {
        webView.loadDataWithBaseURL(BASE_URL, adResponse.getAdm(), "text/html", "UTF-8", null);
    }

    @Override
    protected Intent getIntent(Activity activity) {
        return new Intent(activity, FullscreenAdActivity.class);
    }

    /**
     * A shown ad earns its reward when it closes; isShowing is false after that, so once only.
     */
    @Override
    @Subscribe
    public void onCloseEvent(FullscreenAdActivity.CloseEvent event) {
        // Order matters: the base handler clears isShowing, so calling it first would stop the
        // reward from ever firing, and a close without a prior CreatedEvent gives no reward.
        if (event.id.equals(uuid) && isShowing) {
            callbacks.onRewarded();
        }
        super.onCloseEvent(event);
    }
}
