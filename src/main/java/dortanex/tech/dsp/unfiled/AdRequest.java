/*
 * Holds the fields of one ad request. BaseFullscreenAd.createRequest fills it and
 * CreateRequestUsecase turns it into JSON. The advertising id and device address come from use
 * cases, the user agent from the WebView, and the SDK info from the ad's platform setting. Any of
 * these may be null when its source gave nothing.
 */
package dortanex.tech.dsp.unfiled;

public class AdRequest {
    private String publisherID;
    private String unitID;
    private String bundleID;
    private String ifa;
    private String userAgent;
    private String appName;
    private String wifiMacAddress;
    private AdRequestSdkInfo sdkInfo;
    /**
     * Left null unless consent and permission allowed a location query and a fix came back.
     */
    private AdRequestLocation location;

    public String getPublisherID() { return publisherID; }
    public void setPublisherID(String publisherID) { this.publisherID = publisherID; }
    public String getUnitID() { return unitID; }
    public void setUnitID(String unitID) { this.unitID = unitID; }
    public String getBundleID() { return bundleID; }
    public void setBundleID(String bundleID) { this.bundleID = bundleID; }
    public String getIfa() { return ifa; }
    public void setIfa(String ifa) { this.ifa = ifa; }
    public String getUserAgent() { return userAgent; }
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getWifiMacAddress() { return wifiMacAddress; }
    public void setWifiMacAddress(String wifiMacAddress) { this.wifiMacAddress = wifiMacAddress; }
    public AdRequestSdkInfo getSdkInfo() { return sdkInfo; }
    public void setSdkInfo(AdRequestSdkInfo sdkInfo) { this.sdkInfo = sdkInfo; }
    public AdRequestLocation getLocation() { return location; }
    public void setLocation(AdRequestLocation location) { this.location = location; }
}
