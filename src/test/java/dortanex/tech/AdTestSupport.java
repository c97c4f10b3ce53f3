/*
 * Holds no state of its own beyond the dortanex.host system property that startServer sets, which
 * later SDK requests read until it is changed. A test starts the server and then drives the SDK.
 * It uses finishPage to complete a WebView load, startedActivity to run the ad's activity, and
 * recorder to turn callbacks into strings.
 */
package dortanex.tech;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.BooleanSupplier;

import adserver.AdServer;
import dortanex.tech.core.DortanexCore;
import dortanex.tech.core.a585wM0D1p8z5Iu6b;
import dortanex.tech.unfiled.AdException;

/**
 * What the tests share: the ad server's stand-in with the SDK pointed at it, waiting for answers
 * from other threads, the part of the WebView and of Android's activity start, and listeners that
 * write down what they hear.
 */
public final class AdTestSupport {
    public static final String APP_ID = "6f9619ff-8b86-d011-b42d-00c04fc964ff";
    public static final String MARKUP = "<a href=\"https://advertiser.example/\">Play now</a>";

    public static AdServer startServer() throws IOException {
        // Each unit pairs an id with an ad type and the shared MARKUP; DortanexCoreTest shows that
        // loading a unit as another type fails with code 6.
        AdServer server = new AdServer(APP_ID)
                .unit("inter", DortanexCore.INTERSTITIAL, MARKUP, 2000)
                .unit("reward", DortanexCore.REWARDED, MARKUP, 0)
                .unit("banner", DortanexCore.BANNER, MARKUP, 0);
        // Later requests go to this host; DortanexCoreTest changes it to make a load fail and then
        // sets it back.
        System.setProperty("dortanex.host", server.getHost());
        return server;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds 5 ms apart, about 5 seconds of sleeping. Each round idles the main
        // looper, so callbacks posted to it from other threads get delivered.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The WebView of the core's ad: "interstitialAd" or "rewardedAd" of its adapter, or "bannerAd".
     */
    public static WebView webView(String ad) {
        Object core = a585wM0D1p8z5Iu6b.XdZzJiRhT3();
        // Fields are read by reflection. A banner's field sits on the core object itself, and a
        // fullscreen ad's on the object in its adapter field.
        Object holder = ad.equals("bannerAd") ? core : ReflectionHelpers.getField(core, "adapter");
        return ReflectionHelpers.getField(ReflectionHelpers.getField(holder, ad), "webView");
    }

    /**
     * Waits for the ad's markup, then finishes its page as the WebView would.
     */
    public static void finishPage(String ad) throws InterruptedException {
        await(() -> shadowOf(webView(ad)).getLastLoadDataWithBaseURL() != null);
        WebView webView = webView(ad);
        // Robolectric's WebView runs no page callbacks itself, so onPageFinished is called by hand
        // with the base URL that the markup was loaded with.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
    }

    /**
     * Builds the activity that the last show started from this one.
     */
    public static ActivityController<? extends Activity> startedActivity(Activity from) throws ClassNotFoundException {
        // Takes the most recent start off Robolectric's queue, so each started activity is used
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup takes the activity through create, start and resume with the original intent.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /**
     * A listener that writes each call as its name and arguments; an AdException as its code, and
     * "with info" where its extras carry the request's id.
     */
    public static <T> T recorder(Class<T> type, List<String> events) {
        // Returns null for every call, which fits listener methods that return void.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder event = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                AdException error = arg instanceof AdException ? (AdException) arg : null;
                // Example: onAdLoadFailed with "inter" and a code 6 error whose extras hold
                // requestID becomes "onAdLoadFailed inter 6 with info". Other arguments are
                // appended in their string form, and a call with no arguments leaves just the
                // method name.
                event.append(' ').append(error == null ? arg
                        : error.getCode() + (error.getExtras().containsKey("requestID") ? " with info" : ""));
            }
            events.add(event.toString());
            return null;
        }));
    }
}
