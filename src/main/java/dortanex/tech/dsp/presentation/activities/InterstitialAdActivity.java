package dortanex.tech.dsp.presentation.activities;

/**
 * The activity of interstitial ads.
 */
public class InterstitialAdActivity extends FullscreenAdActivity {
}
