package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Replacement of DBFlow 4.x FlowCursor for this project: a Cursor read by column name, giving a
 * default for a missing column or NULL.
 */
public class FlowCursor extends CursorWrapper {

    FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public String getStringOrDefault(String column) {
        int index = getColumnIndex(column);
        return index == -1 || isNull(index) ? null : getString(index);
    }

    public long getLongOrDefault(String column) {
        int index = getColumnIndex(column);
        return index == -1 || isNull(index) ? 0 : getLong(index);
    }

    public Integer getIntOrDefault(String column, Integer defValue) {
        int index = getColumnIndex(column);
        return index == -1 || isNull(index) ? defValue : Integer.valueOf(getInt(index));
    }
}
