package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Replacement of DBFlow 4.x IProperty for this project: a column of a table.
 */
public interface IProperty {
}
