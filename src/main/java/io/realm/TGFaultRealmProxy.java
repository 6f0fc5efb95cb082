/*
 * Binds the TGFault model to a stored table named class_TGFault. Each proxy instance reads and
 * writes its five fields through a row and the column indices held in a TGFaultColumnInfo,
 * checking the owning realm before every access. The static side creates that table, with code as
 * an indexed, non-null primary key, or checks an existing table against the same schema and
 * returns the column indices that proxies are then built with. Other static methods fill rows from
 * JSON, copy or update standalone objects into a realm keyed by code, and build detached copies
 * back out.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TGFaultRealmProxy extends com.zalriria.lyx.model.TGFault
        implements RealmObjectProxy, TGFaultRealmProxyInterface {

    /**
     * Looks up the column index of each of the five fields in the given table once, so getters and
     * setters can address columns by number. The same name-to-index pairs are also handed to
     * setIndicesMap.
     */
    static final class TGFaultColumnInfo extends ColumnInfo {
        public final long codeIndex;
        public final long descriptionIndex;
        public final long detailIndex;
        public final long createdIndex;
        public final long vehicleIdIndex;

        TGFaultColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.codeIndex = getValidColumnIndex(path, table, "TGFault", "code");
            indicesMap.put("code", this.codeIndex);
            this.descriptionIndex = getValidColumnIndex(path, table, "TGFault", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.detailIndex = getValidColumnIndex(path, table, "TGFault", "detail");
            indicesMap.put("detail", this.detailIndex);
            this.createdIndex = getValidColumnIndex(path, table, "TGFault", "created");
            indicesMap.put("created", this.createdIndex);
            this.vehicleIdIndex = getValidColumnIndex(path, table, "TGFault", "vehicleId");
            indicesMap.put("vehicleId", this.vehicleIdIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared by this proxy's accessors. The cast in the constructor requires the
     * ColumnInfo passed in to be a TGFaultColumnInfo, such as the one validateTable returns.
     */
    private final TGFaultColumnInfo columnInfo;
    /**
     * Field names in table column order, wrapped read-only so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("code");
        fieldNames.add("description");
        fieldNames.add("detail");
        fieldNames.add("created");
        fieldNames.add("vehicleId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * A proxy built here still needs realm and row assigned before any accessor is used, as the
     * lookup paths below do right after construction.
     */
    TGFaultRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGFaultColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$code() {
        // As in each accessor below, the realm check comes before the row access, so an invalid
        // realm is reported before any column is read or written.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.codeIndex);
    }

    public void realmSet$code(String value) {
        realm.checkIfValid();
        // code is the primary key column and is created not nullable, so null is refused here
        // instead of being written as a null cell.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field code to null.");
        }
        row.setString(columnInfo.codeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$description() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.descriptionIndex);
    }

    public void realmSet$description(String value) {
        realm.checkIfValid();
        if (value == null) {
            // description is a nullable column, so null clears the cell rather than being passed
            // to setString.
            row.setNull(columnInfo.descriptionIndex);
            return;
        }
        row.setString(columnInfo.descriptionIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$detail() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.detailIndex);
    }

    public void realmSet$detail(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.detailIndex);
            return;
        }
        row.setString(columnInfo.detailIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$created() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.createdIndex);
    }

    /**
     * created is a non-null integer column, so its primitive long setter needs no null branch.
     */
    public void realmSet$created(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.createdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$vehicleId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vehicleIdIndex);
    }

    public void realmSet$vehicleId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vehicleIdIndex);
            return;
        }
        row.setString(columnInfo.vehicleIdIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table is built. An existing one is returned unchanged, so any schema
        // mismatch is left for validateTable to report.
        if (!transaction.hasTable("class_TGFault")) {
            Table table = transaction.getTable("class_TGFault");
            table.addColumn(RealmFieldType.STRING, "code", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "description", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "detail", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "created", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "vehicleId", Table.NULLABLE);
            // The search index and primary key are set after the columns exist, since both look up
            // the code column by name.
            table.addSearchIndex(table.getColumnIndex("code"));
            table.setPrimaryKey("code");
            return table;
        }
        return transaction.getTable("class_TGFault");
    }

    public static TGFaultColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGFault")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGFault class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGFault");
        // The table must have exactly five columns, so an extra or missing column stops here
        // before any per-field check.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type, so the later checks work by name regardless of column
        // order.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the per-field checks because nullability is tested
        // through these indices.
        final TGFaultColumnInfo columnInfo = new TGFaultColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("code")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'code' in existing Realm file.");
        }
        // code must be non-null, the primary key and indexed, matching what initTable creates.
        // Each failure asks for a migration.
        if (table.isColumnNullable(columnInfo.codeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'code' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'code' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("code")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'code' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("code"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'code' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        // The three optional strings must be nullable columns, mirroring the setters that store
        // null for them.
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
        if (columnTypes.get("created") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'created' in existing Realm file.");
        }
        // created must be a non-null integer column to match its primitive long field.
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
        return columnInfo;
    }

    public static String getTableName() {
        return "class_TGFault";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.zalriria.lyx.model.TGFault createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        com.zalriria.lyx.model.TGFault obj = null;
        // With update set, an existing row whose code matches the JSON value is reused by wrapping
        // it in a new proxy. A null or absent code skips the lookup.
        if (update) {
            Table table = realm.getTable(com.zalriria.lyx.model.TGFault.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("code")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("code"));
                // findFirstString returns -1 when no row has this code, which leaves obj null so a
                // new object is created below.
                if (rowIndex != -1L) {
                    obj = new TGFaultRealmProxy(realm.schema.getColumnInfo(com.zalriria.lyx.model.TGFault.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // A new object is created with the JSON code as its key when one is present. A JSON
            // null key is passed through as null, and an absent key uses the createObject overload
            // that takes no key.
            if (json.has("code")) {
                if (json.isNull("code")) {
                    obj = (TGFaultRealmProxy) realm.createObject(com.zalriria.lyx.model.TGFault.class, null);
                } else {
                    obj = (TGFaultRealmProxy) realm.createObject(com.zalriria.lyx.model.TGFault.class, json.getString("code"));
                }
            } else {
                obj = (TGFaultRealmProxy) realm.createObject(com.zalriria.lyx.model.TGFault.class);
            }
        }
        // Keys missing from the JSON leave fields untouched, while a JSON null is written through
        // the setter. For code, that setter throws IllegalArgumentException on null.
        if (json.has("code")) {
            if (json.isNull("code")) {
                ((TGFaultRealmProxyInterface) obj).realmSet$code(null);
            } else {
                ((TGFaultRealmProxyInterface) obj).realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((TGFaultRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((TGFaultRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("detail")) {
            if (json.isNull("detail")) {
                ((TGFaultRealmProxyInterface) obj).realmSet$detail(null);
            } else {
                ((TGFaultRealmProxyInterface) obj).realmSet$detail((String) json.getString("detail"));
            }
        }
        // created has no null form, so an explicit JSON null fails with IllegalArgumentException
        // after code, description and detail have already been applied.
        if (json.has("created")) {
            if (json.isNull("created")) {
                throw new IllegalArgumentException("Trying to set non-nullable field created to null.");
            } else {
                ((TGFaultRealmProxyInterface) obj).realmSet$created((long) json.getLong("created"));
            }
        }
        if (json.has("vehicleId")) {
            if (json.isNull("vehicleId")) {
                ((TGFaultRealmProxyInterface) obj).realmSet$vehicleId(null);
            } else {
                ((TGFaultRealmProxyInterface) obj).realmSet$vehicleId((String) json.getString("vehicleId"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.zalriria.lyx.model.TGFault createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object is created before any JSON is read, so the code value is written later
        // through the setter instead of being used as a creation key.
        com.zalriria.lyx.model.TGFault obj = realm.createObject(com.zalriria.lyx.model.TGFault.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("code")) {
                // A JSON null must be consumed with skipValue before setting the field. Otherwise
                // the reader would stay on that token and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGFaultRealmProxyInterface) obj).realmSet$code(null);
                } else {
                    ((TGFaultRealmProxyInterface) obj).realmSet$code((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGFaultRealmProxyInterface) obj).realmSet$description(null);
                } else {
                    ((TGFaultRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("detail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGFaultRealmProxyInterface) obj).realmSet$detail(null);
                } else {
                    ((TGFaultRealmProxyInterface) obj).realmSet$detail((String) reader.nextString());
                }
            } else if (name.equals("created")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed first, then a null created is refused, as in the
                    // JSONObject path.
                    throw new IllegalArgumentException("Trying to set non-nullable field created to null.");
                } else {
                    ((TGFaultRealmProxyInterface) obj).realmSet$created((long) reader.nextLong());
                }
            } else if (name.equals("vehicleId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGFaultRealmProxyInterface) obj).realmSet$vehicleId(null);
                } else {
                    ((TGFaultRealmProxyInterface) obj).realmSet$vehicleId((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        // endObject requires every member to have been read or skipped in the loop above.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it already belongs to a realm at the same path. Otherwise,
     * when update is set and a row with the same code exists, that row is updated; in every other
     * case the object is copied into a new row.
     */
    public static com.zalriria.lyx.model.TGFault copyOrUpdate(Realm realm, com.zalriria.lyx.model.TGFault object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.zalriria.lyx.model.TGFault realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.zalriria.lyx.model.TGFault.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup is by code, so a null key cannot be searched and is refused whenever an
            // update is requested.
            if (((TGFaultRealmProxyInterface) object).realmGet$code() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, ((TGFaultRealmProxyInterface) object).realmGet$code());
            if (rowIndex != -1L) {
                realmObject = new TGFaultRealmProxy(realm.schema.getColumnInfo(com.zalriria.lyx.model.TGFault.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The found row is cached against the source object before update runs.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this code, so the update request falls back to a plain copy.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static com.zalriria.lyx.model.TGFault copy(Realm realm, com.zalriria.lyx.model.TGFault newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with the source code as its primary key and cached against the source
        // before the fields are copied. code is then set again with the same value.
        com.zalriria.lyx.model.TGFault realmObject = realm.createObject(com.zalriria.lyx.model.TGFault.class, ((TGFaultRealmProxyInterface) newObject).realmGet$code());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((TGFaultRealmProxyInterface) realmObject).realmSet$code(((TGFaultRealmProxyInterface) newObject).realmGet$code());
        ((TGFaultRealmProxyInterface) realmObject).realmSet$description(((TGFaultRealmProxyInterface) newObject).realmGet$description());
        ((TGFaultRealmProxyInterface) realmObject).realmSet$detail(((TGFaultRealmProxyInterface) newObject).realmGet$detail());
        ((TGFaultRealmProxyInterface) realmObject).realmSet$created(((TGFaultRealmProxyInterface) newObject).realmGet$created());
        ((TGFaultRealmProxyInterface) realmObject).realmSet$vehicleId(((TGFaultRealmProxyInterface) newObject).realmGet$vehicleId());
        return realmObject;
    }

    /**
     * Returns null for a null input or once currentDepth exceeds maxDepth. Otherwise the cache
     * keeps one standalone copy per managed object.
     */
    public static com.zalriria.lyx.model.TGFault createDetachedCopy(com.zalriria.lyx.model.TGFault realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        com.zalriria.lyx.model.TGFault standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.minDepth) {
                    return (com.zalriria.lyx.model.TGFault)cachedObject.object;
                }
                // Example: an object first copied at depth 2 and met again at depth 1 has minDepth
                // 2, so it is refilled here and minDepth becomes 1. If it is met again at depth 3,
                // it is returned as is.
                standaloneObject = (com.zalriria.lyx.model.TGFault) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                standaloneObject = new com.zalriria.lyx.model.TGFault();
                // The cache entry records the depth of this first visit as its minDepth.
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, (RealmObject)standaloneObject));
            }
            ((TGFaultRealmProxyInterface) standaloneObject).realmSet$code(((TGFaultRealmProxyInterface) realmObject).realmGet$code());
            ((TGFaultRealmProxyInterface) standaloneObject).realmSet$description(((TGFaultRealmProxyInterface) realmObject).realmGet$description());
            ((TGFaultRealmProxyInterface) standaloneObject).realmSet$detail(((TGFaultRealmProxyInterface) realmObject).realmGet$detail());
            ((TGFaultRealmProxyInterface) standaloneObject).realmSet$created(((TGFaultRealmProxyInterface) realmObject).realmGet$created());
            ((TGFaultRealmProxyInterface) standaloneObject).realmSet$vehicleId(((TGFaultRealmProxyInterface) realmObject).realmGet$vehicleId());
        } else {
            // Example: with maxDepth 0, a call at depth 0 copies the fields while a call at depth
            // 1 returns null.
            standaloneObject = null;
        }
        return standaloneObject;
    }

    /**
     * Copies every field except code onto the existing row. code already matches because
     * copyOrUpdate found this row by that key.
     */
    static com.zalriria.lyx.model.TGFault update(Realm realm, com.zalriria.lyx.model.TGFault realmObject, com.zalriria.lyx.model.TGFault newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((TGFaultRealmProxyInterface) realmObject).realmSet$description(((TGFaultRealmProxyInterface) newObject).realmGet$description());
        ((TGFaultRealmProxyInterface) realmObject).realmSet$detail(((TGFaultRealmProxyInterface) newObject).realmGet$detail());
        ((TGFaultRealmProxyInterface) realmObject).realmSet$created(((TGFaultRealmProxyInterface) newObject).realmGet$created());
        ((TGFaultRealmProxyInterface) realmObject).realmSet$vehicleId(((TGFaultRealmProxyInterface) newObject).realmGet$vehicleId());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy is not read, since each getter checks the realm first.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TGFault = [");
        stringBuilder.append("{code:");
        // code is appended directly because its column is never null. The nullable fields print
        // the word null explicitly.
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detail:");
        stringBuilder.append(realmGet$detail() != null ? realmGet$detail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleId:");
        stringBuilder.append(realmGet$vehicleId() != null ? realmGet$vehicleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from the realm path, table name and row index, the same three values
        // equals compares, so equal proxies hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starting at 17 and multiplying by 31 at each step makes the result depend on the order
        // of the three parts.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves. For row index
        // 5 the high half is 0, so this term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of exactly this proxy class can be equal, so a standalone TGFault
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        TGFaultRealmProxy aTGFault = (TGFaultRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTGFault.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTGFault.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two separate proxy instances with the same realm path, table and row index are equal.
        if (row.getIndex() != aTGFault.row.getIndex()) return false;

        return true;
    }

}
