/*
 * Runnable that gives the view's play control a PlayClickListener built around this runnable.
 * MBridgeVideoView runs it once, at the end of its constructor.
 */
package com.mbridge.msdk.video.module;

/**
 * Sets PlayClickListener on the video view's play control.
 */
final class MBridgeVideoView$12 implements Runnable {
    final MBridgeVideoView this$0;

    MBridgeVideoView$12(MBridgeVideoView view) {
        this$0 = view;
    }

    @Override
    public void run() {
        this$0.playControl.setOnClickListener(new PlayClickListener(this));
    }
}
