/*
 * Carries what one load or show call for an ad unit needs: its id, the server parameters and
 * whether the user gave consent.
 */
package dortanex.tech.unfiled;

import java.util.Map;

public class AdapterParameters {
    /**
     * DortanexAdapterTest shows an empty id failing loadRewarded with code 6.
     */
    private final String adUnitId;
    private final Map<String, String> serverParameters;
    private final boolean userConsent;

    public AdapterParameters(String adUnitId, Map<String, String> serverParameters, boolean userConsent) {
        this.adUnitId = adUnitId;
        this.serverParameters = serverParameters;
        this.userConsent = userConsent;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Map<String, String> getServerParameters() {
        return serverParameters;
    }

    public boolean hasUserConsent() {
        return userConsent;
    }
}
