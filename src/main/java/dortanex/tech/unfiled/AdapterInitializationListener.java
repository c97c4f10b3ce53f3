/*
 * Its two calls report how an adapter's initialization ended.
 */
package dortanex.tech.unfiled;

public interface AdapterInitializationListener {
    void onInitializationFinished();

    void onInitializationFailed(AdException error);
}
