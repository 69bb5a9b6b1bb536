package com.raizlabs.android.dbflow.sql.language;

/**
 * Replacement of DBFlow 4.x SQLite for this project: starts SELECT, SELECT COUNT(*) and DELETE queries.
 */
public class SQLite {

    public static Select select() {
        return new Select();
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }

    public static Delete delete() {
        return new Delete();
    }
}
