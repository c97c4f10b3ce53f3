/*
 * Tests RequestRepositoryImpl's two conversions without a network: an AdRequest into the JSON
 * object sent to the server, and an OkHttp Response into an AdResponse. Responses are built in
 * memory with status 200, so only the body varies.
 */
package dortanex.tech.dsp.data.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dortanex.tech.dsp.unfiled.AdRequest;
import dortanex.tech.dsp.unfiled.AdRequestLocation;
import dortanex.tech.dsp.unfiled.AdRequestSdkInfo;
import dortanex.tech.dsp.unfiled.AdResponse;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestRepositoryImplTest {
    private final RequestRepositoryImpl repository = new RequestRepositoryImpl();

    @Test
    public void requestCarriesGeoOnlyWithALocation() throws Exception {
        AdRequest request = new AdRequest();
        request.setSdkInfo(new AdRequestSdkInfo());
        // No location means no geo key at all, not an empty object.
        assertFalse(repository.createRequest(request).has("geo"));
        AdRequestLocation location = new AdRequestLocation();
        location.setLocation(55.75, 37.61, 12f);
        request.setLocation(location);
        // The third setLocation value, 12f, comes back as geo.precision.
        assertEquals(12, repository.createRequest(request).getJSONObject("geo").getDouble("precision"), 0);
    }

    @Test
    public void responseHoldsAnAdOnlyWithoutAnError() {
        AdResponse failed = repository.createResponse(response("{'requestID':'r-1','adm':'<p>','err':{'id':2,'message':'No content'}}"));
        assertEquals("No content", failed.getError().getMessage());
        assertEquals("r-1", failed.getRequestID());
        // An err with id 2 makes the response an error: adm is dropped, while requestID is kept.
        assertNull(failed.getAdm());
        AdResponse ad = repository.createResponse(response("{'adm':'<p>','err':{'id':0}}"));
        // An err id of 0 counts as no error, so adm is kept.
        assertNull(ad.getError());
        assertEquals("<p>", ad.getAdm());
        // With no close timeout in the body, it defaults to 1000.
        assertEquals(1000, ad.getCloseTimeout());
        // A body that is not JSON yields an error response instead of throwing.
        assertTrue(repository.createResponse(response("<p>")).getError().getMessage().startsWith("Failed parsing JSON"));
    }

    private static Response response(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(body, null)).build();
    }
}
