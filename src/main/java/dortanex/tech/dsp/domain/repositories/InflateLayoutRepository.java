/*
 * Builds a view from a layout resource id for a context.
 */
package dortanex.tech.dsp.domain.repositories;

import android.content.Context;
import android.view.View;

public interface InflateLayoutRepository {
    View inflate(Context context, int layoutId);
}
