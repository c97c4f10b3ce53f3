/*
 * Converts an ad request into the JSON body sent to the ad server and turns the server's HTTP
 * response into an AdResponse. createRequest builds a flat JSON object and nests "sdk_info" and
 * "geo" objects built by the two private helpers. createResponse reads the response body once,
 * copies the network IDs, and returns early when the "err" object carries a nonzero id. Beyond the
 * constant, no state is kept between calls.
 */
package dortanex.tech.dsp.data.repositories;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dortanex.tech.dsp.domain.repositories.RequestRepository;
import dortanex.tech.dsp.unfiled.AdRequest;
import dortanex.tech.dsp.unfiled.AdRequestLocation;
import dortanex.tech.dsp.unfiled.AdRequestSdkInfo;
import dortanex.tech.dsp.unfiled.AdResponse;
import dortanex.tech.dsp.unfiled.AdResponseError;

public class RequestRepositoryImpl implements RequestRepository {
    /**
     * An "err" id equal to this value means success. A missing id also falls back to it, so an
     * "err" object with no id counts as success.
     */
    final static int RESPONSE_SUCCESS_ID = 0;

    @Override
    public JSONObject createRequest(AdRequest adRequest) {
        // Returns null instead of throwing on JSONException, so callers must handle a null body.
        try {
            JSONObject formData = new JSONObject();
            formData.put("pubID", adRequest.getPublisherID());
            formData.put("unitID", adRequest.getUnitID());
            formData.put("bundle", adRequest.getBundleID());
            formData.put("ifa", adRequest.getIfa());
            formData.put("userAgent", adRequest.getUserAgent());
            formData.put("appName", adRequest.getAppName());
            formData.put("wifiMacAddress", adRequest.getWifiMacAddress());

            // geo is null when the request has no location. JSONObject.put with a null value
            // stores no mapping, so "geo" is left out of the body.
            JSONObject geo = createLocationJsonRequest(adRequest.getLocation());

            // The sdk info must be non-null, because the helper reads it without a null check and
            // catches only JSONException.
            formData.put("sdk_info", createSdkInfoJsonRequest(adRequest.getSdkInfo()));
            formData.put("geo", geo);
            return formData;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public AdResponse createResponse(Response data) {
        AdResponse adResponse = new AdResponse();
        try {
            ResponseBody responseBody = data.body();
            if (responseBody == null) {
                AdResponseError adResponseError = new AdResponseError();
                // 500 is the local error id for client-side failures, the same id the catch block
                // uses.
                adResponseError.setId(500);
                adResponseError.setMessage("Failed parsing JSON response: response body is null");
                adResponse.setError(adResponseError);
            } else {
                // string() reads the whole body, which can be consumed only once. A read failure
                // throws IOException, which the catch below turns into an error.
                JSONObject json = new JSONObject(responseBody.string());
                JSONObject err = json.optJSONObject("err");

                // optString yields an empty string for absent keys, so missing IDs become ""
                // rather than null. These IDs are copied before the error check, so they are set
                // even on error responses.
                adResponse.setRequestID(json.optString("requestID"));
                adResponse.setIronSourceAppID(json.optString("ironSourceAppID"));
                adResponse.setIronSourceInterstitialPlacementID(json.optString("ironSourceInterstitialPlacementID"));
                adResponse.setIronSourceRewardedPlacementID(json.optString("ironSourceRewardedPlacementID"));

                adResponse.setYandexInterstitialUnitID(json.optString("yandexInterstitialUnitID"));
                adResponse.setYandexRewardedUnitID(json.optString("yandexRewardedUnitID"));

                adResponse.setMintegralAppID(json.optString("mintegralAppID"));
                adResponse.setMintegralApiKey(json.optString("mintegralApiKey"));
                adResponse.setMintegralInterstitialUnitID(json.optString("mintegralInterstitialUnitID"));
                adResponse.setMintegralInterstitialPlacementID(json.optString("mintegralInterstitialPlacementID"));
                adResponse.setMintegralRewardedUnitID(json.optString("mintegralRewardedUnitID"));
                adResponse.setMintegralRewardedPlacementID(json.optString("mintegralRewardedPlacementID"));

                adResponse.setApplovinInterstitialUnitID(json.optString("applovinInterstitialUnitID"));
                adResponse.setApplovinRewardedUnitID(json.optString("applovinRewardedUnitID"));

                if (err != null) {
                    // For example, {"err":{"id":3}} sets id 3 with the default message and returns
                    // without type, adm or tracker. Both {"err":{"id":0}} and {"err":{}} fall
                    // through to normal parsing.
                    int id = err.optInt("id", RESPONSE_SUCCESS_ID);
                    if (id != RESPONSE_SUCCESS_ID) {
                        AdResponseError adResponseError = new AdResponseError();
                        String message = err.optString("message", "No error description provided from server");
                        adResponseError.setId(id);
                        adResponseError.setMessage(message);
                        adResponse.setError(adResponseError);
                        return adResponse;
                    }
                }

                adResponse.setType(json.optInt("type"));
                adResponse.setAdm(json.optString("adm"));

                // When "tracker" is absent, the view and click fields keep whatever AdResponse
                // holds by default.
                JSONObject tracker = json.optJSONObject("tracker");
                if (tracker != null) {
                    adResponse.setTrackerView(tracker.optString("view"));
                    adResponse.setTrackerClick(tracker.optString("click"));
                }

                // Missing or non-numeric values fall back to 0 for width and height and to 1000
                // for closeTimeout.
                adResponse.setBannerWidth(json.optInt("width", 0));
                adResponse.setBannerHeight(json.optInt("height", 0));
                adResponse.setCloseTimeout(json.optLong("closeTimeout", 1000L));
            }
        } catch (JSONException | IOException e) {
            // Fields set before the failure stay on the returned object, next to an error with id
            // 500 and the exception message.
            AdResponseError adResponseError = new AdResponseError();
            adResponseError.setId(500);
            adResponseError.setMessage("Failed parsing JSON response: " + e.getMessage());
            adResponse.setError(adResponseError);
        }
        return adResponse;
    }

    /**
     * A null return here makes createRequest drop "sdk_info" from the request.
     */
    private JSONObject createSdkInfoJsonRequest(AdRequestSdkInfo adRequestSdkInfo) {
        try {
            JSONObject adRequestSdkInfoJson = new JSONObject();
            adRequestSdkInfoJson.put("version", adRequestSdkInfo.getVersion());
            adRequestSdkInfoJson.put("platform", adRequestSdkInfo.getPlatform());
            return adRequestSdkInfoJson;
        } catch (JSONException e) {
            return null;
        }
    }

    private JSONObject createLocationJsonRequest(AdRequestLocation adRequestLocation) {
        // A null location yields null, which leaves "geo" out of the request.
        if (adRequestLocation == null) {
            return null;
        }
        try {
            JSONObject location = new JSONObject();
            location.put("latitude", adRequestLocation.getLatitude());
            location.put("longitude", adRequestLocation.getLongitude());
            location.put("precision", adRequestLocation.getPrecision());
            return location;
        } catch (JSONException e) {
            return null;
        }
    }
}
