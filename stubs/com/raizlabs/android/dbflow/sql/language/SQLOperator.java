package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Replacement of DBFlow 4.x SQLOperator for this project: a condition that writes its SQL with
 * "?" placeholders and adds the bound values to args.
 */
public interface SQLOperator {

    void appendTo(StringBuilder sql, List<String> args);
}
