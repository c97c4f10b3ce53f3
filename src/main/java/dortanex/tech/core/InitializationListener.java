/*
 * Result of initialization; the core calls success only after storing the app id.
 */
package dortanex.tech.core;

import dortanex.tech.unfiled.AdException;

public interface InitializationListener {
    void onInitializeSuccess();

    void onInitializeFailed(AdException error);
}
