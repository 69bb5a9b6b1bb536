/*
 * Only hasData is offered; DBFlow's Where also runs queryList and querySingle with its conditions.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of DBFlow 4.x Where for this project: a COUNT(*) query with conditions.
 */
public class Where<T> {

    private final From<T> from;
    private final SQLOperator[] conditions;

    Where(From<T> from, SQLOperator[] conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    public boolean hasData(DatabaseWrapper database) {
        List<String> args = new ArrayList<>();
        FlowCursor cursor = database.rawQuery(from.sql(conditions, args), args.toArray(new String[0]));
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }
}
