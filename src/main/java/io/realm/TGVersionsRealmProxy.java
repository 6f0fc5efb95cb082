/*
 * Backs the TGVersions model with a Realm table row: six nullable string fields, each read and
 * written straight through to a column whose index is resolved once into TGVersionsColumnInfo and
 * shared by the proxy's accessors. The static half manages the schema, creating the
 * "class_TGVersions" table with initTable or checking an existing one with validateTable, which
 * returns the column info the accessors rely on. Objects enter the Realm from a JSONObject, a
 * streaming JsonReader, or a copy of another object, and createDetachedCopy copies a row back into
 * a plain TGVersions. Equality and hashing follow the row's location, not its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zalriria.lyx.model.TGVersions;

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

public class TGVersionsRealmProxy extends TGVersions
    implements RealmObjectProxy, TGVersionsRealmProxyInterface {

    /**
     * Holds the column index of each of the six fields, looked up by name in a given table; the
     * same indices are also registered by name through setIndicesMap so they can be found through
     * a map as well as through the fields.
     */
    static final class TGVersionsColumnInfo extends ColumnInfo {
        public final long lyxAppIndex;
        public final long androidIndex;
        public final long dvrIndex;
        public final long proxyIndex;
        public final long obdIndex;
        public final long obdIdIndex;

        /**
         * Resolves each index once through getValidColumnIndex with the Realm path and the class
         * name TGVersions; each column is found by its name, so the position of a column in the
         * table does not affect which field it is bound to.
         */
        TGVersionsColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.lyxAppIndex = getValidColumnIndex(path, table, "TGVersions", "lyxApp");
            indicesMap.put("lyxApp", this.lyxAppIndex);
            this.androidIndex = getValidColumnIndex(path, table, "TGVersions", "android");
            indicesMap.put("android", this.androidIndex);
            this.dvrIndex = getValidColumnIndex(path, table, "TGVersions", "dvr");
            indicesMap.put("dvr", this.dvrIndex);
            this.proxyIndex = getValidColumnIndex(path, table, "TGVersions", "proxy");
            indicesMap.put("proxy", this.proxyIndex);
            this.obdIndex = getValidColumnIndex(path, table, "TGVersions", "obd");
            indicesMap.put("obd", this.obdIndex);
            this.obdIdIndex = getValidColumnIndex(path, table, "TGVersions", "obdId");
            indicesMap.put("obdId", this.obdIdIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices used by every accessor; the constructor's cast means any ColumnInfo other
     * than a TGVersionsColumnInfo fails with ClassCastException when the proxy is built.
     */
    private final TGVersionsColumnInfo columnInfo;


    TGVersionsRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGVersionsColumnInfo) columnInfo;
    }

    /**
     * Each getter first calls realm.checkIfValid so an unusable Realm throws before the row is
     * read, then reads the string at the resolved column; a null column comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lyxApp() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lyxAppIndex);
    }

    /**
     * Null goes through setNull and any other value through setString; this relies on every column
     * being created nullable in initTable and required to be nullable by validateTable.
     */
    @Override
    public void realmSet$lyxApp(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lyxAppIndex);
        } else {
            row.setString(columnInfo.lyxAppIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$android() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.androidIndex);
    }

    @Override
    public void realmSet$android(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.androidIndex);
        } else {
            row.setString(columnInfo.androidIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dvr() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.dvrIndex);
    }

    @Override
    public void realmSet$dvr(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.dvrIndex);
        } else {
            row.setString(columnInfo.dvrIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$proxy() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.proxyIndex);
    }

    @Override
    public void realmSet$proxy(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.proxyIndex);
        } else {
            row.setString(columnInfo.proxyIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$obd() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.obdIndex);
    }

    @Override
    public void realmSet$obd(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.obdIndex);
        } else {
            row.setString(columnInfo.obdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$obdId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.obdIdIndex);
    }

    @Override
    public void realmSet$obdId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.obdIdIndex);
        } else {
            row.setString(columnInfo.obdIdIndex, value);
        }
    }

    /**
     * Creates the table only when it is absent, adding six string columns whose third argument
     * marks them nullable; an existing table is returned as is, with no check on its columns,
     * which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGVersions")) {
            Table table = transaction.getTable("class_TGVersions");
            table.addColumn(RealmFieldType.STRING, "lyxApp", true);
            table.addColumn(RealmFieldType.STRING, "android", true);
            table.addColumn(RealmFieldType.STRING, "dvr", true);
            table.addColumn(RealmFieldType.STRING, "proxy", true);
            table.addColumn(RealmFieldType.STRING, "obd", true);
            table.addColumn(RealmFieldType.STRING, "obdId", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_TGVersions");
    }

    /**
     * Checks an existing file against the expected schema in a fixed order and throws
     * RealmMigrationNeededException at the first mismatch: table present, exactly six columns,
     * then for each field that it exists, is STRING and is nullable.
     */
    public static TGVersionsColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGVersions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGVersions class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGVersions");
        // The count check comes first so the loop below reads only columns 0 to 5 and stays inside
        // the table; a table with a seventh column fails here even if the six expected ones are
        // correct.
        if (table.getColumnCount() != 6L) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        // Maps column name to type so each field can be checked by name regardless of its
        // position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullable checks below need the resolved
        // indices.
        final TGVersionsColumnInfo columnInfo = new TGVersionsColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("lyxApp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lyxApp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lyxApp") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lyxApp' in existing Realm file.");
        }
        // The fields are plain nullable Strings, so a column marked required could not hold the
        // null values the setters write; such a file has to be converted before it is accepted.
        if (!table.isColumnNullable(columnInfo.lyxAppIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lyxApp' is required. Either set @Required to field 'lyxApp' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("android")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'android' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("android") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'android' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.androidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'android' is required. Either set @Required to field 'android' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("dvr")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dvr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dvr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'dvr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dvrIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dvr' is required. Either set @Required to field 'dvr' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("proxy")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'proxy' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("proxy") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'proxy' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.proxyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'proxy' is required. Either set @Required to field 'proxy' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("obd")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'obd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("obd") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'obd' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.obdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'obd' is required. Either set @Required to field 'obd' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("obdId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'obdId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("obdId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'obdId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.obdIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'obdId' is required. Either set @Required to field 'obdId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        return columnInfo;
    }

    /**
     * Same name that initTable and validateTable use for the table.
     */
    public static String getTableName() {
        return "class_TGVersions";
    }

    /**
     * Field names in the same order as the columns built by initTable; wrapped as unmodifiable so
     * callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("lyxApp");
        fieldNames.add("android");
        fieldNames.add("dvr");
        fieldNames.add("proxy");
        fieldNames.add("obd");
        fieldNames.add("obdId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row first and then fills only the keys present in the JSON: an explicit JSON
     * null stores null, and a missing key leaves that column as the new row holds it. For example
     * {"dvr":"2.1","obd":null} sets dvr to 2.1 and obd to null and touches none of the other four.
     * Since it calls createObject, it needs an open write transaction on the Realm.
     */
    public static TGVersions createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TGVersions obj = realm.createObject(TGVersions.class);
        final TGVersionsRealmProxyInterface objProxy = (TGVersionsRealmProxyInterface) obj;
                // has and isNull are checked separately so an absent key and a JSON null are told
                // apart.
                if (json.has("lyxApp")) {
                    if (json.isNull("lyxApp")) {
                        objProxy.realmSet$lyxApp(null);
                    } else {
                        objProxy.realmSet$lyxApp(json.getString("lyxApp"));
                    }
                }
                if (json.has("android")) {
                    if (json.isNull("android")) {
                        objProxy.realmSet$android(null);
                    } else {
                        objProxy.realmSet$android(json.getString("android"));
                    }
                }
                if (json.has("dvr")) {
                    if (json.isNull("dvr")) {
                        objProxy.realmSet$dvr(null);
                    } else {
                        objProxy.realmSet$dvr(json.getString("dvr"));
                    }
                }
                if (json.has("proxy")) {
                    if (json.isNull("proxy")) {
                        objProxy.realmSet$proxy(null);
                    } else {
                        objProxy.realmSet$proxy(json.getString("proxy"));
                    }
                }
                if (json.has("obd")) {
                    if (json.isNull("obd")) {
                        objProxy.realmSet$obd(null);
                    } else {
                        objProxy.realmSet$obd(json.getString("obd"));
                    }
                }
                if (json.has("obdId")) {
                    if (json.isNull("obdId")) {
                        objProxy.realmSet$obdId(null);
                    } else {
                        objProxy.realmSet$obdId(json.getString("obdId"));
                    }
                }
        return obj;
    }

    /**
     * Reads one JSON object name by name into a freshly created row; names other than the six
     * fields have their values skipped so the reader stays positioned on the next name, and
     * endObject then consumes the closing brace.
     */
    public static TGVersions createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TGVersions obj = realm.createObject(TGVersions.class);
        final TGVersionsRealmProxyInterface objProxy = (TGVersionsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("lyxApp")) {
                // A null token is consumed with skipValue before storing null, because nextString
                // throws when the next token is a JSON null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lyxApp(null);
                } else {
                    objProxy.realmSet$lyxApp(reader.nextString());
                }
            } else if (name.equals("android")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$android(null);
                } else {
                    objProxy.realmSet$android(reader.nextString());
                }
            } else if (name.equals("dvr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dvr(null);
                } else {
                    objProxy.realmSet$dvr(reader.nextString());
                }
            } else if (name.equals("proxy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$proxy(null);
                } else {
                    objProxy.realmSet$proxy(reader.nextString());
                }
            } else if (name.equals("obd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obd(null);
                } else {
                    objProxy.realmSet$obd(reader.nextString());
                }
            } else if (name.equals("obdId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obdId(null);
                } else {
                    objProxy.realmSet$obdId(reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm with the same file path, so no
     * duplicate row is made; a plain object, whose realm is null, or one from another file is
     * passed to copy.
     */
    public static TGVersions copyOrUpdate(Realm realm, TGVersions object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Makes a new row on every call, records the source-to-copy pairing in cache, then copies the
     * six fields through the shared interface, so the source can be a plain TGVersions or a proxy
     * from another Realm.
     */
    public static TGVersions copy(Realm realm, TGVersions newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        TGVersions realmObject = realm.createObject(TGVersions.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        final TGVersionsRealmProxyInterface realmObjectSource = (TGVersionsRealmProxyInterface) newObject;
        final TGVersionsRealmProxyInterface realmObjectCopy = (TGVersionsRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$lyxApp(realmObjectSource.realmGet$lyxApp());
        realmObjectCopy.realmSet$android(realmObjectSource.realmGet$android());
        realmObjectCopy.realmSet$dvr(realmObjectSource.realmGet$dvr());
        realmObjectCopy.realmSet$proxy(realmObjectSource.realmGet$proxy());
        realmObjectCopy.realmSet$obd(realmObjectSource.realmGet$obd());
        realmObjectCopy.realmSet$obdId(realmObjectSource.realmGet$obdId());
        return realmObject;
    }

    /**
     * Copies a managed row into a plain TGVersions, returning null for a null input or when
     * currentDepth exceeds maxDepth, for example depth 2 with maxDepth 1. The cache keeps one
     * plain copy per row together with the smallest depth it was reached at.
     */
    public static TGVersions createDetachedCopy(TGVersions realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        TGVersions standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<RealmObject> cachedObject = cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.minDepth) {
                    // For example a copy cached at minDepth 1 and reached again at depth 3 is
                    // returned unchanged.
                    return (TGVersions) cachedObject.object;
                }
                // Reached at a shallower depth, say depth 0 after minDepth 2, the cached object is
                // reused and refilled, and minDepth drops to 0.
                standaloneObject = (TGVersions) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                // The new copy is cached before its fields are filled, so later visits of the same
                // row map to this one object.
                standaloneObject = new TGVersions();
                cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            final TGVersionsRealmProxyInterface standaloneProxy = (TGVersionsRealmProxyInterface) standaloneObject;
            final TGVersionsRealmProxyInterface realmObjectProxy = (TGVersionsRealmProxyInterface) realmObject;
            standaloneProxy.realmSet$lyxApp(realmObjectProxy.realmGet$lyxApp());
            standaloneProxy.realmSet$android(realmObjectProxy.realmGet$android());
            standaloneProxy.realmSet$dvr(realmObjectProxy.realmGet$dvr());
            standaloneProxy.realmSet$proxy(realmObjectProxy.realmGet$proxy());
            standaloneProxy.realmSet$obd(realmObjectProxy.realmGet$obd());
            standaloneProxy.realmSet$obdId(realmObjectProxy.realmGet$obdId());
            return standaloneObject;
        }
        return null;
    }

    @Override
    public String toString() {
        // A row that is no longer valid yields this text instead of reaching the getters below.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as TGVersions =
        // [{lyxApp:1.0},{android:null},{dvr:2},{proxy:3},{obd:null},{obdId:7}], with null columns
        // written as the word null.
        StringBuilder stringBuilder = new StringBuilder("TGVersions = [");
        stringBuilder.append("{lyxApp:");
        stringBuilder.append(realmGet$lyxApp() != null ? realmGet$lyxApp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{android:");
        stringBuilder.append(realmGet$android() != null ? realmGet$android() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dvr:");
        stringBuilder.append(realmGet$dvr() != null ? realmGet$dvr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{proxy:");
        stringBuilder.append(realmGet$proxy() != null ? realmGet$proxy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obd:");
        stringBuilder.append(realmGet$obd() != null ? realmGet$obd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obdId:");
        stringBuilder.append(realmGet$obdId() != null ? realmGet$obdId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from where the row lives (Realm file path, table name and row index),
        // not from the field values, matching equals; two proxies of the same row hash alike even
        // when obtained separately.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves; index 5
        // contributes 5, and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both are TGVersionsRealmProxy instances on the same row index of the
        // same table in the same Realm file; a plain TGVersions never equals a proxy because the
        // classes differ.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TGVersionsRealmProxy aTGVersions = (TGVersionsRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTGVersions.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTGVersions.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aTGVersions.row.getIndex()) return false;

        return true;
    }

}
