package app.config;

/**
 * Build switches. Certificate pinning applies to https hosts only.
 */
public class BuildFlags {
    public static final boolean ENABLE_PINNING = true;
}
