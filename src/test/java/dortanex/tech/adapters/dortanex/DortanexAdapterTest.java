/*
 * Tests DortanexAdapter without an Android runtime. It covers the static mapError, which turns a
 * server error message into an AdException, and the checks its MediationAdapter calls make before
 * doing any work. Every listener is a recorder writing to one list, so the final assertion also
 * fixes the order of the callbacks.
 */
package dortanex.tech.adapters.dortanex;

import static dortanex.tech.AdTestSupport.recorder;
import static dortanex.tech.adapters.dortanex.DortanexAdapter.mapError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dortanex.tech.dsp.unfiled.AdResponse;
import dortanex.tech.unfiled.AdapterInitializationListener;
import dortanex.tech.unfiled.AdapterInitializationParameters;
import dortanex.tech.unfiled.AdapterParameters;
import dortanex.tech.unfiled.InterstitialAdapterListener;
import dortanex.tech.unfiled.RewardedAdapterListener;

public class DortanexAdapterTest {

    @Test
    public void mapErrorGivesEachServerMessageItsCode() {
        AdResponse response = new AdResponse();
        response.setRequestID("r-1");
        // Codes follow the message text. Invalid-id and wrong-type messages give 6, the full
        // timeout message gives 3, a bare "The request timed out." gives only 0, and "No content"
        // gives 4.
        assertEquals(6, mapError("Invalid application id", response).getCode());
        assertEquals(6, mapError("Incorrect unitID! UnitID is setup for different ad type.", null).getCode());
        assertEquals(3, mapError("Error receiving a response. The request timed out.", null).getCode());
        assertEquals(0, mapError("The request timed out.", null).getCode());
        assertEquals(4, mapError("No content", null).getCode());
        // The request id reaches extras only when a response is passed; with null the extras are
        // empty.
        assertEquals("r-1", mapError("No content", response).getExtras().get("requestID"));
        assertTrue(mapError("No content", null).getExtras().isEmpty());
        // Unmatched text stays at the end of the description, after any source prefix.
        assertTrue(mapError("Failed to connect", null).getDescription().endsWith("Failed to connect"));
    }

    @Test
    public void preconditionsFailWithCodes7And6And1() {
        DortanexAdapter adapter = new DortanexAdapter();
        List<String> events = new ArrayList<>();
        AdapterParameters unit = new AdapterParameters("inter", Map.of(), false);
        // Every call gets a null Activity, yet each one still answers through its listener.
        adapter.loadInterstitial(null, unit, recorder(InterstitialAdapterListener.class, events));
        // An empty app_id fails with 7, while any non-empty one, here "app", finishes.
        adapter.initialize(null, new AdapterInitializationParameters(Map.of("app_id", "")),
                recorder(AdapterInitializationListener.class, events));
        adapter.initialize(null, new AdapterInitializationParameters(Map.of("app_id", "app")),
                recorder(AdapterInitializationListener.class, events));
        adapter.loadRewarded(null, new AdapterParameters("", Map.of(), false), recorder(RewardedAdapterListener.class, events));
        // Nothing was loaded, so both shows fail with 1.
        adapter.showInterstitial(null, unit, recorder(InterstitialAdapterListener.class, events));
        adapter.showRewarded(null, unit, recorder(RewardedAdapterListener.class, events));
        assertEquals(List.of("onAdLoadFailed 6", "onInitializationFailed 7", "onInitializationFinished",
                "onAdLoadFailed 6", "onAdShowFailed 1", "onAdShowFailed 1"), events);
    }
}
