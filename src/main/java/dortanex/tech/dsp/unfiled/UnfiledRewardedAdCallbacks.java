package dortanex.tech.dsp.unfiled;

public interface UnfiledRewardedAdCallbacks extends UnfiledFullscreenAdCallbacks {
    void onRewarded();
}
