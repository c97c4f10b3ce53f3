/*
 * Asks the user to confirm an ad click in a dialog whose message carries the campaign's click URL.
 * Both buttons and the dismissal go to one DialogListener, built from this controller and the
 * campaign. access$36800 is the static route by which another class reaches the private listener's
 * onAdClicked. The CampaignHandler is made once, from the constructor's activity.
 */
package com.mbridge.msdk.mbnative.controller;

import android.app.Activity;
import android.app.AlertDialog;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.widget.dialog.DialogListener;

import dortanex.tech.dsp.R;

/**
 * A unit's native ads: a campaign's click is confirmed in a dialog before it is handled and passed
 * on to the ad listener.
 */
public class NativeController {

    public interface NativeAdListener {
        void onAdClicked(CampaignEx campaign);
    }

    final String unitId;
    final CampaignHandler campaignHandler;
    private final NativeAdListener listener;

    public NativeController(Activity activity, String unitId, NativeAdListener listener) {
        this.unitId = unitId;
        this.listener = listener;
        campaignHandler = new CampaignHandler(activity);
    }

    public void showConfirmDialog(Activity activity, CampaignEx campaign) {
        // Built once per dialog, so both buttons and the dismissal report to the same object.
        DialogListener dialogListener = new NativeController$8(this, campaign);
        // A button press also dismisses an AlertDialog, so onDialogDismiss follows onDialogConfirm
        // or onDialogCancel.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.native_confirm, campaign.getClickUrl()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialogListener.onDialogConfirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialogListener.onDialogCancel())
                .setOnDismissListener(dialog -> dialogListener.onDialogDismiss())
                .show();
    }

    /**
     * Static, so a separate class can forward a click without access to the private listener
     * field.
     */
    static void access$36800(NativeController controller, CampaignEx campaign) {
        controller.listener.onAdClicked(campaign);
    }
}
