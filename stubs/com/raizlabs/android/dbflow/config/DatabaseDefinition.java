/*
 * The helper and its writable database are opened in the constructor for a fixed list of three
 * tables; DBFlow's definition opens its helper on first use.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlador.ngj.model.CompanyPower_Table;
import com.ixlador.ngj.model.db.AppDatabase;
import com.ixlador.ngj.model.mine.Role_Table;
import com.ixlador.ngj.model.mine.UserInfo_Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement of DBFlow 4.x DatabaseDefinition for this project: the database AppDatabase.NAME
 * (version AppDatabase.VERSION) with its tables UserInfo, Role and CompanyPower, each created
 * from its adapter's creation query.
 */
public class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();
    private final DatabaseWrapper database;

    DatabaseDefinition(Context context) {
        for (ModelAdapter<?> adapter : new ModelAdapter<?>[]{new UserInfo_Table(this),
                new Role_Table(this), new CompanyPower_Table(this)}) {
            adapters.put(adapter.getModelClass(), adapter);
        }
        database = new DatabaseWrapper(new SQLiteOpenHelper(context, AppDatabase.NAME, null, AppDatabase.VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (ModelAdapter<?> adapter : adapters.values()) {
                    db.execSQL(adapter.getCreationQuery());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // 无迁移：只补建缺少的表
                onCreate(db);
            }
        }.getWritableDatabase());
    }

    @SuppressWarnings("unchecked")
    <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return (ModelAdapter<T>) adapters.get(table);
    }

    public DatabaseWrapper getWritableDatabase() {
        return database;
    }
}
