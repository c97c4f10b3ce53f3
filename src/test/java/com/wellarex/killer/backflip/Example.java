/*
 * Asserts nothing and prints every result to standard out, so it shows the flow rather than
 * checking it. One play helper serves both ad kinds, keyed by the WebView field name that
 * AdTestSupport.finishPage looks up.
 */
package com.wellarex.killer.backflip;

import android.app.Activity;

import com.velvovik.adapters.MadexAdapter;
import com.velvovik.mediation.MediationAgent;
import com.velvovik.mediation.MediationInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adserver.AdServer;
import dortanex.tech.AdTestSupport;

/**
 * The app's and the host mediation SDK's part: starts the ad server's stand-in and points the SDK
 * at it, hands MadexAdapter an app id and units, then loads, shows and closes an interstitial and
 * a rewarded ad through its agents, printing each callback. Run: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        AdServer server = AdTestSupport.startServer();
        Activity activity = Robolectric.setupActivity(Activity.class);
        MadexAdapter adapter = new MadexAdapter();
        adapter.setContext(activity);
        MediationInfo info = new MediationInfo(new JSONObject()
                .put("appId", AdTestSupport.APP_ID).put("interId", "inter").put("rewardId", "reward"));
        adapter.prepareSettings(info);
        adapter.initMain();
        // getInitResult is empty on success, so an empty string prints as ok.
        System.out.println("onInitialized: " + (adapter.getInitResult().isEmpty() ? "ok" : adapter.getInitResult()));
        play(adapter.initInterstitial(info), activity, "interstitialAd");
        // Runs only after the interstitial's activity has been destroyed.
        play(adapter.initRewarded(info), activity, "rewardedAd");
        server.stop();
    }

    /**
     * Order matters. The listener is set before load so that no callback is missed, finishPage
     * completes the markup load, and the shown activity is run through destroy so that the close
     * callback prints.
     */
    private static void play(MediationAgent agent, Activity activity, String ad) throws Exception {
        agent.setListener(event -> System.out.println(ad + " " + event));
        agent.load(activity);
        AdTestSupport.finishPage(ad);
        agent.show(activity);
        AdTestSupport.startedActivity(activity).pause().stop().destroy();
    }
}
