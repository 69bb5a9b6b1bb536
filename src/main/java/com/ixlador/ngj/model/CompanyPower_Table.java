/*
 * DBFlow ModelAdapter that maps CompanyPower to the SQLite table `CompanyPower`, turning getters
 * into statement bindings and ContentValues and reading cursor rows back through the setters. Each
 * column has a static Property used for query building and for lookup by name. The SQL strings and
 * the bind methods share one column order, companyId through isUse, with _id first where it
 * appears. Adding or moving a column therefore means changing every bind method, loadFromCursor
 * and each query string together. _id is auto-increment: inserts leave it out, and
 * updateAutoIncrement writes the generated value back to the model.
 */
package com.ixlador.ngj.model;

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
 * This is generated code. Please do not modify. This is generated to implement the underlying SQLite database.
 * This is used internally by dbflow. Modifications must be done to the original table: {@link CompanyPower}
 */
public final class CompanyPower_Table extends ModelAdapter<CompanyPower> {
  /**
   * Primary Key
   */
  public static final Property<Long> _id = new Property<>(CompanyPower.class, "_id");

  public static final Property<String> companyId = new Property<>(CompanyPower.class, "companyId");
  public static final Property<String> basicsStartDate = new Property<>(CompanyPower.class, "basicsStartDate");

  public static final Property<String> basicsEndDate = new Property<>(CompanyPower.class, "basicsEndDate");

  public static final Property<String> incrementStartDate = new Property<>(CompanyPower.class, "incrementStartDate");

  public static final Property<String> incrementEndDate = new Property<>(CompanyPower.class, "incrementEndDate");

  public static final Property<String> powerType = new Property<>(CompanyPower.class, "powerType");

  public static final Property<Integer> warnPeriod = new Property<>(CompanyPower.class, "warnPeriod");

  public static final Property<String> serviceStr = new Property<>(CompanyPower.class, "serviceStr");

  public static final Property<String> isUse = new Property<>(CompanyPower.class, "isUse");

  /**
   * Same order as the columns in getCreationQuery, with _id first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,companyId,basicsStartDate,basicsEndDate,incrementStartDate,incrementEndDate,powerType,warnPeriod,serviceStr,isUse};

  public CompanyPower_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CompanyPower> getModelClass() {
    return CompanyPower.class;
  }

  @Override
  public final CompanyPower newInstance() {
    return new CompanyPower();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are normalized to backtick-quoted form before matching, so both "powerType" and
    // "`powerType`" select the powerType property.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`_id`": {
        return _id;
      }

      case "`companyId`": {
        return companyId;
      }

      case "`basicsStartDate`": {
        return basicsStartDate;
      }

      case "`basicsEndDate`": {
        return basicsEndDate;
      }

      case "`incrementStartDate`": {
        return incrementStartDate;
      }

      case "`incrementEndDate`": {
        return incrementEndDate;
      }

      case "`powerType`": {
        return powerType;
      }

      case "`warnPeriod`": {
        return warnPeriod;
      }

      case "`serviceStr`": {
        return serviceStr;
      }

      case "`isUse`": {
        return isUse;
      }

      // An unknown column name throws here rather than returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`CompanyPower`";
  }

  @Override
  public final void updateAutoIncrement(CompanyPower model, Number id) {
    // Called after an insert to copy the generated row id into the model.
    model._id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(CompanyPower model) {
    return model._id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final ModelSaver<CompanyPower> createSingleModelSaver() {
    // Uses a saver that handles the auto-increment _id column on insert.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CompanyPower model) {
    // _id is left out so SQLite assigns it on insert; bindToContentValues adds it when the full
    // row is needed.
    values.put("`companyId`", model.getCompanyId());
    values.put("`basicsStartDate`", model.getBasicsStartDate());
    values.put("`basicsEndDate`", model.getBasicsEndDate());
    values.put("`incrementStartDate`", model.getIncrementStartDate());
    values.put("`incrementEndDate`", model.getIncrementEndDate());
    values.put("`powerType`", model.getPowerType());
    values.put("`warnPeriod`", model.getWarnPeriod());
    values.put("`serviceStr`", model.getServiceStr());
    values.put("`isUse`", model.getIsUse());
  }

  @Override
  public final void bindToContentValues(ContentValues values, CompanyPower model) {
    values.put("`_id`", model._id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CompanyPower model, int start) {   
    // Positions 1 to 9 are shifted by start. With start 0 they match the nine placeholders of
    // getInsertStatementQuery; bindToStatement passes start 1, so _id sits at 1 and companyId
    // lands at 2, matching getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.getCompanyId());
    statement.bindStringOrNull(2 + start, model.getBasicsStartDate());
    statement.bindStringOrNull(3 + start, model.getBasicsEndDate());
    statement.bindStringOrNull(4 + start, model.getIncrementStartDate());
    statement.bindStringOrNull(5 + start, model.getIncrementEndDate());
    statement.bindStringOrNull(6 + start, model.getPowerType());
    // warnPeriod is an Integer, so the null-aware number binder is used and a null value becomes
    // SQL NULL.
    statement.bindNumberOrNull(7 + start, model.getWarnPeriod());
    statement.bindStringOrNull(8 + start, model.getServiceStr());
    statement.bindStringOrNull(9 + start, model.getIsUse());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CompanyPower model) {
    statement.bindLong(1, model._id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CompanyPower model) {
    // Eleven parameters: 1 sets _id, 2 to 10 set the other columns in table order, and 11 is the
    // WHERE key. Both 1 and 11 come from model._id, so an update never moves the row to another
    // key.
    statement.bindLong(1, model._id);
    statement.bindStringOrNull(2, model.getCompanyId());
    statement.bindStringOrNull(3, model.getBasicsStartDate());
    statement.bindStringOrNull(4, model.getBasicsEndDate());
    statement.bindStringOrNull(5, model.getIncrementStartDate());
    statement.bindStringOrNull(6, model.getIncrementEndDate());
    statement.bindStringOrNull(7, model.getPowerType());
    statement.bindNumberOrNull(8, model.getWarnPeriod());
    statement.bindStringOrNull(9, model.getServiceStr());
    statement.bindStringOrNull(10, model.getIsUse());
    statement.bindLong(11, model._id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CompanyPower model) {
    statement.bindLong(1, model._id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CompanyPower model) {
    // Columns are read by name, so the cursor's column order does not matter here.
    model._id = cursor.getLongOrDefault("_id");
    model.setCompanyId(cursor.getStringOrDefault("companyId"));
    model.setBasicsStartDate(cursor.getStringOrDefault("basicsStartDate"));
    model.setBasicsEndDate(cursor.getStringOrDefault("basicsEndDate"));
    model.setIncrementStartDate(cursor.getStringOrDefault("incrementStartDate"));
    model.setIncrementEndDate(cursor.getStringOrDefault("incrementEndDate"));
    model.setPowerType(cursor.getStringOrDefault("powerType"));
    // The null default keeps warnPeriod null when the column is NULL instead of turning it into 0.
    model.setWarnPeriod(cursor.getIntOrDefault("warnPeriod", null));
    model.setServiceStr(cursor.getStringOrDefault("serviceStr"));
    model.setIsUse(cursor.getStringOrDefault("isUse"));
  }

  @Override
  public final boolean exists(CompanyPower model, DatabaseWrapper wrapper) {
    // An unsaved model has _id 0, so the check short-circuits without a query; otherwise it counts
    // rows matching the _id clause.
    return model._id > 0 && SQLite.selectCountOf()
    .from(CompanyPower.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CompanyPower model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Rows are matched by _id alone; companyId is not part of the key.
    clause.and(_id.eq(model._id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // warnPeriod is the only INTEGER column besides _id; every other field is stored as TEXT.
    return "CREATE TABLE IF NOT EXISTS `CompanyPower`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `companyId` TEXT, `basicsStartDate` TEXT, `basicsEndDate` TEXT, `incrementStartDate` TEXT, `incrementEndDate` TEXT, `powerType` TEXT, `warnPeriod` INTEGER, `serviceStr` TEXT, `isUse` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CompanyPower`(`companyId`,`basicsStartDate`,`basicsEndDate`,`incrementStartDate`,`incrementEndDate`,`powerType`,`warnPeriod`,`serviceStr`,`isUse`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CompanyPower`(`_id`,`companyId`,`basicsStartDate`,`basicsEndDate`,`incrementStartDate`,`incrementEndDate`,`powerType`,`warnPeriod`,`serviceStr`,`isUse`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // _id is both set and used in the WHERE clause, which is why bindToUpdateStatement binds it
    // twice.
    return "UPDATE `CompanyPower` SET `_id`=?,`companyId`=?,`basicsStartDate`=?,`basicsEndDate`=?,`incrementStartDate`=?,`incrementEndDate`=?,`powerType`=?,`warnPeriod`=?,`serviceStr`=?,`isUse`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CompanyPower` WHERE `_id`=?";
  }
}
