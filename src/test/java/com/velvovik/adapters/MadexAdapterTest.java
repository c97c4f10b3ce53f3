/*
 * Tests MadexAdapter as a host mediation SDK drives it: settings from a MediationInfo JSON, then
 * initMain, then agents that load and show ads against the local AdServer. It also checks the app
 * id validation messages. It checks too how the privacy flags either block initialization with
 * RESTRICTED or let consent reach DortanexCore. getInitResult is empty on success and otherwise
 * holds the reason.
 */
package com.velvovik.adapters;

import static dortanex.tech.AdTestSupport.APP_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velvovik.mediation.MediationAgent;
import com.velvovik.mediation.MediationInfo;
import com.velvovik.mediation.MediationPrivacy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;
import dortanex.tech.AdTestSupport;
import dortanex.tech.core.DortanexCore;

@RunWith(RobolectricTestRunner.class)
public class MadexAdapterTest {
    private static final String RESTRICTED = "Madex Ads does not provide monetization under the COPPA or CCPA restrictions.";
    private final MadexAdapter adapter = new MadexAdapter();

    @Test
    public void hostInitializesTheAdapterAndShowsAnInterstitialThroughIt() throws Exception {
        AdServer server = AdTestSupport.startServer();
        Activity activity = Robolectric.setupActivity(Activity.class);
        adapter.setContext(activity);
        MediationInfo info = new MediationInfo(new JSONObject().put("appId", APP_ID).put("interId", "inter"));
        // The settings are read from the JSON before initMain runs.
        adapter.prepareSettings(info);
        adapter.initMain();
        assertEquals("", adapter.getInitResult());

        List<String> events = new ArrayList<>();
        MediationAgent agent = adapter.initInterstitial(info);
        agent.setListener(events::add);
        agent.load(activity);
        // Waits for the interstitial markup and finishes its page; after that the ad counts as
        // loaded and can be shown.
        AdTestSupport.finishPage("interstitialAd");
        agent.show(activity);
        // Running the shown activity through to destroy is what produces onAdClosed.
        AdTestSupport.startedActivity(activity).pause().stop().destroy();
        server.stop();
        assertEquals(List.of("onAdLoaded", "onAdShown", "onAdClosed"), events);
    }

    @Test
    public void verifyErrorWantsA36CharacterId() {
        assertEquals("Publisher ID is empty", adapter.getVerifyError());
        // Dropping the first character of APP_ID is enough to make it invalid.
        adapter.setAppID(APP_ID.substring(1));
        assertEquals("Publisher ID is invalid", adapter.getVerifyError());
        adapter.setAppID(APP_ID);
        assertNull(adapter.getVerifyError());
    }

    @Test
    public void coppaOrCcpaStopsInitializationAndConsentIsForwardedOnlyWhenKnown() {
        adapter.setContext(Robolectric.setupActivity(Activity.class));
        // Consent starts false, so only a forwarded value can make it true.
        DortanexCore.setUserConsent(false);
        // Both (true, null, true) here and (null, true, true) below give RESTRICTED; the second
        // comes from getIntegrationError.
        adapter.setPrivacy(new MediationPrivacy(true, null, true));
        adapter.initMain();
        assertEquals(RESTRICTED, adapter.getInitResult());
        adapter.setPrivacy(new MediationPrivacy(null, true, true));
        assertEquals(RESTRICTED, adapter.getIntegrationError(adapter.getContext()));
        assertFalse(DortanexCore.hasUserConsent());

        // All-null flags pass the restriction check. This adapter never got an app id, so initMain
        // reports "Invalid application id" and consent stays false.
        adapter.setPrivacy(new MediationPrivacy(null, null, null));
        adapter.initMain();
        assertEquals("Invalid application id", adapter.getInitResult());
        assertFalse(DortanexCore.hasUserConsent());
        // With the first two flags false and the third true, consent reaches DortanexCore as true.
        adapter.setPrivacy(new MediationPrivacy(false, false, true));
        adapter.initMain();
        assertTrue(DortanexCore.hasUserConsent());
    }
}
