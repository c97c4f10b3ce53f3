/*
 * Single-result callback for the load chain; it has no failure method.
 */
package dortanex.tech.dsp.unfiled;

public interface Callback<T> {
    void onSuccess(T result);
}
