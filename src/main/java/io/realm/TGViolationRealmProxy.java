/*
 * Maps a record of eight string fields onto one row of the class_TGViolation table, keyed by a
 * non-nullable id. The nested column-info class caches each field's column index, and every
 * accessor checks the owning Realm's validity before reading or writing the current row at that
 * index. initTable creates the table with id as its indexed primary key, and validateTable
 * confirms that an existing table matches that layout exactly. createOrUpdateUsingJsonObject
 * either wraps the row whose id matches the JSON or creates a new object, and then copies every
 * field present in the JSON through the setters, so all writes pass through the same null rules.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy that backs a TGViolation with a table row; every accessor reads or writes that row.
 */
public class TGViolationRealmProxy extends com.zalriria.lyx.model.TGViolation
        implements RealmObjectProxy, TGViolationRealmProxyInterface {

    /**
     * Holds the column index of each of the eight violation fields, resolved once per table so
     * that accessors never look columns up by name.
     */
    static final class TGViolationColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long actIndex;
        public final long vehicleIdIndex;
        public final long areaIndex;
        public final long moneyIndex;
        public final long cityIndex;
        public final long fenIndex;
        public final long dateIndex;

        /**
         * Resolves each index by column name in the given table, so the indices follow the table's
         * real layout rather than the order used in initTable; the map is presized for the eight
         * entries.
         */
        TGViolationColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.idIndex = getValidColumnIndex(path, table, "TGViolation", "id");
            indicesMap.put("id", this.idIndex);
            this.actIndex = getValidColumnIndex(path, table, "TGViolation", "act");
            indicesMap.put("act", this.actIndex);
            this.vehicleIdIndex = getValidColumnIndex(path, table, "TGViolation", "vehicleId");
            indicesMap.put("vehicleId", this.vehicleIdIndex);
            this.areaIndex = getValidColumnIndex(path, table, "TGViolation", "area");
            indicesMap.put("area", this.areaIndex);
            this.moneyIndex = getValidColumnIndex(path, table, "TGViolation", "money");
            indicesMap.put("money", this.moneyIndex);
            this.cityIndex = getValidColumnIndex(path, table, "TGViolation", "city");
            indicesMap.put("city", this.cityIndex);
            this.fenIndex = getValidColumnIndex(path, table, "TGViolation", "fen");
            indicesMap.put("fen", this.fenIndex);
            this.dateIndex = getValidColumnIndex(path, table, "TGViolation", "date");
            indicesMap.put("date", this.dateIndex);

            // Hands the completed name-to-index map to the base class only after all eight lookups
            // are done.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cached indices for this proxy's table; the reference is final and is only read by the
     * accessors.
     */
    private final TGViolationColumnInfo columnInfo;

    /**
     * Narrows the generic ColumnInfo, so any other subclass fails with ClassCastException. realm
     * and row are left unset here; createOrUpdateUsingJsonObject assigns both immediately after
     * calling this constructor, before any setter runs.
     */
    TGViolationRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGViolationColumnInfo) columnInfo;
    }

    /**
     * id was created and is validated as non-nullable, so a stored row always yields a value after
     * the validity check.
     */
    @Override
    public String realmGet$id() {
        realm.checkIfValid();
        return row.getString(columnInfo.idIndex);
    }

    /**
     * Throws IllegalArgumentException on null because id is the non-nullable key column; every
     * other setter in this class accepts null.
     */
    @Override
    public void realmSet$id(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
        }
        row.setString(columnInfo.idIndex, value);
    }

    /**
     * act is nullable, so this getter returns null for a column null.
     */
    @Override
    public String realmGet$act() {
        realm.checkIfValid();
        return row.getString(columnInfo.actIndex);
    }

    /**
     * Nullable setters store null as a column null through setNull and return early; otherwise the
     * string is written unchanged.
     */
    @Override
    public void realmSet$act(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.actIndex);
            return;
        }
        row.setString(columnInfo.actIndex, value);
    }

    /**
     * Nullable string column, read directly from the current row.
     */
    @Override
    public String realmGet$vehicleId() {
        realm.checkIfValid();
        return row.getString(columnInfo.vehicleIdIndex);
    }

    /**
     * Same null-to-setNull path as act.
     */
    @Override
    public void realmSet$vehicleId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vehicleIdIndex);
            return;
        }
        row.setString(columnInfo.vehicleIdIndex, value);
    }

    /**
     * Returns null when area holds a column null.
     */
    @Override
    public String realmGet$area() {
        realm.checkIfValid();
        return row.getString(columnInfo.areaIndex);
    }

    /**
     * Passing null clears area instead of throwing.
     */
    @Override
    public void realmSet$area(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.areaIndex);
            return;
        }
        row.setString(columnInfo.areaIndex, value);
    }

    /**
     * money is a string column, not a numeric one, so no parsing or rounding happens on read or
     * write.
     */
    @Override
    public String realmGet$money() {
        realm.checkIfValid();
        return row.getString(columnInfo.moneyIndex);
    }

    /**
     * Any string is stored as given, including text that is not a number, because nothing here
     * validates its format.
     */
    @Override
    public void realmSet$money(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.moneyIndex);
            return;
        }
        row.setString(columnInfo.moneyIndex, value);
    }

    /**
     * Nullable string column, read like the others.
     */
    @Override
    public String realmGet$city() {
        realm.checkIfValid();
        return row.getString(columnInfo.cityIndex);
    }

    /**
     * Follows the nullable setter pattern.
     */
    @Override
    public void realmSet$city(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cityIndex);
            return;
        }
        row.setString(columnInfo.cityIndex, value);
    }

    /**
     * fen is stored and returned as a string with no conversion.
     */
    @Override
    public String realmGet$fen() {
        realm.checkIfValid();
        return row.getString(columnInfo.fenIndex);
    }

    /**
     * Same early-return null path as the other optional fields.
     */
    @Override
    public void realmSet$fen(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.fenIndex);
            return;
        }
        row.setString(columnInfo.fenIndex, value);
    }

    /**
     * date is kept as a plain string, so no date parsing or formatting happens in this class.
     */
    @Override
    public String realmGet$date() {
        realm.checkIfValid();
        return row.getString(columnInfo.dateIndex);
    }

    /**
     * Last setter; null clears the column and any other string is stored verbatim.
     */
    @Override
    public void realmSet$date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.dateIndex);
            return;
        }
        row.setString(columnInfo.dateIndex, value);
    }

    /**
     * Creates class_TGViolation with its schema on first use and otherwise returns the existing
     * table without checking it; validateTable does that checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if (!transaction.hasTable("class_TGViolation")) {
            // In this branch getTable returns a new, empty table, which receives the columns in
            // this order: id is column 0 and date is column 7.
            table = transaction.getTable("class_TGViolation");
            // Only id is created non-nullable. All seven other string columns are nullable, which
            // matches their setNull-based setters.
            table.addColumn(RealmFieldType.STRING, "id", false);
            table.addColumn(RealmFieldType.STRING, "act", true);
            table.addColumn(RealmFieldType.STRING, "vehicleId", true);
            table.addColumn(RealmFieldType.STRING, "area", true);
            table.addColumn(RealmFieldType.STRING, "money", true);
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.STRING, "fen", true);
            table.addColumn(RealmFieldType.STRING, "date", true);
            // Indexes id and then makes it the primary key. validateTable requires both, and the
            // JSON factory's primary-key lookup uses this key column.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
        } else {
            table = transaction.getTable("class_TGViolation");
        }
        return table;
    }

    /**
     * Checks an existing class_TGViolation table against the expected schema and returns its
     * column info. It throws RealmMigrationNeededException with the file path at the first
     * mismatch, checking fields in declaration order.
     */
    public static TGViolationColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGViolation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGViolation class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGViolation");
        // The count must be exactly eight. For example, a table with seven columns fails here with
        // "expected 8 but was 7" before any name is checked.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        // Maps the names of columns 0 through 7 to their types, which relies on the count check
        // above; the checks below then work by name, whatever the column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so that the nullability checks can use its resolved
        // indices.
        final TGViolationColumnInfo columnInfo = new TGViolationColumnInfo(transaction.getPath(), table);

        // For each field, presence is checked first, then type, then nullability; id additionally
        // has to be the primary key and carry a search index.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The key must not be nullable, so a nullable id column fails here.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // A table whose primary key is any column other than id fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The index requirement mirrors addSearchIndex in initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("act")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'act' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("act") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'act' in existing Realm file.");
        }
        // The optional fields are checked the other way round: a non-nullable act column fails,
        // because realmSet$act relies on setNull.
        if (!table.isColumnNullable(columnInfo.actIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'act' is required. Either set @Required to field 'act' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vehicleId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vehicleId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vehicleId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vehicleId' in existing Realm file.");
        }
        // vehicleId must be a nullable string, like act.
        if (!table.isColumnNullable(columnInfo.vehicleIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vehicleId' is required. Either set @Required to field 'vehicleId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("area")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'area' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("area") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'area' in existing Realm file.");
        }
        // area must likewise allow nulls.
        if (!table.isColumnNullable(columnInfo.areaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'area' is required. Either set @Required to field 'area' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("money")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'money' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // money must be STRING, so an existing table that stores money as a numeric type fails
        // here.
        if (columnTypes.get("money") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'money' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.moneyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'money' is required. Either set @Required to field 'money' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        // city must be a nullable string column.
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("fen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fen") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'fen' in existing Realm file.");
        }
        // fen must allow nulls as well.
        if (!table.isColumnNullable(columnInfo.fenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fen' is required. Either set @Required to field 'fen' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'date' in existing Realm file.");
        }
        // date is the last check; passing it means all eight fields matched and the column info is
        // returned.
        if (!table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' is required. Either set @Required to field 'date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Turns one JSON object into a stored violation. With update set and a non-null id matching an
     * existing row, that row is reused; otherwise a new object is created. Then each field present
     * in the JSON is written and absent ones are left alone. For example, {"id":"A1","money":null}
     * with update true and an existing row A1 reuses that row, rewrites id as "A1", clears money
     * and keeps the other six columns.
     */
    @SuppressWarnings("cast")
    public static com.zalriria.lyx.model.TGViolation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        com.zalriria.lyx.model.TGViolation obj = null;
        if (update) {
            // The table and its key column come from the Realm at call time, not from the cached
            // column info.
            Table table = realm.getTable(com.zalriria.lyx.model.TGViolation.class);
            long pkColumnIndex = table.getPrimaryKey();
            // In org.json, isNull is true both for an explicit null and for a missing key, so the
            // lookup is skipped in either case and control falls through to creation.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
                // findFirstString signals no match with -1, which leaves obj null and sends
                // control into the creation path.
                if (rowIndex != -1L) {
                    // Wraps the found row in a fresh proxy using the schema's column info. realm
                    // and row are assigned before the setters below run, because every accessor
                    // reads both.
                    obj = new TGViolationRealmProxy(realm.schema.getColumnInfo(com.zalriria.lyx.model.TGViolation.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, when the id is missing or null, or when no row matched.
        if (obj == null) {
            if (json.has("id")) {
                // A JSON null id is passed to createObject as a null key, unlike a missing id,
                // which uses the keyless overload below.
                if (json.isNull("id")) {
                    obj = realm.createObject(com.zalriria.lyx.model.TGViolation.class, null);
                } else {
                    obj = realm.createObject(com.zalriria.lyx.model.TGViolation.class, json.getString("id"));
                }
            } else {
                // Without an id key, the object is created with no primary-key value supplied.
                obj = realm.createObject(com.zalriria.lyx.model.TGViolation.class);
            }
        }
        // The id is written even when it was just used to find or create the row; for a found row
        // it is the same value. A JSON null here reaches realmSet$id(null), which the shown setter
        // rejects with IllegalArgumentException.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((TGViolationRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((TGViolationRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        // The same pattern repeats for every optional field: a missing key leaves the column
        // unchanged, an explicit null clears it, and any other value is written through getString.
        if (json.has("act")) {
            if (json.isNull("act")) {
                ((TGViolationRealmProxyInterface) obj).realmSet$act(null);
            } else {
                ((TGViolationRealmProxyInterface) obj).realmSet$act((String) json.getString("act"));
            }
        }
        if (json.has("vehicleId")) {
            if (json.isNull("vehicleId")) {
                ((TGViolationRealmProxyInterface) obj).realmSet$vehicleId(null);
            } else {
                ((TGViolationRealmProxyInterface) obj).realmSet$vehicleId((String) json.getString("vehicleId"));
            }
        }
        if (json.has("area")) {
            if (json.isNull("area")) {
                ((TGViolationRealmProxyInterface) obj).realmSet$area(null);
            } else {
                ((TGViolationRealmProxyInterface) obj).realmSet$area((String) json.getString("area"));
            }
        }
        // money is written as a string, so a numeric JSON value is stored as whatever text
        // getString returns for it.
        if (json.has("money")) {
            if (json.isNull("money")) {
                ((TGViolationRealmProxyInterface) obj).realmSet$money(null);
            } else {
                ((TGViolationRealmProxyInterface) obj).realmSet$money((String) json.getString("money"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                ((TGViolationRealmProxyInterface) obj).realmSet$city(null);
            } else {
                ((TGViolationRealmProxyInterface) obj).realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("fen")) {
            if (json.isNull("fen")) {
                ((TGViolationRealmProxyInterface) obj).realmSet$fen(null);
            } else {
                ((TGViolationRealmProxyInterface) obj).realmSet$fen((String) json.getString("fen"));
            }
        }
        // date is the last field copied; after it, every key present in the JSON has been applied.
        if (json.has("date")) {
            if (json.isNull("date")) {
                ((TGViolationRealmProxyInterface) obj).realmSet$date(null);
            } else {
                ((TGViolationRealmProxyInterface) obj).realmSet$date((String) json.getString("date"));
            }
        }
        // Returns the object whether it was found or newly created, so callers cannot tell from
        // the result which path ran.
        return obj;
    }

}
