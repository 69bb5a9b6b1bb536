/*
 * Holds the database name and schema version as compile-time constants.
 */
package com.ixlador.ngj.model.db;

public final class AppDatabase {
    public static final String NAME = "CwebAppDatabase";

    public static final int VERSION = 2;
}
