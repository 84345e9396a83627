/*
 * Process-wide mutable debug switch, false until code sets it.
 */
package app.config;

public class DebugFlags {
    public static boolean debugMode;
}
