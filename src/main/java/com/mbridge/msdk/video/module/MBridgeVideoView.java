/*
 * Video view for one campaign, holding a single play button and routing events to a VideoListener.
 * The button is added before MBridgeVideoView$12 runs and attaches its click listener. The two
 * static access methods let other classes reach the private listener: one passes an event string,
 * the other the stored campaign b_3.
 */
package com.mbridge.msdk.video.module;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import dortanex.tech.dsp.R;

/**
 * A campaign's video view; a click on its play control reaches the view's listener.
 */
public class MBridgeVideoView extends FrameLayout {

    public interface VideoListener {
        void onEvent(String event);

        void onTemplateClick(CampaignEx campaign);
    }

    CampaignEx b_3;
    final Button playControl;
    private final VideoListener listener;

    public MBridgeVideoView(Context context, CampaignEx campaign, VideoListener listener) {
        super(context);
        b_3 = campaign;
        this.listener = listener;
        playControl = new Button(context);
        playControl.setText(R.string.play);
        addView(playControl);
        // Runs at once on the calling thread, so playControl must already be assigned.
        new MBridgeVideoView$12(this).run();
    }

    static void access$49900(MBridgeVideoView view, String event) {
        view.listener.onEvent(event);
    }

    /**
     * The 902 template's path: the template handles the campaign's click itself.
     */
    static void access$49800(MBridgeVideoView view) {
        view.listener.onTemplateClick(view.b_3);
    }
}
