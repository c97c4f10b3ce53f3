/*
 * Checks clicks on MBridgeVideoView's playControl. A click sets the campaign's trigger click
 * source and sends "video_play_click" to the VideoListener, and a second click right after is
 * dropped. A campaign in reward template mode 902 goes to onTemplateClick instead. The listener
 * writes each callback into events as a string.
 */
package com.mbridge.msdk.video.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayClickListenerTest {
    private final List<String> events = new ArrayList<>();
    private final CampaignEx campaign = new CampaignEx();

    private MBridgeVideoView videoView() {
        return new MBridgeVideoView(RuntimeEnvironment.getApplication(), campaign, new MBridgeVideoView.VideoListener() {
            @Override
            public void onEvent(String event) {
                events.add(event);
            }

            @Override
            public void onTemplateClick(CampaignEx campaign) {
                // The 902 test expects this to read "template 902".
                events.add("template " + campaign.getRewardTemplateMode().f());
            }
        });
    }

    @Test
    public void playControlTakesThePlayClickPathAndDropsAQuickSecondClick() {
        MBridgeVideoView view = videoView();
        view.playControl.performClick();
        // Made before any looper time passes, so it falls inside the drop window and adds nothing.
        view.playControl.performClick();
        assertEquals(1, campaign.getTriggerClickSource());
        assertEquals(List.of("video_play_click"), events);
        // After 600 ms of main looper time a click counts again, giving a second event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.playControl.performClick();
        assertEquals(2, events.size());
    }

    @Test
    public void template902TakesItsOwnPathAndAnotherViewGivesSource2() {
        campaign.setRewardTemplateMode(new CampaignEx.RewardTemplateMode(902));
        MBridgeVideoView view = videoView();
        // Calls the listener with a new View that is not playControl, which the test expects to
        // set source 2 instead of 1.
        shadowOf(view.playControl).getOnClickListener().onClick(new View(view.getContext()));
        assertEquals(2, campaign.getTriggerClickSource());
        assertEquals(List.of("template 902"), events);
    }
}
