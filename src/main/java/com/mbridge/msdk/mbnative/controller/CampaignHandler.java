/*
 * Opens a campaign's click URL in whatever activity the system picks for a view intent, started
 * from the context stored at construction.
 */
package com.mbridge.msdk.mbnative.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mbridge.msdk.foundation.entity.CampaignEx;

/**
 * Handles a campaign's click: opens where it leads.
 */
public class CampaignHandler {
    private final Context context;

    public CampaignHandler(Context context) {
        this.context = context;
    }

    public void handle(CampaignEx campaign, String unitId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(campaign.getClickUrl()));
        // Needed whenever the stored context is not an activity; with an activity, the target
        // starts in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
