package com.evrodor.doctor.module.base.service.message;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a selection for a ContentResolver or SQLiteDatabase call: each clause is wrapped in
 * parentheses and joined with AND, and its parameters are kept as strings in the same order.
 */
public class SqlSelection {
    private final StringBuilder mWhereClause = new StringBuilder();
    private final List<String> mParameters = new ArrayList<>();

    @SafeVarargs
    public final <T> void appendClause(String newClause, final T... parameters) {
        if (newClause == null || newClause.isEmpty()) {
            return;
        }
        if (mWhereClause.length() != 0) {
            mWhereClause.append(" AND ");
        }
        mWhereClause.append('(').append(newClause).append(')');
        if (parameters != null) {
            for (T parameter : parameters) {
                mParameters.add(String.valueOf(parameter));
            }
        }
    }

    public String getSelection() {
        return mWhereClause.toString();
    }

    public String[] getParameters() {
        return mParameters.toArray(new String[0]);
    }
}
