/*
 * Bridges a mediation layer to the Dortanex interstitial and rewarded ad objects. initialize
 * stores the server-supplied app_id, and both load methods require it. Each load builds a new ad
 * object from that id, the ad unit and the server parameters, wraps the caller's listener and
 * starts loading; the matching show reuses that object with the show-time listener. The adapter
 * holds at most one interstitial and one rewarded object, and the destroy methods only drop those
 * references. Static helpers turn SDK error messages and request details into AdException values
 * and supply fixed mediation info.
 */
package dortanex.tech.adapters.dortanex;

import android.app.Activity;

import java.util.HashMap;

import dortanex.tech.dsp.presentation.ads.InterstitialAd;
import dortanex.tech.dsp.presentation.ads.RewardedAd;
import dortanex.tech.dsp.unfiled.RequestInfo;
import dortanex.tech.unfiled.AdException;
import dortanex.tech.unfiled.AdapterInitializationListener;
import dortanex.tech.unfiled.AdapterInitializationParameters;
import dortanex.tech.unfiled.AdapterParameters;
import dortanex.tech.unfiled.InterstitialAdapterListener;
import dortanex.tech.unfiled.MediationAdapter;
import dortanex.tech.unfiled.MediationInfo;
import dortanex.tech.unfiled.RewardedAdapterListener;
import dortanex.tech.unfiled.utils.SdkUtils;

public class DortanexAdapter implements MediationAdapter {
    /**
     * Set only by a successful initialize. Being non-null is what isInitialized reports and what
     * both load methods require.
     */
    private String publisherId;
    /**
     * Replaced on each loadRewarded that passes validation and cleared by destroyRewarded;
     * showRewarded fails while it is null.
     */
    private RewardedAd rewardedAd;
    /**
     * Replaced on each loadInterstitial that passes validation and cleared by destroyInterstitial;
     * showInterstitial fails while it is null.
     */
    private InterstitialAd interstitialAd;


    @Override
    public boolean isInitialized() {
        return publisherId != null;
    }

    @Override
    public void initialize(Activity activity, AdapterInitializationParameters params, AdapterInitializationListener listener) {
        String appId = params.getServerParameters().get("app_id");
        // A missing or empty app_id fails with code 7 and leaves any id stored by an earlier
        // successful call in place.
        if (appId == null || appId.isEmpty()) {
            listener.onInitializationFailed(new AdException(7));
            return;
        }

        publisherId = appId;
        listener.onInitializationFinished();
    }

    @Override
    public void loadInterstitial(Activity activity, AdapterParameters params, InterstitialAdapterListener listener) {
        String adUnitId = params.getAdUnitId();
        // Both the ad unit and the stored publisher id must be non-empty, so loading before a
        // successful initialize reports a load failure with code 6 instead of building an ad.
        if (adUnitId == null || adUnitId.isEmpty() || publisherId == null || publisherId.isEmpty()) {
            listener.onAdLoadFailed(new AdException(6));
            return;
        }

        // These server parameters may be absent, in which case PUBLISHER_URL and CABINET are
        // passed on as null.
        String publisherUrl = params.getServerParameters().get("PUBLISHER_URL");
        String cabinet = params.getServerParameters().get("CABINET");
        String platform = params.getServerParameters().get("PLATFORM");

        // The new object replaces any earlier interstitial, so loading again discards a previous
        // ad that was not shown.
        interstitialAd = new InterstitialAd(publisherId, adUnitId);
        interstitialAd.setUserConsent(params.hasUserConsent());
        interstitialAd.setPublisherUrl(publisherUrl);
        interstitialAd.setCabinetName(cabinet);
        // Only a missing PLATFORM falls back to "android"; an empty string is passed through
        // unchanged.
        if (platform == null){
            interstitialAd.setPlatform("android");
        }else {
            interstitialAd.setPlatform(platform);
        }
        interstitialAd.setCallbacks(new DortanexInterstitialListener(listener));
        interstitialAd.load(activity);
    }

    /**
     * Uses the same validation, parameter defaults and replacement rules as loadInterstitial,
     * applied to the rewarded object.
     */
    @Override
    public void loadRewarded(Activity activity, AdapterParameters params, RewardedAdapterListener listener) {
        String adUnitId = params.getAdUnitId();
        if (adUnitId == null || adUnitId.isEmpty() || publisherId == null || publisherId.isEmpty()) {
            listener.onAdLoadFailed(new AdException(6));
            return;
        }

        String publisherUrl = params.getServerParameters().get("PUBLISHER_URL");
        String cabinet = params.getServerParameters().get("CABINET");
        String platform = params.getServerParameters().get("PLATFORM");

        rewardedAd = new RewardedAd(publisherId, adUnitId);
        rewardedAd.setUserConsent(params.hasUserConsent());
        rewardedAd.setPublisherUrl(publisherUrl);
        rewardedAd.setCabinetName(cabinet);
        if (platform == null){
            rewardedAd.setPlatform("android");
        }else {
            rewardedAd.setPlatform(platform);
        }
        rewardedAd.setCallbacks(new DortanexRewardedListener(listener));
        rewardedAd.load(activity);
    }

    @Override
    public void showInterstitial(Activity activity, AdapterParameters params, InterstitialAdapterListener listener) {
        // Fails when no load has been started or after destroyInterstitial; the null check does
        // not tell whether loading finished.
        if(interstitialAd == null) {
            listener.onAdShowFailed(new AdException(1, "interstitialAd is null"));
            return;
        }
        // Callbacks are re-pointed to a wrapper around the show-time listener, so show events
        // reach this listener rather than the one passed to load.
        interstitialAd.setCallbacks(new DortanexInterstitialListener(listener));
        interstitialAd.show();
    }

    @Override
    public void showRewarded(Activity activity, AdapterParameters params, RewardedAdapterListener listener) {
        if(rewardedAd == null) {
            listener.onAdShowFailed(new AdException(1, "rewardedAd is null"));
            return;
        }
        // As in showInterstitial, show events go to this listener rather than the one given at
        // load time.
        rewardedAd.setCallbacks(new DortanexRewardedListener(listener));
        rewardedAd.show();
    }

    @Override
    public void destroyInterstitial() {
        // Only the reference is dropped; no method is called on the ad object itself.
        interstitialAd = null;
    }

    @Override
    public void destroyRewarded() {
        rewardedAd = null;
    }

    @Override
    public String getAdapterVersion() {
        return BuildConfig.BUILD_VERSION;
    }

    @Override
    public String getSdkVersion() {
        // Reports the same BuildConfig value as getAdapterVersion, "1.2.2".
        return BuildConfig.BUILD_VERSION;
    }

    @Override
    public String getShortName() {
        return "core";
    }


    /**
     * Checks substrings of the SDK message in order, so the first matching rule wins; message must
     * be non-null because contains is called on it. For example, "Error receiving a response. The
     * request timed out." yields code 3, while a message with only the first sentence falls
     * through to code 0. Only code 0 keeps the original text.
     */
    public static AdException mapError(String message, RequestInfo info){
        if(message.contains("Invalid application id")){
            return new AdException(6,
                    SdkUtils.getFormattedClassName(DortanexAdapter.class),
                    mapExtInfo(info));
        } else if(message.contains("Incorrect unitID! UnitID is setup for different ad type.")){
            // A bad application id and an ad-type mismatch both map to code 6.
            return new AdException(6,
                    SdkUtils.getFormattedClassName(DortanexAdapter.class),
                    mapExtInfo(info));
        } else if (message.contains("Error receiving a response.") &&
                message.contains("The request timed out.")) {
            return new AdException(3,
                    SdkUtils.getFormattedClassName(DortanexAdapter.class),
                    mapExtInfo(info));
        } else if(message.contains("No content")){
            return new AdException(4,
                    SdkUtils.getFormattedClassName(DortanexAdapter.class),
                    mapExtInfo(info));
        }
        else {
            return new AdException(0, SdkUtils.getFormattedClassName(DortanexAdapter.class), message, mapExtInfo(info));
        }

    }

    /**
     * Only two fields are set: the fixed "RUB" string and the simple name "DortanexAdapter". The
     * rest are null.
     */
    static MediationInfo mapMediationInfo() {
        return new MediationInfo(
                null,
                null,
                "RUB",
                null,
                DortanexAdapter.class.getSimpleName()
        );
    }

    /**
     * Returns an empty map for null info. Otherwise it always holds the same twelve keys, each
     * stored even when its getter returns null, since HashMap accepts null values.
     */
    private static HashMap<String, String> mapExtInfo(RequestInfo info){
        HashMap<String, String> ext = new HashMap<>();
        if (info != null){
            ext.put("requestID", info.getRequestID());
            ext.put("ironSourceAppID", info.getIronSourceAppID());
            ext.put("ironSourceInterstitialPlacementID",info.getIronSourceInterstitialPlacementID());
            ext.put("ironSourceRewardedPlacementID", info.getIronSourceRewardedPlacementID());
            ext.put("yandexInterstitialUnitID", info.getYandexInterstitialUnitID());
            ext.put("yandexRewardedUnitID", info.getYandexRewardedUnitID());
            ext.put("mintegralAppID", info.getMintegralAppID());
            ext.put("mintegralApiKey", info.getMintegralApiKey());
            ext.put("mintegralInterstitialPlacementId",info.getMintegralInterstitialPlacementID());
            ext.put("mintegralInterstitialUnitId", info.getMintegralInterstitialUnitID());
            ext.put("mintegralRewardedPlacementId", info.getMintegralRewardedPlacementID());
            ext.put("mintegralRewardedUnitId", info.getMintegralRewardedUnitID());
        }
        return ext;
    }
}
