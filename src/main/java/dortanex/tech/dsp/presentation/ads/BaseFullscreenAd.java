/*
 * Loads one ad through a chain of callbacks and shows it. load inflates the layout, sets up its
 * WebView, gathers the device address, advertising id and optional location, and posts a JSON
 * request with OkHttp. The response is checked on the network thread and its markup is loaded into
 * the WebView on the UI thread; onLoaded fires only when that page finishes at BASE_URL. show
 * starts the subclass's activity with the uuid, and that activity's CreatedEvent and CloseEvent
 * arrive over EventBus. isLoading, isShowing and adResponse together decide which calls act, and
 * callbacks must be set before load.
 */
package dortanex.tech.dsp.presentation.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import dortanex.tech.dsp.R;
import dortanex.tech.dsp.data.repositories.AdvertisingRepositoryImpl;
import dortanex.tech.dsp.data.repositories.DisplayRepositoryImpl;
import dortanex.tech.dsp.data.repositories.InflateLayoutRepositoryImpl;
import dortanex.tech.dsp.data.repositories.LocationRepositoryImpl;
import dortanex.tech.dsp.data.repositories.MacAddressRepositoryImpl;
import dortanex.tech.dsp.data.repositories.PermissionRepositoryImpl;
import dortanex.tech.dsp.data.repositories.RequestRepositoryImpl;
import dortanex.tech.dsp.domain.usecases.CheckLocationPermissionUsecase;
import dortanex.tech.dsp.domain.usecases.CreateRequestUsecase;
import dortanex.tech.dsp.domain.usecases.CreateResponseUsecase;
import dortanex.tech.dsp.domain.usecases.GetDeviceAddressUsecase;
import dortanex.tech.dsp.domain.usecases.GetIfaUsecase;
import dortanex.tech.dsp.domain.usecases.GetLastLocationUsecase;
import dortanex.tech.dsp.domain.usecases.GetOrientationUsecase;
import dortanex.tech.dsp.domain.usecases.GetViewUsecase;
import dortanex.tech.dsp.presentation.Tracker;
import dortanex.tech.dsp.presentation.activities.FullscreenAdActivity;
import dortanex.tech.dsp.unfiled.Ad;
import dortanex.tech.dsp.unfiled.AdRequest;
import dortanex.tech.dsp.unfiled.AdRequestLocation;
import dortanex.tech.dsp.unfiled.AdRequestSdkInfo;
import dortanex.tech.dsp.unfiled.AdResponse;
import dortanex.tech.dsp.unfiled.Callback;
import dortanex.tech.dsp.unfiled.FullscreenAdCallbacks;
import dortanex.tech.dsp.unfiled.RequestInfo;

/**
 * Shared load and show logic for fullscreen ads. Markup is loaded into a WebView first, then that
 * view is handed to FullscreenAdActivity over EventBus, matched by uuid.
 */
public abstract class BaseFullscreenAd<CallbacksType extends FullscreenAdCallbacks> extends Ad<CallbacksType> {

    /**
     * Content type of the JSON body that createRequest posts.
     */
    protected static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    /**
     * Navigations to this URL stay in the WebView. Only a page finishing at this URL completes a
     * load.
     */
    protected static final String BASE_URL = "https://ads.example/ad";

    /**
     * Set by each load and used later for UI-thread posting, startActivity and the display
     * rotation, so show and the HTTP callbacks need a prior load.
     */
    protected Activity activity;
    /**
     * The inflated layout that holds webView; it is sent to the activity in SetViewEvent.
     */
    private View view;

    private final OkHttpClient httpClient;
    /**
     * Fired on navigations made while the ad is shown; its URL comes from the response and is
     * cleared by resetAdMarkup.
     */
    private final Tracker trackerClick;
    /**
     * Fired once the ad is shown; it is protected so BannerAd can fire it from its own show.
     */
    protected final Tracker trackerView;

    protected final String uuid;
    private final String publisherID;
    private final String unitID;

    /**
     * True from the activity's CreatedEvent (or BannerAd.show) until CloseEvent; it blocks load
     * and show and gates click tracking.
     */
    protected boolean isShowing;
    protected boolean isLoading;
    /**
     * Defaults to false, so location is never queried unless setUserConsent(true) comes before
     * load.
     */
    protected boolean hasConsent;

    protected CallbacksType callbacks;

    /**
     * Reassigned on each load from the view that GetViewUsecase returns.
     */
    protected WebView webView;
    private WebViewClient webViewClient;
    /**
     * Non-null only for a response that passed every check in onResponse; isLoaded tests it and
     * resetAdMarkup clears it.
     */
    private AdResponse adResponse;

    /**
     * Reported with load failures and exposed by getRequestInfo.
     */
    protected RequestInfo requestInfo;

    private String publisherUrl;
    private String cabinetName;
    /**
     * The WebView's default agent, captured in load before installWebView replaces it.
     */
    private String userAgent;
    /**
     * Sent as the SDK platform; null unless setPlatform is called.
     */
    private String platform;

    public BaseFullscreenAd(String publisherID, String unitID) {
        trackerClick = new Tracker();
        trackerView = new Tracker();
        isLoading = false;
        isShowing = false;
        this.publisherID = publisherID;
        this.unitID = unitID;

        // One client with 10-second connect, write and read timeouts serves the ad request and
        // both trackers.
        httpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
        trackerClick.setHttpClient(httpClient);
        trackerView.setHttpClient(httpClient);

        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Identifies this ad in activity events; events carrying another id are ignored.
        uuid = UUID.randomUUID().toString();
    }

    /**
     * Null before any response, while a new load waits for its response, and after a network
     * failure.
     */
    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    protected abstract int getLayoutId();

    protected String getAdMarkup() {
        // Null exactly when isLoaded is false, since both test the same response and markup.
        return adResponse == null ? null : adResponse.getAdm();
    }

    protected abstract int getType();

    public void setPublisherUrl(String url) {
        publisherUrl = url;
    }

    public void setCabinetName(String name) {
        cabinetName = name;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUserConsent(boolean hasConsent) {
        this.hasConsent = hasConsent;
    }

    @Override
    public void setCallbacks(CallbacksType callbacks) {
        this.callbacks = callbacks;
    }

    protected void setRequestInfo(AdResponse response) {
        // The response itself serves as the info, because fromAdResponse returns its argument.
        requestInfo = response == null ? null : RequestInfo.fromAdResponse(response);
    }

    /**
     * Ignored while a load or show is in progress. If an ad is already loaded, onLoaded is
     * reported again without a new request.
     */
    @Override
    public void load(Activity activity) {
        if (isLoading) {
            return;
        }
        if (isShowing) {
            return;
        }

        if (isLoaded()) {
            // A repeat load of a loaded ad answers at once on the caller's thread.
            callbacks.onLoaded();
            return;
        }

        // isLoading stays true until onWebViewLoaded or a load failure clears it. requestInfo is
        // cleared so stale info is not reported.
        isLoading = true;
        this.activity = activity;
        setRequestInfo(null);

        // Each step runs inside the previous step's callback: inflate, advertising id, optional
        // location, then fetchAd. Callback has only onSuccess, so a step that never calls back
        // leaves isLoading true and later loads are ignored.
        new GetViewUsecase().execute(
            activity,
            getLayoutId(),
            new Callback<View>() {
                @Override
                public void onSuccess(View view) {
                    BaseFullscreenAd.this.view = view;
                    webView = view.findViewById(R.id.webview);
                    // Read before installWebView replaces the user agent, so the request carries
                    // the device's default string.
                    userAgent = webView.getSettings().getUserAgentString();

                    // The client must exist before installWebView attaches it.
                    installWebViewClient(activity);
                    installWebView();

                    // Read synchronously, unlike the id and location that follow.
                    String deviceAddress = new GetDeviceAddressUsecase().execute(new MacAddressRepositoryImpl());
                    new GetIfaUsecase().execute(
                        activity,
                        new Callback<String>() {
                            @Override
                            public void onSuccess(String advertisingId) {
                                // Location is queried only with consent and granted permission.
                                // Otherwise the request goes out without geo.
                                boolean hasPermission = hasConsent && new CheckLocationPermissionUsecase().execute(activity, new PermissionRepositoryImpl());
                                if (hasPermission) {
                                    // The request is sent from inside this callback, so it waits
                                    // for the location lookup.
                                    new GetLastLocationUsecase().execute(
                                        activity,
                                        new Callback<Location>() {
                                            @Override
                                            public void onSuccess(Location location) {
                                                fetchAd(createRequest(activity, deviceAddress, advertisingId, location));
                                            }
                                        },
                                        new LocationRepositoryImpl()
                                    );
                                } else {
                                    fetchAd(createRequest(activity, deviceAddress, advertisingId, null));
                                }
                            }
                        },
                        new AdvertisingRepositoryImpl()
                    );
                }
            },
            new InflateLayoutRepositoryImpl()
        );
    }

    /**
     * Builds the POST: the filled AdRequest becomes JSON through CreateRequestUsecase and goes to
     * host plus endpoint. A null location leaves the request without a location object.
     */
    private Request createRequest(Activity activity, String deviceAddress, String advertisingId, Location location) {
        AdRequest adRequest = new AdRequest();
        adRequest.setPublisherID(publisherID);
        adRequest.setUnitID(unitID);
        adRequest.setBundleID(activity.getPackageName());
        adRequest.setIfa(advertisingId);
        adRequest.setUserAgent(userAgent);
        adRequest.setAppName(getApplicationName(activity));
        adRequest.setWifiMacAddress(deviceAddress);

        AdRequestSdkInfo adRequestSdkInfo = new AdRequestSdkInfo();
        adRequestSdkInfo.setPlatform(platform);
        // The SDK version is a literal sent with every request.
        adRequestSdkInfo.setVersion("1.2.2");

        adRequest.setSdkInfo(adRequestSdkInfo);
        if (location != null) {
            AdRequestLocation adRequestLocation = new AdRequestLocation();
            // Accuracy is sent as "precision".
            adRequestLocation.setLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy());
            adRequest.setLocation(adRequestLocation);
        }

        JSONObject root = new CreateRequestUsecase().execute(adRequest, new RequestRepositoryImpl());
        // The API host is kept Base64-encoded and joined with the endpoint resource; the
        // dortanex.host system property points the request at another host.
        String base64 = "aHR0cHM6Ly9zZGthcGkuc3NwbmV0LnRlY2g=";
        byte[] base64Decoded = Base64.decode(base64, Base64.DEFAULT);
        String url = makeUrl(System.getProperty("dortanex.host", new String(base64Decoded)), activity.getResources().getString(R.string.get_ad_endpoint));
        RequestBody body = RequestBody.create(root.toString(), MEDIA_TYPE);
        return new Request.Builder().url(url).post(body).build();
    }

    private String makeUrl(String host, String endpoint) {
        // Plain concatenation; no separator is inserted or removed.
        return host + endpoint;
    }


    private String getApplicationName(Activity activity) {
        ApplicationInfo applicationInfo = activity.getApplicationInfo();
        // A labelRes of 0 means the manifest label was not a resource, so the literal label is
        // used instead.
        int stringId = applicationInfo.labelRes;
        // Uses the label resource when set, otherwise the non-localized label.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : activity.getString(stringId);
    }

    /**
     * OkHttp calls this off the UI thread, so the public callbacks are posted through the
     * activity.
     */
    private final okhttp3.Callback httpCallback = new okhttp3.Callback() {
        @Override
        public void onFailure(okhttp3.Call call, final IOException e) {
            // isLoading is cleared before posting, so onLoadFailed can start a new load.
            // requestInfo is left null, so the failure is reported with no info.
            isLoading = false;
            resetAdMarkup();
            setRequestInfo(null);

            // The lambda reads requestInfo when it runs on the UI thread, not when it is posted.
            activity.runOnUiThread(
                () -> callbacks.onLoadFailed(
                    "Error receiving a response. " + e.getMessage(),
                    requestInfo
                )
            );
        }

        @Override
        public void onResponse(Call call, Response response) {
            // Never null; read and parse failures arrive through getError().
            final AdResponse adResponse = new CreateResponseUsecase().execute(response, new RequestRepositoryImpl());
            // Set even for failed responses so the failure callbacks carry it.
            setRequestInfo(adResponse);

            // Each failure branch clears the held ad and isLoading before posting, so isLoaded is
            // already false when onLoadFailed runs.
            if (adResponse.getError() != null) {
                final String errorMessage = adResponse.getError().getMessage();
                resetAdMarkup();
                isLoading = false;
                activity.runOnUiThread(
                    () -> callbacks.onLoadFailed(
                        errorMessage,
                        requestInfo
                    )
                );
                return;
            }

            // Checked before the type, so a response that lacks markup is reported as content not
            // received even if its type also differs.
            if (adResponse.getAdm() == null) {
                resetAdMarkup();
                isLoading = false;
                activity.runOnUiThread(
                    () -> callbacks.onLoadFailed(
                        "Error receiving a response. Content not received.",
                        requestInfo
                    )
                );
                return;
            }

            // The unit must serve the ad type this subclass shows. A mismatch fails the load.
            if (getType() != adResponse.getType()) {
                resetAdMarkup();
                isLoading = false;
                activity.runOnUiThread(
                    () -> callbacks.onLoadFailed(
                        "Incorrect unitID! UnitID is setup for different ad type.",
                        requestInfo
                    )
                );
                return;
            }

            // Stored only after every check passes. isLoading stays true until the page finishes.
            BaseFullscreenAd.this.adResponse = adResponse;
            // Tracker URLs are set now so they are ready once the ad shows.
            trackerView.setUrl(adResponse.getTrackerView());
            trackerClick.setUrl(adResponse.getTrackerClick());
            // WebView calls must be made on the UI thread; the load completes later in
            // onPageFinished.
            activity.runOnUiThread(() -> loadMarkup(webView, adResponse));
        }
    };

    protected abstract void loadMarkup(WebView webView, AdResponse adResponse);

    private void fetchAd(Request request) {
        // Asynchronous; httpCallback runs on an OkHttp worker thread.
        httpClient.newCall(request).enqueue(httpCallback);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void installWebView() {
        // Set after load has captured the default agent for the request.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/73.0.3683.86 Safari/537.36");
        webView.setBackgroundColor(Color.BLACK);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Passing true drops disk files too, so each load starts with an empty cache.
        webView.clearCache(true);
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Built once per instance and reused across loads. It keeps the activity from the first load.
     */
    private void installWebViewClient(final Activity activity) {
        // A second load keeps the first client and, with it, the first load's activity.
        if (webViewClient != null) {
            return;
        }
        webViewClient = new WebViewClient() {
            // Both overloads route through handleOverrideUrl so old and new WebView versions
            // behave alike.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleOverrideUrl(request.getUrl().toString());
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleOverrideUrl(url);
            }

            // Returns true when the URL was handed to an external activity. False keeps it in the
            // WebView: the base URL, javascript: URLs, and URLs no activity can open.
            private boolean handleOverrideUrl(String url) {
                // The markup is loaded with BASE_URL as its base, so the ad's own page has that
                // URL and must render inside the WebView.
                if (url.equals(BASE_URL)) {
                    return false;
                }
                if (url.startsWith("javascript:")) {
                    return false;
                }
                // Clicks count only while shown, so navigations during loading fire neither the
                // click tracker nor onClicked.
                if (isShowing) {
                    trackerClick.call();
                    activity.runOnUiThread(() -> callbacks.onClicked());
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The BROWSABLE category plus a cleared component and selector limit the intent to
                // browsable activities, not a component named by the markup.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    // Returning true after a successful start stops the WebView from loading the
                    // URL itself.
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    return false;
                }
                return true;
            }

            @SuppressWarnings("all")
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the base-URL page finishing completes a load, and only while a response
                // with markup is held.
                if (!url.equals(BASE_URL)) {
                    return;
                }
                // Finishes after a reset, or before a checked response is stored, are ignored.
                if (adResponse == null || adResponse.getAdm() == null) {
                    return;
                }
                onWebViewLoaded();
            }
        };
    }

    /**
     * Runs each time the base-URL page finishes while markup is held, and subclasses may override
     * it to hook a completed load.
     */
    protected void onWebViewLoaded() {
        isLoading = false;
        callbacks.onLoaded();

    }

    /**
     * show adds extras to the returned intent, so it must not be null unless show is overridden,
     * as BannerAd does.
     */
    protected abstract Intent getIntent(Activity activity);

    @Override
    public void show() {
        if (isShowing) {
            return;
        }
        // isLoaded is already true before the page finishes, so isLoading is also checked.
        if (isLoading || !isLoaded()) {
            return;
        }

        // The current display rotation is turned by GetOrientationUsecase into the ORIENTATION
        // extra for the activity.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int orientation = new GetOrientationUsecase().execute(rotation, new DisplayRepositoryImpl());

        Intent intent = getIntent(activity);
        intent.putExtra("ID", uuid);
        // ID lets the activity's events be matched back to this instance.
        intent.putExtra("CLOSE_TIMEOUT", adResponse.getCloseTimeout());
        intent.putExtra("ORIENTATION", orientation);
        intent.putExtra("PUBLISHER_URL", publisherUrl);
        intent.putExtra("CABINET", cabinetName);

        // isShowing turns true only when the activity posts its CreatedEvent, not when
        // startActivity returns.
        activity.startActivity(intent);
    }

    @Override
    public boolean isLoaded() {
        // True from the moment onResponse stores a checked response until resetAdMarkup.
        return adResponse != null && adResponse.getAdm() != null;
    }

    /**
     * After this, isLoaded is false and both trackers have no URL.
     */
    protected void resetAdMarkup() {
        adResponse = null;
        trackerClick.setUrl(null);
        trackerView.setUrl(null);
    }

    @Subscribe
    public void onCreatedEvent(FullscreenAdActivity.CreatedEvent event) {
        // Events from other ads' activities are ignored. EventBus's default mode runs this on the
        // posting thread. The view is sent before the tracker and onShown fire.
        if (event.id.equals(uuid)) {
            EventBus.getDefault().post(new FullscreenAdActivity.SetViewEvent(uuid, view));
            trackerView.call();
            isShowing = true;
            callbacks.onShown();
        }
    }

    @Subscribe
    public void onCloseEvent(FullscreenAdActivity.CloseEvent event) {
        // Closing discards the response, so a new load is needed before the next show. isShowing
        // is cleared before onClosed, so a load started in onClosed goes ahead.
        if (event.id.equals(uuid)) {
            resetAdMarkup();
            isShowing = false;
            callbacks.onClosed();
        }
    }
}
