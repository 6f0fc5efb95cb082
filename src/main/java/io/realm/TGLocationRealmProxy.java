/*
 * Maps TGLocation's two double fields, lat and lon, onto a row of the "class_TGLocation" table,
 * and supplies the static helpers that create, check and fill such rows. initTable builds the
 * table when it is absent. validateTable checks an existing table and returns the column indices
 * that the proxy constructor receives, and every accessor reaches the shared row through those
 * indices. The JSON, copy and detached-copy helpers all fill objects through the realmSet$
 * accessors rather than touching columns directly, so the accessors' checks apply to them as well.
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

/**
 * Proxy that backs a TGLocation with a table row; every accessor reads or writes that row.
 */
public class TGLocationRealmProxy extends com.zalriria.lyx.model.TGLocation
        implements RealmObjectProxy, TGLocationRealmProxyInterface {

    /**
     * Holds each field's column index, resolved once per table so that accessors never look a
     * column up by name. validateTable creates instances and hands them on to the proxy
     * constructor.
     */
    static final class TGLocationColumnInfo extends ColumnInfo {

        public final long latIndex;
        public final long lonIndex;

        TGLocationColumnInfo(String path, Table table) {
            // Capacity 2 matches the two fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.latIndex = getValidColumnIndex(path, table, "TGLocation", "lat");
            indicesMap.put("lat", this.latIndex);
            this.lonIndex = getValidColumnIndex(path, table, "TGLocation", "lon");
            indicesMap.put("lon", this.lonIndex);

            // The name-to-index map goes to the ColumnInfo base class, next to the typed index
            // fields that the accessors use.
            setIndicesMap(indicesMap);
        }
    }

    private final TGLocationColumnInfo columnInfo;

    /**
     * The ColumnInfo passed in must be a TGLocationColumnInfo; any other subtype fails the cast
     * with ClassCastException.
     */
    TGLocationRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGLocationColumnInfo) columnInfo;
    }

    @Override
    public double realmGet$lat() {
        // The Realm check runs before every row access, in getters and setters alike.
        realm.checkIfValid();
        return row.getDouble(columnInfo.latIndex);
    }

    @Override
    public void realmSet$lat(double value) {
        realm.checkIfValid();
        // The field is a primitive double, so there is no null case to handle, unlike the nullable
        // string columns elsewhere.
        row.setDouble(columnInfo.latIndex, value);
    }

    @Override
    public double realmGet$lon() {
        realm.checkIfValid();
        return row.getDouble(columnInfo.lonIndex);
    }

    @Override
    public void realmSet$lon(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.lonIndex, value);
    }

    /**
     * Creates the table and both columns only on the first call. Later calls return the existing
     * table without checking its shape, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if (!transaction.hasTable("class_TGLocation")) {
            // Here getTable yields the new table that the columns are then added to.
            table = transaction.getTable("class_TGLocation");
            // The false argument makes the column non-nullable, which matches the primitive double
            // field and the nullability check in validateTable.
            table.addColumn(RealmFieldType.DOUBLE, "lat", false);
            table.addColumn(RealmFieldType.DOUBLE, "lon", false);
            table.setPrimaryKey("");
        } else {
            table = transaction.getTable("class_TGLocation");
        }
        return table;
    }

    /**
     * Checks an existing table against the two-field schema and throws
     * RealmMigrationNeededException at the first mismatch. On success it returns the column
     * indices that the proxies use.
     */
    public static TGLocationColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGLocation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGLocation class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGLocation");
        // The count must match exactly, so an extra column fails even when lat and lon are
        // correct.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from the columns, so the field checks below don't depend on
        // column order.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability tests need its column
        // indices.
        final TGLocationColumnInfo columnInfo = new TGLocationColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("lat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lat") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lat' in existing Realm file.");
        }
        // A primitive double column must not accept nulls, so a nullable column counts as a
        // mismatch.
        if (table.isColumnNullable(columnInfo.latIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lat' does support null values in the existing Realm file. Use corresponding boxed type for field 'lat' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lon")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lon") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lon' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lonIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lon' does support null values in the existing Realm file. Use corresponding boxed type for field 'lon' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    @SuppressWarnings("cast")
    public static com.zalriria.lyx.model.TGLocation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        com.zalriria.lyx.model.TGLocation obj = null;
        // The update flag is not read. Every call creates a new row and then fills it from the
        // JSON.
        obj = realm.createObject(com.zalriria.lyx.model.TGLocation.class);
        // An absent key leaves the field as it was created. An explicit JSON null throws, because
        // a double cannot hold null. getDouble accepts a number or a numeric string, so 12.5 and
        // "12.5" both store 12.5.
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
            } else {
                ((TGLocationRealmProxyInterface) obj).realmSet$lat((double) json.getDouble("lat"));
            }
        }
        if (json.has("lon")) {
            if (json.isNull("lon")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lon to null.");
            } else {
                ((TGLocationRealmProxyInterface) obj).realmSet$lon((double) json.getDouble("lon"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new row, and skips keys other than lat and lon.
     * The reader must be positioned at the start of the object.
     */
    public static com.zalriria.lyx.model.TGLocation createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        com.zalriria.lyx.model.TGLocation obj = realm.createObject(com.zalriria.lyx.model.TGLocation.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader has moved past
                    // it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
                } else {
                    ((TGLocationRealmProxyInterface) obj).realmSet$lat(reader.nextDouble());
                }
            } else if (name.equals("lon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lon to null.");
                } else {
                    ((TGLocationRealmProxyInterface) obj).realmSet$lon(reader.nextDouble());
                }
            } else {
                // An unknown key's value, including a nested object or array, is skipped whole, so
                // the loop resumes at the next name.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, which leaves the reader just past this object.
        reader.endObject();
        return obj;
    }

    public static com.zalriria.lyx.model.TGLocation copyOrUpdate(Realm realm, com.zalriria.lyx.model.TGLocation object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object whose realm has the same path as the target is returned as is. An object with
        // no realm, or with a realm at a different path, is copied into this Realm.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static com.zalriria.lyx.model.TGLocation copy(Realm realm, com.zalriria.lyx.model.TGLocation newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        com.zalriria.lyx.model.TGLocation realmObject = realm.createObject(com.zalriria.lyx.model.TGLocation.class);
        // Records the source object against its new managed copy in the caller's cache before the
        // fields are set.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((TGLocationRealmProxyInterface) realmObject).realmSet$lat(((TGLocationRealmProxyInterface) newObject).realmGet$lat());
        ((TGLocationRealmProxyInterface) realmObject).realmSet$lon(((TGLocationRealmProxyInterface) newObject).realmGet$lon());
        return realmObject;
    }

    /**
     * Copies a managed object into a new standalone TGLocation, and uses the cache so that each
     * source object gets one copy. currentDepth counts levels from the root copy and maxDepth
     * bounds it; beyond that bound, or for a null source, the result is null.
     */
    public static com.zalriria.lyx.model.TGLocation createDetachedCopy(com.zalriria.lyx.model.TGLocation realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        com.zalriria.lyx.model.TGLocation standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // A copy cached at the same or a shallower depth is reused unchanged. For example, a
            // copy cached with minDepth 0 and requested again at depth 2 is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zalriria.lyx.model.TGLocation) cachedObject.object;
            }
            // A copy cached deeper is reused but refilled, and its minDepth is lowered. For
            // example, minDepth 3 reached again at depth 1 becomes minDepth 1, so a later request
            // at depth 2 takes the reuse path.
            standaloneObject = (com.zalriria.lyx.model.TGLocation) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new com.zalriria.lyx.model.TGLocation();
            // A new entry records the depth it was made at, which the branch above compares
            // against.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((TGLocationRealmProxyInterface) standaloneObject).realmSet$lat(((TGLocationRealmProxyInterface) realmObject).realmGet$lat());
        ((TGLocationRealmProxyInterface) standaloneObject).realmSet$lon(((TGLocationRealmProxyInterface) realmObject).realmGet$lon());
        return standaloneObject;
    }

}
