package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of DBFlow 4.x From for this project: runs its query on the app database and loads
 * the rows into models through the table's adapter.
 */
public class From<T> {

    private final String head;
    private final Class<T> table;

    From(String head, Class<T> table) {
        this.head = head;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public T querySingle() {
        List<T> rows = load(1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<T> queryList() {
        return load(Integer.MAX_VALUE);
    }

    /**
     * 执行语句（删除）
     */
    public void query() {
        // In this stub query() returns nothing and runs the statement through execSQL, whereas
        // DBFlow's query() returns a FlowCursor.
        List<String> args = new ArrayList<>();
        FlowManager.getWritableDatabase().execSQL(sql(new SQLOperator[0], args), args.toArray());
    }

    private List<T> load(int max) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<String> args = new ArrayList<>();
        FlowCursor cursor = FlowManager.getWritableDatabase().rawQuery(sql(new SQLOperator[0], args), args.toArray(new String[0]));
        List<T> rows = new ArrayList<>();
        try {
            while (rows.size() < max && cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                rows.add(model);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    String sql(SQLOperator[] conditions, List<String> args) {
        StringBuilder sql = new StringBuilder(head).append(" FROM ")
                .append(FlowManager.getModelAdapter(table).getTableName());
        if (conditions.length > 0) {
            OperatorGroup group = OperatorGroup.clause();
            for (SQLOperator condition : conditions) {
                group.and(condition);
            }
            group.appendTo(sql.append(" WHERE "), args);
        }
        return sql.toString();
    }
}
