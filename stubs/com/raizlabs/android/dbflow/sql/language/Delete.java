package com.raizlabs.android.dbflow.sql.language;

/**
 * Replacement of DBFlow 4.x Delete for this project: DELETE FROM a model's table.
 */
public class Delete {

    public <T> From<T> from(Class<T> table) {
        return new From<>("DELETE", table);
    }
}
