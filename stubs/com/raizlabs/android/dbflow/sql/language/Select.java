package com.raizlabs.android.dbflow.sql.language;

/**
 * Replacement of DBFlow 4.x Select for this project: SELECT * (or COUNT(*)) FROM a model's table.
 */
public class Select {

    private final String columns;

    public Select() {
        this("*");
    }

    Select(String columns) {
        this.columns = columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>("SELECT " + columns, table);
    }
}
