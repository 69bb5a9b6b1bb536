/*
 * Maps the UserInfo model onto a SQLite table named UserInfo through DBFlow's ModelAdapter. Static
 * Property objects name each column for typed queries. The overridden methods copy fields between
 * a model and ContentValues, prepared statements or a cursor. Each bind method must fill
 * placeholders in the same order as the column list of the SQL string it pairs with further down.
 * Insert paths leave `_id` out so SQLite assigns it, and updateAutoIncrement then writes the new
 * key back into the model, which exists, update and delete all match on.
 */
package com.ixlador.ngj.model.mine;

import android.content.ContentValues;
import android.support.annotation.NonNull;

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

public final class UserInfo_Table extends ModelAdapter<UserInfo> {

    /**
     * Auto-incrementing primary key; every single-row lookup here (exists, update, delete) matches
     * on this column alone.
     */
    public static final Property<Long> _id = new Property<>(UserInfo.class, "_id");

    public static final Property<String> companyId
            = new Property<>(UserInfo.class, "companyId");

    public static final Property<String> companyName
            = new Property<>(UserInfo.class, "companyName");

    public static final Property<String> name
            = new Property<>(UserInfo.class, "name");

    public static final Property<String> loginName
            = new Property<>(UserInfo.class, "loginName");

    public static final Property<String> password
            = new Property<>(UserInfo.class, "password");

    public static final Property<String> workNo
            = new Property<>(UserInfo.class, "workNo");

    public static final Property<String> phone
            = new Property<>(UserInfo.class, "phone");

    /**
     * Held as a Character in the model but stored as a one-character TEXT column;
     * bindToInsertValues and loadFromCursor convert in each direction.
     */
    public static final Property<Character> sex
            = new Property<>(UserInfo.class, "sex");

    public static final Property<String> headUrl
            = new Property<>(UserInfo.class, "headUrl");

    public static final Property<String> isUse
            = new Property<>(UserInfo.class, "isUse");

    public static final Property<String> type
            = new Property<>(UserInfo.class, "type");

    public static final Property<String> farmId
            = new Property<>(UserInfo.class, "farmId");

    public static final Property<String> farmIds
            = new Property<>(UserInfo.class, "farmIds");

    public static final Property<String> userId
            = new Property<>(UserInfo.class, "userId");

    public static final Property<String> roleId
            = new Property<>(UserInfo.class, "roleId");

    public static final Property<String> roleIds
            = new Property<>(UserInfo.class, "roleIds");

    public static final Property<String> plainPassword
            = new Property<>(UserInfo.class, "plainPassword");

    public static final Property<String> imageBase
            = new Property<>(UserInfo.class, "imageBase");

    public static final Property<String> suffixName
            = new Property<>(UserInfo.class, "suffixName");

    /**
     * Order matches the column order of getCreationQuery and getCompiledStatementQuery, and
     * getAllColumnProperties hands out this same array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, companyId, companyName, name, loginName, password, workNo, phone, sex, headUrl, isUse, type, farmId, farmIds, userId, roleId, roleIds, plainPassword, imageBase, suffixName};

    public UserInfo_Table(@NonNull DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    @NonNull
    public final Class<UserInfo> getModelClass() {
        return UserInfo.class;
    }

    @Override
    @NonNull
    public final String getTableName() {
        // Backticks quote the name so it can be spliced directly into SQL text, as the query
        // strings below do.
        return "`UserInfo`";
    }

    @Override
    @NonNull
    public final UserInfo newInstance() {
        return new UserInfo();
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public final Property getProperty(@NonNull String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both "name" and "`name`" reach the
        // "`name`" case. Matching is case-sensitive, so "Name" falls through to default.
        final String quoted = QueryBuilder.quoteIfNeeded(columnName);
        switch (quoted) {
            case "`_id`": {
                return _id;
            }
            case "`companyId`": {
                return companyId;
            }
            case "`companyName`": {
                return companyName;
            }
            case "`name`": {
                return name;
            }
            case "`loginName`": {
                return loginName;
            }
            case "`password`": {
                return password;
            }
            case "`workNo`": {
                return workNo;
            }
            case "`phone`": {
                return phone;
            }
            case "`sex`": {
                return sex;
            }
            case "`headUrl`": {
                return headUrl;
            }
            case "`isUse`": {
                return isUse;
            }
            case "`type`": {
                return type;
            }
            case "`farmId`": {
                return farmId;
            }
            case "`farmIds`": {
                return farmIds;
            }
            case "`userId`": {
                return userId;
            }
            case "`roleId`": {
                return roleId;
            }
            case "`roleIds`": {
                return roleIds;
            }
            case "`plainPassword`": {
                return plainPassword;
            }
            case "`imageBase`": {
                return imageBase;
            }
            case "`suffixName`": {
                return suffixName;
            }
            default: {
                // An unknown column throws instead of returning null, so passing another table's
                // column name fails at the call.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(@NonNull UserInfo model, @NonNull Number id) {
        // Called once an insert has let SQLite pick the key; longValue narrows whatever Number
        // type the caller holds to the long field.
        model._id = id.longValue();
    }

    @Override
    @NonNull
    public final Number getAutoIncrementingId(@NonNull UserInfo model) {
        return model._id;
    }

    @Override
    @NonNull
    public final String getAutoIncrementingColumnName() {
        // Unquoted, unlike the names used as ContentValues keys.
        return "_id";
    }

    @Override
    @NonNull
    public final ModelSaver<UserInfo> createSingleModelSaver() {
        // AutoIncrementModelSaver is the saver for a table with an auto-increment key; it relies
        // on getAutoIncrementingId and updateAutoIncrement above.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    @NonNull
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(@NonNull ContentValues values,
                                         @NonNull UserInfo model) {

        // `_id` is left out so the database assigns it; bindToContentValues adds it when the whole
        // row is written.
        values.put("`companyId`", model.companyId);
        values.put("`companyName`", model.companyName);
        values.put("`name`", model.name);
        values.put("`loginName`", model.loginName);
        values.put("`password`", model.password);
        values.put("`workNo`", model.workNo);
        values.put("`phone`", model.phone);
        // String.valueOf turns the char into a one-character string, so 'M' becomes "M". A '\0'
        // char is stored as a one-character string holding that char, not as SQL NULL.
        values.put("`sex`", String.valueOf(model.sex));
        values.put("`headUrl`", model.headUrl);
        values.put("`isUse`", model.isUse);
        values.put("`type`", model.type);
        values.put("`farmId`", model.farmId);
        values.put("`farmIds`", model.farmIds);
        values.put("`userId`", model.userId);
        values.put("`roleId`", model.roleId);
        values.put("`roleIds`", model.roleIds);
        values.put("`plainPassword`", model.plainPassword);
        values.put("`imageBase`", model.imageBase);
        values.put("`suffixName`", model.suffixName);
    }

    @Override
    public final void bindToContentValues(@NonNull ContentValues values,
                                          @NonNull UserInfo model) {
        // Puts `_id` first, then reuses the insert columns, so the values end up holding all 20
        // columns.
        values.put("`_id`", model._id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(@NonNull DatabaseStatement statement,
                                            @NonNull UserInfo model, int start) {
        // Placeholder index is column position plus start. With start 0 these fill ?1 to ?19 of
        // getInsertStatementQuery; bindToStatement passes 1, so they land on ?2 to ?20 after
        // `_id`. bindStringOrNull binds SQL NULL for a null field.
        statement.bindStringOrNull(1 + start, model.companyId);
        statement.bindStringOrNull(2 + start, model.companyName);
        statement.bindStringOrNull(3 + start, model.name);
        statement.bindStringOrNull(4 + start, model.loginName);
        statement.bindStringOrNull(5 + start, model.password);
        statement.bindStringOrNull(6 + start, model.workNo);
        statement.bindStringOrNull(7 + start, model.phone);
        // bindString rather than the OrNull form, since String.valueOf of a char never yields
        // null.
        statement.bindString(8 + start, String.valueOf(model.sex));
        statement.bindStringOrNull(9 + start, model.headUrl);
        statement.bindStringOrNull(10 + start, model.isUse);
        statement.bindStringOrNull(11 + start, model.type);
        statement.bindStringOrNull(12 + start, model.farmId);
        statement.bindStringOrNull(13 + start, model.farmIds);
        statement.bindStringOrNull(14 + start, model.userId);
        statement.bindStringOrNull(15 + start, model.roleId);
        statement.bindStringOrNull(16 + start, model.roleIds);
        statement.bindStringOrNull(17 + start, model.plainPassword);
        statement.bindStringOrNull(18 + start, model.imageBase);
        statement.bindStringOrNull(19 + start, model.suffixName);
    }

    @Override
    public final void bindToStatement(@NonNull DatabaseStatement statement,
                                      @NonNull UserInfo model) {
        // `_id` is ?1 in getCompiledStatementQuery, which is why the remaining columns are shifted
        // by a start of 1.
        statement.bindLong(1, model._id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(@NonNull DatabaseStatement statement,
                                            @NonNull UserInfo model) {
        // Indices 1 to 20 follow the SET list of getUpdateStatementQuery, with `_id` first. The
        // row is rewritten with its own id value.
        statement.bindLong(1, model._id);
        statement.bindStringOrNull(2, model.companyId);
        statement.bindStringOrNull(3, model.companyName);
        statement.bindStringOrNull(4, model.name);
        statement.bindStringOrNull(5, model.loginName);
        statement.bindStringOrNull(6, model.password);
        statement.bindStringOrNull(7, model.workNo);
        statement.bindStringOrNull(8, model.phone);
        statement.bindString(9, String.valueOf(model.sex));
        statement.bindStringOrNull(10, model.headUrl);
        statement.bindStringOrNull(11, model.isUse);
        statement.bindStringOrNull(12, model.type);
        statement.bindStringOrNull(13, model.farmId);
        statement.bindStringOrNull(14, model.farmIds);
        statement.bindStringOrNull(15, model.userId);
        statement.bindStringOrNull(16, model.roleId);
        statement.bindStringOrNull(17, model.roleIds);
        statement.bindStringOrNull(18, model.plainPassword);
        statement.bindStringOrNull(19, model.imageBase);
        statement.bindStringOrNull(20, model.suffixName);
        // Index 21 is the WHERE `_id`=? placeholder, so the row is located by the model's current
        // id; dropping this bind would leave the condition unbound.
        statement.bindLong(21, model._id);
    }

    @Override
    public final void bindToDeleteStatement(@NonNull DatabaseStatement statement,
                                            @NonNull UserInfo model) {
        // The only placeholder in getDeleteStatementQuery.
        statement.bindLong(1, model._id);
    }

    @Override
    public final void loadFromCursor(@NonNull FlowCursor cursor,
                                     @NonNull UserInfo model) {
        // Columns are read by name, so the cursor's column order does not matter. The OrDefault
        // readers give a default when a column is absent or NULL, so a narrower projection still
        // loads.
        model._id = cursor.getLongOrDefault("_id");
        model.companyId = cursor.getStringOrDefault("companyId");
        model.companyName = cursor.getStringOrDefault("companyName");
        model.name = cursor.getStringOrDefault("name");
        model.loginName = cursor.getStringOrDefault("loginName");
        model.password = cursor.getStringOrDefault("password");
        model.workNo = cursor.getStringOrDefault("workNo");
        model.phone = cursor.getStringOrDefault("phone");
        // No char reader exists, so the index lookup and null check are done by hand. A missing
        // column (index -1) or SQL NULL gives '\0'; otherwise the first char of the text is kept,
        // so "F" becomes 'F'. An empty string makes charAt(0) throw
        // StringIndexOutOfBoundsException.
        int index_sex = cursor.getColumnIndex("sex");
        if (index_sex != -1 && !cursor.isNull(index_sex)) {
            model.sex = cursor.getString(index_sex).charAt(0);
        } else {
            model.sex = '\0';
        }
        model.headUrl = cursor.getStringOrDefault("headUrl");
        model.isUse = cursor.getStringOrDefault("isUse");
        model.type = cursor.getStringOrDefault("type");
        model.farmId = cursor.getStringOrDefault("farmId");
        model.farmIds = cursor.getStringOrDefault("farmIds");
        model.userId = cursor.getStringOrDefault("userId");
        model.roleId = cursor.getStringOrDefault("roleId");
        model.roleIds = cursor.getStringOrDefault("roleIds");
        model.plainPassword = cursor.getStringOrDefault("plainPassword");
        model.imageBase = cursor.getStringOrDefault("imageBase");
        model.suffixName = cursor.getStringOrDefault("suffixName");
    }

    @Override
    public final boolean exists(@NonNull UserInfo model,
                                @NonNull DatabaseWrapper wrapper) {
        // Short-circuits: an `_id` of 0 or less counts as not stored without touching the
        // database. Otherwise it counts rows matching getPrimaryConditionClause and reports
        // whether any were found.
        return model._id > 0 && SQLite.selectCountOf()
                .from(UserInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    @NonNull
    public final OperatorGroup getPrimaryConditionClause(
            @NonNull UserInfo model) {
        // Builds the single condition `_id` = model._id; exists uses it as its WHERE clause.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(_id.eq(model._id));
        return clause;
    }

    @Override
    @NonNull
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run on a database that already has the table without error.
        // AUTOINCREMENT keeps SQLite from handing out ids of deleted rows again. sex is TEXT
        // because it is written as a string.
        return "CREATE TABLE IF NOT EXISTS `UserInfo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `companyId` TEXT, `companyName` TEXT, `name` TEXT, `loginName` TEXT, `password` TEXT, `workNo` TEXT, `phone` TEXT, `sex` TEXT, `headUrl` TEXT, `isUse` TEXT, `type` TEXT, `farmId` TEXT, `farmIds` TEXT, `userId` TEXT, `roleId` TEXT, `roleIds` TEXT, `plainPassword` TEXT, `imageBase` TEXT, `suffixName` TEXT)";
    }

    @Override
    @NonNull
    public final String getInsertStatementQuery() {
        // 19 placeholders with no `_id`, filled by bindToInsertStatement with start 0.
        return "INSERT INTO `UserInfo`(`companyId`,`companyName`,`name`,`loginName`,`password`,`workNo`,`phone`,`sex`,`headUrl`,`isUse`,`type`,`farmId`,`farmIds`,`userId`,`roleId`,`roleIds`,`plainPassword`,`imageBase`,`suffixName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    @NonNull
    public final String getCompiledStatementQuery() {
        // 20 placeholders with `_id` first, filled by bindToStatement, which binds ?1 and then
        // shifts the insert columns by one.
        return "INSERT INTO `UserInfo`(`_id`,`companyId`,`companyName`,`name`,`loginName`,`password`,`workNo`,`phone`,`sex`,`headUrl`,`isUse`,`type`,`farmId`,`farmIds`,`userId`,`roleId`,`roleIds`,`plainPassword`,`imageBase`,`suffixName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    @NonNull
    public final String getUpdateStatementQuery() {
        // 21 placeholders: 20 in SET and one in WHERE, filled in that order by
        // bindToUpdateStatement.
        return "UPDATE `UserInfo` SET `_id`=?,`companyId`=?,`companyName`=?,`name`=?,`loginName`=?,`password`=?,`workNo`=?,`phone`=?,`sex`=?,`headUrl`=?,`isUse`=?,`type`=?,`farmId`=?,`farmIds`=?,`userId`=?,`roleId`=?,`roleIds`=?,`plainPassword`=?,`imageBase`=?,`suffixName`=? WHERE `_id`=?";
    }

    @Override
    @NonNull
    public final String getDeleteStatementQuery() {
        // Deletes by primary key only; bindToDeleteStatement supplies the id.
        return "DELETE FROM `UserInfo` WHERE `_id`=?";
    }
}
