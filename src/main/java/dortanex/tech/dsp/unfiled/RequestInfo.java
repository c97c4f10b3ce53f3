/*
 * Read-only view of the ids an answer carries: a request id and ids for other ad networks. The
 * fields are protected so AdResponse can set them. Because fromAdResponse returns the response
 * itself, the info an ad reports is the same object as its response. A change to that response
 * therefore shows through the info too.
 */
package dortanex.tech.dsp.unfiled;

/**
 * The ids that the ad server gives with each answer, error or not.
 */
public class RequestInfo {
    /**
     * Identifies the request; it reaches the app through getRequestInfo and with each onLoadFailed
     * that has a response.
     */
    protected String requestID;
    /**
     * Ids for other ad networks, passed through to the app unchanged.
     */
    protected String ironSourceAppID;
    protected String ironSourceInterstitialPlacementID;
    protected String ironSourceRewardedPlacementID;
    protected String yandexInterstitialUnitID;
    protected String yandexRewardedUnitID;
    protected String mintegralAppID;
    protected String mintegralApiKey;
    protected String mintegralInterstitialUnitID;
    protected String mintegralInterstitialPlacementID;
    protected String mintegralRewardedUnitID;
    protected String mintegralRewardedPlacementID;

    /**
     * An answer carries its request info itself.
     */
    public static RequestInfo fromAdResponse(AdResponse response) { return response; }
    public String getRequestID() { return requestID; }
    public String getIronSourceAppID() { return ironSourceAppID; }
    public String getIronSourceInterstitialPlacementID() { return ironSourceInterstitialPlacementID; }
    public String getIronSourceRewardedPlacementID() { return ironSourceRewardedPlacementID; }
    public String getYandexInterstitialUnitID() { return yandexInterstitialUnitID; }
    public String getYandexRewardedUnitID() { return yandexRewardedUnitID; }
    public String getMintegralAppID() { return mintegralAppID; }
    public String getMintegralApiKey() { return mintegralApiKey; }
    public String getMintegralInterstitialUnitID() { return mintegralInterstitialUnitID; }
    public String getMintegralInterstitialPlacementID() { return mintegralInterstitialPlacementID; }
    public String getMintegralRewardedUnitID() { return mintegralRewardedUnitID; }
    public String getMintegralRewardedPlacementID() { return mintegralRewardedPlacementID; }
}
