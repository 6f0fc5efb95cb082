/*
 * Maps the TGProcess model onto a Realm table named class_TGProcess with five columns: three int
 * fields and a long, all stored as INTEGER, plus a nullable STRING path. initTable creates the
 * table, and validateTable checks an existing one and returns a TGProcessColumnInfo of column
 * indices. A proxy built with that info reads and writes its bound row through the
 * realmGet$/realmSet$ accessors. The static JSON, copy and detached-copy helpers create or fill
 * objects through those same accessors, and equals and hashCode identify a proxy by Realm path,
 * table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zalriria.lyx.proto.TGProcess;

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
 * Managed TGProcess whose accessors read and write a Realm row instead of Java fields; each
 * accessor first checks the Realm, then uses the column index held in columnInfo.
 */
public class TGProcessRealmProxy extends TGProcess
    implements RealmObjectProxy, TGProcessRealmProxyInterface{

    /**
     * Holds the column index of each TGProcess field in a given table, resolved once by name so
     * the accessors can use plain long indices; the same indices are also registered by name
     * through setIndicesMap.
     */
    static final class TGProcessColumnInfo extends ColumnInfo {

        public final long TotalIndex;
        public final long offsetIndex;
        public final long BlockIndex;
        public final long FilePathIndex;
        public final long timeIndex;

        TGProcessColumnInfo(String path, Table table) {
            // Sized for the five fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.TotalIndex = getValidColumnIndex(path, table, "TGProcess", "Total");
            indicesMap.put("Total", this.TotalIndex);
            this.offsetIndex = getValidColumnIndex(path, table, "TGProcess", "offset");
            indicesMap.put("offset", this.offsetIndex);
            this.BlockIndex = getValidColumnIndex(path, table, "TGProcess", "Block");
            indicesMap.put("Block", this.BlockIndex);
            this.FilePathIndex = getValidColumnIndex(path, table, "TGProcess", "FilePath");
            indicesMap.put("FilePath", this.FilePathIndex);
            this.timeIndex = getValidColumnIndex(path, table, "TGProcess", "time");
            indicesMap.put("time", this.timeIndex);

            setIndicesMap(indicesMap);
        }

    }
    /**
     * Cast once from the ColumnInfo given to the constructor, so an argument of any other
     * ColumnInfo type fails there with ClassCastException rather than on first field access.
     */
    private final TGProcessColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns added by initTable, wrapped unmodifiable so
     * getFieldNames can hand out the shared list without callers changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("Total");
        fieldNames.add("offset");
        fieldNames.add("Block");
        fieldNames.add("FilePath");
        fieldNames.add("time");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only the column map is stored here; the accessors also rely on the inherited realm and row
     * fields being bound to a table row before they are used.
     */
    TGProcessRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGProcessColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$Total() {
        realm.checkIfValid();
        // The cast keeps only the low 32 bits of the stored long, so a stored 4294967297 would
        // read back as 1; values written through realmSet$Total always round-trip because they
        // start as int.
        return (int) row.getLong(((TGProcessColumnInfo) columnInfo).TotalIndex);
    }

    @Override
    public void realmSet$Total(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so -5 is stored as -5L.
        row.setLong(columnInfo.TotalIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$offset() {
        realm.checkIfValid();
        // Same narrowing as Total: only values that fit in an int come back unchanged.
        return (int) row.getLong(((TGProcessColumnInfo) columnInfo).offsetIndex);
    }

    @Override
    public void realmSet$offset(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.offsetIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$Block() {
        realm.checkIfValid();
        // Same int narrowing as Total and offset.
        return (int) row.getLong(((TGProcessColumnInfo) columnInfo).BlockIndex);
    }

    @Override
    public void realmSet$Block(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.BlockIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$FilePath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(((TGProcessColumnInfo) columnInfo).FilePathIndex);
    }

    @Override
    public void realmSet$FilePath(String value) {
        realm.checkIfValid();
        // FilePath is the only nullable column, so null is written as a real null cell instead of
        // being passed to setString.
        if (value == null) {
            row.setNull(columnInfo.FilePathIndex);
            return;
        }
        row.setString(columnInfo.FilePathIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$time() {
        realm.checkIfValid();
        // time is read as a full long, so unlike the three int fields no narrowing happens.
        return (long) row.getLong(((TGProcessColumnInfo) columnInfo).timeIndex);
    }

    @Override
    public void realmSet$time(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.timeIndex, value);
    }

    /**
     * Creates the table with its five columns when it is absent; an existing table is returned
     * unchanged without checking its layout, which is the job of validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGProcess")) {
            Table table = transaction.getTable("class_TGProcess");
            // The third argument is nullability: only FilePath below is created nullable, matching
            // the rules validateTable enforces.
            table.addColumn(RealmFieldType.INTEGER, "Total", false);
            table.addColumn(RealmFieldType.INTEGER, "offset", false);
            table.addColumn(RealmFieldType.INTEGER, "Block", false);
            table.addColumn(RealmFieldType.STRING, "FilePath", true);
            table.addColumn(RealmFieldType.INTEGER, "time", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_TGProcess");
    }

    /**
     * Rejects any stored table that differs from this model by throwing
     * RealmMigrationNeededException with the Realm path, and otherwise returns the resolved column
     * indices. Checks run in a fixed order: table existence, column count, then presence, type and
     * nullability per field, so the first mismatch found is the one reported.
     */
    public static TGProcessColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGProcess")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGProcess class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGProcess");
        // Exactly five columns are required; a table with an extra sixth column fails here before
        // any field name is looked at.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        // Name to type for the five columns, so each field below is looked up by name whatever its
        // position in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final TGProcessColumnInfo columnInfo = new TGProcessColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("Total")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Total") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'Total' in existing Realm file.");
        }
        // Primitive int fields must be stored non-nullable, since a null cell could not be
        // returned as an int.
        if (table.isColumnNullable(columnInfo.TotalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'Total' does support null values in the existing Realm file. Use corresponding boxed type for field 'Total' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("offset")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'offset' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("offset") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'offset' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.offsetIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'offset' does support null values in the existing Realm file. Use corresponding boxed type for field 'offset' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("Block")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Block' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Block") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'Block' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.BlockIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'Block' does support null values in the existing Realm file. Use corresponding boxed type for field 'Block' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("FilePath")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'FilePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("FilePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'FilePath' in existing Realm file.");
        }
        // The reverse rule for FilePath: a String field maps to a nullable column, so a
        // non-nullable one is rejected.
        if (!table.isColumnNullable(columnInfo.FilePathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'FilePath' is required. Either set @Required to field 'FilePath' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'time' in existing Realm file.");
        }
        // time is a primitive long, so like the int fields its column must not accept null.
        if (table.isColumnNullable(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'time' does support null values in the existing Realm file. Use corresponding boxed type for field 'time' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * Same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_TGProcess";
    }

    /**
     * Returns the shared unmodifiable list, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always inserts a new row, so it has to run inside a write transaction on realm. A key
     * missing from json leaves that column at its default, while an explicit null throws for the
     * four primitive fields and clears FilePath.
     */
    @SuppressWarnings("cast")
    public static TGProcess createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TGProcess obj = realm.createObject(TGProcess.class);
        if (json.has("Total")) {
            if (json.isNull("Total")) {
                // The row created above already exists when this throws.
                throw new IllegalArgumentException("Trying to set non-nullable field Total to null.");
            } else {
                ((TGProcessRealmProxyInterface) obj).realmSet$Total((int) json.getInt("Total"));
            }
        }
        if (json.has("offset")) {
            if (json.isNull("offset")) {
                throw new IllegalArgumentException("Trying to set non-nullable field offset to null.");
            } else {
                ((TGProcessRealmProxyInterface) obj).realmSet$offset((int) json.getInt("offset"));
            }
        }
        if (json.has("Block")) {
            if (json.isNull("Block")) {
                throw new IllegalArgumentException("Trying to set non-nullable field Block to null.");
            } else {
                ((TGProcessRealmProxyInterface) obj).realmSet$Block((int) json.getInt("Block"));
            }
        }
        // A JSON null here is allowed and stored as a null cell.
        if (json.has("FilePath")) {
            if (json.isNull("FilePath")) {
                ((TGProcessRealmProxyInterface) obj).realmSet$FilePath(null);
            } else {
                ((TGProcessRealmProxyInterface) obj).realmSet$FilePath((String) json.getString("FilePath"));
            }
        }
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field time to null.");
            } else {
                ((TGProcessRealmProxyInterface) obj).realmSet$time((long) json.getLong("time"));
            }
        }
        return obj;
    }

    /**
     * Streaming counterpart of the JSONObject reader: it consumes exactly one JSON object and
     * applies known keys in the order they appear, so {"time":5,"extra":[1]} sets only time and
     * skips extra with its whole value.
     */
    public static TGProcess createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TGProcess obj = realm.createObject(TGProcess.class);
        // The reader must be positioned at the start of an object; endObject below consumes its
        // closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Total")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing so the reader is not left
                    // positioned on it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field Total to null.");
                } else {
                    ((TGProcessRealmProxyInterface) obj).realmSet$Total(reader.nextInt());
                }
            } else if (name.equals("offset")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field offset to null.");
                } else {
                    ((TGProcessRealmProxyInterface) obj).realmSet$offset(reader.nextInt());
                }
            } else if (name.equals("Block")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field Block to null.");
                } else {
                    ((TGProcessRealmProxyInterface) obj).realmSet$Block(reader.nextInt());
                }
            } else if (name.equals("FilePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGProcessRealmProxyInterface) obj).realmSet$FilePath(null);
                } else {
                    ((TGProcessRealmProxyInterface) obj).realmSet$FilePath(reader.nextString());
                }
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field time to null.");
                } else {
                    ((TGProcessRealmProxyInterface) obj).realmSet$time(reader.nextLong());
                }
            } else {
                // Unknown keys are skipped together with their value, nested or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns object unchanged when it already belongs to a Realm with the same path as realm; any
     * other object, including one whose realm is null, is inserted as a new row by copy.
     */
    public static TGProcess copyOrUpdate(Realm realm, TGProcess object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Inserts a new row and copies all five fields, reading newObject through
     * TGProcessRealmProxyInterface, so newObject must implement that interface or the cast fails.
     */
    public static TGProcess copy(Realm realm, TGProcess newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        TGProcess realmObject = realm.createObject(TGProcess.class);
        // The new proxy is registered under the source object before any field is copied, so
        // callers sharing cache can look up the managed copy of newObject.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((TGProcessRealmProxyInterface) realmObject).realmSet$Total(((TGProcessRealmProxyInterface) newObject).realmGet$Total());
        ((TGProcessRealmProxyInterface) realmObject).realmSet$offset(((TGProcessRealmProxyInterface) newObject).realmGet$offset());
        ((TGProcessRealmProxyInterface) realmObject).realmSet$Block(((TGProcessRealmProxyInterface) newObject).realmGet$Block());
        ((TGProcessRealmProxyInterface) realmObject).realmSet$FilePath(((TGProcessRealmProxyInterface) newObject).realmGet$FilePath());
        ((TGProcessRealmProxyInterface) realmObject).realmSet$time(((TGProcessRealmProxyInterface) newObject).realmGet$time());
        return realmObject;
    }

    /**
     * Builds an unmanaged TGProcess holding the current values of realmObject, or null past
     * maxDepth or for a null input. cache keeps the shallowest depth each source was copied at:
     * with maxDepth 2 a call at depth 3 returns null, and an object cached at depth 2 then reached
     * at depth 1 has its fields refilled and minDepth lowered to 1.
     */
    public static TGProcess createDetachedCopy(TGProcess realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        TGProcess standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TGProcess) cachedObject.object;
            }
            standaloneObject = (TGProcess) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new TGProcess();
            // Cached before the fields are filled, with the depth it was first reached at.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((TGProcessRealmProxyInterface) standaloneObject).realmSet$Total(((TGProcessRealmProxyInterface) realmObject).realmGet$Total());
        ((TGProcessRealmProxyInterface) standaloneObject).realmSet$offset(((TGProcessRealmProxyInterface) realmObject).realmGet$offset());
        ((TGProcessRealmProxyInterface) standaloneObject).realmSet$Block(((TGProcessRealmProxyInterface) realmObject).realmGet$Block());
        ((TGProcessRealmProxyInterface) standaloneObject).realmSet$FilePath(((TGProcessRealmProxyInterface) realmObject).realmGet$FilePath());
        ((TGProcessRealmProxyInterface) standaloneObject).realmSet$time(((TGProcessRealmProxyInterface) realmObject).realmGet$time());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid is not read at all.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces for example TGProcess =
        // [{Total:3},{offset:0},{Block:1},{FilePath:null},{time:42}].
        StringBuilder stringBuilder = new StringBuilder("TGProcess = [");
        stringBuilder.append("{Total:");
        stringBuilder.append(realmGet$Total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offset:");
        stringBuilder.append(realmGet$offset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Block:");
        stringBuilder.append(realmGet$Block());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FilePath:");
        // A null path is shown as the text null.
        stringBuilder.append(realmGet$FilePath() != null ? realmGet$FilePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal proxies give equal hashes.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starts at 17 and multiplies by 31 before adding each part; a null path or table name
        // adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high and low halves; for index 5
        // the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Only another TGProcessRealmProxy can be equal, and only when it points at the same row index
     * of the same table in a Realm with the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes keeps a plain TGProcess from ever equalling a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        TGProcessRealmProxy aTGProcess = (TGProcessRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTGProcess.realm.getPath();
        // Null-aware comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTGProcess.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aTGProcess.row.getIndex()) return false;

        return true;
    }

}
