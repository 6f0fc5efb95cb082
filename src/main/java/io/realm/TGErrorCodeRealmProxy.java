/*
 * Connects the TGErrorCode model to Realm storage through column positions that
 * TGErrorCodeColumnInfo finds once by name and caches. initTable creates the class_TGErrorCode
 * table with six columns when it is absent. validateTable checks that an existing table matches
 * the model and returns those cached positions. createOrUpdateUsingJsonObject copies JSON fields
 * onto a new row or onto the row with the same code. A proxy needs its realm and row set before
 * any accessor is called, as the JSON path does by hand.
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
 * Proxy that backs a TGErrorCode with a table row; every accessor reads or writes that row.
 */
public class TGErrorCodeRealmProxy extends com.zalriria.lyx.model.TGErrorCode
        implements RealmObjectProxy, TGErrorCodeRealmProxyInterface {

    /**
     * Column positions found once per table, so each accessor uses a stored position instead of a
     * name lookup.
     */
    static final class TGErrorCodeColumnInfo extends ColumnInfo {

        public final long codeIndex;
        public final long categoryIndex;
        public final long descriptionIndex;
        public final long detailIndex;
        public final long createdIndex;
        public final long vehicleIdIndex;

        TGErrorCodeColumnInfo(String path, Table table) {
            // setIndicesMap hands the names and positions to the ColumnInfo base class; the
            // capacity of 6 matches the six fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            // getValidColumnIndex turns the field name into its position in this table.
            this.codeIndex = getValidColumnIndex(path, table, "TGErrorCode", "code");
            indicesMap.put("code", this.codeIndex);
            this.categoryIndex = getValidColumnIndex(path, table, "TGErrorCode", "category");
            indicesMap.put("category", this.categoryIndex);
            this.descriptionIndex = getValidColumnIndex(path, table, "TGErrorCode", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.detailIndex = getValidColumnIndex(path, table, "TGErrorCode", "detail");
            indicesMap.put("detail", this.detailIndex);
            this.createdIndex = getValidColumnIndex(path, table, "TGErrorCode", "created");
            indicesMap.put("created", this.createdIndex);
            this.vehicleIdIndex = getValidColumnIndex(path, table, "TGErrorCode", "vehicleId");
            indicesMap.put("vehicleId", this.vehicleIdIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final TGErrorCodeColumnInfo columnInfo;

    /**
     * The argument is cast to TGErrorCodeColumnInfo, so any other kind of ColumnInfo fails here
     * with ClassCastException.
     */
    TGErrorCodeRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGErrorCodeColumnInfo) columnInfo;
    }

    @Override
    public String realmGet$code() {
        // checkIfValid runs before every row access, so a closed Realm or use from the wrong
        // thread fails at once.
        realm.checkIfValid();
        return row.getString(columnInfo.codeIndex);
    }

    @Override
    public void realmSet$code(String value) {
        realm.checkIfValid();
        // code is the non-nullable primary key, so null is refused with IllegalArgumentException
        // and nothing is written; the other string setters store null through setNull.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field code to null.");
        }
        row.setString(columnInfo.codeIndex, value);
    }

    @Override
    public String realmGet$category() {
        realm.checkIfValid();
        return row.getString(columnInfo.categoryIndex);
    }

    @Override
    public void realmSet$category(String value) {
        realm.checkIfValid();
        if (value == null) {
            // A null category is stored as a null cell, and the early return keeps setString from
            // ever receiving null.
            row.setNull(columnInfo.categoryIndex);
            return;
        }
        row.setString(columnInfo.categoryIndex, value);
    }

    @Override
    public String realmGet$description() {
        realm.checkIfValid();
        return row.getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.descriptionIndex);
            return;
        }
        row.setString(columnInfo.descriptionIndex, value);
    }

    @Override
    public String realmGet$detail() {
        realm.checkIfValid();
        return row.getString(columnInfo.detailIndex);
    }

    @Override
    public void realmSet$detail(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.detailIndex);
            return;
        }
        row.setString(columnInfo.detailIndex, value);
    }

    @Override
    public long realmGet$created() {
        realm.checkIfValid();
        return row.getLong(columnInfo.createdIndex);
    }

    @Override
    public void realmSet$created(long value) {
        realm.checkIfValid();
        // created is a plain long column that cannot hold null, so this setter has no null branch.
        row.setLong(columnInfo.createdIndex, value);
    }

    @Override
    public String realmGet$vehicleId() {
        realm.checkIfValid();
        return row.getString(columnInfo.vehicleIdIndex);
    }

    @Override
    public void realmSet$vehicleId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vehicleIdIndex);
            return;
        }
        row.setString(columnInfo.vehicleIdIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        // A new table gets the columns in this order, and the boolean marks nullability: only code
        // and created are required.
        if (!transaction.hasTable("class_TGErrorCode")) {
            table = transaction.getTable("class_TGErrorCode");
            table.addColumn(RealmFieldType.STRING, "code", false);
            table.addColumn(RealmFieldType.STRING, "category", true);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.STRING, "detail", true);
            table.addColumn(RealmFieldType.INTEGER, "created", false);
            table.addColumn(RealmFieldType.STRING, "vehicleId", true);
            // code gets a search index and becomes the primary key, and validateTable later checks
            // both.
            table.addSearchIndex(table.getColumnIndex("code"));
            table.setPrimaryKey("code");
        } else {
            // An existing table is returned as it is; validateTable, not this method, checks its
            // shape.
            table = transaction.getTable("class_TGErrorCode");
        }
        return table;
    }

    public static TGErrorCodeColumnInfo validateTable(ImplicitTransaction transaction) {
        // Every check below throws RealmMigrationNeededException with the Realm's path, so a table
        // that differs from the model stops here before any accessor uses wrong positions.
        if (!transaction.hasTable("class_TGErrorCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGErrorCode class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGErrorCode");
        // Exactly six columns are required, so an extra column fails as surely as a missing one.
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type for the per-field checks that follow.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, because the nullability checks need its positions.
        final TGErrorCodeColumnInfo columnInfo = new TGErrorCodeColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("code")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'code' in existing Realm file.");
        }
        // The code column must not allow null, which matches realmSet$code refusing null.
        if (table.isColumnNullable(columnInfo.codeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'code' does support null values in the existing Realm file. Use corresponding boxed type for field 'code' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key must be exactly the code column, and that column must also have a search
        // index.
        if (table.getPrimaryKey() != table.getColumnIndex("code")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'code' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("code"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'code' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("category")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'category' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'category' in existing Realm file.");
        }
        // For the optional strings the rule is reversed: the column must allow null, since their
        // setters may write null.
        if (!table.isColumnNullable(columnInfo.categoryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'category' is required. Either set @Required to field 'category' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("detail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'detail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("detail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'detail' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.detailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'detail' is required. Either set @Required to field 'detail' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("created")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // created must be an INTEGER column without null support, matching the long accessors.
        if (columnTypes.get("created") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'created' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created' does support null values in the existing Realm file. Use corresponding boxed type for field 'created' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("vehicleId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vehicleId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vehicleId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vehicleId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.vehicleIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vehicleId' is required. Either set @Required to field 'vehicleId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Proxies for this table read and write through the positions returned here.
        return columnInfo;
    }

    @SuppressWarnings("cast")
    public static com.zalriria.lyx.model.TGErrorCode createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        com.zalriria.lyx.model.TGErrorCode obj = null;
        // With update set, the row with the same code is looked up; findFirstString returns -1
        // when there is none, and obj stays null.
        if (update) {
            Table table = realm.getTable(com.zalriria.lyx.model.TGErrorCode.class);
            // The primary key position comes from the table, and validateTable has already
            // required it to be the code column.
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("code")) {
                // json.getString also turns a number such as 12 into "12" before the lookup.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("code"));
                if (rowIndex != -1L) {
                    // The proxy is wired by hand: the schema's cached column info, this Realm and
                    // the row that was found.
                    obj = new TGErrorCodeRealmProxy(realm.schema.getColumnInfo(com.zalriria.lyx.model.TGErrorCode.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // With no row to update, or with update false, a new object is created; createObject and
        // the setters below need an open write transaction on realm.
        if (obj == null) {
            if (json.has("code")) {
                if (json.isNull("code")) {
                    // A JSON null code is passed on as the key value, and realmSet$code below
                    // refuses null.
                    obj = realm.createObject(com.zalriria.lyx.model.TGErrorCode.class, null);
                } else {
                    obj = realm.createObject(com.zalriria.lyx.model.TGErrorCode.class, json.getString("code"));
                }
            } else {
                obj = realm.createObject(com.zalriria.lyx.model.TGErrorCode.class);
            }
        }
        // A field is copied only when its key is present, and an absent key keeps the current
        // value: {"code":"E1","detail":null} applied to an existing E1 row clears detail and
        // leaves category, description, created and vehicleId as they were.
        if (json.has("code")) {
            if (json.isNull("code")) {
                ((TGErrorCodeRealmProxyInterface) obj).realmSet$code(null);
            } else {
                ((TGErrorCodeRealmProxyInterface) obj).realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                ((TGErrorCodeRealmProxyInterface) obj).realmSet$category(null);
            } else {
                ((TGErrorCodeRealmProxyInterface) obj).realmSet$category((String) json.getString("category"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((TGErrorCodeRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((TGErrorCodeRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("detail")) {
            if (json.isNull("detail")) {
                ((TGErrorCodeRealmProxyInterface) obj).realmSet$detail(null);
            } else {
                ((TGErrorCodeRealmProxyInterface) obj).realmSet$detail((String) json.getString("detail"));
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                // A JSON null for created is refused, because that column cannot hold null.
                throw new IllegalArgumentException("Trying to set non-nullable field created to null.");
            } else {
                ((TGErrorCodeRealmProxyInterface) obj).realmSet$created((long) json.getLong("created"));
            }
        }
        if (json.has("vehicleId")) {
            if (json.isNull("vehicleId")) {
                ((TGErrorCodeRealmProxyInterface) obj).realmSet$vehicleId(null);
            } else {
                ((TGErrorCodeRealmProxyInterface) obj).realmSet$vehicleId((String) json.getString("vehicleId"));
            }
        }
        // The returned object is bound to the new or updated row in realm, so it shows the stored
        // values.
        return obj;
    }

}
