/*
 * Inflates with no parent, so the layout's root loses its layout params and the caller must attach
 * the view itself.
 */
package dortanex.tech.dsp.data.repositories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import dortanex.tech.dsp.domain.repositories.InflateLayoutRepository;

public class InflateLayoutRepositoryImpl implements InflateLayoutRepository {
    @Override
    public View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
