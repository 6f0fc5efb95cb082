/*
 * Maps the TGVehicle model onto a twenty-column Realm table named class_TGVehicle, keyed by the
 * string column vehicleId. initTable creates that table with its columns, search index and primary
 * key, and validateTable checks an existing table against the same shape and returns the column
 * indices that proxies read through. Proxy accessors then read and write their bound row directly,
 * while the static helpers fill rows from JSON objects or streams, copy or merge plain objects
 * into a Realm by primary key, and build detached copies. Equality and hashing follow the Realm
 * path, table name and row index rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zalriria.lyx.model.TGVehicle;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of TGVehicle whose accessors go to a table row instead of plain fields, so a managed
 * vehicle behaves like the model class. It uses the realm and row fields reached through
 * TGVehicle: each accessor expects both to be set, either by the Realm when it builds the proxy or
 * by the helpers below that assign them by hand after a primary key lookup.
 */
public class TGVehicleRealmProxy extends TGVehicle
    implements RealmObjectProxy, TGVehicleRealmProxyInterface {

    /**
     * Holds the column index of every TGVehicle field for one concrete table, so accessors can
     * address cells by number without a name lookup on each call. An instance is tied to the table
     * it was built from, and indices from one Realm file must not be used against another.
     */
    static final class TGVehicleColumnInfo extends ColumnInfo {

        /**
         * One index per model field, assigned once in the constructor; the setters and getters
         * pass these numbers straight to the row, so a wrong value would silently read or write a
         * neighbouring column.
         */
        public final long vehicleIdIndex;
        public final long vehicleNoIndex;
        public final long vehicleBrandIndex;
        public final long vehicleModelIndex;
        public final long vehicleStyleIndex;
        public final long engineNoIndex;
        public final long provinceIndex;
        public final long cityIndex;
        public final long vinIndex;
        public final long imeiIndex;
        public final long nextMaintainTimeStrIndex;
        public final long nextInsuranceTimeStrIndex;
        public final long lastExamineTimeStrIndex;
        public final long lastMaintainIndex;
        public final long mileageIndex;
        public final long maintainPeriodIndex;
        public final long lastMaintainMileageIndex;
        public final long currentIndex;
        public final long userIdIndex;
        public final long nextExamineTimeStrIndex;

        /**
         * Resolves each of the twenty field names against the given table through
         * getValidColumnIndex, passing the path and the class name TGVehicle. It records each
         * result twice, in its own final field for fast access and in a name-to-index map for
         * lookups by field name.
         */
        TGVehicleColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(20);
            this.vehicleIdIndex = getValidColumnIndex(path, table, "TGVehicle", "vehicleId");
            indicesMap.put("vehicleId", this.vehicleIdIndex);
            this.vehicleNoIndex = getValidColumnIndex(path, table, "TGVehicle", "vehicleNo");
            indicesMap.put("vehicleNo", this.vehicleNoIndex);
            this.vehicleBrandIndex = getValidColumnIndex(path, table, "TGVehicle", "vehicleBrand");
            indicesMap.put("vehicleBrand", this.vehicleBrandIndex);
            this.vehicleModelIndex = getValidColumnIndex(path, table, "TGVehicle", "vehicleModel");
            indicesMap.put("vehicleModel", this.vehicleModelIndex);
            this.vehicleStyleIndex = getValidColumnIndex(path, table, "TGVehicle", "vehicleStyle");
            indicesMap.put("vehicleStyle", this.vehicleStyleIndex);
            this.engineNoIndex = getValidColumnIndex(path, table, "TGVehicle", "engineNo");
            indicesMap.put("engineNo", this.engineNoIndex);
            this.provinceIndex = getValidColumnIndex(path, table, "TGVehicle", "province");
            indicesMap.put("province", this.provinceIndex);
            this.cityIndex = getValidColumnIndex(path, table, "TGVehicle", "city");
            indicesMap.put("city", this.cityIndex);
            this.vinIndex = getValidColumnIndex(path, table, "TGVehicle", "vin");
            indicesMap.put("vin", this.vinIndex);
            this.imeiIndex = getValidColumnIndex(path, table, "TGVehicle", "imei");
            indicesMap.put("imei", this.imeiIndex);
            this.nextMaintainTimeStrIndex = getValidColumnIndex(path, table, "TGVehicle", "nextMaintainTimeStr");
            indicesMap.put("nextMaintainTimeStr", this.nextMaintainTimeStrIndex);
            this.nextInsuranceTimeStrIndex = getValidColumnIndex(path, table, "TGVehicle", "nextInsuranceTimeStr");
            indicesMap.put("nextInsuranceTimeStr", this.nextInsuranceTimeStrIndex);
            this.lastExamineTimeStrIndex = getValidColumnIndex(path, table, "TGVehicle", "lastExamineTimeStr");
            indicesMap.put("lastExamineTimeStr", this.lastExamineTimeStrIndex);
            this.lastMaintainIndex = getValidColumnIndex(path, table, "TGVehicle", "lastMaintain");
            indicesMap.put("lastMaintain", this.lastMaintainIndex);
            this.mileageIndex = getValidColumnIndex(path, table, "TGVehicle", "mileage");
            indicesMap.put("mileage", this.mileageIndex);
            this.maintainPeriodIndex = getValidColumnIndex(path, table, "TGVehicle", "maintainPeriod");
            indicesMap.put("maintainPeriod", this.maintainPeriodIndex);
            this.lastMaintainMileageIndex = getValidColumnIndex(path, table, "TGVehicle", "lastMaintainMileage");
            indicesMap.put("lastMaintainMileage", this.lastMaintainMileageIndex);
            this.currentIndex = getValidColumnIndex(path, table, "TGVehicle", "current");
            indicesMap.put("current", this.currentIndex);
            this.userIdIndex = getValidColumnIndex(path, table, "TGVehicle", "userId");
            indicesMap.put("userId", this.userIdIndex);
            this.nextExamineTimeStrIndex = getValidColumnIndex(path, table, "TGVehicle", "nextExamineTimeStr");
            indicesMap.put("nextExamineTimeStr", this.nextExamineTimeStrIndex);

            // The map is handed over only after all twenty entries are in, so anything reading it
            // through the base class sees the full set of fields and never a partly filled one.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices for this proxy's table; every getter and setter reads its index from here, so
     * this must be the info built for the same table the row belongs to.
     */
    private final TGVehicleColumnInfo columnInfo;

    /**
     * Field names in the same order as the columns that initTable adds. The list is wrapped as
     * unmodifiable before it is published, so callers of getFieldNames cannot change the shared
     * list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("vehicleId");
        fieldNames.add("vehicleNo");
        fieldNames.add("vehicleBrand");
        fieldNames.add("vehicleModel");
        fieldNames.add("vehicleStyle");
        fieldNames.add("engineNo");
        fieldNames.add("province");
        fieldNames.add("city");
        fieldNames.add("vin");
        fieldNames.add("imei");
        fieldNames.add("nextMaintainTimeStr");
        fieldNames.add("nextInsuranceTimeStr");
        fieldNames.add("lastExamineTimeStr");
        fieldNames.add("lastMaintain");
        fieldNames.add("mileage");
        fieldNames.add("maintainPeriod");
        fieldNames.add("lastMaintainMileage");
        fieldNames.add("current");
        fieldNames.add("userId");
        fieldNames.add("nextExamineTimeStr");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Casts the generic ColumnInfo to TGVehicleColumnInfo; passing info built for any other model
     * fails here with a ClassCastException rather than later with wrong indices.
     */
    TGVehicleRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGVehicleColumnInfo) columnInfo;
    }

    /**
     * Getters follow one pattern: realm.checkIfValid() runs first so the Realm can reject the
     * access before the row is touched, then the cell at the cached index is read and returned as
     * is.
     */
    @SuppressWarnings("cast")
    public String realmGet$vehicleId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vehicleIdIndex);
    }

    /**
     * vehicleId is the primary key and its column is created NOT_NULLABLE, so null is rejected
     * here with IllegalArgumentException instead of being written as an empty cell.
     */
    public void realmSet$vehicleId(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field vehicleId to null.");
        }
        row.setString(columnInfo.vehicleIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$vehicleNo() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vehicleNoIndex);
    }

    /**
     * Nullable string setters store null by clearing the cell with setNull and return early; any
     * other value, including an empty string, is written with setString.
     */
    public void realmSet$vehicleNo(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vehicleNoIndex);
            return;
        }
        row.setString(columnInfo.vehicleNoIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$vehicleBrand() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vehicleBrandIndex);
    }

    public void realmSet$vehicleBrand(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vehicleBrandIndex);
            return;
        }
        row.setString(columnInfo.vehicleBrandIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$vehicleModel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vehicleModelIndex);
    }

    public void realmSet$vehicleModel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vehicleModelIndex);
            return;
        }
        row.setString(columnInfo.vehicleModelIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$vehicleStyle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vehicleStyleIndex);
    }

    public void realmSet$vehicleStyle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vehicleStyleIndex);
            return;
        }
        row.setString(columnInfo.vehicleStyleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$engineNo() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.engineNoIndex);
    }

    public void realmSet$engineNo(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.engineNoIndex);
            return;
        }
        row.setString(columnInfo.engineNoIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$province() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.provinceIndex);
    }

    public void realmSet$province(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.provinceIndex);
            return;
        }
        row.setString(columnInfo.provinceIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$city() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.cityIndex);
    }

    public void realmSet$city(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cityIndex);
            return;
        }
        row.setString(columnInfo.cityIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$vin() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vinIndex);
    }

    public void realmSet$vin(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vinIndex);
            return;
        }
        row.setString(columnInfo.vinIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$imei() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.imeiIndex);
    }

    public void realmSet$imei(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imeiIndex);
            return;
        }
        row.setString(columnInfo.imeiIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$nextMaintainTimeStr() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nextMaintainTimeStrIndex);
    }

    public void realmSet$nextMaintainTimeStr(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nextMaintainTimeStrIndex);
            return;
        }
        row.setString(columnInfo.nextMaintainTimeStrIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$nextInsuranceTimeStr() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nextInsuranceTimeStrIndex);
    }

    public void realmSet$nextInsuranceTimeStr(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nextInsuranceTimeStrIndex);
            return;
        }
        row.setString(columnInfo.nextInsuranceTimeStrIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$lastExamineTimeStr() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lastExamineTimeStrIndex);
    }

    public void realmSet$lastExamineTimeStr(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lastExamineTimeStrIndex);
            return;
        }
        row.setString(columnInfo.lastExamineTimeStrIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$lastMaintain() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lastMaintainIndex);
    }

    public void realmSet$lastMaintain(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lastMaintainIndex);
            return;
        }
        row.setString(columnInfo.lastMaintainIndex, value);
    }

    /**
     * Double columns are not nullable, so the getter always yields a number; the cast to double
     * only matches the declared return type.
     */
    @SuppressWarnings("cast")
    public double realmGet$mileage() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.mileageIndex);
    }

    /**
     * Primitive setters need no null branch, because a double argument cannot be null and the
     * column is declared NOT_NULLABLE.
     */
    public void realmSet$mileage(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.mileageIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$maintainPeriod() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.maintainPeriodIndex);
    }

    public void realmSet$maintainPeriod(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.maintainPeriodIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$lastMaintainMileage() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.lastMaintainMileageIndex);
    }

    public void realmSet$lastMaintainMileage(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.lastMaintainMileageIndex, value);
    }

    /**
     * current is stored as a non-nullable boolean column; the getter returns the cell value
     * directly.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$current() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.currentIndex);
    }

    /**
     * The argument is a primitive, so no null check is needed before writing to the non-nullable
     * column.
     */
    public void realmSet$current(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.currentIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$userId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.userIdIndex);
    }

    /**
     * userId is an ordinary nullable string column, not the key; null clears the cell, like the
     * other optional strings.
     */
    public void realmSet$userId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.userIdIndex);
            return;
        }
        row.setString(columnInfo.userIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$nextExamineTimeStr() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nextExamineTimeStrIndex);
    }

    /**
     * Last field in the column order; clearing and setting work the same way as for the other
     * nullable strings.
     */
    public void realmSet$nextExamineTimeStr(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nextExamineTimeStrIndex);
            return;
        }
        row.setString(columnInfo.nextExamineTimeStrIndex, value);
    }

    /**
     * Creates the class_TGVehicle table on first use and returns it; if a table with that name
     * already exists it is returned untouched, with no check of its columns, which is left to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGVehicle")) {
            // Columns are added in the same order as FIELD_NAMES. Fourteen strings are nullable
            // except vehicleId, while the three doubles and the boolean are NOT_NULLABLE, matching
            // the null handling in the setters and JSON readers.
            Table table = transaction.getTable("class_TGVehicle");
            table.addColumn(RealmFieldType.STRING, "vehicleId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vehicleNo", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vehicleBrand", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vehicleModel", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vehicleStyle", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "engineNo", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "province", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "city", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vin", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "imei", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "nextMaintainTimeStr", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "nextInsuranceTimeStr", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "lastExamineTimeStr", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "lastMaintain", Table.NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "mileage", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "maintainPeriod", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "lastMaintainMileage", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "current", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "userId", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "nextExamineTimeStr", Table.NULLABLE);
            // vehicleId gets a search index before it becomes the primary key. validateTable later
            // demands both, and the findFirstString lookups in the update paths search this
            // column.
            table.addSearchIndex(table.getColumnIndex("vehicleId"));
            table.setPrimaryKey("vehicleId");
            return table;
        }
        return transaction.getTable("class_TGVehicle");
    }

    /**
     * Confirms that an existing class_TGVehicle table matches the model exactly and returns its
     * column indices. Any mismatch in presence, column count, name, type, nullability, primary key
     * or index throws RealmMigrationNeededException carrying the Realm path, so the Realm is never
     * used with a schema its accessors do not expect.
     */
    public static TGVehicleColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGVehicle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGVehicle class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGVehicle");
        // Exact column count check: a table with twenty-one columns fails even if all twenty
        // expected fields are present, and one with nineteen fails before any name is looked up.
        if (table.getColumnCount() != 20) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 20 but was " + table.getColumnCount());
        }
        // Builds a name-to-type map over the twenty columns; the per-field checks below then test
        // presence and type by name, so the physical column order in the file does not matter.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 20; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column info is built before the per-field checks because the nullability tests need each
        // field's index from it.
        final TGVehicleColumnInfo columnInfo = new TGVehicleColumnInfo(transaction.getPath(), table);

        // vehicleId gets five checks in turn: present, of type STRING, not nullable, the table's
        // primary key, and carrying a search index. The order matters because each later check
        // relies on the column existing.
        if (!columnTypes.containsKey("vehicleId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vehicleId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vehicleId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vehicleId' in existing Realm file.");
        }
        // The key column must reject nulls; a nullable vehicleId column would disagree with the
        // setter that throws on null.
        if (table.isColumnNullable(columnInfo.vehicleIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vehicleId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'vehicleId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, so this compares it with the index of vehicleId; a
        // table whose key is some other column, or that has no key, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("vehicleId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'vehicleId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("vehicleId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'vehicleId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each optional string field gets three checks: present, STRING, and nullable. A column
        // stored as non-nullable fails because the setters write null through setNull.
        if (!columnTypes.containsKey("vehicleNo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vehicleNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vehicleNo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vehicleNo' in existing Realm file.");
        }
        // The inverted test here, compared with vehicleId, is what tells optional strings apart
        // from the key: these columns must allow null.
        if (!table.isColumnNullable(columnInfo.vehicleNoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vehicleNo' is required. Either set @Required to field 'vehicleNo' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vehicleBrand")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vehicleBrand' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vehicleBrand") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vehicleBrand' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vehicleBrandIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vehicleBrand' is required. Either set @Required to field 'vehicleBrand' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vehicleModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vehicleModel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vehicleModel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vehicleModel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vehicleModelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vehicleModel' is required. Either set @Required to field 'vehicleModel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vehicleStyle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vehicleStyle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vehicleStyle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vehicleStyle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vehicleStyleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vehicleStyle' is required. Either set @Required to field 'vehicleStyle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("engineNo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'engineNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("engineNo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'engineNo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.engineNoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'engineNo' is required. Either set @Required to field 'engineNo' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("province")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'province' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("province") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'province' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.provinceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'province' is required. Either set @Required to field 'province' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vin")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vin") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vin' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vinIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vin' is required. Either set @Required to field 'vin' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("imei")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imei' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imei") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imei' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imeiIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imei' is required. Either set @Required to field 'imei' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("nextMaintainTimeStr")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nextMaintainTimeStr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nextMaintainTimeStr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'nextMaintainTimeStr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nextMaintainTimeStrIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nextMaintainTimeStr' is required. Either set @Required to field 'nextMaintainTimeStr' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("nextInsuranceTimeStr")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nextInsuranceTimeStr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nextInsuranceTimeStr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'nextInsuranceTimeStr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nextInsuranceTimeStrIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nextInsuranceTimeStr' is required. Either set @Required to field 'nextInsuranceTimeStr' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lastExamineTimeStr")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastExamineTimeStr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastExamineTimeStr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastExamineTimeStr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastExamineTimeStrIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastExamineTimeStr' is required. Either set @Required to field 'lastExamineTimeStr' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lastMaintain")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastMaintain' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastMaintain") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastMaintain' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastMaintainIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastMaintain' is required. Either set @Required to field 'lastMaintain' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // The numeric and boolean fields get the reverse nullability check: their columns must be
        // NOT_NULLABLE, since the primitive getters have no way to report a null cell.
        if (!columnTypes.containsKey("mileage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mileage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mileage") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'mileage' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mileageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mileage' does support null values in the existing Realm file. Use corresponding boxed type for field 'mileage' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("maintainPeriod")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maintainPeriod' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maintainPeriod") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'maintainPeriod' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maintainPeriodIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maintainPeriod' does support null values in the existing Realm file. Use corresponding boxed type for field 'maintainPeriod' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lastMaintainMileage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastMaintainMileage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastMaintainMileage") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lastMaintainMileage' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lastMaintainMileageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastMaintainMileage' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastMaintainMileage' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // current must be BOOLEAN and non-nullable, matching the primitive boolean accessor pair.
        if (!columnTypes.containsKey("current")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'current' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("current") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'current' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.currentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'current' does support null values in the existing Realm file. Use corresponding boxed type for field 'current' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // userId is checked like the other optional strings; it is not a key and needs no index.
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("nextExamineTimeStr")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nextExamineTimeStr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nextExamineTimeStr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'nextExamineTimeStr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nextExamineTimeStrIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nextExamineTimeStr' is required. Either set @Required to field 'nextExamineTimeStr' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when every check has passed; the returned indices are the ones proxies for
        // this table use in their accessors.
        return columnInfo;
    }

    /**
     * The stored table name is the model name prefixed with class_, the same literal used in
     * initTable and validateTable.
     */
    public static String getTableName() {
        return "class_TGVehicle";
    }

    /**
     * Returns the shared unmodifiable list built in the static block, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSON object into the Realm as a TGVehicle. With update set, an existing row with
     * the same vehicleId is reused and only the keys present in the JSON are overwritten;
     * otherwise a new row is created. Keys that are absent leave the current cell value as it is.
     */
    @SuppressWarnings("cast")
    public static TGVehicle createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TGVehicle obj = null;
        // org.json's isNull is true both for a missing key and an explicit JSON null, so the
        // lookup only runs when vehicleId holds a real value.
        if (update) {
            Table table = realm.getTable(TGVehicle.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("vehicleId")) {
                // findFirstString returns -1 when no row carries the key; for example vehicleId
                // "A1" with no matching row leaves obj null and falls through to creation.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("vehicleId"));
                if (rowIndex != -1L) {
                    // A proxy is built by hand for the found row, with realm and row assigned
                    // directly, so later setters write into the existing row instead of a new one.
                    obj = new TGVehicleRealmProxy(realm.schema.getColumnInfo(TGVehicle.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or no row matched; the object is created with the key when
        // the JSON has one, so the new row carries its primary key from the start.
        if (obj == null) {
            if (json.has("vehicleId")) {
                if (json.isNull("vehicleId")) {
                    // An explicit null key is passed through to createObject as null; the object
                    // is created without a primary key only when vehicleId is missing from the
                    // JSON altogether.
                    obj = (TGVehicleRealmProxy) realm.createObject(TGVehicle.class, null);
                } else {
                    obj = (TGVehicleRealmProxy) realm.createObject(TGVehicle.class, json.getString("vehicleId"));
                }
            } else {
                obj = (TGVehicleRealmProxy) realm.createObject(TGVehicle.class);
            }
        }
        // The key is written again even for a found row, where it holds the same value; an
        // explicit null here reaches realmSet$vehicleId, which throws IllegalArgumentException.
        if (json.has("vehicleId")) {
            if (json.isNull("vehicleId")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleId(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleId((String) json.getString("vehicleId"));
            }
        }
        // Optional strings follow one rule: missing key, no change; explicit null, cell cleared;
        // any value, written with getString. For example {"vehicleNo":null} clears vehicleNo on an
        // updated row, while omitting it keeps the stored number.
        if (json.has("vehicleNo")) {
            if (json.isNull("vehicleNo")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleNo(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleNo((String) json.getString("vehicleNo"));
            }
        }
        // getString also converts non-string JSON values to text, so a numeric value such as 7 is
        // stored as "7".
        if (json.has("vehicleBrand")) {
            if (json.isNull("vehicleBrand")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleBrand(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleBrand((String) json.getString("vehicleBrand"));
            }
        }
        if (json.has("vehicleModel")) {
            if (json.isNull("vehicleModel")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleModel(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleModel((String) json.getString("vehicleModel"));
            }
        }
        if (json.has("vehicleStyle")) {
            if (json.isNull("vehicleStyle")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleStyle(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleStyle((String) json.getString("vehicleStyle"));
            }
        }
        if (json.has("engineNo")) {
            if (json.isNull("engineNo")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$engineNo(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$engineNo((String) json.getString("engineNo"));
            }
        }
        if (json.has("province")) {
            if (json.isNull("province")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$province(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$province((String) json.getString("province"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$city(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("vin")) {
            if (json.isNull("vin")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$vin(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$vin((String) json.getString("vin"));
            }
        }
        if (json.has("imei")) {
            if (json.isNull("imei")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$imei(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$imei((String) json.getString("imei"));
            }
        }
        if (json.has("nextMaintainTimeStr")) {
            if (json.isNull("nextMaintainTimeStr")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$nextMaintainTimeStr(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$nextMaintainTimeStr((String) json.getString("nextMaintainTimeStr"));
            }
        }
        if (json.has("nextInsuranceTimeStr")) {
            if (json.isNull("nextInsuranceTimeStr")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$nextInsuranceTimeStr(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$nextInsuranceTimeStr((String) json.getString("nextInsuranceTimeStr"));
            }
        }
        if (json.has("lastExamineTimeStr")) {
            if (json.isNull("lastExamineTimeStr")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$lastExamineTimeStr(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$lastExamineTimeStr((String) json.getString("lastExamineTimeStr"));
            }
        }
        if (json.has("lastMaintain")) {
            if (json.isNull("lastMaintain")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$lastMaintain(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$lastMaintain((String) json.getString("lastMaintain"));
            }
        }
        // Non-nullable numbers reject an explicit JSON null with IllegalArgumentException. Earlier
        // fields of the same object have already been written at that point, since the fields are
        // applied in order.
        if (json.has("mileage")) {
            if (json.isNull("mileage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field mileage to null.");
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$mileage((double) json.getDouble("mileage"));
            }
        }
        if (json.has("maintainPeriod")) {
            if (json.isNull("maintainPeriod")) {
                throw new IllegalArgumentException("Trying to set non-nullable field maintainPeriod to null.");
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$maintainPeriod((double) json.getDouble("maintainPeriod"));
            }
        }
        if (json.has("lastMaintainMileage")) {
            if (json.isNull("lastMaintainMileage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lastMaintainMileage to null.");
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$lastMaintainMileage((double) json.getDouble("lastMaintainMileage"));
            }
        }
        // getBoolean also accepts the strings "true" and "false" in any case; other values throw
        // JSONException.
        if (json.has("current")) {
            if (json.isNull("current")) {
                throw new IllegalArgumentException("Trying to set non-nullable field current to null.");
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$current((boolean) json.getBoolean("current"));
            }
        }
        // userId takes the optional string path: null clears, a missing key keeps the current
        // value.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("nextExamineTimeStr")) {
            if (json.isNull("nextExamineTimeStr")) {
                ((TGVehicleRealmProxyInterface) obj).realmSet$nextExamineTimeStr(null);
            } else {
                ((TGVehicleRealmProxyInterface) obj).realmSet$nextExamineTimeStr((String) json.getString("nextExamineTimeStr"));
            }
        }
        // The returned object is the managed proxy, either the reused row or the newly created
        // one.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a newly created TGVehicle. There is no
     * update path: a row is always created first, then each recognised key is applied as its token
     * arrives, in whatever order the keys appear in the stream.
     */
    @SuppressWarnings("cast")
    public static TGVehicle createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any token is read, without a primary key argument, and
        // vehicleId is set later only if the stream contains it.
        TGVehicle obj = realm.createObject(TGVehicle.class);
        // The reader must be positioned at the start of an object; beginObject throws if the next
        // token is anything else.
        reader.beginObject();
        while (reader.hasNext()) {
            // Each name is matched against the twenty field names; if a key repeats, the later
            // value overwrites the earlier one, since the setter runs each time.
            String name = reader.nextName();
            if (name.equals("vehicleId")) {
                // A null token must be consumed with skipValue before moving on, or the next
                // nextName call would find a value where it expects a name.
                if (reader.peek() == JsonToken.NULL) {
                    // The null key is then passed to the setter, which throws
                    // IllegalArgumentException because vehicleId cannot be null.
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleId(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleId((String) reader.nextString());
                }
            } else if (name.equals("vehicleNo")) {
                // Optional strings in the stream: a null token clears the cell, any other token is
                // read with nextString, which also accepts numbers as text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleNo(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleNo((String) reader.nextString());
                }
            } else if (name.equals("vehicleBrand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleBrand(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleBrand((String) reader.nextString());
                }
            } else if (name.equals("vehicleModel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleModel(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleModel((String) reader.nextString());
                }
            } else if (name.equals("vehicleStyle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleStyle(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$vehicleStyle((String) reader.nextString());
                }
            } else if (name.equals("engineNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$engineNo(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$engineNo((String) reader.nextString());
                }
            } else if (name.equals("province")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$province(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$province((String) reader.nextString());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$city(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("vin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$vin(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$vin((String) reader.nextString());
                }
            } else if (name.equals("imei")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$imei(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$imei((String) reader.nextString());
                }
            } else if (name.equals("nextMaintainTimeStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$nextMaintainTimeStr(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$nextMaintainTimeStr((String) reader.nextString());
                }
            } else if (name.equals("nextInsuranceTimeStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$nextInsuranceTimeStr(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$nextInsuranceTimeStr((String) reader.nextString());
                }
            } else if (name.equals("lastExamineTimeStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$lastExamineTimeStr(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$lastExamineTimeStr((String) reader.nextString());
                }
            } else if (name.equals("lastMaintain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$lastMaintain(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$lastMaintain((String) reader.nextString());
                }
            } else if (name.equals("mileage")) {
                // For non-nullable numbers the null token is consumed first and then rejected with
                // IllegalArgumentException; fields read earlier in the stream remain set on the
                // created row.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field mileage to null.");
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$mileage((double) reader.nextDouble());
                }
            } else if (name.equals("maintainPeriod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field maintainPeriod to null.");
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$maintainPeriod((double) reader.nextDouble());
                }
            } else if (name.equals("lastMaintainMileage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lastMaintainMileage to null.");
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$lastMaintainMileage((double) reader.nextDouble());
                }
            } else if (name.equals("current")) {
                // nextBoolean requires a real JSON boolean token; any other token type makes the
                // reader throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field current to null.");
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$current((boolean) reader.nextBoolean());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$userId(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("nextExamineTimeStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVehicleRealmProxyInterface) obj).realmSet$nextExamineTimeStr(null);
                } else {
                    ((TGVehicleRealmProxyInterface) obj).realmSet$nextExamineTimeStr((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped; skipValue discards the whole value, including any
                // nested object or array, so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a TGVehicle into this Realm. An object already managed by a Realm with the same path
     * is returned unchanged; with update set, a row with the same vehicleId is merged through
     * update, and in every other case copy creates a new row.
     */
    public static TGVehicle copyOrUpdate(Realm realm, TGVehicle object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A plain object has no realm set, so it goes on to the copy or update path; a managed
        // object from a Realm at another path is copied as well.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        TGVehicle realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TGVehicle.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The key is read through the interface getter, and a null key throws before any
            // search because findFirstString needs a string to match.
            if (((TGVehicleRealmProxyInterface) object).realmGet$vehicleId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, ((TGVehicleRealmProxyInterface) object).realmGet$vehicleId());
            if (rowIndex != -1L) {
                realmObject = new TGVehicleRealmProxy(realm.schema.getColumnInfo(TGVehicle.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The found proxy is cached under the source object before its fields are written,
                // so the caller's map records which managed object stands for which source.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row turns the update into a plain copy, which creates a new row
                // under the same key.
                canUpdate = false;
            }
        }

        // canUpdate is true only when a row was found, so update always receives a non-null
        // managed proxy.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's vehicleId and copies all twenty values across
     * through the interface getters and setters. If the source's key is null, the vehicleId setter
     * throws IllegalArgumentException when the value is copied.
     */
    public static TGVehicle copy(Realm realm, TGVehicle newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        TGVehicle realmObject = realm.createObject(TGVehicle.class, ((TGVehicleRealmProxyInterface) newObject).realmGet$vehicleId());
        // The new proxy is cached before the fields are copied, pairing the source object with its
        // managed counterpart in the caller's map.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$vehicleId(((TGVehicleRealmProxyInterface) newObject).realmGet$vehicleId());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$vehicleNo(((TGVehicleRealmProxyInterface) newObject).realmGet$vehicleNo());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$vehicleBrand(((TGVehicleRealmProxyInterface) newObject).realmGet$vehicleBrand());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$vehicleModel(((TGVehicleRealmProxyInterface) newObject).realmGet$vehicleModel());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$vehicleStyle(((TGVehicleRealmProxyInterface) newObject).realmGet$vehicleStyle());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$engineNo(((TGVehicleRealmProxyInterface) newObject).realmGet$engineNo());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$province(((TGVehicleRealmProxyInterface) newObject).realmGet$province());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$city(((TGVehicleRealmProxyInterface) newObject).realmGet$city());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$vin(((TGVehicleRealmProxyInterface) newObject).realmGet$vin());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$imei(((TGVehicleRealmProxyInterface) newObject).realmGet$imei());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$nextMaintainTimeStr(((TGVehicleRealmProxyInterface) newObject).realmGet$nextMaintainTimeStr());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$nextInsuranceTimeStr(((TGVehicleRealmProxyInterface) newObject).realmGet$nextInsuranceTimeStr());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$lastExamineTimeStr(((TGVehicleRealmProxyInterface) newObject).realmGet$lastExamineTimeStr());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$lastMaintain(((TGVehicleRealmProxyInterface) newObject).realmGet$lastMaintain());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$mileage(((TGVehicleRealmProxyInterface) newObject).realmGet$mileage());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$maintainPeriod(((TGVehicleRealmProxyInterface) newObject).realmGet$maintainPeriod());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$lastMaintainMileage(((TGVehicleRealmProxyInterface) newObject).realmGet$lastMaintainMileage());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$current(((TGVehicleRealmProxyInterface) newObject).realmGet$current());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$userId(((TGVehicleRealmProxyInterface) newObject).realmGet$userId());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$nextExamineTimeStr(((TGVehicleRealmProxyInterface) newObject).realmGet$nextExamineTimeStr());
        // The update flag is accepted but not read here; the result is the managed proxy for the
        // new row.
        return realmObject;
    }

    /**
     * Builds a plain, unmanaged TGVehicle holding the current values of a managed one.
     * currentDepth and maxDepth bound how deep the copy goes, and the cache maps each source
     * object to its copy together with the smallest depth at which it was seen.
     */
    public static TGVehicle createDetachedCopy(TGVehicle realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        TGVehicle standaloneObject;
        // Beyond the depth limit, or for a null source, the result is null rather than a copy; for
        // example depth 3 with a limit of 2 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TGVehicle)cachedObject.object;
            } else {
                // A copy cached deeper is refilled; for example one cached at depth 3 and met at
                // depth 1 has minDepth set to 1, and its fields are copied again below.
                standaloneObject = (TGVehicle)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First sighting: a fresh TGVehicle is created and cached at the current depth before
            // its fields are filled.
            standaloneObject = new TGVehicle();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$vehicleId(((TGVehicleRealmProxyInterface) realmObject).realmGet$vehicleId());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$vehicleNo(((TGVehicleRealmProxyInterface) realmObject).realmGet$vehicleNo());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$vehicleBrand(((TGVehicleRealmProxyInterface) realmObject).realmGet$vehicleBrand());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$vehicleModel(((TGVehicleRealmProxyInterface) realmObject).realmGet$vehicleModel());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$vehicleStyle(((TGVehicleRealmProxyInterface) realmObject).realmGet$vehicleStyle());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$engineNo(((TGVehicleRealmProxyInterface) realmObject).realmGet$engineNo());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$province(((TGVehicleRealmProxyInterface) realmObject).realmGet$province());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$city(((TGVehicleRealmProxyInterface) realmObject).realmGet$city());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$vin(((TGVehicleRealmProxyInterface) realmObject).realmGet$vin());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$imei(((TGVehicleRealmProxyInterface) realmObject).realmGet$imei());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$nextMaintainTimeStr(((TGVehicleRealmProxyInterface) realmObject).realmGet$nextMaintainTimeStr());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$nextInsuranceTimeStr(((TGVehicleRealmProxyInterface) realmObject).realmGet$nextInsuranceTimeStr());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$lastExamineTimeStr(((TGVehicleRealmProxyInterface) realmObject).realmGet$lastExamineTimeStr());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$lastMaintain(((TGVehicleRealmProxyInterface) realmObject).realmGet$lastMaintain());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$mileage(((TGVehicleRealmProxyInterface) realmObject).realmGet$mileage());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$maintainPeriod(((TGVehicleRealmProxyInterface) realmObject).realmGet$maintainPeriod());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$lastMaintainMileage(((TGVehicleRealmProxyInterface) realmObject).realmGet$lastMaintainMileage());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$current(((TGVehicleRealmProxyInterface) realmObject).realmGet$current());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$userId(((TGVehicleRealmProxyInterface) realmObject).realmGet$userId());
        ((TGVehicleRealmProxyInterface) standaloneObject).realmSet$nextExamineTimeStr(((TGVehicleRealmProxyInterface) realmObject).realmGet$nextExamineTimeStr());
        // Every field has been copied by value, so the returned object keeps the values it had at
        // copy time after the Realm changes.
        return standaloneObject;
    }

    /**
     * Overwrites every non-key field of a managed row with the values of newObject. vehicleId is
     * left alone because copyOrUpdate found this row by that same key, so the values already
     * agree.
     */
    static TGVehicle update(Realm realm, TGVehicle realmObject, TGVehicle newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$vehicleNo(((TGVehicleRealmProxyInterface) newObject).realmGet$vehicleNo());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$vehicleBrand(((TGVehicleRealmProxyInterface) newObject).realmGet$vehicleBrand());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$vehicleModel(((TGVehicleRealmProxyInterface) newObject).realmGet$vehicleModel());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$vehicleStyle(((TGVehicleRealmProxyInterface) newObject).realmGet$vehicleStyle());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$engineNo(((TGVehicleRealmProxyInterface) newObject).realmGet$engineNo());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$province(((TGVehicleRealmProxyInterface) newObject).realmGet$province());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$city(((TGVehicleRealmProxyInterface) newObject).realmGet$city());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$vin(((TGVehicleRealmProxyInterface) newObject).realmGet$vin());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$imei(((TGVehicleRealmProxyInterface) newObject).realmGet$imei());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$nextMaintainTimeStr(((TGVehicleRealmProxyInterface) newObject).realmGet$nextMaintainTimeStr());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$nextInsuranceTimeStr(((TGVehicleRealmProxyInterface) newObject).realmGet$nextInsuranceTimeStr());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$lastExamineTimeStr(((TGVehicleRealmProxyInterface) newObject).realmGet$lastExamineTimeStr());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$lastMaintain(((TGVehicleRealmProxyInterface) newObject).realmGet$lastMaintain());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$mileage(((TGVehicleRealmProxyInterface) newObject).realmGet$mileage());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$maintainPeriod(((TGVehicleRealmProxyInterface) newObject).realmGet$maintainPeriod());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$lastMaintainMileage(((TGVehicleRealmProxyInterface) newObject).realmGet$lastMaintainMileage());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$current(((TGVehicleRealmProxyInterface) newObject).realmGet$current());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$userId(((TGVehicleRealmProxyInterface) newObject).realmGet$userId());
        ((TGVehicleRealmProxyInterface) realmObject).realmSet$nextExamineTimeStr(((TGVehicleRealmProxyInterface) newObject).realmGet$nextExamineTimeStr());
        // The cache is not touched here; copyOrUpdate has already recorded this pairing before
        // calling.
        return realmObject;
    }

    /**
     * Produces text such as TGVehicle = [{vehicleId:A1},{vehicleNo:null},...,{current:true},...]
     * listing all twenty fields in column order; an invalid object yields the fixed string Invalid
     * object instead.
     */
    @Override
    public String toString() {
        // Checked first because the getters below would otherwise fail on an object whose row is
        // no longer usable.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TGVehicle = [");
        stringBuilder.append("{vehicleId:");
        // vehicleId is appended without a null check because its column cannot hold null.
        stringBuilder.append(realmGet$vehicleId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleNo:");
        // Nullable strings are tested before appending and shown as the text null when empty; each
        // such getter is called twice, once for the test and once for the value.
        stringBuilder.append(realmGet$vehicleNo() != null ? realmGet$vehicleNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleBrand:");
        stringBuilder.append(realmGet$vehicleBrand() != null ? realmGet$vehicleBrand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleModel:");
        stringBuilder.append(realmGet$vehicleModel() != null ? realmGet$vehicleModel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleStyle:");
        stringBuilder.append(realmGet$vehicleStyle() != null ? realmGet$vehicleStyle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{engineNo:");
        stringBuilder.append(realmGet$engineNo() != null ? realmGet$engineNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{province:");
        stringBuilder.append(realmGet$province() != null ? realmGet$province() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vin:");
        stringBuilder.append(realmGet$vin() != null ? realmGet$vin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imei:");
        stringBuilder.append(realmGet$imei() != null ? realmGet$imei() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextMaintainTimeStr:");
        stringBuilder.append(realmGet$nextMaintainTimeStr() != null ? realmGet$nextMaintainTimeStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextInsuranceTimeStr:");
        stringBuilder.append(realmGet$nextInsuranceTimeStr() != null ? realmGet$nextInsuranceTimeStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastExamineTimeStr:");
        stringBuilder.append(realmGet$lastExamineTimeStr() != null ? realmGet$lastExamineTimeStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMaintain:");
        stringBuilder.append(realmGet$lastMaintain() != null ? realmGet$lastMaintain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mileage:");
        // The numeric and boolean fields are appended directly, since their columns are never
        // null.
        stringBuilder.append(realmGet$mileage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maintainPeriod:");
        stringBuilder.append(realmGet$maintainPeriod());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMaintainMileage:");
        stringBuilder.append(realmGet$lastMaintainMileage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{current:");
        stringBuilder.append(realmGet$current());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextExamineTimeStr:");
        stringBuilder.append(realmGet$nextExamineTimeStr() != null ? realmGet$nextExamineTimeStr() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the StringBuilder constructor; no comma follows the last
        // field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash derived from where the row lives, not from its values: the Realm path, the table name
     * and the row index, combined with the usual 17 and 31 multipliers.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // Each part is folded in as result = 31 * result + partHash, with 0 used for a null path
        // or table name.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to an int by XORing its upper and lower halves; for a small
        // index such as 5 the upper half is zero, so 5 is added unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row: same Realm path, same table name,
     * same row index. Field values are never compared, so two rows with identical data are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain TGVehicle is never equal to a proxy even when
        // every field agrees.
        if (o == null || getClass() != o.getClass()) return false;

        TGVehicleRealmProxy aTGVehicle = (TGVehicleRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTGVehicle.realm.getPath();
        // Null-safe comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTGVehicle.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: in the same Realm and table, the row index alone decides equality.
        if (row.getIndex() != aTGVehicle.row.getIndex()) return false;

        return true;
    }

}
