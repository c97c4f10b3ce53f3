/*
 * Handles a debounced play click on the outer video view by tagging the click source, then routing
 * to one of two outer-view accessors depending on the reward template mode.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.a_2;

final class PlayClickListener extends a_2 {
    final MBridgeVideoView$12 parent;

    PlayClickListener(MBridgeVideoView$12 outer) {
        this.parent = outer;
    }

    @Override
    protected final void onNoDoubleClick(View v) {
        // Any TextView subclass, such as Button, also records source 1.
        if (v instanceof TextView) {
            this.parent.this$0.b_3.setTriggerClickSource(1);
        } else {
            this.parent.this$0.b_3.setTriggerClickSource(2);
        }
        // Reward template mode 902 takes a separate click path
        if (this.parent.this$0.b_3.getRewardTemplateMode() == null || this.parent.this$0.b_3.getRewardTemplateMode().f() != 902) {
            MBridgeVideoView.access$49900(this.parent.this$0, "video_play_click");
        } else {
            MBridgeVideoView.access$49800(this.parent.this$0);
        }
    }
}
