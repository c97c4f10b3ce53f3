/*
 * Maps a Surface rotation constant to a fixed ActivityInfo orientation; callers reach it through
 * GetOrientationUsecase.
 */
package dortanex.tech.dsp.data.repositories;

import android.content.pm.ActivityInfo;
import android.view.Surface;

import dortanex.tech.dsp.domain.repositories.DisplayRepository;

/**
 * Turns the display's rotation into the screen orientation that keeps it.
 */
public class DisplayRepositoryImpl implements DisplayRepository {
    @Override
    public int getOrientation(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_90: return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case Surface.ROTATION_180: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            case Surface.ROTATION_270: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            // ROTATION_0 and any unknown value both give portrait. For example, ROTATION_90 gives
            // landscape and ROTATION_270 gives reverse landscape.
            default: return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }
}
