/*
 * Static entry point to the SDK. Every method forwards its arguments to the object returned by
 * a585wM0D1p8z5Iu6b.XdZzJiRhT3(), fetched anew on each call, so whatever state that object keeps
 * is what these calls share. Interstitial, banner and rewarded ads are selected by the int type
 * constants together with an ad unit id. Listeners, consent, custom parameters, metadata and debug
 * mode are set through the same forwarding.
 */
package dortanex.tech.core;

import android.app.Activity;

import dortanex.tech.unfiled.BannerConfig;

public class DortanexCore {
    /**
     * Values passed as the type argument of loadAd, showAd, canLoadAd, destroyAd, isAdLoading and
     * isAdLoaded; loadBanner supplies BANNER itself.
     */
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;
    public static final int REWARDED = 3;

    public static void initialize(String appId, InitializationListener listener) { a585wM0D1p8z5Iu6b.XdZzJiRhT3().XdZzJiRhT3(appId, listener); }

    public static boolean isInitialized() {
        return a585wM0D1p8z5Iu6b.XdZzJiRhT3().v7PSGW2Qs5v2dczFPPD();
    }

    public static String getSdkVersion() {
        return a585wM0D1p8z5Iu6b.XdZzJiRhT3().b936YndUQrTYh3cfmPrm();
    }

    public static void setInterstitialListener(InterstitialListener listener){
        a585wM0D1p8z5Iu6b.XdZzJiRhT3().XdZzJiRhT3(listener);
    }

    public static void setRewardedListener(RewardedListener listener){
        a585wM0D1p8z5Iu6b.XdZzJiRhT3().XdZzJiRhT3(listener);
    }

    public static void loadAd(Activity activity, int type, String adUnitId) {
        a585wM0D1p8z5Iu6b.XdZzJiRhT3().XdZzJiRhT3(activity, type, adUnitId);
    }

    public static void showAd(Activity activity, int type, String adUnitId) {
        a585wM0D1p8z5Iu6b.XdZzJiRhT3().b936YndUQrTYh3cfmPrm(activity, type, adUnitId);
    }

    public static boolean canLoadAd(int type, String adUnitId){
        return a585wM0D1p8z5Iu6b.XdZzJiRhT3().XdZzJiRhT3(type, adUnitId);
    }

    public static void destroyAd(int type, String adUnitId){
        a585wM0D1p8z5Iu6b.XdZzJiRhT3().b936YndUQrTYh3cfmPrm(type, adUnitId);
    }

    public static boolean isAdLoading(int type, String adUnitId){
        return a585wM0D1p8z5Iu6b.XdZzJiRhT3().v7PSGW2Qs5v2dczFPPD(type, adUnitId);
    }

    public static boolean isAdLoaded(int type, String adUnitId){
        return a585wM0D1p8z5Iu6b.XdZzJiRhT3().Mm29gs7YElqA(type, adUnitId);
    }

    public static void setCustomParams(String key, String value) {
        a585wM0D1p8z5Iu6b.XdZzJiRhT3().b936YndUQrTYh3cfmPrm(key, value);
    }

    public static void setMetaData(String key, String value) {
        a585wM0D1p8z5Iu6b.XdZzJiRhT3().Mm29gs7YElqA(key, value);
    }

    public static void setUserConsent(boolean isConsent){
        a585wM0D1p8z5Iu6b.XdZzJiRhT3().b936YndUQrTYh3cfmPrm(isConsent);
    }

    public static boolean hasUserConsent(){
        return a585wM0D1p8z5Iu6b.XdZzJiRhT3().Mm29gs7YElqA();
    }

    public static void enableDebug(boolean debug){
        a585wM0D1p8z5Iu6b.XdZzJiRhT3().XdZzJiRhT3(debug);
    }

    public static void setBannerListener(xsYEBYgBYIIIHfasYKGNmRO9 bannerListener){
        a585wM0D1p8z5Iu6b.XdZzJiRhT3().XdZzJiRhT3(bannerListener);
    }

    public static void setBannerConfig(BannerConfig config){
        a585wM0D1p8z5Iu6b.XdZzJiRhT3().XdZzJiRhT3(config);
    }

    /**
     * Hands over the config first, through the same call as setBannerConfig, so the load that
     * follows with type BANNER is issued after it.
     */
    public static void loadBanner(Activity activity, String adUnitId, BannerConfig config) {
        a585wM0D1p8z5Iu6b.XdZzJiRhT3().XdZzJiRhT3(config);
        a585wM0D1p8z5Iu6b.XdZzJiRhT3().XdZzJiRhT3(activity, BANNER, adUnitId);
    }

    /**
     * Unlike destroyAd(int, String), this overload takes no ad unit id and forwards only the type.
     */
    public static void destroyAd(int type) {
        a585wM0D1p8z5Iu6b.XdZzJiRhT3().XdZzJiRhT3(type);
    }

}
