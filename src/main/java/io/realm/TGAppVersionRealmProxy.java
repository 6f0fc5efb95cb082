/*
 * Binds the TGAppVersion model to the Realm table "class_TGAppVersion". The table has three
 * nullable string columns (appVersion, appUri, appDesc) and one non-null integer column (date).
 * initTable creates the table when it is absent. validateTable checks an existing table and builds
 * the column-index cache, and the accessors then use that cache to read and write the backing row.
 * Static helpers build managed objects from a JSONObject or a JsonReader, copy objects into a
 * Realm, and make detached standalone copies. equals and hashCode compare the Realm path, table
 * name and row index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zalriria.lyx.model.TGAppVersion;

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

public class TGAppVersionRealmProxy extends com.zalriria.lyx.model.TGAppVersion implements RealmObjectProxy, TGAppVersionRealmProxyInterface {

    /**
     * Resolves each field's column index by name once, so accessors can use numeric indices later.
     * Each name is also recorded in the map given to setIndicesMap, which is sized for the four
     * fields.
     */
    static final class TGAppVersionColumnInfo extends ColumnInfo
            {

                public final long appVersionIndex;
                public final long appUriIndex;
                public final long appDescIndex;
                public final long dateIndex;

                TGAppVersionColumnInfo(String path, Table table) {
                    final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
                    this.appVersionIndex = getValidColumnIndex(path, table, "TGAppVersion", "appVersion");
                    indicesMap.put("appVersion", this.appVersionIndex);
                    this.appUriIndex = getValidColumnIndex(path, table, "TGAppVersion", "appUri");
                    indicesMap.put("appUri", this.appUriIndex);
                    this.appDescIndex = getValidColumnIndex(path, table, "TGAppVersion", "appDesc");
                    indicesMap.put("appDesc", this.appDescIndex);
                    this.dateIndex = getValidColumnIndex(path, table, "TGAppVersion", "date");
                    indicesMap.put("date", this.dateIndex);

                    setIndicesMap(indicesMap);
                }
            }

    /**
     * Set only in the constructor and read by every accessor to find its column in row.
     */
    private final TGAppVersionColumnInfo columnInfo;

    
    /**
     * Lists the same four names, in the same order, that initTable uses to add columns. It is
     * wrapped unmodifiable so callers of getFieldNames cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("appVersion");
        fieldNames.add("appUri");
        fieldNames.add("appDesc");
        fieldNames.add("date");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must really be a TGAppVersionColumnInfo, such as the one validateTable returns.
     * Any other ColumnInfo subtype fails the cast with ClassCastException.
     */
    TGAppVersionRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGAppVersionColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$appVersion() {
        // Every accessor calls realm.checkIfValid() before touching row, so a failure comes from
        // Realm's own check rather than from the row access.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.appVersionIndex);
    }

    public void realmSet$appVersion(String value) {
        realm.checkIfValid();
        // The column was created nullable, so null is stored with setNull. The other string
        // setters follow the same pattern.
        if (value == null) {
            row.setNull(columnInfo.appVersionIndex);
            return;
        }
        row.setString(columnInfo.appVersionIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$appUri() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.appUriIndex);
    }

    public void realmSet$appUri(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.appUriIndex);
            return;
        }
        row.setString(columnInfo.appUriIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$appDesc() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.appDescIndex);
    }

    public void realmSet$appDesc(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.appDescIndex);
            return;
        }
        row.setString(columnInfo.appDescIndex, value);
    }

    /**
     * date is a primitive long in a non-nullable column, so neither accessor has a null branch.
     */
    public long realmGet$date() {
        realm.checkIfValid();
        return row.getLong(columnInfo.dateIndex);
    }

    public void realmSet$date(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.dateIndex, value);
    }

    /**
     * When the table is missing, getTable is followed by adding the four columns. The third
     * argument says whether a column takes nulls: true for the strings, false for date. An
     * existing table is returned as it is, with no column checks; validateTable does those.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if (!transaction.hasTable("class_TGAppVersion")) {
            table = transaction.getTable("class_TGAppVersion");
            table.addColumn(RealmFieldType.STRING, "appVersion", true);
            table.addColumn(RealmFieldType.STRING, "appUri", true);
            table.addColumn(RealmFieldType.STRING, "appDesc", true);
            table.addColumn(RealmFieldType.INTEGER, "date", false);
            table.setPrimaryKey("");
        } else {
            table = transaction.getTable("class_TGAppVersion");
        }
        return table;
    }

    /**
     * Checks run in a fixed order: the table exists, it has exactly 4 columns, then each field's
     * presence, type and nullability. The first mismatch throws RealmMigrationNeededException.
     * Example: a file with a fifth column fails with "expected 4 but was 5" before any field is
     * looked at. The strings must be nullable, and date must not be.
     */
    public static TGAppVersionColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGAppVersion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGAppVersion class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGAppVersion");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from columns 0 to 3. This relies on the count check above
        // having fixed the count at 4.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are resolved here, before the name checks below. The nullability checks need
        // columnInfo's indices to query the table.
        final TGAppVersionColumnInfo columnInfo = new TGAppVersionColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("appVersion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("appVersion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'appVersion' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.appVersionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'appVersion' is required. Either set @Required to field 'appVersion' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("appUri")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appUri' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("appUri") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'appUri' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.appUriIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'appUri' is required. Either set @Required to field 'appUri' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("appDesc")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appDesc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("appDesc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'appDesc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.appDescIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'appDesc' is required. Either set @Required to field 'appDesc' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' does support null values in the existing Realm file. Use corresponding boxed type for field 'date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_TGAppVersion";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new managed object before reading any key. A key missing from the JSON
     * leaves that field untouched. A JSON null on a string field stores null, but on date it
     * throws IllegalArgumentException after the object already exists. Example:
     * {"appVersion":"1.2","date":null} sets appVersion and then throws.
     */
    @SuppressWarnings("cast")
    public static TGAppVersion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        TGAppVersion obj = realm.createObject(TGAppVersion.class);

        if (json.has("appVersion")) {
            if (json.isNull("appVersion")) {
                ((TGAppVersionRealmProxyInterface) obj).realmSet$appVersion(null);
            } else {
                ((TGAppVersionRealmProxyInterface) obj).realmSet$appVersion((java.lang.String) json.getString("appVersion"));
            }
        }
        if (json.has("appUri")) {
            if (json.isNull("appUri")) {
                ((TGAppVersionRealmProxyInterface) obj).realmSet$appUri(null);
            } else {
                ((TGAppVersionRealmProxyInterface) obj).realmSet$appUri((java.lang.String) json.getString("appUri"));
            }
        }
        if (json.has("appDesc")) {
            if (json.isNull("appDesc")) {
                ((TGAppVersionRealmProxyInterface) obj).realmSet$appDesc(null);
            } else {
                ((TGAppVersionRealmProxyInterface) obj).realmSet$appDesc((java.lang.String) json.getString("appDesc"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
            } else {
                ((TGAppVersionRealmProxyInterface) obj).realmSet$date((long) json.getLong("date"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new managed object. Names it does not know are
     * consumed with skipValue so the reader stays aligned. A null value is also consumed with
     * skipValue before the field is set, because the reader must move past the token.
     */
    public static TGAppVersion createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        TGAppVersion obj = realm.createObject(TGAppVersion.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("appVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGAppVersionRealmProxyInterface) obj).realmSet$appVersion(null);
                } else {
                    ((TGAppVersionRealmProxyInterface) obj).realmSet$appVersion(reader.nextString());
                }
            } else if (name.equals("appUri")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGAppVersionRealmProxyInterface) obj).realmSet$appUri(null);
                } else {
                    ((TGAppVersionRealmProxyInterface) obj).realmSet$appUri(reader.nextString());
                }
            } else if (name.equals("appDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGAppVersionRealmProxyInterface) obj).realmSet$appDesc(null);
                } else {
                    ((TGAppVersionRealmProxyInterface) obj).realmSet$appDesc(reader.nextString());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token was already skipped, so the reader has moved on when this
                    // exception propagates.
                    throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
                } else {
                    ((TGAppVersionRealmProxyInterface) obj).realmSet$date(reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same path is returned as it is. An unmanaged
     * object (realm null) or one from another Realm path gets a new copy.
     */
    public static TGAppVersion copyOrUpdate(Realm realm, TGAppVersion object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The source is put in the cache before its fields are copied, keyed to the new managed
     * object. The four values are then read through the interface getters and written into the new
     * row.
     */
    public static TGAppVersion copy(Realm realm, TGAppVersion newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        TGAppVersion realmObject = realm.createObject(TGAppVersion.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
            ((TGAppVersionRealmProxyInterface) realmObject).realmSet$appVersion(((TGAppVersionRealmProxyInterface) newObject).realmGet$appVersion());
            ((TGAppVersionRealmProxyInterface) realmObject).realmSet$appUri(((TGAppVersionRealmProxyInterface) newObject).realmGet$appUri());
            ((TGAppVersionRealmProxyInterface) realmObject).realmSet$appDesc(((TGAppVersionRealmProxyInterface) newObject).realmGet$appDesc());
            ((TGAppVersionRealmProxyInterface) realmObject).realmSet$date(((TGAppVersionRealmProxyInterface) newObject).realmGet$date());
        return realmObject;
    }

    /**
     * Returns null when the object is null or currentDepth exceeds maxDepth. On a cache hit, the
     * cached copy is returned if it was made at this depth or a shallower one. Otherwise the
     * cached copy is reused, its minDepth is lowered, and its fields are copied again. Example:
     * maxDepth 2, an object cached with minDepth 2 and reached again at depth 1. Since 1 < 2,
     * minDepth becomes 1 and the four fields are rewritten.
     */
    public static TGAppVersion createDetachedCopy(TGAppVersion realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        TGAppVersion standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<RealmObject> cachedObject = cache.get(realmObject);
            if (cachedObject != null) {
                if (currentDepth >= cachedObject.minDepth) {
                    return (TGAppVersion) cachedObject.object;
                } else {
                    @SuppressWarnings("unchecked")
                    TGAppVersion result = (TGAppVersion) cachedObject.object;
                    standaloneObject = result;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new TGAppVersion();
                cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
            }
                ((TGAppVersionRealmProxyInterface) standaloneObject).realmSet$appVersion(((TGAppVersionRealmProxyInterface) realmObject).realmGet$appVersion());
                ((TGAppVersionRealmProxyInterface) standaloneObject).realmSet$appUri(((TGAppVersionRealmProxyInterface) realmObject).realmGet$appUri());
                ((TGAppVersionRealmProxyInterface) standaloneObject).realmSet$appDesc(((TGAppVersionRealmProxyInterface) realmObject).realmGet$appDesc());
                ((TGAppVersionRealmProxyInterface) standaloneObject).realmSet$date(((TGAppVersionRealmProxyInterface) realmObject).realmGet$date());
        } else {
            standaloneObject = null;
        }
        return standaloneObject;
    }

    /**
     * An invalid object prints "Invalid object" without touching row. Otherwise null strings print
     * as "null", giving for example TGAppVersion =
     * [{appVersion:1.0},{appUri:null},{appDesc:x},{date:0}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TGAppVersion = [");
        stringBuilder.append("{appVersion:");
        stringBuilder.append(realmGet$appVersion() != null ? realmGet$appVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appUri:");
        stringBuilder.append(realmGet$appUri() != null ? realmGet$appUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appDesc:");
        stringBuilder.append(realmGet$appDesc() != null ? realmGet$appDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses the same three parts as equals: Realm path, table name and row index, combined with the
     * 17/31 scheme. The long row index is folded to an int by XORing its high and low 32 bits.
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

    /**
     * Two proxies are equal only if they have the same exact class, the same Realm path (both null
     * also counts), the same table name and the same row index. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TGAppVersionRealmProxy aTGAppVersion = (TGAppVersionRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTGAppVersion.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTGAppVersion.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aTGAppVersion.row.getIndex()) return false;

        return true;
    }

}
