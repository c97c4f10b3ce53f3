/*
 * Bundles an ad failure's numeric code, a text message and a string map of extras. The message is
 * built once, in the constructor, from an optional source prefix and either a given text or a
 * fixed text for the code.
 */
package dortanex.tech.unfiled;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad error: its code, a description, and the request's info as extras (empty where no request
 * was answered).
 */
public class AdException extends Exception {
    private final int code;
    private final Map<String, String> extras;

    public AdException(int code) {
        this(code, null, null, new HashMap<>());
    }

    public AdException(int code, String message) {
        this(code, null, message, new HashMap<>());
    }

    public AdException(int code, String source, Map<String, String> extras) {
        this(code, source, null, extras);
    }

    public AdException(int code, String source, String message, Map<String, String> extras) {
        // Example: code 4 with source "[X]" and no message gives "[X] No fill"; without a source
        // there is no leading space.
        super((source == null ? "" : source + " ") + (message == null ? describe(code) : message));
        this.code = code;
        this.extras = extras;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return getMessage();
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    /**
     * Every code not listed, such as 0, 2 or 5, reads "Internal error".
     */
    private static String describe(int code) {
        switch (code) {
            case 1: return "Ad is not loaded";
            case 3: return "Request timed out";
            case 4: return "No fill";
            case 6: return "Invalid request";
            case 7: return "Invalid application id";
            default: return "Internal error";
        }
    }
}
