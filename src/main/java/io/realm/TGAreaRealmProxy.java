/*
 * Maps TGArea model objects onto rows of the class_TGArea table, which holds a required string
 * primary key province and two nullable strings, abbr and cities. initTable creates the table with
 * its index and key, and validateTable checks an existing one and builds the TGAreaColumnInfo that
 * every proxy needs. Each proxy reads and writes its row through those column indices. The JSON
 * and copy methods find or create rows keyed on province and fill them through the same accessors,
 * while createDetachedCopy copies row values back into plain TGArea objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zalriria.lyx.model.TGArea;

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
 * Each instance stands for one row of class_TGArea; its realm and row are assigned after
 * construction, as the copy and JSON methods below do, so its accessors cannot be used before both
 * are set.
 */
public class TGAreaRealmProxy extends TGArea
        implements RealmObjectProxy, TGAreaRealmProxyInterface {

    /**
     * Resolves each field's column index once per table so accessors can address cells by number
     * instead of looking up names on every read and write.
     */
    static final class TGAreaColumnInfo extends ColumnInfo {

        public final long provinceIndex;
        public final long abbrIndex;
        public final long citiesIndex;

        TGAreaColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.provinceIndex = getValidColumnIndex(path, table, "TGArea", "province");
            indicesMap.put("province", this.provinceIndex);

            this.abbrIndex = getValidColumnIndex(path, table, "TGArea", "abbr");
            indicesMap.put("abbr", this.abbrIndex);

            this.citiesIndex = getValidColumnIndex(path, table, "TGArea", "cities");
            indicesMap.put("cities", this.citiesIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor; every accessor reads its indices from here, so it must match
     * the table the row belongs to.
     */
    private final TGAreaColumnInfo columnInfo;
    /**
     * Field names in column order, wrapped as unmodifiable so callers of getFieldNames cannot
     * alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("province");
        fieldNames.add("abbr");
        fieldNames.add("cities");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    TGAreaRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGAreaColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$province() {
        // Each accessor checks the realm before touching the row, so an invalid realm fails here
        // instead of inside the row access.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.provinceIndex);
    }

    @Override
    public void realmSet$province(String value) {
        realm.checkIfValid();
        // province is the non-nullable primary key column, so null is rejected before any write;
        // abbr and cities instead store null through setNull.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field province to null.");
        }
        row.setString(columnInfo.provinceIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$abbr() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.abbrIndex);
    }

    @Override
    public void realmSet$abbr(String value) {
        realm.checkIfValid();
        // A null value clears the cell with setNull rather than passing null to setString; the
        // column was created nullable in initTable.
        if (value == null) {
            row.setNull(columnInfo.abbrIndex);
            return;
        }
        row.setString(columnInfo.abbrIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cities() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.citiesIndex);
    }

    @Override
    public void realmSet$cities(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.citiesIndex);
            return;
        }
        row.setString(columnInfo.citiesIndex, value);
    }

    /**
     * Creates class_TGArea with its three string columns when the transaction has no such table,
     * otherwise returns the existing one without checking it; validateTable does the checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if(!transaction.hasTable("class_TGArea")) {
            table = transaction.getTable("class_TGArea");
            // The third argument marks nullability: province is required, while abbr and cities
            // accept null, matching the setters above.
            table.addColumn(RealmFieldType.STRING, "province", false);
            table.addColumn(RealmFieldType.STRING, "abbr", true);
            table.addColumn(RealmFieldType.STRING, "cities", true);
            table.addSearchIndex(table.getColumnIndex("province"));
            table.setPrimaryKey("province");
        } else {
            table = transaction.getTable("class_TGArea");
        }
        return table;
    }

    /**
     * Accepts an existing table only if it has exactly three columns, each named and typed as
     * expected with the right nullability, and province as its indexed primary key; the first
     * mismatch throws RealmMigrationNeededException, and a match returns the resolved column info.
     */
    public static TGAreaColumnInfo validateTable(ImplicitTransaction transaction) {
        if(transaction.hasTable("class_TGArea")) {
            Table table = transaction.getTable("class_TGArea");
            // An extra column fails here just as a missing one does, e.g. a four-column table is
            // rejected even when province, abbr and cities are all present.
            if(table.getColumnCount() != 3L) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
            }

            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();

            for(long i = 0; i < 3L; ++i) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Column info is built before the name and type checks because the nullability checks
            // below need its indices.
            TGAreaColumnInfo columnInfo = new TGAreaColumnInfo(transaction.getPath(), table);
            if(!columnTypes.containsKey("province")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'province\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("province") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'String\' for field \'province\' in existing Realm file.");
            } else if(table.isColumnNullable(columnInfo.provinceIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field \'province\' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field \'province\' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            } else if(table.getPrimaryKey() != table.getColumnIndex("province")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field \'province\' in existing Realm file. Add @PrimaryKey.");
            } else if(!table.hasSearchIndex(table.getColumnIndex("province"))) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field \'province\' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            } else if(!columnTypes.containsKey("abbr")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'abbr\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("abbr") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'String\' for field \'abbr\' in existing Realm file.");
            } else if(!table.isColumnNullable(columnInfo.abbrIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field \'abbr\' is required. Either set @Required to field \'abbr\' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            } else if(!columnTypes.containsKey("cities")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'cities\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if(columnTypes.get("cities") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'String\' for field \'cities\' in existing Realm file.");
            } else if(!table.isColumnNullable(columnInfo.citiesIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field \'cities\' is required. Either set @Required to field \'cities\' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            } else {
                return columnInfo;
            }
        } else {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGArea class is missing from the schema for this Realm.");
        }
    }

    public static String getTableName() {
        return "class_TGArea";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, a non-null province in the JSON is looked up in the key column and a
     * matching row is wrapped in a new proxy; otherwise a new object is created. Then each of the
     * three keys present in the JSON is written, so absent keys leave the row's current values
     * untouched.
     */
    @SuppressWarnings("cast")
    public static TGArea createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TGArea obj = null;
        if (update) {
            Table table = realm.getTable(TGArea.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("province")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("province"));
                // findFirstString returns -1 when no row holds that key, in which case obj stays
                // null and the create branch below runs.
                if (rowIndex != -1L) {
                    obj = new TGAreaRealmProxy(realm.schema.getColumnInfo(TGArea.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("province")) {
                if (json.isNull("province")) {
                    obj = (TGAreaRealmProxy) realm.createObject(TGArea.class, null);
                } else {
                    obj = (TGAreaRealmProxy) realm.createObject(TGArea.class, json.getString("province"));
                }
            } else {
                obj = (TGAreaRealmProxy) realm.createObject(TGArea.class);
            }
        }
        if (json.has("province")) {
            if (json.isNull("province")) {
                ((TGAreaRealmProxyInterface) obj).realmSet$province(null);
            } else {
                ((TGAreaRealmProxyInterface) obj).realmSet$province((String) json.getString("province"));
            }
        }
        if (json.has("abbr")) {
            if (json.isNull("abbr")) {
                ((TGAreaRealmProxyInterface) obj).realmSet$abbr(null);
            } else {
                ((TGAreaRealmProxyInterface) obj).realmSet$abbr((String) json.getString("abbr"));
            }
        }
        if (json.has("cities")) {
            if (json.isNull("cities")) {
                ((TGAreaRealmProxyInterface) obj).realmSet$cities(null);
            } else {
                ((TGAreaRealmProxyInterface) obj).realmSet$cities((String) json.getString("cities"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object without a key value, then reads the JSON object one name at a
     * time and writes each recognised field as it arrives, so field order in the stream does not
     * matter.
     */
    @SuppressWarnings("cast")
    public static TGArea createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TGArea obj = realm.createObject(TGArea.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("province")) {
                // A JSON null must still be consumed with skipValue so the reader moves past it
                // before the next nextName call.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGAreaRealmProxyInterface) obj).realmSet$province(null);
                } else {
                    ((TGAreaRealmProxyInterface) obj).realmSet$province((String) reader.nextString());
                }
            } else if (name.equals("abbr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGAreaRealmProxyInterface) obj).realmSet$abbr(null);
                } else {
                    ((TGAreaRealmProxyInterface) obj).realmSet$abbr((String) reader.nextString());
                }
            } else if (name.equals("cities")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGAreaRealmProxyInterface) obj).realmSet$cities(null);
                } else {
                    ((TGAreaRealmProxyInterface) obj).realmSet$cities((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, which keeps the reader aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself if it already lives in a realm with the same path. With update
     * true, it looks for a row whose province equals the object's; a hit is updated in place, and
     * a miss falls back to copy, which creates a new row.
     */
    public static TGArea copyOrUpdate(Realm realm, TGArea object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        TGArea realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TGArea.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null key cannot be looked up, so it is rejected before the search.
            if (((TGAreaRealmProxyInterface) object).realmGet$province() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, ((TGAreaRealmProxyInterface) object).realmGet$province());
            if (rowIndex != -1L) {
                realmObject = new TGAreaRealmProxy(realm.schema.getColumnInfo(TGArea.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy)realmObject);
            } else {
                // No row holds this key, so a new row is made instead of failing the update.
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
     * Creates the row with the source's province as its key, records the pair in the cache, then
     * copies all three fields; the update flag is not used here.
     */
    public static TGArea copy(Realm realm, TGArea newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        TGArea realmObject = realm.createObject(TGArea.class, ((TGAreaRealmProxyInterface) newObject).realmGet$province());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((TGAreaRealmProxyInterface) realmObject).realmSet$province(((TGAreaRealmProxyInterface) newObject).realmGet$province());
        ((TGAreaRealmProxyInterface) realmObject).realmSet$abbr(((TGAreaRealmProxyInterface) newObject).realmGet$abbr());
        ((TGAreaRealmProxyInterface) realmObject).realmSet$cities(((TGAreaRealmProxyInterface) newObject).realmGet$cities());
        return realmObject;
    }

    /**
     * Copies a managed TGArea into a plain TGArea, returning null past maxDepth or for null input.
     * The cache keeps each copy with the shallowest depth it was made at, so an object reached
     * again at the same or a greater depth reuses that copy, while one reached at a smaller depth
     * is recopied into the same instance.
     */
    public static TGArea createDetachedCopy(TGArea realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        TGArea standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Example: copied first at depth 2 and reached again at depth 3, the cached copy is
            // returned as is; reached at depth 1, its fields are recopied and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (TGArea) cachedObject.object;
            } else {
                standaloneObject = (TGArea) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new TGArea();
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((TGAreaRealmProxyInterface) standaloneObject).realmSet$province(((TGAreaRealmProxyInterface) realmObject).realmGet$province());
        ((TGAreaRealmProxyInterface) standaloneObject).realmSet$abbr(((TGAreaRealmProxyInterface) realmObject).realmGet$abbr());
        ((TGAreaRealmProxyInterface) standaloneObject).realmSet$cities(((TGAreaRealmProxyInterface) realmObject).realmGet$cities());
        return standaloneObject;
    }

    /**
     * Copies only abbr and cities onto the found row; province is skipped because the row was
     * located by that same key.
     */
    static TGArea update(Realm realm, TGArea realmObject, TGArea newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((TGAreaRealmProxyInterface) realmObject).realmSet$abbr(((TGAreaRealmProxyInterface) newObject).realmGet$abbr());
        ((TGAreaRealmProxyInterface) realmObject).realmSet$cities(((TGAreaRealmProxyInterface) newObject).realmGet$cities());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object whose row is no longer valid prints this fixed text instead of reading its
        // fields.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces e.g. TGArea = [{province:X},{abbr:null},{cities:Y}], with the nullable fields
        // printed as null when empty.
        StringBuilder stringBuilder = new StringBuilder("TGArea = [");
        stringBuilder.append("{province:");
        stringBuilder.append(realmGet$province());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{abbr:");
        stringBuilder.append(realmGet$abbr() != null ? realmGet$abbr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cities:");
        stringBuilder.append(realmGet$cities() != null ? realmGet$cities() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the realm path, table name and row index, the same three things equals compares, so
     * equal proxies hash alike; field values take no part.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; for row 5 this
        // adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if both are TGAreaRealmProxy instances pointing at the same row
     * index of a same-named table in realms with the same path.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a proxy never equals a plain TGArea.
        if (o == null || getClass() != o.getClass()) return false;

        TGAreaRealmProxy aTGArea = (TGAreaRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTGArea.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTGArea.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aTGArea.row.getIndex()) return false;

        return true;
    }

}
