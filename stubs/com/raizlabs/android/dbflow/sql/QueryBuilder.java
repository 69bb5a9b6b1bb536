package com.raizlabs.android.dbflow.sql;

/**
 * Replacement of DBFlow 4.x QueryBuilder for this project: quoting of column names.
 */
public class QueryBuilder {

    public static String quoteIfNeeded(String name) {
        return name.startsWith("`") ? name : "`" + name + "`";
    }
}
