/*
 * Holds a banner's container; DortanexCoreTest expects the banner WebView as its first child after
 * showAd and no children after destroyAd.
 */
package dortanex.tech.unfiled;

import android.view.ViewGroup;

/**
 * Where a banner is shown: the container that its view is added to.
 */
public class BannerConfig {
    private final ViewGroup container;

    public BannerConfig(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
