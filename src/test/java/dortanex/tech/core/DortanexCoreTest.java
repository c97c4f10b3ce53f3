/*
 * Drives DortanexCore end to end against the local AdServer under Robolectric, covering
 * initialization, the interstitial, rewarded and banner flows, request settings and error codes.
 * setUp starts the server, registers recorders for all four listener kinds on one events list and
 * initializes with APP_ID. Every expected list therefore begins with onInitializeSuccess. Loads
 * are answered from other threads, so tests wait with await or finishPage before they read state.
 */
package dortanex.tech.core;

import static dortanex.tech.AdTestSupport.APP_ID;
import static dortanex.tech.AdTestSupport.await;
import static dortanex.tech.AdTestSupport.finishPage;
import static dortanex.tech.AdTestSupport.recorder;
import static dortanex.tech.AdTestSupport.startedActivity;
import static dortanex.tech.AdTestSupport.webView;
import static dortanex.tech.core.DortanexCore.BANNER;
import static dortanex.tech.core.DortanexCore.INTERSTITIAL;
import static dortanex.tech.core.DortanexCore.REWARDED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import adserver.AdServer;
import dortanex.tech.AdTestSupport;
import dortanex.tech.dsp.R;
import dortanex.tech.unfiled.BannerConfig;

@RunWith(RobolectricTestRunner.class)
public class DortanexCoreTest {
    /**
     * Shared by all the recorders, so each assertion also fixes the order across listener kinds.
     */
    private final List<String> events = new ArrayList<>();
    private AdServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AdTestSupport.startServer();
        activity = Robolectric.setupActivity(Activity.class);
        DortanexCore.setInterstitialListener(recorder(InterstitialListener.class, events));
        DortanexCore.setRewardedListener(recorder(RewardedListener.class, events));
        DortanexCore.setBannerListener(recorder(xsYEBYgBYIIIHfasYKGNmRO9.class, events));
        DortanexCore.initialize(APP_ID, recorder(InitializationListener.class, events));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initializeReportsSuccessOrCode7ForAnEmptyId() {
        assertTrue(DortanexCore.isInitialized());
        assertEquals("1.2.2", DortanexCore.getSdkVersion());
        // An empty id fails with 7 through the new listener, after the success from setUp.
        DortanexCore.initialize("", recorder(InitializationListener.class, events));
        assertEquals(List.of("onInitializeSuccess", "onInitializeFailed 7"), events);
    }

    @Test
    public void interstitialLoadsShowsReportsItsClickAndCloses() throws Exception {
        DortanexCore.loadAd(activity, INTERSTITIAL, "inter");
        // Until the page finishes, the unit counts as loading and canLoadAd is false for it.
        assertTrue(DortanexCore.isAdLoading(INTERSTITIAL, "inter"));
        assertFalse(DortanexCore.canLoadAd(INTERSTITIAL, "inter"));
        finishPage("interstitialAd");
        assertTrue(DortanexCore.isAdLoaded(INTERSTITIAL, "inter"));

        // Taken before showAd, so that assertSame can check this very WebView ends up in the ad
        // activity's container.
        WebView webView = webView("interstitialAd");
        DortanexCore.showAd(activity, INTERSTITIAL, "inter");
        ActivityController<? extends Activity> shown = startedActivity(activity);
        assertSame(webView, ((ViewGroup) shown.get().findViewById(R.id.ad_container)).getChildAt(0));
        // The view tracker call arrives asynchronously, so the test polls until the server has
        // counted one.
        await(() -> server.getTrackerCalls("view") == 1);

        // True means the WebView does not follow the link itself. Instead an activity is started
        // with the link, and the click tracker is called.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://advertiser.example/"));
        assertEquals("https://advertiser.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        await(() -> server.getTrackerCalls("click") == 1);

        View close = shown.get().findViewById(R.id.close);
        // The close button starts hidden, and two seconds of main looper time pass before it is
        // clicked.
        assertEquals(View.GONE, close.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        close.performClick();
        assertTrue(shown.get().isFinishing());
        // Destroying the finished activity ends the show; afterwards canLoadAd is true again for
        // the unit.
        shown.pause().stop().destroy();
        assertEquals(List.of("onInitializeSuccess", "onAdLoaded inter", "onAdShown inter",
                "onAdClicked inter", "onAdClosed inter"), events);
        assertTrue(DortanexCore.canLoadAd(INTERSTITIAL, "inter"));
    }

    @Test
    public void rewardedAdReportsItsRewardWhenClosed() throws Exception {
        DortanexCore.loadAd(activity, REWARDED, "reward");
        finishPage("rewardedAd");
        DortanexCore.showAd(activity, REWARDED, "reward");
        // There is no close click here: running the activity through destroy reports the reward
        // and then onAdClosed, in that order.
        startedActivity(activity).pause().stop().destroy();
        assertEquals(List.of("onInitializeSuccess", "onAdLoaded reward", "onAdShown reward",
                "onUserRewarded reward", "onAdClosed reward"), events);
    }

    @Test
    public void bannerShowsInItsContainerReportsItsClickAndGoes() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        // loadBanner takes the container up front, and showAd later places the WebView in it
        // without starting an activity.
        DortanexCore.loadBanner(activity, "banner", new BannerConfig(container));
        finishPage("bannerAd");
        DortanexCore.showAd(activity, BANNER, "banner");
        WebView webView = webView("bannerAd");
        assertSame(webView, container.getChildAt(0));
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://advertiser.example/");
        // A click leaves the banner loaded; only destroyAd takes its WebView out of the container.
        assertTrue(DortanexCore.isAdLoaded(BANNER, "banner"));
        DortanexCore.destroyAd(BANNER, "banner");
        assertEquals(0, container.getChildCount());

        // Unit "inter" is an interstitial unit on the server, so loading it as a banner fails with
        // 6. The request id is in extras, shown as "with info".
        DortanexCore.loadAd(activity, BANNER, "inter");
        await(() -> events.size() == 5);
        assertEquals(List.of("onInitializeSuccess", "onAdLoaded banner", "onAdShown banner",
                "onAdClicked banner", "onAdLoadFailed inter 6 with info"), events);
    }

    @Test
    public void settingsReachTheRequestAndTheAd() throws Exception {
        // PLATFORM shows up as sdk_info.platform in the request and CABINET as text in the ad
        // activity. PUBLISHER_URL is the link opened when that text is clicked.
        DortanexCore.setCustomParams("PLATFORM", "unity");
        DortanexCore.setCustomParams("CABINET", "Backflip Studio");
        DortanexCore.setCustomParams("PUBLISHER_URL", "https://publisher.example/");
        DortanexCore.setUserConsent(true);
        DortanexCore.enableDebug(true);
        // With the permission granted and consent given, the last known GPS location must reach
        // the request's geo, with latitude 55.75.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(55.75);
        shadowOf(activity.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        DortanexCore.loadAd(activity, INTERSTITIAL, "inter");
        finishPage("interstitialAd");
        JSONObject request = server.getLastRequest();
        assertEquals("unity", request.getJSONObject("sdk_info").getString("platform"));
        assertEquals(55.75, request.getJSONObject("geo").getDouble("latitude"), 0);
        // enableDebug(true) makes the SDK log under the DortanexCore tag.
        assertFalse(ShadowLog.getLogsForTag("DortanexCore").isEmpty());

        DortanexCore.showAd(activity, INTERSTITIAL, "inter");
        Activity shown = startedActivity(activity).get();
        TextView cabinet = shown.findViewById(R.id.cabinet);
        assertEquals("Backflip Studio", cabinet.getText().toString());
        cabinet.performClick();
        assertEquals("https://publisher.example/", shadowOf(shown).getNextStartedActivity().getDataString());

        // Turning consent off drops geo even though the permission and location remain. Turning
        // debug off stops the logging, which is checked after the old logs are cleared.
        DortanexCore.setUserConsent(false);
        DortanexCore.enableDebug(false);
        ShadowLog.reset();
        DortanexCore.loadAd(activity, INTERSTITIAL, "inter");
        finishPage("interstitialAd");
        assertFalse(server.getLastRequest().has("geo"));
        assertTrue(ShadowLog.getLogsForTag("DortanexCore").isEmpty());
    }

    @Test
    public void failuresReachTheListenerWithTheirCodes() throws Exception {
        // Destroying an empty slot adds no event; the show that follows fails with 1, since
        // nothing is loaded.
        DortanexCore.destroyAd(INTERSTITIAL);
        DortanexCore.showAd(activity, INTERSTITIAL, "inter");
        // No unit "missing" exists on the server, so the load fails with code 4 and the request
        // id.
        DortanexCore.loadAd(activity, INTERSTITIAL, "missing");
        await(() -> events.size() == 3);
        // "reward" is a rewarded unit, so loading it as an interstitial fails with 6.
        DortanexCore.loadAd(activity, INTERSTITIAL, "reward");
        await(() -> events.size() == 4);
        // With no answer from this address, the load fails with code 0 and no request info.
        System.setProperty("dortanex.host", "http://127.0.0.1:1");
        DortanexCore.loadAd(activity, INTERSTITIAL, "inter");
        await(() -> events.size() == 5);
        // Set back before the next load, since later requests read the host again.
        System.setProperty("dortanex.host", server.getHost());
        // An unknown app id still reports success; the server then rejects the load with 6 and the
        // request id.
        DortanexCore.initialize("unknown-app", recorder(InitializationListener.class, events));
        DortanexCore.loadAd(activity, INTERSTITIAL, "inter");
        await(() -> events.size() == 7);
        assertEquals(List.of("onInitializeSuccess", "onAdShowFailed inter 1",
                "onAdLoadFailed missing 4 with info", "onAdLoadFailed reward 6 with info",
                "onAdLoadFailed inter 0", "onInitializeSuccess", "onAdLoadFailed inter 6 with info"), events);
    }
}
