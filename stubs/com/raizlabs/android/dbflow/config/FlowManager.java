package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Replacement of DBFlow 4.x FlowManager for this project: opens the app's one SQLite database
 * (init, called by the Application) and hands out the table adapters.
 */
public class FlowManager {

    private static DatabaseDefinition database;

    public static void init(Context context) {
        database = new DatabaseDefinition(context.getApplicationContext());
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return database.getModelAdapter(table);
    }

    public static DatabaseWrapper getWritableDatabase() {
        return database.getWritableDatabase();
    }
}
