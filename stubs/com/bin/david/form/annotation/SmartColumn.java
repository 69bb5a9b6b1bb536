// Replacement of SmartTable (com.bin.david.form) for this project: marks a bean field as a column (ordered by id).
package com.bin.david.form.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SmartColumn {

    int id() default 0;

    String name() default "";

    ColumnType type() default ColumnType.Own;

    /** Equal values in consecutive rows are shown once. */
    boolean autoMerge() default false;

    boolean fixed() default false;
}
