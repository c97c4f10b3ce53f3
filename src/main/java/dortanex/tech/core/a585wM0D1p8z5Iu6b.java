/*
 * Singleton behind DortanexCore that keeps the SDK settings and, for each ad type, which unit is
 * loading and which is loaded. Every load and show builds a UnitState for its unit. The
 * UnitState's callbacks move the unit from loadingUnits to loadedUnits, clear it on failure or
 * close, and forward to the listener registered for the type. Custom params go into every
 * fullscreen request and set the banner platform. Metadata goes only into initialization.
 */
package dortanex.tech.core;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

import dortanex.tech.adapters.dortanex.DortanexAdapter;
import dortanex.tech.adapters.dortanex.DortanexInterstitialListener;
import dortanex.tech.dsp.presentation.ads.BannerAd;
import dortanex.tech.unfiled.AdException;
import dortanex.tech.unfiled.AdapterInitializationListener;
import dortanex.tech.unfiled.AdapterInitializationParameters;
import dortanex.tech.unfiled.AdapterParameters;
import dortanex.tech.unfiled.BannerConfig;
import dortanex.tech.unfiled.MediationInfo;
import dortanex.tech.unfiled.RewardedAdapterListener;

/**
 * The SDK's state behind DortanexCore. Fullscreen ads run through the "core" DortanexAdapter,
 * which keeps one ad of each kind, and banners through one BannerAd; so one unit of a type
 * is loading or loaded at a time.
 */
public class a585wM0D1p8z5Iu6b {
    private static final String TAG = "DortanexCore";
    private static a585wM0D1p8z5Iu6b instance;

    private final DortanexAdapter adapter = new DortanexAdapter();
    private final HashMap<String, String> customParams = new HashMap<>();
    private final HashMap<String, String> metaData = new HashMap<>();
    /**
     * Maps a type to the unit id of its outstanding load; cleared by that load's success or
     * failure and by destroy.
     */
    private final HashMap<Integer, String> loadingUnits = new HashMap<>();
    /**
     * Maps a type to the unit id last loaded; cleared by a new load, by a close or by destroy, so
     * a unit whose ad has closed must load again before Mm29gs7YElqA reports it loaded.
     */
    private final HashMap<Integer, String> loadedUnits = new HashMap<>();
    /**
     * Set only once initialization succeeds, and passed to each new BannerAd.
     */
    private String appId;
    private boolean userConsent;
    private boolean debug;
    private InterstitialListener interstitialListener;
    private RewardedListener rewardedListener;
    private xsYEBYgBYIIIHfasYKGNmRO9 bannerListener;
    private BannerConfig bannerConfig;
    private BannerAd bannerAd;

    /**
     * Creates the one instance on first use; synchronized so that concurrent first calls can't
     * make two.
     */
    public static synchronized a585wM0D1p8z5Iu6b XdZzJiRhT3() {
        if (instance == null) {
            instance = new a585wM0D1p8z5Iu6b();
        }
        return instance;
    }

    /**
     * The metadata goes with app_id into the adapter's initialization.
     */
    public void XdZzJiRhT3(String appId, InitializationListener listener) {
        // Copied at call time, so metadata set later doesn't reach the adapter, and an app_id key
        // in the metadata is overwritten by the argument.
        HashMap<String, String> params = new HashMap<>(metaData);
        params.put("app_id", appId);
        // Both outcomes come back through this callback, and the listener is called with no null
        // check, so it must be non-null.
        adapter.initialize(null, new AdapterInitializationParameters(params), new AdapterInitializationListener() {
            @Override
            public void onInitializationFinished() {
                // Stored here rather than before the call, so a failed initialization leaves any
                // earlier app id in place.
                a585wM0D1p8z5Iu6b.this.appId = appId;
                log("initialized " + appId);
                listener.onInitializeSuccess();
            }

            @Override
            public void onInitializationFailed(AdException error) {
                log("initialization failed: " + error.getDescription());
                listener.onInitializeFailed(error);
            }
        });
    }

    public boolean v7PSGW2Qs5v2dczFPPD() {
        // Asks the adapter each time, and XdZzJiRhT3(int, String) builds on it.
        return adapter.isInitialized();
    }

    public String b936YndUQrTYh3cfmPrm() {
        return adapter.getSdkVersion();
    }

    public void XdZzJiRhT3(InterstitialListener listener) {
        // Each type keeps one listener slot: a new listener replaces the old, and null stops that
        // type's events.
        interstitialListener = listener;
    }

    public void XdZzJiRhT3(RewardedListener listener) {
        rewardedListener = listener;
    }

    public void XdZzJiRhT3(xsYEBYgBYIIIHfasYKGNmRO9 listener) {
        bannerListener = listener;
    }

    public void XdZzJiRhT3(BannerConfig config) {
        // Read only when a banner is shown, so it may be set after the banner has loaded.
        bannerConfig = config;
    }

    /**
     * A load replaces whatever the type had loaded.
     */
    public void XdZzJiRhT3(Activity activity, int type, String adUnitId) {
        log("load " + type + " " + adUnitId);
        loadedUnits.remove(type);
        // Marked as loading before the adapter call, so that a callback arriving during the call
        // finds the entry and can move it to loadedUnits.
        loadingUnits.put(type, adUnitId);
        // One UnitState serves the whole load, and its type and unit id decide where its events
        // go.
        UnitState listener = new UnitState(type, adUnitId);
        if (type == DortanexCore.INTERSTITIAL) {
            adapter.loadInterstitial(activity, parameters(adUnitId), listener);
        } else if (type == DortanexCore.REWARDED) {
            adapter.loadRewarded(activity, parameters(adUnitId), listener);
        } else if (type == DortanexCore.BANNER) {
            // Only one banner is kept: the earlier one is destroyed before the new one takes its
            // place, even when it belonged to another unit.
            if (bannerAd != null) {
                bannerAd.destroy();
            }
            bannerAd = new BannerAd(appId, adUnitId);
            bannerAd.setUserConsent(userConsent);
            // The PLATFORM custom param overrides the default; with no such key, the banner gets
            // "android".
            String platform = customParams.get("PLATFORM");
            bannerAd.setPlatform(platform == null ? "android" : platform);
            // The banner's FullscreenAdCallbacks are wrapped so that they reach the same kind of
            // UnitState as fullscreen loads.
            bannerAd.setCallbacks(new DortanexInterstitialListener(listener));
            bannerAd.load(activity);
        }
    }

    /**
     * A banner shows in the container of the banner config.
     */
    public void b936YndUQrTYh3cfmPrm(Activity activity, int type, String adUnitId) {
        log("show " + type + " " + adUnitId);
        // A fresh UnitState, so show events reach the type's listener carrying this call's unit
        // id.
        UnitState listener = new UnitState(type, adUnitId);
        if (type == DortanexCore.INTERSTITIAL) {
            adapter.showInterstitial(activity, parameters(adUnitId), listener);
        } else if (type == DortanexCore.REWARDED) {
            adapter.showRewarded(activity, parameters(adUnitId), listener);
        } else if (type == DortanexCore.BANNER && bannerAd != null && bannerConfig != null) {
            bannerAd.setContainer(bannerConfig.getContainer());
            bannerAd.show();
        }
    }

    /**
     * True when the SDK is initialized and the unit is neither loading nor loaded. For example,
     * after unit U loads, this is false for U but true for a unit V of the same type, whose load
     * would then replace U.
     */
    public boolean XdZzJiRhT3(int type, String adUnitId) {
        return v7PSGW2Qs5v2dczFPPD() && !v7PSGW2Qs5v2dczFPPD(type, adUnitId) && !Mm29gs7YElqA(type, adUnitId);
    }

    /**
     * Calls equals on the argument, so a null unit id throws; a type with no entry gives false.
     */
    public boolean v7PSGW2Qs5v2dczFPPD(int type, String adUnitId) {
        return adUnitId.equals(loadingUnits.get(type));
    }

    public boolean Mm29gs7YElqA(int type, String adUnitId) {
        return adUnitId.equals(loadedUnits.get(type));
    }

    /**
     * Destroys the type's ad when it is this unit's.
     */
    public void b936YndUQrTYh3cfmPrm(int type, String adUnitId) {
        // Checking the unit first keeps a call for one unit from destroying another unit's ad of
        // the same type.
        if (v7PSGW2Qs5v2dczFPPD(type, adUnitId) || Mm29gs7YElqA(type, adUnitId)) {
            XdZzJiRhT3(type);
        }
    }

    /**
     * Clears both maps before the adapter call, so the type reads as neither loading nor loaded; a
     * banner is destroyed only if one exists.
     */
    public void XdZzJiRhT3(int type) {
        log("destroy " + type);
        loadingUnits.remove(type);
        loadedUnits.remove(type);
        if (type == DortanexCore.INTERSTITIAL) {
            adapter.destroyInterstitial();
        } else if (type == DortanexCore.REWARDED) {
            adapter.destroyRewarded();
        } else if (type == DortanexCore.BANNER && bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    public void b936YndUQrTYh3cfmPrm(String key, String value) {
        // A later put for a key replaces the earlier value. The map is copied into each request,
        // so a change affects only later loads and shows.
        customParams.put(key, value);
    }

    public void Mm29gs7YElqA(String key, String value) {
        // Read only when initialization starts.
        metaData.put(key, value);
    }

    public void b936YndUQrTYh3cfmPrm(boolean consent) {
        // Goes into each later request and each new banner; a banner already built keeps the value
        // it was given.
        userConsent = consent;
    }

    public boolean Mm29gs7YElqA() {
        return userConsent;
    }

    public void XdZzJiRhT3(boolean debug) {
        this.debug = debug;
    }

    private AdapterParameters parameters(String adUnitId) {
        // One copy per request, so later setting changes can't alter a request already made.
        return new AdapterParameters(adUnitId, new HashMap<>(customParams), userConsent);
    }

    private void log(String message) {
        // Logging stays off until debug is set to true.
        if (debug) {
            Log.d(TAG, message);
        }
    }

    /**
     * Keeps a unit's state and hands its events to the listener of its type.
     */
    private class UnitState implements RewardedAdapterListener {
        private final int type;
        private final String adUnitId;

        UnitState(int type, String adUnitId) {
            this.type = type;
            this.adUnitId = adUnitId;
        }

        /**
         * Logs the event and picks the listener by type; any type other than interstitial or
         * rewarded gets the banner listener. Returns null when no listener is set for the type.
         */
        private AdUnitListener listener(String event) {
            log(event + " " + adUnitId);
            return type == DortanexCore.INTERSTITIAL ? interstitialListener
                    : type == DortanexCore.REWARDED ? rewardedListener : bannerListener;
        }

        @Override
        public void onAdLoaded() {
            // Moves the unit from loading to loaded before telling the listener, so a listener
            // that checks Mm29gs7YElqA inside the callback sees true.
            loadingUnits.remove(type);
            loadedUnits.put(type, adUnitId);
            AdUnitListener listener = listener("loaded");
            if (listener != null) {
                listener.onAdLoaded(adUnitId);
            }
        }

        @Override
        public void onAdLoadFailed(AdException error) {
            // Only the loading mark is dropped, since the load's start already removed any earlier
            // loaded unit of this type.
            loadingUnits.remove(type);
            AdUnitListener listener = listener("load failed");
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, error);
            }
        }

        @Override
        public void onAdShown(MediationInfo info) {
            // Showing leaves the unit in loadedUnits; only a close removes it.
            AdUnitListener listener = listener("shown");
            if (listener != null) {
                listener.onAdShown(adUnitId);
            }
        }

        @Override
        public void onAdShowFailed(AdException error) {
            AdUnitListener listener = listener("show failed");
            if (listener != null) {
                listener.onAdShowFailed(adUnitId, error);
            }
        }

        @Override
        public void onAdClicked() {
            AdUnitListener listener = listener("clicked");
            if (listener != null) {
                listener.onAdClicked(adUnitId);
            }
        }

        @Override
        public void onAdClosed() {
            // A closed ad counts as used: the type has no loaded unit until the next load
            // succeeds.
            loadedUnits.remove(type);
            AdUnitListener listener = listener("closed");
            if (listener != null) {
                listener.onAdClosed(adUnitId);
            }
        }

        @Override
        public void onAdRewarded() {
            // Logged directly, because the reward always goes to the rewarded listener, whatever
            // this state's type.
            log("rewarded " + adUnitId);
            if (rewardedListener != null) {
                rewardedListener.onUserRewarded(adUnitId);
            }
        }
    }
}
