/*
 * Turns a display rotation into a screen orientation constant.
 */
package dortanex.tech.dsp.domain.repositories;

public interface DisplayRepository {
    int getOrientation(int rotation);
}
