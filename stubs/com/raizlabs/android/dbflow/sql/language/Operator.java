package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Replacement of DBFlow 4.x Operator for this project: column = ? with the value bound.
 */
public class Operator<T> implements SQLOperator {

    private final String column;
    private final T value;

    public Operator(String column, T value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public void appendTo(StringBuilder sql, List<String> args) {
        sql.append(column).append("=?");
        args.add(String.valueOf(value));
    }
}
