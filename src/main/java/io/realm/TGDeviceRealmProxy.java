/*
 * Backs a TGDevice whose data lives in a Realm table named class_TGDevice: the realmGet$ and
 * realmSet$ accessors read and write one table row through column indices resolved once in
 * TGDeviceColumnInfo. The static methods build or check that table's layout. initTable creates it,
 * and validateTable checks it and yields the column info that the constructor needs. Other static
 * methods create managed rows from JSON or from another TGDevice, and copy managed rows out into
 * standalone objects. The versions field is a link to a TGVersions row, so every path that touches
 * it hands off to TGVersionsRealmProxy, passing along the same cache map where one is given.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zalriria.lyx.model.TGDevice;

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

public class TGDeviceRealmProxy extends TGDevice
    implements RealmObjectProxy, TGDeviceRealmProxyInterface {

    /**
     * Holds the column index of each of the three TGDevice fields, looked up by name in the given
     * table once so the accessors can address cells by index; the same indices are also registered
     * by field name through setIndicesMap.
     */
    static final class TGDeviceColumnInfo extends ColumnInfo {

        public final long versionsIndex;
        public final long iccidIndex;
        public final long bindDateIndex;

        TGDeviceColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.versionsIndex = getValidColumnIndex(path, table, "TGDevice", "versions");
            indicesMap.put("versions", this.versionsIndex);
            this.iccidIndex = getValidColumnIndex(path, table, "TGDevice", "iccid");
            indicesMap.put("iccid", this.iccidIndex);
            this.bindDateIndex = getValidColumnIndex(path, table, "TGDevice", "bindDate");
            indicesMap.put("bindDate", this.bindDateIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices used by every accessor; they must describe the same table as the row this
     * proxy is bound to.
     */
    private final TGDeviceColumnInfo columnInfo;

    /**
     * 属性集合
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Field names in the same order as the columns added by initTable; wrapped unmodifiable so
        // callers of getFieldNames cannot alter the shared list.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("versions");
        fieldNames.add("iccid");
        fieldNames.add("bindDate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Accepts only a TGDeviceColumnInfo; any other ColumnInfo subclass fails the cast with a
     * ClassCastException.
     */
    TGDeviceRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGDeviceColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public com.zalriria.lyx.model.TGVersions realmGet$versions() {
        // Every accessor calls checkIfValid before touching the row, so reads and writes all pass
        // the same Realm state check first.
        realm.checkIfValid();
        // A null link maps to null; otherwise the linked row index is turned into a TGVersions
        // object through realm.get.
        if (row.isNullLink(columnInfo.versionsIndex)) {
            return null;
        }
        return (com.zalriria.lyx.model.TGVersions) realm.get(com.zalriria.lyx.model.TGVersions.class, row.getLink(columnInfo.versionsIndex));
    }

    @SuppressWarnings("cast")
    public void realmSet$versions(com.zalriria.lyx.model.TGVersions value) {
        realm.checkIfValid();
        // Null clears the link instead of storing a row index.
        if (value == null) {
            row.nullifyLink(columnInfo.versionsIndex);
            return;
        }
        // Only a managed object can be linked, because the link stores its row index; the Realm
        // comparison is by reference, so an object from another Realm instance is refused even if
        // its file path matches.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.versionsIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$iccid() {
        realm.checkIfValid();
        return row.getString(columnInfo.iccidIndex);
    }

    public void realmSet$iccid(java.lang.String value) {
        realm.checkIfValid();
        // Null is written as a cell null; the column was created nullable in initTable, and
        // validateTable insists on that.
        if (value == null) {
            row.setNull(columnInfo.iccidIndex);
            return;
        }
        row.setString(columnInfo.iccidIndex, value);
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$bindDate() {
        realm.checkIfValid();
        return row.getString(columnInfo.bindDateIndex);
    }

    public void realmSet$bindDate(java.lang.String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bindDateIndex);
            return;
        }
        row.setString(columnInfo.bindDateIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Creates the table only when it is absent; an existing table is returned unchanged here,
        // and its layout is checked separately by validateTable.
        if (!transaction.hasTable("class_TGDevice")) {
            Table table = transaction.getTable("class_TGDevice");
            // The link column needs its target table to exist first, so a missing TGVersions table
            // is created before the versions column is added.
            if (!transaction.hasTable("class_TGVersions")){
                TGVersionsRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "versions", transaction.getTable("class_TGVersions"));

            // The third argument true makes both string columns nullable, which validateTable
            // later requires.
            table.addColumn(RealmFieldType.STRING, "iccid", true);
            table.addColumn(RealmFieldType.STRING, "bindDate", true);
            table.setPrimaryKey("");
            return table;
        }

        return transaction.getTable("class_TGDevice");
    }

    public static TGDeviceColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGDevice")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGDevice class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGDevice");
        final long columnCount = table.getColumnCount();
        // Exactly three columns are allowed, so an extra or dropped column fails here before any
        // per-field check.
        if (columnCount != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type so that presence and type can be checked by name,
        // whatever the column order.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final TGDeviceColumnInfo columnInfo = new TGDeviceColumnInfo(transaction.getPath(), table);

        // Each field is checked in turn: present, right type, then for versions a link target
        // whose schema matches the TGVersions table, and for the strings nullability; the first
        // failure throws RealmMigrationNeededException carrying the file path.
        if (!columnTypes.containsKey("versions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'versions' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("versions") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'TGVersions' for field 'versions'");
        }
        if (!transaction.hasTable("class_TGVersions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_TGVersions' for field 'versions'");
        }
        Table table_1 = transaction.getTable("class_TGVersions");
        if (!table.getLinkTarget(columnInfo.versionsIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'versions': '" + table.getLinkTarget(columnInfo.versionsIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }

        if (!columnTypes.containsKey("iccid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'iccid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("iccid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'iccid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.iccidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'iccid' is required. Either set @Required to field 'iccid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("bindDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bindDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bindDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bindDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bindDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bindDate' is required. Either set @Required to field 'bindDate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Reaching here means all three columns passed, and the returned info is what the
        // constructor expects.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_TGDevice";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.zalriria.lyx.model.TGDevice createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created on every call; keys absent from the JSON leave the new row's fields
        // at their defaults, while an explicit JSON null writes null.
        com.zalriria.lyx.model.TGDevice obj = realm.createObject(com.zalriria.lyx.model.TGDevice.class);
        if (json.has("versions")) {
            if (json.isNull("versions")) {
                ((TGDeviceRealmProxyInterface) obj).realmSet$versions(null);
            } else {
                // The nested object becomes its own TGVersions row, and the update flag is passed
                // through to that call.
                com.zalriria.lyx.model.TGVersions versionsObj = TGVersionsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("versions"), update);
                ((TGDeviceRealmProxyInterface) obj).realmSet$versions(versionsObj);
            }
        }
        if (json.has("iccid")) {
            if (json.isNull("iccid")) {
                ((TGDeviceRealmProxyInterface) obj).realmSet$iccid(null);
            } else {
                ((TGDeviceRealmProxyInterface) obj).realmSet$iccid(json.getString("iccid"));
            }
        }
        if (json.has("bindDate")) {
            if (json.isNull("bindDate")) {
                ((TGDeviceRealmProxyInterface) obj).realmSet$bindDate(null);
            } else {
                ((TGDeviceRealmProxyInterface) obj).realmSet$bindDate(json.getString("bindDate"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.zalriria.lyx.model.TGDevice createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.zalriria.lyx.model.TGDevice obj = realm.createObject(com.zalriria.lyx.model.TGDevice.class);
        // Consumes one JSON object from the stream: the reader must sit at its start, and on
        // return it sits just past its end.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("versions")) {
                // A null token is still consumed with skipValue so that the reader moves on to the
                // next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGDeviceRealmProxyInterface) obj).realmSet$versions(null);
                } else {
                    // The nested object is read in place from the same reader, which is then left
                    // at the next name of this object.
                    com.zalriria.lyx.model.TGVersions versionsObj =
                        TGVersionsRealmProxy.createUsingJsonStream(realm, reader);
                    ((TGDeviceRealmProxyInterface) obj).realmSet$versions(versionsObj);
                }
            } else if (name.equals("iccid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGDeviceRealmProxyInterface) obj).realmSet$iccid(null);
                } else {
                    ((TGDeviceRealmProxyInterface) obj).realmSet$iccid((String) reader.nextString());
                }
            } else if (name.equals("bindDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGDeviceRealmProxyInterface) obj).realmSet$bindDate(null);
                } else {
                    ((TGDeviceRealmProxyInterface) obj).realmSet$bindDate((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped along with their whole value, nested or not, so extra
                // JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }


    public static com.zalriria.lyx.model.TGDevice copyOrUpdate(Realm realm, com.zalriria.lyx.model.TGDevice object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same file path is returned as is; anything
        // else, including a standalone object with no Realm, is copied into a new row.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    @SuppressWarnings("cast")
    public static com.zalriria.lyx.model.TGDevice copy(Realm realm, com.zalriria.lyx.model.TGDevice newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        com.zalriria.lyx.model.TGDevice realmObject = realm.createObject(com.zalriria.lyx.model.TGDevice.class);
        // The new row is cached before the link is followed, so a cycle back to this object reuses
        // this copy instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        com.zalriria.lyx.model.TGVersions versionsObj = ((TGDeviceRealmProxyInterface) newObject).realmGet$versions();
        if (versionsObj != null) {
            // A TGVersions object already copied in this pass is reused from the cache, so an
            // object linked from several places becomes one row.
            com.zalriria.lyx.model.TGVersions cacheversions = (com.zalriria.lyx.model.TGVersions) cache.get(versionsObj);
            if (cacheversions != null) {
                ((TGDeviceRealmProxyInterface) realmObject).realmSet$versions(cacheversions);
            } else {
                ((TGDeviceRealmProxyInterface) realmObject).realmSet$versions(TGVersionsRealmProxy.copyOrUpdate(realm, versionsObj, update, cache));
            }
        } else {
            ((TGDeviceRealmProxyInterface) realmObject).realmSet$versions(null);
        }
        ((TGDeviceRealmProxyInterface) realmObject).realmSet$iccid(((TGDeviceRealmProxyInterface) newObject).realmGet$iccid());
        ((TGDeviceRealmProxyInterface) realmObject).realmSet$bindDate(((TGDeviceRealmProxyInterface) newObject).realmGet$bindDate());
        return realmObject;
    }

    /**
     * Builds a standalone TGDevice from a managed one, following the versions link one level
     * deeper per step and stopping past maxDepth; the cache maps each managed object to its copy
     * and to the shallowest depth at which that copy was filled.
     */
    public static com.zalriria.lyx.model.TGDevice createDetachedCopy(com.zalriria.lyx.model.TGDevice realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        com.zalriria.lyx.model.TGDevice standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<RealmObject> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // A copy filled at the same or a shallower depth is already at least as complete,
                // so it is returned. With maxDepth 1, an object first reached at depth 1 asks for
                // versions at depth 2 and gets null. Reached again at depth 0, its minDepth of 1
                // exceeds 0, so the same copy is refilled and versions is copied at depth 1.
                if (currentDepth >= cachedObject.minDepth) {
                    return (com.zalriria.lyx.model.TGDevice) cachedObject.object;
                }
                standaloneObject = (com.zalriria.lyx.model.TGDevice) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                standaloneObject = new com.zalriria.lyx.model.TGDevice();
                // The copy is cached before its link is followed, so a cycle back to this object
                // at a deeper level returns this copy.
                cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
            }
            ((TGDeviceRealmProxyInterface) standaloneObject).realmSet$versions(TGVersionsRealmProxy.createDetachedCopy(((TGDeviceRealmProxyInterface) realmObject).realmGet$versions(), currentDepth + 1, maxDepth, cache));
            ((TGDeviceRealmProxyInterface) standaloneObject).realmSet$iccid(((TGDeviceRealmProxyInterface) realmObject).realmGet$iccid());
            ((TGDeviceRealmProxyInterface) standaloneObject).realmSet$bindDate(((TGDeviceRealmProxyInterface) realmObject).realmGet$bindDate());
        } else {
            // Both a null input and a depth past maxDepth yield null.
            standaloneObject = null;
        }
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object returns fixed text before any accessor reads the row.
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("TGDevice = [");
        stringBuilder.append("{versions:");
        // The link prints only as the TGVersions type name, not its fields, so the output never
        // walks into the linked object.
        stringBuilder.append(realmGet$versions() != null ? "TGVersions" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iccid:");
        stringBuilder.append(realmGet$iccid() != null ? realmGet$iccid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bindDate:");
        stringBuilder.append(realmGet$bindDate() != null ? realmGet$bindDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the row's identity, made of the Realm path, table name and row index, to match
        // equals; two proxies over the same row give the same hash.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its high half into the low half; for index
        // 5 the high half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class compare equal, so a standalone TGDevice never equals
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        TGDeviceRealmProxy aTGDevice = (TGDeviceRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTGDevice.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTGDevice.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality means the same Realm path, the same table and the same row index, regardless of
        // the field values.
        if (row.getIndex() != aTGDevice.row.getIndex()) return false;

        return true;
    }

}
