package dortanex.tech.dsp.unfiled;

public interface UnfiledFullscreenAdCallbacks {
    void onLoaded();

    void onLoadFailed(String message, RequestInfo requestInfo);

    void onShown();

    void onClicked();

    void onClosed();
}
