/*
 * Holds the server parameters that an adapter's initialize reads; DortanexAdapterTest passes the
 * app id under the key "app_id".
 */
package dortanex.tech.unfiled;

import java.util.Map;

public class AdapterInitializationParameters {
    private final Map<String, String> serverParameters;

    public AdapterInitializationParameters(Map<String, String> serverParameters) {
        this.serverParameters = serverParameters;
    }

    public Map<String, String> getServerParameters() {
        return serverParameters;
    }
}
