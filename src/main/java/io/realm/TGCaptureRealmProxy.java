/*
 * Binds the TGCapture model to a Realm table with four columns: uuid (a non-null string that is
 * the search-indexed primary key), interval and captureStamp (non-null integers), and vehicleId (a
 * nullable string). Each proxy instance wraps one table row, and its realmGet$/realmSet$ accessors
 * read and write that row through the column indexes held in a TGCaptureColumnInfo. validateTable
 * builds that column info after checking the schema on disk. Static helpers create the table, fill
 * managed objects from JSON, copy or upsert unmanaged objects keyed by uuid, and make detached
 * copies. Equality and hashing follow the row's identity, not its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zalriria.lyx.model.TGCapture;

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

public class TGCaptureRealmProxy extends TGCapture
        implements RealmObjectProxy, TGCaptureRealmProxyInterface {

    /**
     * Caches the column index of each field for one table, so the accessors do not look up columns
     * by name on every read or write.
     */
    static final class TGCaptureColumnInfo extends ColumnInfo {

        public final long uuidIndex;
        public final long intervalIndex;
        public final long captureStampIndex;
        public final long vehicleIdIndex;

        TGCaptureColumnInfo(String path, Table table) {
            // The capacity of 4 matches the four fields. The same name-to-index pairs are also
            // handed to the base class through setIndicesMap.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.uuidIndex = getValidColumnIndex(path, table, "TGCapture", "uuid");
            indicesMap.put("uuid", this.uuidIndex);
            this.intervalIndex = getValidColumnIndex(path, table, "TGCapture", "interval");
            indicesMap.put("interval", this.intervalIndex);
            this.captureStampIndex = getValidColumnIndex(path, table, "TGCapture", "captureStamp");
            indicesMap.put("captureStamp", this.captureStampIndex);
            this.vehicleIdIndex = getValidColumnIndex(path, table, "TGCapture", "vehicleId");
            indicesMap.put("vehicleId", this.vehicleIdIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor and shared by every accessor. The indexes must belong to the
     * same table as the row, or reads and writes hit the wrong columns.
     */
    private final TGCaptureColumnInfo columnInfo;

    /**
     * Lists the field names in table column order, wrapped so that callers of getFieldNames cannot
     * change them.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uuid");
        fieldNames.add("interval");
        fieldNames.add("captureStamp");
        fieldNames.add("vehicleId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only the column info is set here. Callers such as createOrUpdateUsingJsonObject and
     * copyOrUpdate assign realm and row right afterwards, and the accessors must not be used
     * before that.
     */
    TGCaptureRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGCaptureColumnInfo)columnInfo;
    }


    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        // Each accessor checks that the Realm is still valid before it touches the row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.uuidIndex);
    }

    public void realmSet$uuid(String value) {
        realm.checkIfValid();
        // uuid is the non-nullable primary key column, so a null is rejected here rather than
        // written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uuid to null.");
        }
        row.setString(columnInfo.uuidIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$interval() {
        realm.checkIfValid();
        // The column stores a long, so the value is narrowed back to int on reading. Values
        // written through realmSet$interval always fit, because they start as int.
        return (int) row.getLong(columnInfo.intervalIndex);
    }

    public void realmSet$interval(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.intervalIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long realmGet$captureStamp() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.captureStampIndex);
    }

    public void realmSet$captureStamp(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.captureStampIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$vehicleId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vehicleIdIndex);
    }

    public void realmSet$vehicleId(String value) {
        realm.checkIfValid();
        // vehicleId is the only nullable column, so a null is stored as a real null cell instead
        // of being rejected.
        if (value == null) {
            row.setNull(columnInfo.vehicleIdIndex);
            return;
        }
        row.setString(columnInfo.vehicleIdIndex, value);
    }

    /**
     * Creates the table and its columns only when the table is missing. An existing table is
     * returned unchanged, without any schema check; checking is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGCapture")) {
            Table table = transaction.getTable("class_TGCapture");
            table.addColumn(RealmFieldType.STRING, "uuid", false);
            table.addColumn(RealmFieldType.INTEGER, "interval", false);
            table.addColumn(RealmFieldType.INTEGER, "captureStamp", false);
            // The third argument marks the column as nullable. Only vehicleId gets true, matching
            // the null handling in its setter.
            table.addColumn(RealmFieldType.STRING, "vehicleId", true);
            // The search index is added before uuid is made the primary key, and validateTable
            // later requires both.
            table.addSearchIndex(table.getColumnIndex("uuid"));
            table.setPrimaryKey("uuid");
            return table;
        }
        return transaction.getTable("class_TGCapture");
    }

    /**
     * Checks that the stored table matches this model and returns its column indexes. Any mismatch
     * raises RealmMigrationNeededException carrying the Realm path. The checks run in order: table
     * presence, an exact count of 4 columns, then name, type and nullability for each field.
     */
    public static TGCaptureColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGCapture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGCapture class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGCapture");
        // The count must equal 4 exactly, so an extra column fails here even when all four
        // expected fields are present.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type, so the per-field checks below can work by name
        // whatever the column order.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need the resolved
        // column indexes.
        final TGCaptureColumnInfo columnInfo = new TGCaptureColumnInfo(transaction.getPath(), table);

        // Verify Primary Key is set correctely for field 'uuid'.
        if (!columnTypes.containsKey("uuid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uuid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.uuidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uuid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uuid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column indexes, so the primary key must be exactly the uuid column and not
        // merely some column.
        if (table.getPrimaryKey() != table.getColumnIndex("uuid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uuid' in existing Realm file. Add @PrimaryKey.");
        }

        // Verify search indexes is set correctely for field 'uuid'
        if (!table.hasSearchIndex(table.getColumnIndex("uuid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("interval")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'interval' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("interval") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'interval' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.intervalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'interval' does support null values in the existing Realm file. Use corresponding boxed type for field 'interval' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("captureStamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'captureStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("captureStamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'captureStamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.captureStampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'captureStamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'captureStamp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("vehicleId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vehicleId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vehicleId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vehicleId' in existing Realm file.");
        }
        // The check is inverted here: vehicleId must be nullable, whereas the other three columns
        // must not be.
        if (!table.isColumnNullable(columnInfo.vehicleIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vehicleId' is required. Either set @Required to field 'vehicleId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_TGCapture";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Updates the row with a matching uuid when update is true; otherwise it creates a new row.
     * Only keys present in the JSON are written. For example, with update true and
     * {"uuid":"a","interval":5} while a row "a" exists, interval becomes 5 and captureStamp and
     * vehicleId keep their stored values.
     */
    @SuppressWarnings("cast")
    public static TGCapture createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TGCapture obj = null;
        if (update) {
            Table table = realm.getTable(TGCapture.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("uuid")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuid"));
                // A result of -1 means no row holds this uuid. obj then stays null, and the code
                // below creates a new object instead.
                if (rowIndex != -1) {
                    obj = new TGCaptureRealmProxy(realm.schema.getColumnInfo(TGCapture.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The uuid is passed to createObject as the primary key value. When the JSON has no
            // uuid key, the overload without a key is used.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (TGCaptureRealmProxy) realm.createObject(TGCapture.class, null);
                } else {
                    obj = (TGCaptureRealmProxy) realm.createObject(TGCapture.class, json.getString("uuid"));
                }
            } else {
                obj = (TGCaptureRealmProxy) realm.createObject(TGCapture.class);
            }
        }
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                ((TGCaptureRealmProxyInterface) obj).realmSet$uuid(null);
            } else {
                ((TGCaptureRealmProxyInterface) obj).realmSet$uuid((String) json.getString("uuid"));
            }
        }
        if (json.has("interval")) {
            if (json.isNull("interval")) {
                // A JSON null for a primitive column raises an exception, so the object keeps
                // whatever values were written before this point.
                throw new IllegalArgumentException("Trying to set non-nullable field interval to null.");
            } else {
                ((TGCaptureRealmProxyInterface) obj).realmSet$interval((int) json.getInt("interval"));
            }
        }
        if (json.has("captureStamp")) {
            if (json.isNull("captureStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field captureStamp to null.");
            } else {
                ((TGCaptureRealmProxyInterface) obj).realmSet$captureStamp((long) json.getLong("captureStamp"));
            }
        }
        if (json.has("vehicleId")) {
            if (json.isNull("vehicleId")) {
                ((TGCaptureRealmProxyInterface) obj).realmSet$vehicleId(null);
            } else {
                ((TGCaptureRealmProxyInterface) obj).realmSet$vehicleId((String) json.getString("vehicleId"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object; it never looks up an existing row. Keys may come in any order,
     * and unknown keys are skipped. The object is created before the first key is read, with no
     * primary key value passed.
     */
    public static TGCapture createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TGCapture obj = realm.createObject(TGCapture.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGCaptureRealmProxyInterface) obj).realmSet$uuid(null);
                } else {
                    ((TGCaptureRealmProxyInterface) obj).realmSet$uuid(reader.nextString());
                }
            } else if (name.equals("interval")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is positioned past
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field interval to null.");
                } else {
                    ((TGCaptureRealmProxyInterface) obj).realmSet$interval(reader.nextInt());
                }
            } else if (name.equals("captureStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field captureStamp to null.");
                } else {
                    ((TGCaptureRealmProxyInterface) obj).realmSet$captureStamp(reader.nextLong());
                }
            } else if (name.equals("vehicleId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGCaptureRealmProxyInterface) obj).realmSet$vehicleId(null);
                } else {
                    ((TGCaptureRealmProxyInterface) obj).realmSet$vehicleId(reader.nextString());
                }
            } else {
                // Unknown names have their value skipped, including nested objects or arrays, so
                // parsing continues at the next name.
                reader.skipValue();
            }
        }
        // Reads the closing brace, which leaves the reader after this object for any enclosing
        // structure.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already managed by a Realm with the same path. With
     * update true, it looks up an existing row by uuid: a match is overwritten through update, and
     * otherwise a new row is made through copy. A null uuid throws only when update is true.
     */
    public static TGCapture copyOrUpdate(Realm realm, TGCapture object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Only the paths are compared, so an object from another Realm file is copied rather than
        // returned.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        TGCapture realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TGCapture.class);
            long pkColumnIndex = table.getPrimaryKey();
            Object value = ((TGCaptureRealmProxyInterface) object).realmGet$uuid();
            if (value == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, (String) value);
            if (rowIndex != -1) {
                realmObject = new TGCaptureRealmProxy(realm.schema.getColumnInfo(TGCapture.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The match is recorded in cache before update runs, pairing the source object
                // with the managed one it is written to.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // When no row matches, the method falls back to inserting, as if update had been
                // false.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the managed row with the source uuid as its primary key and records it in cache
     * before the fields are set.
     */
    public static TGCapture copy(Realm realm, TGCapture newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        TGCapture realmObject = realm.createObject(TGCapture.class, ((TGCaptureRealmProxyInterface) newObject).realmGet$uuid());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((TGCaptureRealmProxyInterface) realmObject).realmSet$uuid(((TGCaptureRealmProxyInterface) newObject).realmGet$uuid());
        ((TGCaptureRealmProxyInterface) realmObject).realmSet$interval(((TGCaptureRealmProxyInterface) newObject).realmGet$interval());
        ((TGCaptureRealmProxyInterface) realmObject).realmSet$captureStamp(((TGCaptureRealmProxyInterface) newObject).realmGet$captureStamp());
        ((TGCaptureRealmProxyInterface) realmObject).realmSet$vehicleId(((TGCaptureRealmProxyInterface) newObject).realmGet$vehicleId());
        return realmObject;
    }

    /**
     * Builds an unmanaged TGCapture holding the row's values. It returns null past maxDepth: with
     * maxDepth 0, a call at depth 1 gives null. cache maps each managed object to its copy and the
     * smallest depth at which it was filled.
     */
    public static TGCapture createDetachedCopy(TGCapture realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        TGCapture standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object, refilling it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TGCapture)cachedObject.object;
            } else {
                standaloneObject = (TGCapture)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new TGCapture();
            // The copy is registered before its fields are filled, so the same source reached
            // again reuses this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((TGCaptureRealmProxyInterface) standaloneObject).realmSet$uuid(((TGCaptureRealmProxyInterface) realmObject).realmGet$uuid());
        ((TGCaptureRealmProxyInterface) standaloneObject).realmSet$interval(((TGCaptureRealmProxyInterface) realmObject).realmGet$interval());
        ((TGCaptureRealmProxyInterface) standaloneObject).realmSet$captureStamp(((TGCaptureRealmProxyInterface) realmObject).realmGet$captureStamp());
        ((TGCaptureRealmProxyInterface) standaloneObject).realmSet$vehicleId(((TGCaptureRealmProxyInterface) realmObject).realmGet$vehicleId());
        return standaloneObject;
    }

    /**
     * Overwrites every field except uuid. uuid is the key that found realmObject, so both objects
     * already hold the same value.
     */
    static TGCapture update(Realm realm, TGCapture realmObject, TGCapture newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((TGCaptureRealmProxyInterface) realmObject).realmSet$interval(((TGCaptureRealmProxyInterface) newObject).realmGet$interval());
        ((TGCaptureRealmProxyInterface) realmObject).realmSet$captureStamp(((TGCaptureRealmProxyInterface) newObject).realmGet$captureStamp());
        ((TGCaptureRealmProxyInterface) realmObject).realmSet$vehicleId(((TGCaptureRealmProxyInterface) newObject).realmGet$vehicleId());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object's row cannot be read, so a fixed text is returned instead of calling
        // the accessors.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TGCapture = [");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{interval:");
        stringBuilder.append(realmGet$interval());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{captureStamp:");
        stringBuilder.append(realmGet$captureStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleId:");
        stringBuilder.append(realmGet$vehicleId() != null ? realmGet$vehicleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the Realm path, table name and row index, matching equals. The long row index is
     * folded into an int with xor: 4294967297 ^ 1 gives 4294967296, which becomes 0 after the
     * cast.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so a TGCapture that is not a proxy is never equal
        // to one.
        if (o == null || getClass() != o.getClass()) return false;

        TGCaptureRealmProxy aTGCapture = (TGCaptureRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTGCapture.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTGCapture.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only when they point at the same row of the same table in the same
        // Realm path. Identical field values in different rows do not count.
        if (row.getIndex() != aTGCapture.row.getIndex()) return false;

        return true;
    }

}
