/*
 * Formats class names for error text.
 */
package dortanex.tech.unfiled.utils;

public class SdkUtils {
    /**
     * The class's simple name in brackets, to lead an error's description.
     */
    public static String getFormattedClassName(Class<?> type) {
        // Example: AdException.class gives "[AdException]".
        return "[" + type.getSimpleName() + "]";
    }
}
