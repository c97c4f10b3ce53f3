/*
 * Builds the JSON body of an ad request and turns an OkHttp response into an AdResponse.
 */
package dortanex.tech.dsp.domain.repositories;

import okhttp3.Response;

import org.json.JSONObject;

import dortanex.tech.dsp.unfiled.AdRequest;
import dortanex.tech.dsp.unfiled.AdResponse;

public interface RequestRepository {
    JSONObject createRequest(AdRequest adRequest);

    AdResponse createResponse(Response data);
}
