/*
 * Checks the confirm dialog that NativeController shows for a campaign. Its positive button passes
 * the campaign to the click callback and starts an activity for the campaign's click URL, while
 * its negative button or a dismiss does neither. Each test reads the latest AlertDialog that
 * Robolectric recorded.
 */
package com.mbridge.msdk.mbnative.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeControllerTest {
    private final List<CampaignEx> clicked = new ArrayList<>();
    private final CampaignEx campaign = new CampaignEx();
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private AlertDialog showDialog() {
        campaign.setClickUrl("https://advertiser.example/");
        // The third argument is the click callback; appending to clicked shows whether it ran and
        // with which campaign.
        new NativeController(activity, "unit-1", clicked::add).showConfirmDialog(activity, campaign);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void confirmHandlesTheCampaignAndPassesTheClickOn() {
        showDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper, so any deferred click handling is done before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(campaign), clicked);
        assertEquals("https://advertiser.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void cancelAndDismissDoNothing() {
        showDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A second dialog, so a dismiss is checked apart from the negative button.
        showDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clicked.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
