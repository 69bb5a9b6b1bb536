package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Replacement of DBFlow 4.x ModelSaver for this project: writes one model with its adapter's
 * statements.
 */
public abstract class ModelSaver<T> {

    protected ModelAdapter<T> adapter;

    public void setModelAdapter(ModelAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public abstract long insert(T model, DatabaseWrapper database);

    /**
     * Returns whether a row changed and sends no change notification, unlike DBFlow's saver.
     */
    public boolean update(T model, DatabaseWrapper database) {
        DatabaseStatement statement = database.compileStatement(adapter.getUpdateStatementQuery());
        try {
            adapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }
}
