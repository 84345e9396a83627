package com.evrodor.doctor.module.base.service.message;

/**
 * SQL text helpers for the instant message store.
 */
public final class SqlUtils {
    private SqlUtils() {
    }

    /**
     * Appends count comma-separated "?" placeholders, e.g. 3 gives "?,?,?".
     */
    public static StringBuilder appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append('?');
        }
        return builder;
    }
}
