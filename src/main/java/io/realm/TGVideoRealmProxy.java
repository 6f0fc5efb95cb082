/*
 * Maps a model with two string fields onto the table "class_TGVideo". initTable creates that table
 * with nullable front_1 and back_1 columns. validateTable checks that an existing table matches
 * and returns the column-index info the proxy constructor needs. Accessors read and write the
 * bound row through those indices, after checking the realm is still valid. Static helpers build
 * managed objects from a JSONObject, a streamed JsonReader or another object, and
 * createDetachedCopy builds unmanaged copies using a depth-keyed cache; equals and hashCode
 * identify an object by realm path, table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TGVideoRealmProxy extends com.zalriria.lyx.model.TGVideo
        implements RealmObjectProxy, TGVideoRealmProxyInterface {

    /**
     * Holds each field's column index, looked up by name in the given table once at construction;
     * the map passed to setIndicesMap pairs the same names with the same indices.
     */
    static final class TGVideoColumnInfo extends ColumnInfo {

        public final long front_1Index;
        public final long back_1Index;

        TGVideoColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.front_1Index = getValidColumnIndex(path, table, "TGVideo", "front_1");
            indicesMap.put("front_1", this.front_1Index);
            this.back_1Index = getValidColumnIndex(path, table, "TGVideo", "back_1");
            indicesMap.put("back_1", this.back_1Index);

            setIndicesMap(indicesMap);
        }
    }

    private final TGVideoColumnInfo columnInfo;
    /**
     * Field names in column order, wrapped unmodifiable so callers of getFieldNames share one list
     * they cannot change.
     */
    private static final java.util.List<String> FIELD_NAMES;
    static {
        java.util.List<String> fieldNames = new java.util.ArrayList<String>();
        fieldNames.add("front_1");
        fieldNames.add("back_1");
        FIELD_NAMES = java.util.Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be a TGVideoColumnInfo, such as the one validateTable returns; any other
     * ColumnInfo fails this cast with a ClassCastException.
     */
    TGVideoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGVideoColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$front_1() {
        // Each accessor calls checkIfValid before touching the row, so use after the realm becomes
        // invalid fails here rather than at the row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.front_1Index);
    }

    @Override
    public void realmSet$front_1(String value) {
        realm.checkIfValid();
        // Null goes through setNull, not setString; this is a legal value because initTable
        // creates the column nullable and validateTable rejects a non-nullable one.
        if (value == null) {
            row.setNull(columnInfo.front_1Index);
            return;
        }
        row.setString(columnInfo.front_1Index, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$back_1() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.back_1Index);
    }

    @Override
    public void realmSet$back_1(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.back_1Index);
            return;
        }
        row.setString(columnInfo.back_1Index, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        // Columns are added only when the table is absent; an existing table is returned without
        // inspecting its columns, which is left to validateTable.
        if (!transaction.hasTable("class_TGVideo")) {
            table = transaction.getTable("class_TGVideo");
            // The final true makes the column nullable, which the nullability checks in
            // validateTable require.
            table.addColumn(RealmFieldType.STRING, "front_1", true);
            table.addColumn(RealmFieldType.STRING, "back_1", true);
            table.setPrimaryKey("");
        } else {
            table = transaction.getTable("class_TGVideo");
        }
        return table;
    }

    public static TGVideoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGVideo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGVideo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGVideo");
        // The count is checked before any names; for example, a table with a third column fails
        // here even if front_1 and back_1 are correct.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The fixed bound of 2 is in range because the count check above has just passed.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final TGVideoColumnInfo columnInfo = new TGVideoColumnInfo(transaction.getPath(), table);

        // Each field is checked in order for presence, then type STRING, then nullability; the
        // first failure throws with the file path.
        if (!columnTypes.containsKey("front_1")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'front_1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("front_1") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'front_1' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.front_1Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'front_1' is required. Either set @Required to field 'front_1' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("back_1")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'back_1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("back_1") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'back_1' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.back_1Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'back_1' is required. Either set @Required to field 'back_1' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_TGVideo";
    }

    public static java.util.List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.zalriria.lyx.model.TGVideo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // A new managed object is created first. A key absent from json leaves its column
        // untouched, while an explicit JSON null stores null: {"front_1":"a"} sets front_1 to "a"
        // and leaves back_1 as created.
        com.zalriria.lyx.model.TGVideo obj = realm.createObject(com.zalriria.lyx.model.TGVideo.class);
        if (json.has("front_1")) {
            if (json.isNull("front_1")) {
                ((TGVideoRealmProxyInterface) obj).realmSet$front_1(null);
            } else {
                ((TGVideoRealmProxyInterface) obj).realmSet$front_1((String) json.getString("front_1"));
            }
        }
        if (json.has("back_1")) {
            if (json.isNull("back_1")) {
                ((TGVideoRealmProxyInterface) obj).realmSet$back_1(null);
            } else {
                ((TGVideoRealmProxyInterface) obj).realmSet$back_1((String) json.getString("back_1"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.zalriria.lyx.model.TGVideo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        com.zalriria.lyx.model.TGVideo obj = realm.createObject(com.zalriria.lyx.model.TGVideo.class);
        // Reads exactly one JSON object; the values of unknown names are skipped so the reader
        // stays aligned on the next name.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("front_1")) {
                // A null token is consumed with skipValue before storing null, since nextString
                // does not accept a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVideoRealmProxyInterface) obj).realmSet$front_1(null);
                } else {
                    ((TGVideoRealmProxyInterface) obj).realmSet$front_1((String) reader.nextString());
                }
            } else if (name.equals("back_1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGVideoRealmProxyInterface) obj).realmSet$back_1(null);
                } else {
                    ((TGVideoRealmProxyInterface) obj).realmSet$back_1((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just past this object.
        reader.endObject();
        return obj;
    }

    public static com.zalriria.lyx.model.TGVideo copyOrUpdate(Realm realm, com.zalriria.lyx.model.TGVideo object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already managed by a realm with the same path is returned unchanged; anything
        // else, including an object whose realm is null, is copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static com.zalriria.lyx.model.TGVideo copy(Realm realm, com.zalriria.lyx.model.TGVideo newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        com.zalriria.lyx.model.TGVideo realmObject = realm.createObject(com.zalriria.lyx.model.TGVideo.class);
        // The source is mapped to its new managed object in the cache before the field values are
        // copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((TGVideoRealmProxyInterface) realmObject).realmSet$front_1(((TGVideoRealmProxyInterface) newObject).realmGet$front_1());
        ((TGVideoRealmProxyInterface) realmObject).realmSet$back_1(((TGVideoRealmProxyInterface) newObject).realmGet$back_1());
        return realmObject;
    }

    public static com.zalriria.lyx.model.TGVideo createDetachedCopy(com.zalriria.lyx.model.TGVideo realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        com.zalriria.lyx.model.TGVideo standaloneObject;
        // Going past maxDepth, or a null input, yields null instead of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached copy unless this visit is shallower, in which case refill it.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zalriria.lyx.model.TGVideo) cachedObject.object;
            }
            standaloneObject = (com.zalriria.lyx.model.TGVideo) cachedObject.object;
            // Example: a copy cached at depth 2 and reached again at depth 1 gets minDepth 1 and
            // its fields recopied; reached at depth 3, it is returned above unchanged.
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new com.zalriria.lyx.model.TGVideo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((TGVideoRealmProxyInterface) standaloneObject).realmSet$front_1(((TGVideoRealmProxyInterface) realmObject).realmGet$front_1());
        ((TGVideoRealmProxyInterface) standaloneObject).realmSet$back_1(((TGVideoRealmProxyInterface) realmObject).realmGet$back_1());
        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy is described without reading its row, since the getters would fail
        // their validity check.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TGVideo = [");
        stringBuilder.append("{front_1:");
        // A null field prints as the text null: front_1 "a" and back_1 null give "TGVideo =
        // [{front_1:a},{back_1:null}]".
        stringBuilder.append(realmGet$front_1() != null ? realmGet$front_1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{back_1:");
        stringBuilder.append(realmGet$back_1() != null ? realmGet$back_1() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses only row identity, so two proxies on the same row hash alike however their
        // field values change.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR-ing its high and low 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a proxy is never equal to a plain unmanaged TGVideo.
        if (o == null || getClass() != o.getClass()) return false;

        TGVideoRealmProxy aTGVideo = (TGVideoRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aTGVideo.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTGVideo.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm path and table name still differ unless both proxies point at the same row
        // index.
        if (row.getIndex() != aTGVideo.row.getIndex()) return false;

        return true;
    }

}
