/*
 * One parsed answer from the ad server, built by CreateResponseUsecase and checked in
 * BaseFullscreenAd.onResponse. As a RequestInfo it also carries the per-network ids, so the same
 * object is kept as the ad's request info. A usable ad has no error, non-null markup and a type
 * equal to the ad's own. The tracker URLs feed the view and click trackers, and closeTimeout goes
 * to the activity.
 */
package dortanex.tech.dsp.unfiled;

/**
 * The ad server's answer: its request info, then either an error or the ad.
 */
public class AdResponse extends RequestInfo {
    private String applovinInterstitialUnitID;
    private String applovinRewardedUnitID;
    /**
     * Non-null fails the load before the markup or type is looked at, and its message goes to
     * onLoadFailed.
     */
    private AdResponseError error;
    /**
     * Compared with the ad's getType; a mismatch fails the load.
     */
    private int type;
    /**
     * Markup loaded as HTML with BASE_URL as base; null fails the load and keeps isLoaded false.
     */
    private String adm;
    /**
     * These URLs go to the trackers only after all checks pass; resetAdMarkup clears the trackers,
     * not these fields.
     */
    private String trackerView;
    private String trackerClick;
    private int bannerWidth;
    private int bannerHeight;
    /**
     * Passed unchanged to the ad activity as the CLOSE_TIMEOUT extra.
     */
    private long closeTimeout;

    /**
     * Setters for the inherited RequestInfo fields, since that class has only getters.
     */
    public void setRequestID(String requestID) { this.requestID = requestID; }
    public void setIronSourceAppID(String ironSourceAppID) { this.ironSourceAppID = ironSourceAppID; }
    public void setIronSourceInterstitialPlacementID(String ironSourceInterstitialPlacementID) { this.ironSourceInterstitialPlacementID = ironSourceInterstitialPlacementID; }
    public void setIronSourceRewardedPlacementID(String ironSourceRewardedPlacementID) { this.ironSourceRewardedPlacementID = ironSourceRewardedPlacementID; }
    public void setYandexInterstitialUnitID(String yandexInterstitialUnitID) { this.yandexInterstitialUnitID = yandexInterstitialUnitID; }
    public void setYandexRewardedUnitID(String yandexRewardedUnitID) { this.yandexRewardedUnitID = yandexRewardedUnitID; }
    public void setMintegralAppID(String mintegralAppID) { this.mintegralAppID = mintegralAppID; }
    public void setMintegralApiKey(String mintegralApiKey) { this.mintegralApiKey = mintegralApiKey; }
    public void setMintegralInterstitialUnitID(String mintegralInterstitialUnitID) { this.mintegralInterstitialUnitID = mintegralInterstitialUnitID; }
    public void setMintegralInterstitialPlacementID(String mintegralInterstitialPlacementID) { this.mintegralInterstitialPlacementID = mintegralInterstitialPlacementID; }
    public void setMintegralRewardedUnitID(String mintegralRewardedUnitID) { this.mintegralRewardedUnitID = mintegralRewardedUnitID; }
    public void setMintegralRewardedPlacementID(String mintegralRewardedPlacementID) { this.mintegralRewardedPlacementID = mintegralRewardedPlacementID; }
    public void setApplovinInterstitialUnitID(String applovinInterstitialUnitID) { this.applovinInterstitialUnitID = applovinInterstitialUnitID; }
    public void setApplovinRewardedUnitID(String applovinRewardedUnitID) { this.applovinRewardedUnitID = applovinRewardedUnitID; }
    public AdResponseError getError() { return error; }
    public void setError(AdResponseError error) { this.error = error; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getAdm() { return adm; }
    public void setAdm(String adm) { this.adm = adm; }
    public String getTrackerView() { return trackerView; }
    public void setTrackerView(String trackerView) { this.trackerView = trackerView; }
    public String getTrackerClick() { return trackerClick; }
    public void setTrackerClick(String trackerClick) { this.trackerClick = trackerClick; }
    public void setBannerWidth(int bannerWidth) { this.bannerWidth = bannerWidth; }
    public void setBannerHeight(int bannerHeight) { this.bannerHeight = bannerHeight; }
    public long getCloseTimeout() { return closeTimeout; }
    public void setCloseTimeout(long closeTimeout) { this.closeTimeout = closeTimeout; }
}
