/*
 * Maps the six nullable string fields of TGPicture onto a row of a Realm table and back. initTable
 * creates the "class_TGPicture" table when it is missing, and validateTable checks an existing one
 * and returns a TGPictureColumnInfo. Every getter and setter then uses those column indices to
 * read or write the bound row. Static factories build managed objects from a JSONObject, from a
 * streaming JsonReader, or by copying another TGPicture, while createDetachedCopy goes the other
 * way and fills a plain TGPicture from a managed one. Equality and hashing identify a proxy by
 * Realm path, table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zalriria.lyx.model.TGPicture;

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
 * Each realmGet$ and realmSet$ override reads or writes the bound row at the column index taken
 * from columnInfo, after calling realm.checkIfValid.
 */
public class TGPictureRealmProxy extends TGPicture
        implements RealmObjectProxy, TGPictureRealmProxyInterface {

    /**
     * Holds the table column index of each of the six fields, resolved by column name against the
     * actual table, so accessors do not depend on column position.
     */
    static final class TGPictureColumnInfo extends ColumnInfo {

        public final long front_1Index;
        public final long front_2Index;
        public final long front_3Index;
        public final long back_1Index;
        public final long back_2Index;
        public final long back_3Index;

        /**
         * Resolves the six indices in the same order the columns are created in initTable, passing
         * the path, the class name "TGPicture" and the column name to getValidColumnIndex.
         */
        TGPictureColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.front_1Index = getValidColumnIndex(path, table, "TGPicture", "front_1");
            indicesMap.put("front_1", this.front_1Index);
            this.front_2Index = getValidColumnIndex(path, table, "TGPicture", "front_2");
            indicesMap.put("front_2", this.front_2Index);
            this.front_3Index = getValidColumnIndex(path, table, "TGPicture", "front_3");
            indicesMap.put("front_3", this.front_3Index);
            this.back_1Index = getValidColumnIndex(path, table, "TGPicture", "back_1");
            indicesMap.put("back_1", this.back_1Index);
            this.back_2Index = getValidColumnIndex(path, table, "TGPicture", "back_2");
            indicesMap.put("back_2", this.back_2Index);
            this.back_3Index = getValidColumnIndex(path, table, "TGPicture", "back_3");
            indicesMap.put("back_3", this.back_3Index);

            // The name-to-index map goes to the ColumnInfo base, in addition to the typed index
            // fields kept above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in declaration order, matching the column order in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("front_1");
        fieldNames.add("front_2");
        fieldNames.add("front_3");
        fieldNames.add("back_1");
        fieldNames.add("back_2");
        fieldNames.add("back_3");
        // Wrapped unmodifiable so getFieldNames can hand out this one shared list without callers
        // being able to change it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Resolved column indices shared by all accessors of this proxy.
     */
    private final TGPictureColumnInfo columnInfo;

    /**
     * Casts the given ColumnInfo, so the caller must pass a TGPictureColumnInfo, such as the one
     * validateTable returns, or construction fails with ClassCastException.
     */
    TGPictureRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGPictureColumnInfo) columnInfo;
    }

    @Override
    public String realmGet$front_1() {
        // Returns whatever string is stored, null included, since every column is created
        // nullable; the other five getters follow the same pattern.
        realm.checkIfValid();
        return row.getString(columnInfo.front_1Index);
    }

    @Override
    public void realmSet$front_1(String value) {
        realm.checkIfValid();
        // Null goes through setNull and the method returns early, so setString is only ever called
        // with a non-null value; all six setters work this way.
        if (value == null) {
            row.setNull(columnInfo.front_1Index);
            return;
        }
        row.setString(columnInfo.front_1Index, value);
    }

    @Override
    public String realmGet$front_2() {
        realm.checkIfValid();
        return row.getString(columnInfo.front_2Index);
    }

    @Override
    public void realmSet$front_2(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.front_2Index);
            return;
        }
        row.setString(columnInfo.front_2Index, value);
    }

    @Override
    public String realmGet$front_3() {
        realm.checkIfValid();
        return row.getString(columnInfo.front_3Index);
    }

    @Override
    public void realmSet$front_3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.front_3Index);
            return;
        }
        row.setString(columnInfo.front_3Index, value);
    }

    @Override
    public String realmGet$back_1() {
        realm.checkIfValid();
        return row.getString(columnInfo.back_1Index);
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

    @Override
    public String realmGet$back_2() {
        realm.checkIfValid();
        return row.getString(columnInfo.back_2Index);
    }

    @Override
    public void realmSet$back_2(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.back_2Index);
            return;
        }
        row.setString(columnInfo.back_2Index, value);
    }

    @Override
    public String realmGet$back_3() {
        realm.checkIfValid();
        return row.getString(columnInfo.back_3Index);
    }

    @Override
    public void realmSet$back_3(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.back_3Index);
            return;
        }
        row.setString(columnInfo.back_3Index, value);
    }

    /**
     * Creates the table and its columns only when it does not exist yet; an existing table is
     * returned unchanged, without checking its columns, which is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGPicture")) {
            Table table = transaction.getTable("class_TGPicture");
            // The third argument marks each string column nullable, which validateTable later
            // requires and which the setters rely on when storing null.
            table.addColumn(RealmFieldType.STRING, "front_1", true);
            table.addColumn(RealmFieldType.STRING, "front_2", true);
            table.addColumn(RealmFieldType.STRING, "front_3", true);
            table.addColumn(RealmFieldType.STRING, "back_1", true);
            table.addColumn(RealmFieldType.STRING, "back_2", true);
            table.addColumn(RealmFieldType.STRING, "back_3", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_TGPicture");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch: missing table, a column count
     * other than 6, or any field that is absent, not STRING, or not nullable; otherwise returns
     * the resolved column indices.
     */
    public static TGPictureColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGPicture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGPicture class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGPicture");
        // Exactly 6 columns are required, so a table with 7 columns is rejected even if all six
        // expected ones are present.
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        // Name-to-type map of the 6 columns, so the per-field checks below can look fields up by
        // name rather than by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need each field's
        // resolved index.
        final TGPictureColumnInfo columnInfo = new TGPictureColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("front_1")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'front_1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("front_1") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'front_1' in existing Realm file.");
        }
        // The column must be nullable because the setters may write null to it.
        if (!table.isColumnNullable(columnInfo.front_1Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'front_1' is required. Either set @Required to field 'front_1' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("front_2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'front_2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("front_2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'front_2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.front_2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'front_2' is required. Either set @Required to field 'front_2' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("front_3")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'front_3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("front_3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'front_3' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.front_3Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'front_3' is required. Either set @Required to field 'front_3' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("back_2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'back_2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("back_2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'back_2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.back_2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'back_2' is required. Either set @Required to field 'back_2' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("back_3")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'back_3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("back_3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'back_3' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.back_3Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'back_3' is required. Either set @Required to field 'back_3' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Same table name string used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_TGPicture";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row with realm.createObject, then sets only the keys present in json. A
     * key holding JSON null stores null, and an absent key leaves that column as createObject left
     * it. Example: {"front_1":"a","back_2":null} sets front_1 to "a" and back_2 to null, and
     * leaves the other four untouched.
     */
    public static TGPicture createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TGPicture obj = realm.createObject(TGPicture.class);
        if (json.has("front_1")) {
            if (json.isNull("front_1")) {
                ((TGPictureRealmProxyInterface) obj).realmSet$front_1(null);
            } else {
                ((TGPictureRealmProxyInterface) obj).realmSet$front_1(json.getString("front_1"));
            }
        }
        if (json.has("front_2")) {
            if (json.isNull("front_2")) {
                ((TGPictureRealmProxyInterface) obj).realmSet$front_2(null);
            } else {
                ((TGPictureRealmProxyInterface) obj).realmSet$front_2(json.getString("front_2"));
            }
        }
        if (json.has("front_3")) {
            if (json.isNull("front_3")) {
                ((TGPictureRealmProxyInterface) obj).realmSet$front_3(null);
            } else {
                ((TGPictureRealmProxyInterface) obj).realmSet$front_3(json.getString("front_3"));
            }
        }
        if (json.has("back_1")) {
            if (json.isNull("back_1")) {
                ((TGPictureRealmProxyInterface) obj).realmSet$back_1(null);
            } else {
                ((TGPictureRealmProxyInterface) obj).realmSet$back_1(json.getString("back_1"));
            }
        }
        if (json.has("back_2")) {
            if (json.isNull("back_2")) {
                ((TGPictureRealmProxyInterface) obj).realmSet$back_2(null);
            } else {
                ((TGPictureRealmProxyInterface) obj).realmSet$back_2(json.getString("back_2"));
            }
        }
        if (json.has("back_3")) {
            if (json.isNull("back_3")) {
                ((TGPictureRealmProxyInterface) obj).realmSet$back_3(null);
            } else {
                ((TGPictureRealmProxyInterface) obj).realmSet$back_3(json.getString("back_3"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new managed row, applying known keys in the
     * order they appear, so a repeated key overwrites the earlier value.
     */
    public static TGPicture createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TGPicture obj = realm.createObject(TGPicture.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("front_1")) {
                // A JSON null has to be consumed with skipValue before storing null, because
                // nextString fails on a NULL token; the same holds in each branch below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGPictureRealmProxyInterface) obj).realmSet$front_1(null);
                } else {
                    ((TGPictureRealmProxyInterface) obj).realmSet$front_1(reader.nextString());
                }
            } else if (name.equals("front_2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGPictureRealmProxyInterface) obj).realmSet$front_2(null);
                } else {
                    ((TGPictureRealmProxyInterface) obj).realmSet$front_2(reader.nextString());
                }
            } else if (name.equals("front_3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGPictureRealmProxyInterface) obj).realmSet$front_3(null);
                } else {
                    ((TGPictureRealmProxyInterface) obj).realmSet$front_3(reader.nextString());
                }
            } else if (name.equals("back_1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGPictureRealmProxyInterface) obj).realmSet$back_1(null);
                } else {
                    ((TGPictureRealmProxyInterface) obj).realmSet$back_1(reader.nextString());
                }
            } else if (name.equals("back_2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGPictureRealmProxyInterface) obj).realmSet$back_2(null);
                } else {
                    ((TGPictureRealmProxyInterface) obj).realmSet$back_2(reader.nextString());
                }
            } else if (name.equals("back_3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGPictureRealmProxyInterface) obj).realmSet$back_3(null);
                } else {
                    ((TGPictureRealmProxyInterface) obj).realmSet$back_3(reader.nextString());
                }
            } else {
                // An unknown key has its value skipped, including any nested object or array, so
                // the reader stays positioned at the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just after this object.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same file path is returned as is; anything
     * else, including an object whose realm is null, is copied into a new row.
     */
    public static TGPicture copyOrUpdate(Realm realm, TGPicture object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and copies all six string values across through the proxy
     * interface accessors, nulls included.
     */
    public static TGPicture copy(Realm realm, TGPicture newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        TGPicture realmObject = realm.createObject(TGPicture.class);
        // The mapping from source to new managed object is recorded in the caller's cache before
        // the fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((TGPictureRealmProxyInterface) realmObject).realmSet$front_1(((TGPictureRealmProxyInterface) newObject).realmGet$front_1());
        ((TGPictureRealmProxyInterface) realmObject).realmSet$front_2(((TGPictureRealmProxyInterface) newObject).realmGet$front_2());
        ((TGPictureRealmProxyInterface) realmObject).realmSet$front_3(((TGPictureRealmProxyInterface) newObject).realmGet$front_3());
        ((TGPictureRealmProxyInterface) realmObject).realmSet$back_1(((TGPictureRealmProxyInterface) newObject).realmGet$back_1());
        ((TGPictureRealmProxyInterface) realmObject).realmSet$back_2(((TGPictureRealmProxyInterface) newObject).realmGet$back_2());
        ((TGPictureRealmProxyInterface) realmObject).realmSet$back_3(((TGPictureRealmProxyInterface) newObject).realmGet$back_3());
        return realmObject;
    }

    /**
     * Builds a standalone TGPicture from a managed one and reuses cache entries, so one source
     * maps to one standalone object. Returns null when realmObject is null or when currentDepth
     * exceeds maxDepth.
     */
    public static TGPicture createDetachedCopy(TGPicture realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        final TGPicture standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // An object already copied at this depth or shallower is returned as is. Example:
            // cached with minDepth 1 and reached again at depth 3, the cached copy is returned
            // without refilling.
            if (currentDepth >= cachedObject.minDepth) {
                return (TGPicture) cachedObject.object;
            } else {
                // When the object is reached at a shallower depth than before, e.g. 0 against a
                // cached 2, the same standalone object is reused, its minDepth is lowered to 0,
                // and its fields are refilled below.
                standaloneObject = (TGPicture) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // On the first visit a new standalone object is cached with the current depth as its
            // minDepth.
            standaloneObject = new TGPicture();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((TGPictureRealmProxyInterface) standaloneObject).realmSet$front_1(((TGPictureRealmProxyInterface) realmObject).realmGet$front_1());
        ((TGPictureRealmProxyInterface) standaloneObject).realmSet$front_2(((TGPictureRealmProxyInterface) realmObject).realmGet$front_2());
        ((TGPictureRealmProxyInterface) standaloneObject).realmSet$front_3(((TGPictureRealmProxyInterface) realmObject).realmGet$front_3());
        ((TGPictureRealmProxyInterface) standaloneObject).realmSet$back_1(((TGPictureRealmProxyInterface) realmObject).realmGet$back_1());
        ((TGPictureRealmProxyInterface) standaloneObject).realmSet$back_2(((TGPictureRealmProxyInterface) realmObject).realmGet$back_2());
        ((TGPictureRealmProxyInterface) standaloneObject).realmSet$back_3(((TGPictureRealmProxyInterface) realmObject).realmGet$back_3());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Checked first because the getters below call realm.checkIfValid and read the row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TGPicture = [");
        stringBuilder.append("{front_1:");
        // A null field prints as the text null, giving output like TGPicture =
        // [{front_1:a},{front_2:null},...].
        stringBuilder.append(realmGet$front_1() != null ? realmGet$front_1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{front_2:");
        stringBuilder.append(realmGet$front_2() != null ? realmGet$front_2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{front_3:");
        stringBuilder.append(realmGet$front_3() != null ? realmGet$front_3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{back_1:");
        stringBuilder.append(realmGet$back_1() != null ? realmGet$back_1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{back_2:");
        stringBuilder.append(realmGet$back_2() != null ? realmGet$back_2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{back_3:");
        stringBuilder.append(realmGet$back_3() != null ? realmGet$back_3() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash uses the same three values that equals compares (Realm path, table name, row
     * index), so proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17/31 accumulation, where a null path or null table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; index 5 gives
        // 5 because the high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in the same Realm
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class TGPictureRealmProxy, so an object of any other class never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        TGPictureRealmProxy aTGPicture = (TGPictureRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTGPicture.realm.getPath();
        // Null-aware comparison, in which two null paths count as equal; the table name check
        // below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTGPicture.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once file and table agree.
        if (row.getIndex() != aTGPicture.row.getIndex()) return false;

        return true;
    }

}
