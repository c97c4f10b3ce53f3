/*
 * What an ad reports to the app: load result, show, click and close.
 */
package dortanex.tech.dsp.unfiled;

public interface FullscreenAdCallbacks {
    void onLoaded();

    void onLoadFailed(String message, RequestInfo requestInfo);

    void onShown();

    void onClicked();

    void onClosed();
}
