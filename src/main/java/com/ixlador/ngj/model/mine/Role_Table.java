/*
 * Maps the Role model onto the SQLite table `Role` for DBFlow: it exposes a typed property per
 * column, supplies the SQL for create, insert, update and delete, copies model fields into
 * statements or ContentValues, and fills a model back from a cursor. _id is the autoincrementing
 * primary key: insert binders leave it out so the database assigns it, updateAutoIncrement copies
 * the assigned value into the model, and update, delete and exists all locate the row by it. Each
 * binder's positions must line up with the placeholders of its query string, so changing a column
 * means changing both together.
 */
package com.ixlador.ngj.model.mine;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class Role_Table extends ModelAdapter<Role> {
    /**
     * Primary Key
     */
    public static final Property<Long> _id = new Property<Long>(Role.class, "_id");

    public static final Property<String> companyId = new Property<String>(Role.class, "companyId");

    public static final Property<String> name = new Property<String>(Role.class, "name");

    public static final Property<Integer> isUse = new Property<Integer>(Role.class, "isUse");

    public static final Property<String> roleId = new Property<String>(Role.class, "roleId");

    public static final Property<String> menuCode = new Property<String>(Role.class, "menuCode");

    public static final Property<String> menuCodes = new Property<String>(Role.class, "menuCodes");

    /**
     * Order follows the column order of the creation and compiled insert queries, with _id first.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {_id,companyId,name,isUse,roleId,menuCode,menuCodes};

    public Role_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Role> getModelClass() {
        return Role.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quotes a bare name with backticks when needed, so both name and `name` reach the same
        // case; any other name, including a column of another table, throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`_id`":
                return _id;
            case "`companyId`":
                return companyId;
            case "`name`":
                return name;
            case "`isUse`":
                return isUse;
            case "`roleId`":
                return roleId;
            case "`menuCode`":
                return menuCode;
            case "`menuCodes`":
                return menuCodes;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Names the column whose generated value is written back into the model through
        // updateAutoIncrement after an insert.
        return "_id";
    }

    @Override
    public final Number getAutoIncrementingId(Role model) {
        return model._id;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final ModelSaver<Role> createSingleModelSaver() {
        // An auto-increment saver is used because _id is generated by SQLite rather than supplied
        // by the model.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getTableName() {
        return "`Role`";
    }

    @Override
    public final void updateAutoIncrement(Role model, Number id) {
        // Stores the id assigned by the insert, narrowed to long, in the model so later update,
        // delete and exists calls can find the row.
        model._id = id.longValue();
    }

    @Override
    public final Role newInstance() {
        return new Role();
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Role model) {
        // _id is left out so an insert from these values lets SQLite assign it; the six keys match
        // the columns of the insert query.
        contentValues.put("`companyId`", model.companyId != null ? model.companyId : null);
        contentValues.put("`name`", model.name != null ? model.name : null);
        contentValues.put("`isUse`", model.isUse != null ? model.isUse : null);
        contentValues.put("`roleId`", model.roleId != null ? model.roleId : null);
        contentValues.put("`menuCode`", model.menuCode != null ? model.menuCode : null);
        contentValues.put("`menuCodes`", model.menuCodes != null ? model.menuCodes : null);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Role model) {
        // Puts _id ahead of the insert fields, for writes where the model's current id must be
        // stored too.
        contentValues.put("`_id`", model._id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Role model, int start) {
        // Positions are 1-based and shifted by start: with start 0 the six fields fill
        // placeholders 1 to 6 of the insert query, and with start 1 they fill 2 to 7.
        sqLiteStatement.bindStringOrNull(1 + start, model.companyId != null ? model.companyId : null);
        sqLiteStatement.bindStringOrNull(2 + start, model.name != null ? model.name : null);
        sqLiteStatement.bindNumberOrNull(3 + start, model.isUse != null ? model.isUse : null);
        sqLiteStatement.bindStringOrNull(4 + start, model.roleId != null ? model.roleId : null);
        sqLiteStatement.bindStringOrNull(5 + start, model.menuCode != null ? model.menuCode : null);
        sqLiteStatement.bindStringOrNull(6 + start, model.menuCodes != null ? model.menuCodes : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, Role model) {
        // Binds _id at position 1 and shifts the rest by one, filling the seven placeholders of
        // the compiled insert query.
        sqLiteStatement.bindLong(1, model._id);
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Role model) {
        // Positions 1 to 7 fill the SET list, _id included, and position 8 fills the WHERE clause;
        // both get the same _id, so an update keeps the row at its id.
        sqLiteStatement.bindLong(1, model._id);
        sqLiteStatement.bindStringOrNull(2, model.companyId != null ? model.companyId : null);
        sqLiteStatement.bindStringOrNull(3, model.name != null ? model.name : null);
        sqLiteStatement.bindNumberOrNull(4, model.isUse != null ? model.isUse : null);
        sqLiteStatement.bindStringOrNull(5, model.roleId != null ? model.roleId : null);
        sqLiteStatement.bindStringOrNull(6, model.menuCode != null ? model.menuCode : null);
        sqLiteStatement.bindStringOrNull(7, model.menuCodes != null ? model.menuCodes : null);
        sqLiteStatement.bindLong(8, model._id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Role model) {
        sqLiteStatement.bindLong(1, model._id);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Role`(`companyId`,`name`,`isUse`,`roleId`,`menuCode`,`menuCodes`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Role`(`_id`,`companyId`,`name`,`isUse`,`roleId`,`menuCode`,`menuCodes`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, Role model) {
        // Reads each column by name, so the cursor's column order does not matter; absent or null
        // columns fall back to the cursor's defaults.
        model._id = flowCursor.getLongOrDefault("_id");
        model.companyId = flowCursor.getStringOrDefault("companyId");
        model.name = flowCursor.getStringOrDefault("name");
        // The explicit null default keeps a missing isUse as null rather than 0, matching its
        // Integer field.
        model.isUse = flowCursor.getIntOrDefault("isUse", null);
        model.roleId = flowCursor.getStringOrDefault("roleId");
        model.menuCode = flowCursor.getStringOrDefault("menuCode");
        model.menuCodes = flowCursor.getStringOrDefault("menuCodes");
    }

    @Override
    public final boolean exists(Role model, DatabaseWrapper wrapper) {
        // A model whose _id is 0 or negative, such as one never inserted, is reported absent
        // without a query; otherwise a count of rows matching _id decides.
        return model._id > 0 && SQLite.selectCountOf()
        .from(Role.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Role model) {
        // The primary key is only _id, so this clause matches at most one row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(_id.eq(model._id));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows; every other column is
        // nullable and has no constraints.
        return "CREATE TABLE IF NOT EXISTS `Role`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `companyId` TEXT, `name` TEXT, `isUse` INTEGER, `roleId` TEXT, `menuCode` TEXT, `menuCodes` TEXT)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Role` SET `_id`=?,`companyId`=?,`name`=?,`isUse`=?,`roleId`=?,`menuCode`=?,`menuCodes`=? WHERE `_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Role` WHERE `_id`=?";
    }
}
