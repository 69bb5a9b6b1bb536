// Replacement of SmartTable (com.bin.david.form) for this project: Own = field column; ArrayChild = list element's columns.
package com.bin.david.form.annotation;

public enum ColumnType { Own, ArrayChild }
