/*
 * Binds the TGConsumeRecord model to rows of the Realm table "class_TGConsumeRecord", which has
 * nine columns keyed by orderId. initTable creates the table and validateTable checks an existing
 * one, building the column-index map that each proxy reads and writes through. Static factories
 * make managed records from a JSONObject, a streaming JsonReader, or an unmanaged instance (copy,
 * update, copyOrUpdate), and createDetachedCopy goes the other way. Every instance accessor calls
 * realm.checkIfValid() before touching the row, so the realm and row fields must be set before any
 * getter or setter is used.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zalriria.lyx.model.TGConsumeRecord;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.TableOrView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass whose accessors read and write one table row instead of Java fields; the
 * inherited realm and row fields are assigned by the factories below right after construction.
 */
public class TGConsumeRecordRealmProxy extends TGConsumeRecord implements RealmObjectProxy, TGConsumeRecordRealmProxyInterface {

    /**
     * Resolves and caches the column index of each of the nine fields for one table, so accessors
     * never look a column up by name.
     */
    static final class TGConsumeRecordColumnInfo extends ColumnInfo {

        /**
         * Each index is fixed at construction and is valid only for the table it was resolved
         * against.
         */
        public final long orderIdIndex;
        public final long orderTypesIndex;
        public final long orderStatusIndex;
        public final long consumerTimeIndex;
        public final long sumMoneyIndex;
        public final long couponIndex;
        public final long shopNameIndex;
        public final long productIndex;
        public final long userIdIndex;

        /**
         * Resolves every field against the table in the same order as FIELD_NAMES, and also
         * records each name with its index so that lookup by field name works through the base
         * class.
         */
        TGConsumeRecordColumnInfo(String path, Table table) {
            // Sized for the nine fields of this model.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.orderIdIndex = getValidColumnIndex(path, table, "TGConsumeRecord", "orderId");
            indicesMap.put("orderId", this.orderIdIndex);
            this.orderTypesIndex = getValidColumnIndex(path, table, "TGConsumeRecord", "orderTypes");
            indicesMap.put("orderTypes", this.orderTypesIndex);
            this.orderStatusIndex = getValidColumnIndex(path, table, "TGConsumeRecord", "orderStatus");
            indicesMap.put("orderStatus", this.orderStatusIndex);
            this.consumerTimeIndex = getValidColumnIndex(path, table, "TGConsumeRecord", "consumerTime");
            indicesMap.put("consumerTime", this.consumerTimeIndex);
            this.sumMoneyIndex = getValidColumnIndex(path, table, "TGConsumeRecord", "sumMoney");
            indicesMap.put("sumMoney", this.sumMoneyIndex);
            this.couponIndex = getValidColumnIndex(path, table, "TGConsumeRecord", "coupon");
            indicesMap.put("coupon", this.couponIndex);
            this.shopNameIndex = getValidColumnIndex(path, table, "TGConsumeRecord", "shopName");
            indicesMap.put("shopName", this.shopNameIndex);
            this.productIndex = getValidColumnIndex(path, table, "TGConsumeRecord", "product");
            indicesMap.put("product", this.productIndex);
            this.userIdIndex = getValidColumnIndex(path, table, "TGConsumeRecord", "userId");
            indicesMap.put("userId", this.userIdIndex);

            // Handed to the base class only after all nine entries are in place.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by all accessors of this instance; it comes from the Realm schema and must describe
     * the same table that row belongs to.
     */
    private final TGConsumeRecordColumnInfo columnInfo;

    /**
     * The cast requires a TGConsumeRecordColumnInfo; any other ColumnInfo subtype fails here with
     * ClassCastException.
     */
    TGConsumeRecordRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGConsumeRecordColumnInfo) columnInfo;
    }

    /**
     * Reads straight from the row at orderIdIndex, so the value reflects the stored data at call
     * time rather than a cached copy.
     */
    @Override
    public String realmGet$orderId() {
        this.realm.checkIfValid();
        return this.row.getString(columnInfo.orderIdIndex);
    }

    @Override
    public void realmSet$orderId(String value) {
        this.realm.checkIfValid();
        // orderId is the primary key and was created non-nullable, so null is rejected here rather
        // than written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field orderId to null.");
        }
        this.row.setString(columnInfo.orderIdIndex, value);
    }

    @Override
    public String realmGet$orderTypes() {
        this.realm.checkIfValid();
        return this.row.getString(columnInfo.orderTypesIndex);
    }

    /**
     * Nullable string columns store null explicitly with setNull instead of passing null to
     * setString.
     */
    @Override
    public void realmSet$orderTypes(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(columnInfo.orderTypesIndex);
            return;
        }
        this.row.setString(columnInfo.orderTypesIndex, value);
    }

    @Override
    public String realmGet$orderStatus() {
        this.realm.checkIfValid();
        return this.row.getString(columnInfo.orderStatusIndex);
    }

    @Override
    public void realmSet$orderStatus(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(columnInfo.orderStatusIndex);
            return;
        }
        this.row.setString(columnInfo.orderStatusIndex, value);
    }

    /**
     * Stored in an INTEGER column that validateTable requires to be non-nullable, so a primitive
     * long is enough.
     */
    @Override
    public long realmGet$consumerTime() {
        this.realm.checkIfValid();
        return this.row.getLong(columnInfo.consumerTimeIndex);
    }

    @Override
    public void realmSet$consumerTime(long value) {
        this.realm.checkIfValid();
        this.row.setLong(columnInfo.consumerTimeIndex, value);
    }

    /**
     * sumMoney and coupon use non-nullable DOUBLE columns, so there is no null path for either.
     */
    @Override
    public double realmGet$sumMoney() {
        this.realm.checkIfValid();
        return this.row.getDouble(columnInfo.sumMoneyIndex);
    }

    @Override
    public void realmSet$sumMoney(double value) {
        this.realm.checkIfValid();
        this.row.setDouble(columnInfo.sumMoneyIndex, value);
    }

    @Override
    public double realmGet$coupon() {
        this.realm.checkIfValid();
        return this.row.getDouble(columnInfo.couponIndex);
    }

    @Override
    public void realmSet$coupon(double value) {
        this.realm.checkIfValid();
        this.row.setDouble(columnInfo.couponIndex, value);
    }

    @Override
    public String realmGet$shopName() {
        this.realm.checkIfValid();
        return this.row.getString(columnInfo.shopNameIndex);
    }

    @Override
    public void realmSet$shopName(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(columnInfo.shopNameIndex);
            return;
        }
        this.row.setString(columnInfo.shopNameIndex, value);
    }

    @Override
    public String realmGet$product() {
        this.realm.checkIfValid();
        return this.row.getString(columnInfo.productIndex);
    }

    @Override
    public void realmSet$product(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(columnInfo.productIndex);
            return;
        }
        this.row.setString(columnInfo.productIndex, value);
    }

    @Override
    public String realmGet$userId() {
        this.realm.checkIfValid();
        return this.row.getString(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(columnInfo.userIdIndex);
            return;
        }
        this.row.setString(columnInfo.userIdIndex, value);
    }

    /**
     * Creates and configures the table only if it is absent; an existing table is returned as is,
     * and its schema is checked separately by validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if (!transaction.hasTable("class_TGConsumeRecord")) {
            // getTable is called for a table that does not yet exist, and the returned table then
            // receives its columns.
            table = transaction.getTable("class_TGConsumeRecord");
            // Columns are added in FIELD_NAMES order; the final boolean is nullability, matching
            // what validateTable later demands for each field.
            table.addColumn(RealmFieldType.STRING, "orderId", false);
            table.addColumn(RealmFieldType.STRING, "orderTypes", true);
            table.addColumn(RealmFieldType.STRING, "orderStatus", true);
            table.addColumn(RealmFieldType.INTEGER, "consumerTime", false);
            table.addColumn(RealmFieldType.DOUBLE, "sumMoney", false);
            table.addColumn(RealmFieldType.DOUBLE, "coupon", false);
            table.addColumn(RealmFieldType.STRING, "shopName", true);
            table.addColumn(RealmFieldType.STRING, "product", true);
            table.addColumn(RealmFieldType.STRING, "userId", true);
            // The search index is added before orderId becomes the primary key, and validateTable
            // requires both.
            table.addSearchIndex(table.getColumnIndex("orderId"));
            table.setPrimaryKey("orderId");
        } else {
            table = transaction.getTable("class_TGConsumeRecord");
        }
        return table;
    }

    /**
     * Confirms the stored table matches this model exactly and returns the column info for
     * proxies; the first mismatch found throws RealmMigrationNeededException carrying the Realm
     * path.
     */
    public static TGConsumeRecordColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGConsumeRecord")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGConsumeRecord class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGConsumeRecord");
        // A table with extra or missing columns fails here before any per-field check, e.g. eight
        // columns gives "expected 9 but was 8".
        if (table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps names to types for the first nine columns, so fields are matched by name regardless
        // of their physical column position.
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so the nullability tests below can use resolved
        // indices.
        final TGConsumeRecordColumnInfo columnInfo = new TGConsumeRecordColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("orderId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'orderId' in existing Realm file.");
        }
        // Reversed test from the optional string columns: the key column must not accept null.
        if (table.isColumnNullable(columnInfo.orderIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'orderId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'orderId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary-key column index with the index of orderId, so a key set on
        // any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("orderId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'orderId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("orderId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'orderId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("orderTypes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orderTypes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderTypes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'orderTypes' in existing Realm file.");
        }
        // For the optional string fields the column must be nullable, the opposite of the rule for
        // orderId.
        if (!table.isColumnNullable(columnInfo.orderTypesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'orderTypes' is required. Either set @Required to field 'orderTypes' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("orderStatus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orderStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderStatus") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'orderStatus' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.orderStatusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'orderStatus' is required. Either set @Required to field 'orderStatus' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("consumerTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'consumerTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("consumerTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'consumerTime' in existing Realm file.");
        }
        // Primitive fields such as consumerTime, sumMoney and coupon need non-nullable columns,
        // since a primitive cannot hold a stored null.
        if (table.isColumnNullable(columnInfo.consumerTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'consumerTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'consumerTime' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sumMoney")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sumMoney' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sumMoney") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'sumMoney' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sumMoneyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sumMoney' does support null values in the existing Realm file. Use corresponding boxed type for field 'sumMoney' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("coupon")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'coupon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coupon") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'coupon' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.couponIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'coupon' does support null values in the existing Realm file. Use corresponding boxed type for field 'coupon' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("shopName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shopName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shopName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'shopName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.shopNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shopName' is required. Either set @Required to field 'shopName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("product")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'product' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'product' is required. Either set @Required to field 'product' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Must match the name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_TGConsumeRecord";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Unmodifiable, so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // Order follows the column order used in initTable and in the ColumnInfo constructor.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("orderId");
        fieldNames.add("orderTypes");
        fieldNames.add("orderStatus");
        fieldNames.add("consumerTime");
        fieldNames.add("sumMoney");
        fieldNames.add("coupon");
        fieldNames.add("shopName");
        fieldNames.add("product");
        fieldNames.add("userId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Builds or updates a managed record from a JSONObject; only keys present in the JSON are
     * written, so absent keys leave an existing row's values untouched.
     */
    public static TGConsumeRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        TGConsumeRecord obj = null;
        // With update, an existing row with the same orderId is reused instead of creating a new
        // one.
        if (update) {
            Table table = realm.getTable(TGConsumeRecord.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json isNull is true both for a JSON null and for a missing key, so the lookup
            // runs only when a real orderId is given.
            if (!json.isNull("orderId")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("orderId"));
                // A match is wrapped in a fresh proxy pointing at the found row; it is not added
                // to any cache.
                if (rowIndex != TableOrView.NO_MATCH) {
                    obj = new TGConsumeRecordRealmProxy(realm.schema.getColumnInfo(TGConsumeRecord.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is off, no orderId was given, or no row matched; a new row is then
        // created, keyed by orderId when the JSON has one.
        if (obj == null) {
            if (json.has("orderId")) {
                if (json.isNull("orderId")) {
                    obj = (TGConsumeRecordRealmProxy) realm.createObject(TGConsumeRecord.class, null);
                } else {
                    obj = (TGConsumeRecordRealmProxy) realm.createObject(TGConsumeRecord.class, json.getString("orderId"));
                }
            } else {
                obj = (TGConsumeRecordRealmProxy) realm.createObject(TGConsumeRecord.class);
            }
        }
        // Reapplies orderId to the row just found or created, so the stored key equals the JSON
        // value.
        if (json.has("orderId")) {
            if (json.isNull("orderId")) {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$orderId(null);
            } else {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$orderId(json.getString("orderId"));
            }
        }
        if (json.has("orderTypes")) {
            if (json.isNull("orderTypes")) {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$orderTypes(null);
            } else {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$orderTypes(json.getString("orderTypes"));
            }
        }
        if (json.has("orderStatus")) {
            if (json.isNull("orderStatus")) {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$orderStatus(null);
            } else {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$orderStatus(json.getString("orderStatus"));
            }
        }
        // For primitive columns a JSON null cannot be stored and throws; fields handled earlier in
        // this method have already been written by then.
        if (json.has("consumerTime")) {
            if (json.isNull("consumerTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field consumerTime to null.");
            } else {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$consumerTime(json.getLong("consumerTime"));
            }
        }
        if (json.has("sumMoney")) {
            if (json.isNull("sumMoney")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sumMoney to null.");
            } else {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$sumMoney(json.getDouble("sumMoney"));
            }
        }
        if (json.has("coupon")) {
            if (json.isNull("coupon")) {
                throw new IllegalArgumentException("Trying to set non-nullable field coupon to null.");
            } else {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$coupon(json.getDouble("coupon"));
            }
        }
        if (json.has("shopName")) {
            if (json.isNull("shopName")) {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$shopName(null);
            } else {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$shopName(json.getString("shopName"));
            }
        }
        if (json.has("product")) {
            if (json.isNull("product")) {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$product(null);
            } else {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$product(json.getString("product"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((TGConsumeRecordRealmProxyInterface) obj).realmSet$userId(json.getString("userId"));
            }
        }
        // Returns the managed proxy whether it was found or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a newly created record; fields may appear in any order, and a
     * later duplicate name overwrites the earlier value.
     */
    public static TGConsumeRecord createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        TGConsumeRecord obj = realm.createObject(TGConsumeRecord.class);
        reader.beginObject();
        // Each pass consumes one name and exactly one value, which keeps the reader positioned on
        // the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("orderId")) {
                // The null token must be consumed with skipValue before setting null, or the
                // reader would stay on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$orderId(null);
                } else {
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$orderId(reader.nextString());
                }
            } else if (name.equals("orderTypes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$orderTypes(null);
                } else {
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$orderTypes(reader.nextString());
                }
            } else if (name.equals("orderStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$orderStatus(null);
                } else {
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$orderStatus(reader.nextString());
                }
            } else if (name.equals("consumerTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, so the reader is still well formed if
                    // the caller catches the exception.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field consumerTime to null.");
                } else {
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$consumerTime(reader.nextLong());
                }
            } else if (name.equals("sumMoney")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sumMoney to null.");
                } else {
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$sumMoney(reader.nextDouble());
                }
            } else if (name.equals("coupon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field coupon to null.");
                } else {
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$coupon(reader.nextDouble());
                }
            } else if (name.equals("shopName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$shopName(null);
                } else {
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$shopName(reader.nextString());
                }
            } else if (name.equals("product")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$product(null);
                } else {
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$product(reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$userId(null);
                } else {
                    ((TGConsumeRecordRealmProxyInterface) obj).realmSet$userId(reader.nextString());
                }
            } else {
                // Unknown names have their value skipped, whatever its nesting, so extra JSON
                // fields are ignored.
                reader.skipValue();
            }
        }
        // Closes the object started by beginObject; the reader must have been positioned on an
        // object's opening brace.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed record for the given object: unchanged if it already lives in this Realm,
     * an updated existing row when update is set and the key matches, otherwise a new copy.
     */
    public static TGConsumeRecord copyOrUpdate(Realm realm, TGConsumeRecord object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Same-Realm objects are identified by equal file paths; for these nothing is copied and
        // cache is not touched.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        TGConsumeRecord realmObject = null;
        // Starts as the caller's update flag and is cleared when no row has the key, which
        // switches to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TGConsumeRecord.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Lookup by key needs a non-null orderId, so null is rejected before searching.
            if (((TGConsumeRecordRealmProxyInterface) object).realmGet$orderId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, ((TGConsumeRecordRealmProxyInterface) object).realmGet$orderId());
            if (rowIndex != TableOrView.NO_MATCH) {
                realmObject = new TGConsumeRecordRealmProxy(realm.schema.getColumnInfo(TGConsumeRecord.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records that this unmanaged object maps to the existing row, for callers sharing
                // the same cache.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // The update flag is passed on unchanged to copy.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's orderId and copies all nine fields from the
     * unmanaged object into it.
     */
    public static TGConsumeRecord copy(Realm realm, TGConsumeRecord newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        TGConsumeRecord realmObject = realm.createObject(TGConsumeRecord.class, ((TGConsumeRecordRealmProxyInterface) newObject).realmGet$orderId());
        // The mapping is recorded before any field is copied, so the cache already holds the new
        // managed object while fields are filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$orderId(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$orderId());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$orderTypes(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$orderTypes());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$orderStatus(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$orderStatus());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$consumerTime(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$consumerTime());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$sumMoney(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$sumMoney());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$coupon(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$coupon());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$shopName(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$shopName());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$product(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$product());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$userId(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$userId());
        return realmObject;
    }

    /**
     * Makes an unmanaged TGConsumeRecord holding the row's current values; cache keeps one
     * detached object per source across calls in one traversal, and depth limits how far it goes.
     */
    public static TGConsumeRecord createDetachedCopy(TGConsumeRecord realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        TGConsumeRecord standaloneObject;
        // Beyond maxDepth nothing is copied, e.g. maxDepth 0 copies at depth 0 but returns null at
        // depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cached entry stores the detached object together with the smallest depth at which it
        // was filled.
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at this depth or a shallower one, so the existing detached object is
                // returned without refilling.
                return (TGConsumeRecord) cachedObject.object;
            } else {
                standaloneObject = (TGConsumeRecord) cachedObject.object;
                // Reached more shallowly than before, e.g. cached at depth 2 and now met at depth
                // 1: the same object is reused, its minDepth drops to 1 and its fields are filled
                // again below.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Registered in the cache before its fields are filled.
            standaloneObject = new TGConsumeRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        ((TGConsumeRecordRealmProxyInterface) standaloneObject).realmSet$orderId(((TGConsumeRecordRealmProxyInterface) realmObject).realmGet$orderId());
        ((TGConsumeRecordRealmProxyInterface) standaloneObject).realmSet$orderTypes(((TGConsumeRecordRealmProxyInterface) realmObject).realmGet$orderTypes());
        ((TGConsumeRecordRealmProxyInterface) standaloneObject).realmSet$orderStatus(((TGConsumeRecordRealmProxyInterface) realmObject).realmGet$orderStatus());
        ((TGConsumeRecordRealmProxyInterface) standaloneObject).realmSet$consumerTime(((TGConsumeRecordRealmProxyInterface) realmObject).realmGet$consumerTime());
        ((TGConsumeRecordRealmProxyInterface) standaloneObject).realmSet$sumMoney(((TGConsumeRecordRealmProxyInterface) realmObject).realmGet$sumMoney());
        ((TGConsumeRecordRealmProxyInterface) standaloneObject).realmSet$coupon(((TGConsumeRecordRealmProxyInterface) realmObject).realmGet$coupon());
        ((TGConsumeRecordRealmProxyInterface) standaloneObject).realmSet$shopName(((TGConsumeRecordRealmProxyInterface) realmObject).realmGet$shopName());
        ((TGConsumeRecordRealmProxyInterface) standaloneObject).realmSet$product(((TGConsumeRecordRealmProxyInterface) realmObject).realmGet$product());
        ((TGConsumeRecordRealmProxyInterface) standaloneObject).realmSet$userId(((TGConsumeRecordRealmProxyInterface) realmObject).realmGet$userId());
        return standaloneObject;
    }

    /**
     * Overwrites every field except orderId on an already found row; the key is skipped because
     * the row was matched by that same value.
     */
    static TGConsumeRecord update(Realm realm, TGConsumeRecord realmObject, TGConsumeRecord newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$orderTypes(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$orderTypes());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$orderStatus(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$orderStatus());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$consumerTime(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$consumerTime());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$sumMoney(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$sumMoney());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$coupon(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$coupon());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$shopName(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$shopName());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$product(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$product());
        ((TGConsumeRecordRealmProxyInterface) realmObject).realmSet$userId(((TGConsumeRecordRealmProxyInterface) newObject).realmGet$userId());
        return realmObject;
    }

    /**
     * Gives each field as a braced name:value pair, for example TGConsumeRecord =
     * [{orderId:A1},{orderTypes:null},...].
     */
    @Override
    public String toString() {
        // Returns early for an invalid object, before any getter reaches checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TGConsumeRecord = [");
        stringBuilder.append("{orderId:");
        stringBuilder.append(realmGet$orderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderTypes:");
        // Nullable strings are shown as the text null when unset.
        stringBuilder.append(realmGet$orderTypes() != null ? realmGet$orderTypes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderStatus:");
        stringBuilder.append(realmGet$orderStatus() != null ? realmGet$orderStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{consumerTime:");
        stringBuilder.append(realmGet$consumerTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sumMoney:");
        stringBuilder.append(realmGet$sumMoney());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coupon:");
        stringBuilder.append(realmGet$coupon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopName:");
        stringBuilder.append(realmGet$shopName() != null ? realmGet$shopName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product:");
        stringBuilder.append(realmGet$product() != null ? realmGet$product() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity is based on the Realm file path, table name and row index, not on field values, so
     * two proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        int result = 17;
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        // Row index is a long; the fold below mixes its high and low halves into one int.
        long rowIndex = row.getIndex();

        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int, e.g. rowIndex 5 gives 5 ^ 0 = 5, the same as Long.hashCode.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Uses the same three parts as hashCode, keeping the two consistent: equal proxies point at
     * the same row of the same table in the same Realm file.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a plain unmanaged TGConsumeRecord is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        TGConsumeRecordRealmProxy aTGConsumeRecord = (TGConsumeRecordRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTGConsumeRecord.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, and null against non-null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTGConsumeRecord.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check; reaching past it means the path, table and row all match.
        if (row.getIndex() != aTGConsumeRecord.row.getIndex()) {
            return false;
        }

        return true;
    }

}
