/*
 * Binds the TGProduct model to the Realm table "class_TGProduct", which has nine columns keyed by
 * the non-nullable string productIdStr. initTable creates that table when it is absent.
 * validateTable checks an existing table and returns a TGProductColumnInfo whose column indices
 * every proxy then uses to read and write its bound row. Instances are built with that column info
 * and then given their realm and row fields. Static factories fill managed rows from a JSONObject,
 * a JsonReader stream or an unmanaged TGProduct (copyOrUpdate picks update or copy), and
 * createDetachedCopy goes back to a plain object. equals and hashCode identify a proxy by realm
 * path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zalriria.lyx.model.TGProduct;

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

public class TGProductRealmProxy extends TGProduct implements RealmObjectProxy, TGProductRealmProxyInterface {

    /**
     * Resolves each field name to its column index in a given table once, so the accessors never
     * search columns by name. Because each index is looked up by name, a table whose columns sit
     * in another order still maps each field correctly.
     */
    static final class TGProductColumnInfo extends ColumnInfo {

        public final long productIdStrIndex;
        public final long shopIDIndex;
        public final long nameIndex;
        public final long introduceIndex;
        public final long pictureUrlIndex;
        public final long priceIndex;
        public final long disCountIndex;
        public final long productNumIndex;
        public final long remainingNumIndex;

        TGProductColumnInfo(String path, Table table) {
            // Sized for the nine fields, and filled in the same order as FIELD_NAMES and the
            // columns that initTable creates.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.productIdStrIndex = getValidColumnIndex(path, table, "TGProduct", "productIdStr");
            indicesMap.put("productIdStr", this.productIdStrIndex);
            this.shopIDIndex = getValidColumnIndex(path, table, "TGProduct", "shopID");
            indicesMap.put("shopID", this.shopIDIndex);
            this.nameIndex = getValidColumnIndex(path, table, "TGProduct", "name");
            indicesMap.put("name", this.nameIndex);
            this.introduceIndex = getValidColumnIndex(path, table, "TGProduct", "introduce");
            indicesMap.put("introduce", this.introduceIndex);
            this.pictureUrlIndex = getValidColumnIndex(path, table, "TGProduct", "pictureUrl");
            indicesMap.put("pictureUrl", this.pictureUrlIndex);
            this.priceIndex = getValidColumnIndex(path, table, "TGProduct", "price");
            indicesMap.put("price", this.priceIndex);
            this.disCountIndex = getValidColumnIndex(path, table, "TGProduct", "disCount");
            indicesMap.put("disCount", this.disCountIndex);
            this.productNumIndex = getValidColumnIndex(path, table, "TGProduct", "productNum");
            indicesMap.put("productNum", this.productNumIndex);
            this.remainingNumIndex = getValidColumnIndex(path, table, "TGProduct", "remainingNum");
            indicesMap.put("remainingNum", this.remainingNumIndex);

            // Hands the name-to-index map to the ColumnInfo base, so the indices can also be found
            // by field name as well as through the typed fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast once in the constructor and shared by every getter and setter; the indices it holds
     * must come from the table this proxy's row belongs to.
     */
    private final TGProductColumnInfo columnInfo;

    /**
     * Field order here matches the column order in initTable. The list is wrapped unmodifiable, so
     * callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("productIdStr");
        fieldNames.add("shopID");
        fieldNames.add("name");
        fieldNames.add("introduce");
        fieldNames.add("pictureUrl");
        fieldNames.add("price");
        fieldNames.add("disCount");
        fieldNames.add("productNum");
        fieldNames.add("remainingNum");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast means callers must pass the TGProductColumnInfo for this class, or a
     * ClassCastException follows. The constructor binds no realm or row; the JSON and copy
     * factories below set both right after creating a proxy.
     */
    TGProductRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGProductColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$productIdStr() {
        // Checking the realm first makes a read on a closed or invalid realm fail before the row
        // is touched. Every accessor below starts the same way.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.productIdStrIndex);
    }

    /**
     * productIdStr is the primary key and was created non-nullable, so null is rejected here with
     * IllegalArgumentException instead of being written.
     */
    public void realmSet$productIdStr(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field productIdStr to null.");
        }
        row.setString(columnInfo.productIdStrIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$shopID() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.shopIDIndex);
    }

    /**
     * shopID is a nullable column, so a null value is stored as a column null rather than a
     * string.
     */
    public void realmSet$shopID(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.shopIDIndex);
            return;
        }
        row.setString(columnInfo.shopIDIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void realmSet$name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$introduce() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.introduceIndex);
    }

    public void realmSet$introduce(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.introduceIndex);
            return;
        }
        row.setString(columnInfo.introduceIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$pictureUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pictureUrlIndex);
    }

    public void realmSet$pictureUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pictureUrlIndex);
            return;
        }
        row.setString(columnInfo.pictureUrlIndex, value);
    }

    /**
     * A stored null must be checked with isNull before getDouble, because the primitive double
     * that getDouble returns cannot express it. The boxed Double lets callers see null.
     */
    @SuppressWarnings("cast")
    public Double realmGet$price() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.priceIndex)) {
            return null;
        }
        return (java.lang.Double) row.getDouble(columnInfo.priceIndex);
    }

    /**
     * Null clears the column; any other value is unboxed to a primitive double for setDouble.
     */
    public void realmSet$price(Double value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.priceIndex);
            return;
        }
        row.setDouble(columnInfo.priceIndex, (double) value);
    }

    @SuppressWarnings("cast")
    public Double realmGet$disCount() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.disCountIndex)) {
            return null;
        }
        return (java.lang.Double) row.getDouble(columnInfo.disCountIndex);
    }

    public void realmSet$disCount(Double value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.disCountIndex);
            return;
        }
        row.setDouble(columnInfo.disCountIndex, (double) value);
    }

    /**
     * The column holds a long and is narrowed to int. A stored value outside the int range would
     * wrap under Java's cast rules, for example 2147483648 reads back as -2147483648.
     */
    @SuppressWarnings("cast")
    public int realmGet$productNum() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.productNumIndex);
    }

    /**
     * Widening int to long loses nothing, and the column is non-nullable, so the setter has no
     * null case.
     */
    public void realmSet$productNum(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.productNumIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$remainingNum() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.remainingNumIndex);
    }

    public void realmSet$remainingNum(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.remainingNumIndex, (long) value);
    }

    /**
     * Creates the table only when the transaction lacks it; an existing table is returned as is,
     * without the checks that validateTable makes. The third addColumn argument is the nullable
     * flag, so productIdStr, productNum and remainingNum are created non-nullable and the other
     * six nullable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_TGProduct")) {
            Table table = transaction.getTable("class_TGProduct");
            table.addColumn(RealmFieldType.STRING, "productIdStr", false);
            table.addColumn(RealmFieldType.STRING, "shopID", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "introduce", true);
            table.addColumn(RealmFieldType.STRING, "pictureUrl", true);
            table.addColumn(RealmFieldType.DOUBLE, "price", true);
            table.addColumn(RealmFieldType.DOUBLE, "disCount", true);
            table.addColumn(RealmFieldType.INTEGER, "productNum", false);
            table.addColumn(RealmFieldType.INTEGER, "remainingNum", false);
            // The search index is added and then productIdStr is made the primary key;
            // validateTable later requires both on any existing table.
            table.addSearchIndex(table.getColumnIndex("productIdStr"));
            table.setPrimaryKey("productIdStr");
            return table;
        }
        return transaction.getTable("class_TGProduct");
    }

    /**
     * Fails with RealmMigrationNeededException, carrying the realm path, on the first mismatch
     * with the layout that initTable creates. The table must exist, have exactly nine columns, and
     * each field must be present with the right type and nullability. The returned column info is
     * what the proxy constructor expects.
     */
    public static TGProductColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGProduct")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGProduct class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGProduct");
        // Catches extra or missing columns before any per-field check; for example, a table with
        // ten columns throws "expected 9 but was 10".
        if (table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Indexing positions 0 to 8 is in range only because the count check above has passed.
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so that the nullability checks below can use its
        // resolved indices.
        final TGProductColumnInfo columnInfo = new TGProductColumnInfo(transaction.getPath(), table);

        // Each field goes through the same steps: it must be present, have the expected type, and
        // have the expected nullability. The primary key field has two further checks.
        if (!columnTypes.containsKey("productIdStr")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'productIdStr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productIdStr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'productIdStr' in existing Realm file.");
        }
        // The primary key column must refuse nulls, matching the false flag given to it in
        // initTable.
        if (table.isColumnNullable(columnInfo.productIdStrIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'productIdStr' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'productIdStr' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary key column index with the position of productIdStr; a key
        // on any other column, or no key, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("productIdStr")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'productIdStr' in existing Realm file. Add @PrimaryKey.");
        }
        // The primary key column must also carry the search index that initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("productIdStr"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'productIdStr' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("shopID")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shopID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shopID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'shopID' in existing Realm file.");
        }
        // Nullable String fields require a nullable column, because their setters write nulls with
        // setNull.
        if (!table.isColumnNullable(columnInfo.shopIDIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shopID' is required. Either set @Required to field 'shopID' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("introduce")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'introduce' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("introduce") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'introduce' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.introduceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'introduce' is required. Either set @Required to field 'introduce' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("pictureUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pictureUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pictureUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pictureUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pictureUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pictureUrl' is required. Either set @Required to field 'pictureUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Double' for field 'price' in existing Realm file.");
        }
        // Boxed Double fields require a nullable column, since realmSet$price(null) writes a
        // column null.
        if (!table.isColumnNullable(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'price' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'price' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("disCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'disCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("disCount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Double' for field 'disCount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.disCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'disCount' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'disCount' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("productNum")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'productNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'productNum' in existing Realm file.");
        }
        // Primitive int fields require a non-nullable column, because realmGet$productNum reads
        // the value with no null check.
        if (table.isColumnNullable(columnInfo.productNumIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'productNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'productNum' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("remainingNum")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'remainingNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remainingNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'remainingNum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.remainingNumIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'remainingNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'remainingNum' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * Same literal that initTable and validateTable use, so callers can find the table without a
     * class reference.
     */
    public static String getTableName() {
        return "class_TGProduct";
    }

    /**
     * Returns the one shared, unmodifiable list rather than a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null productIdStr in the JSON, an existing row with that key is
     * reused; otherwise a new object is created. Then each key that is present overwrites its
     * field, and absent keys leave the field unchanged. For example, an update with
     * {"productIdStr":"A","price":null} against an existing row A sets price to null and keeps the
     * other fields.
     */
    @SuppressWarnings("cast")
    public static TGProduct createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        TGProduct obj = null;
        if (update) {
            Table table = realm.getTable(TGProduct.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is also true when the key is missing, so JSON without productIdStr
            // skips the lookup and goes on to create an object.
            if (!json.isNull("productIdStr")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("productIdStr"));
                // findFirstString returns -1 when no row has this key; obj stays null and the
                // creation branch below runs.
                if (rowIndex != -1L) {
                    // The proxy is bound by hand, with schema column info, realm and the row found
                    // above, because the constructor leaves realm and row unset.
                    obj = new io.realm.TGProductRealmProxy(realm.schema.getColumnInfo(TGProduct.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Three creation paths: a key value is passed to createObject, a JSON null passes null,
        // and a missing key uses the no-argument createObject.
        if (obj == null) {
            if (json.has("productIdStr")) {
                if (json.isNull("productIdStr")) {
                    obj = (io.realm.TGProductRealmProxy) realm.createObject(TGProduct.class, null);
                } else {
                    obj = (io.realm.TGProductRealmProxy) realm.createObject(TGProduct.class, json.getString("productIdStr"));
                }
            } else {
                obj = (io.realm.TGProductRealmProxy) realm.createObject(TGProduct.class);
            }
        }
        // On a reused row this writes back the same key value it was found by, so the row's
        // identity does not change.
        if (json.has("productIdStr")) {
            if (json.isNull("productIdStr")) {
                ((TGProductRealmProxyInterface) obj).realmSet$productIdStr(null);
            } else {
                ((TGProductRealmProxyInterface) obj).realmSet$productIdStr((String) json.getString("productIdStr"));
            }
        }
        // For nullable fields, JSON null clears the column, while an absent key leaves the current
        // value.
        if (json.has("shopID")) {
            if (json.isNull("shopID")) {
                ((TGProductRealmProxyInterface) obj).realmSet$shopID(null);
            } else {
                ((TGProductRealmProxyInterface) obj).realmSet$shopID((String) json.getString("shopID"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((TGProductRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((TGProductRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("introduce")) {
            if (json.isNull("introduce")) {
                ((TGProductRealmProxyInterface) obj).realmSet$introduce(null);
            } else {
                ((TGProductRealmProxyInterface) obj).realmSet$introduce((String) json.getString("introduce"));
            }
        }
        if (json.has("pictureUrl")) {
            if (json.isNull("pictureUrl")) {
                ((TGProductRealmProxyInterface) obj).realmSet$pictureUrl(null);
            } else {
                ((TGProductRealmProxyInterface) obj).realmSet$pictureUrl((String) json.getString("pictureUrl"));
            }
        }
        // getDouble throws JSONException when the value cannot be read as a number; the cast feeds
        // the boxed setter.
        if (json.has("price")) {
            if (json.isNull("price")) {
                ((TGProductRealmProxyInterface) obj).realmSet$price(null);
            } else {
                ((TGProductRealmProxyInterface) obj).realmSet$price((double) json.getDouble("price"));
            }
        }
        if (json.has("disCount")) {
            if (json.isNull("disCount")) {
                ((TGProductRealmProxyInterface) obj).realmSet$disCount(null);
            } else {
                ((TGProductRealmProxyInterface) obj).realmSet$disCount((double) json.getDouble("disCount"));
            }
        }
        // A primitive int field cannot hold null, so an explicit JSON null is an error rather than
        // a reset. An absent key still leaves the stored value.
        if (json.has("productNum")) {
            if (json.isNull("productNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field productNum to null.");
            } else {
                ((TGProductRealmProxyInterface) obj).realmSet$productNum((int) json.getInt("productNum"));
            }
        }
        if (json.has("remainingNum")) {
            if (json.isNull("remainingNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field remainingNum to null.");
            } else {
                ((TGProductRealmProxyInterface) obj).realmSet$remainingNum((int) json.getInt("remainingNum"));
            }
        }
        // The result is always a proxy bound to a managed row, whether it was reused or newly
        // created.
        return obj;
    }

    /**
     * Always creates a new object first, with the no-argument createObject, and never looks up an
     * existing row by key, so this path cannot update. The reader must be positioned at the start
     * of a JSON object. Fields are applied in the order they appear in the stream.
     */
    @SuppressWarnings("cast")
    public static TGProduct createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        TGProduct obj = realm.createObject(TGProduct.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("productIdStr")) {
                // skipValue consumes the null token, so the reader moves past it before the setter
                // runs. Without it, the next nextName call would meet a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGProductRealmProxyInterface) obj).realmSet$productIdStr(null);
                } else {
                    ((TGProductRealmProxyInterface) obj).realmSet$productIdStr((String) reader.nextString());
                }
            } else if (name.equals("shopID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGProductRealmProxyInterface) obj).realmSet$shopID(null);
                } else {
                    ((TGProductRealmProxyInterface) obj).realmSet$shopID((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGProductRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((TGProductRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("introduce")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGProductRealmProxyInterface) obj).realmSet$introduce(null);
                } else {
                    ((TGProductRealmProxyInterface) obj).realmSet$introduce((String) reader.nextString());
                }
            } else if (name.equals("pictureUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGProductRealmProxyInterface) obj).realmSet$pictureUrl(null);
                } else {
                    ((TGProductRealmProxyInterface) obj).realmSet$pictureUrl((String) reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGProductRealmProxyInterface) obj).realmSet$price(null);
                } else {
                    ((TGProductRealmProxyInterface) obj).realmSet$price((double) reader.nextDouble());
                }
            } else if (name.equals("disCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGProductRealmProxyInterface) obj).realmSet$disCount(null);
                } else {
                    ((TGProductRealmProxyInterface) obj).realmSet$disCount((double) reader.nextDouble());
                }
            } else if (name.equals("productNum")) {
                // The null token is consumed before the exception is thrown, leaving the reader
                // past it even though reading stops here.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field productNum to null.");
                } else {
                    ((TGProductRealmProxyInterface) obj).realmSet$productNum((int) reader.nextInt());
                }
            } else if (name.equals("remainingNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field remainingNum to null.");
                } else {
                    ((TGProductRealmProxyInterface) obj).realmSet$remainingNum((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped, and JsonReader.skipValue skips a whole nested object
                // or array as well as a single value.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading an array of products can continue with
        // the next element.
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a realm with the same path is returned unchanged.
     * Otherwise, with update true, a row with the same primary key is reused and overwritten
     * through update. If no such row exists, or update is false, copy makes a new row. With update
     * true, a null key throws IllegalArgumentException.
     */
    public static TGProduct copyOrUpdate(Realm realm, TGProduct object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An unmanaged object has a null realm. A managed object from a realm file with another
        // path fails the path test and is copied into this realm.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            TGProduct realmObject = null;
            // Kept separate from update so that a key with no matching row can switch to copying,
            // while the caller's flag is still passed to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(TGProduct.class);
                long pkColumnIndex = table.getPrimaryKey();
                if (((TGProductRealmProxyInterface) object).realmGet$productIdStr() == null) {
                    throw new IllegalArgumentException("Primary key value must not be null.");
                }
                long rowIndex = table.findFirstString(pkColumnIndex, ((TGProductRealmProxyInterface) object).realmGet$productIdStr());
                if (rowIndex != -1L) {
                    realmObject = new io.realm.TGProductRealmProxy(realm.schema.getColumnInfo(TGProduct.class));
                    realmObject.realm = realm;
                    realmObject.row = table.getUncheckedRow(rowIndex);
                    // Records that the input object now maps to this managed proxy, so callers
                    // sharing the cache can find the result.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates the row with the source's key, records it in the cache, and then copies all nine
     * fields, writing the key a second time. The source is read through the realmGet$ methods, so
     * an unmanaged TGProduct works as input.
     */
    public static TGProduct copy(Realm realm, TGProduct newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        TGProduct realmObject = realm.createObject(TGProduct.class, ((TGProductRealmProxyInterface) newObject).realmGet$productIdStr());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((TGProductRealmProxyInterface) realmObject).realmSet$productIdStr(((TGProductRealmProxyInterface) newObject).realmGet$productIdStr());
        ((TGProductRealmProxyInterface) realmObject).realmSet$shopID(((TGProductRealmProxyInterface) newObject).realmGet$shopID());
        ((TGProductRealmProxyInterface) realmObject).realmSet$name(((TGProductRealmProxyInterface) newObject).realmGet$name());
        ((TGProductRealmProxyInterface) realmObject).realmSet$introduce(((TGProductRealmProxyInterface) newObject).realmGet$introduce());
        ((TGProductRealmProxyInterface) realmObject).realmSet$pictureUrl(((TGProductRealmProxyInterface) newObject).realmGet$pictureUrl());
        ((TGProductRealmProxyInterface) realmObject).realmSet$price(((TGProductRealmProxyInterface) newObject).realmGet$price());
        ((TGProductRealmProxyInterface) realmObject).realmSet$disCount(((TGProductRealmProxyInterface) newObject).realmGet$disCount());
        ((TGProductRealmProxyInterface) realmObject).realmSet$productNum(((TGProductRealmProxyInterface) newObject).realmGet$productNum());
        ((TGProductRealmProxyInterface) realmObject).realmSet$remainingNum(((TGProductRealmProxyInterface) newObject).realmGet$remainingNum());
        return realmObject;
    }

    /**
     * Returns null when the input is null or currentDepth exceeds maxDepth. An object already in
     * the cache at minDepth less than or equal to currentDepth is returned as is. If it was first
     * reached deeper, its instance is reused, minDepth is lowered and the fields are copied again;
     * for example, first seen at depth 3 and then at depth 1 gives minDepth 1.
     */
    public static TGProduct createDetachedCopy(TGProduct realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        TGProduct standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (TGProduct) cachedObject.object;
            }
            standaloneObject = (TGProduct) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain TGProduct, not a proxy, so the copy holds its values itself and does not
            // read from a row.
            standaloneObject = new TGProduct();
            cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
        }
        ((TGProductRealmProxyInterface) standaloneObject).realmSet$productIdStr(((TGProductRealmProxyInterface) realmObject).realmGet$productIdStr());
        ((TGProductRealmProxyInterface) standaloneObject).realmSet$shopID(((TGProductRealmProxyInterface) realmObject).realmGet$shopID());
        ((TGProductRealmProxyInterface) standaloneObject).realmSet$name(((TGProductRealmProxyInterface) realmObject).realmGet$name());
        ((TGProductRealmProxyInterface) standaloneObject).realmSet$introduce(((TGProductRealmProxyInterface) realmObject).realmGet$introduce());
        ((TGProductRealmProxyInterface) standaloneObject).realmSet$pictureUrl(((TGProductRealmProxyInterface) realmObject).realmGet$pictureUrl());
        ((TGProductRealmProxyInterface) standaloneObject).realmSet$price(((TGProductRealmProxyInterface) realmObject).realmGet$price());
        ((TGProductRealmProxyInterface) standaloneObject).realmSet$disCount(((TGProductRealmProxyInterface) realmObject).realmGet$disCount());
        ((TGProductRealmProxyInterface) standaloneObject).realmSet$productNum(((TGProductRealmProxyInterface) realmObject).realmGet$productNum());
        ((TGProductRealmProxyInterface) standaloneObject).realmSet$remainingNum(((TGProductRealmProxyInterface) realmObject).realmGet$remainingNum());
        return standaloneObject;
    }

    /**
     * Copies every field except productIdStr, because the target row was found by that same key
     * value in copyOrUpdate.
     */
    static TGProduct update(Realm realm, TGProduct realmObject, TGProduct newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((TGProductRealmProxyInterface) realmObject).realmSet$shopID(((TGProductRealmProxyInterface) newObject).realmGet$shopID());
        ((TGProductRealmProxyInterface) realmObject).realmSet$name(((TGProductRealmProxyInterface) newObject).realmGet$name());
        ((TGProductRealmProxyInterface) realmObject).realmSet$introduce(((TGProductRealmProxyInterface) newObject).realmGet$introduce());
        ((TGProductRealmProxyInterface) realmObject).realmSet$pictureUrl(((TGProductRealmProxyInterface) newObject).realmGet$pictureUrl());
        ((TGProductRealmProxyInterface) realmObject).realmSet$price(((TGProductRealmProxyInterface) newObject).realmGet$price());
        ((TGProductRealmProxyInterface) realmObject).realmSet$disCount(((TGProductRealmProxyInterface) newObject).realmGet$disCount());
        ((TGProductRealmProxyInterface) realmObject).realmSet$productNum(((TGProductRealmProxyInterface) newObject).realmGet$productNum());
        ((TGProductRealmProxyInterface) realmObject).realmSet$remainingNum(((TGProductRealmProxyInterface) newObject).realmGet$remainingNum());
        return realmObject;
    }

    /**
     * An invalid row prints "Invalid object". Otherwise fields print in column order, for example
     * "TGProduct = [{productIdStr:A},{shopID:null},...,{remainingNum:0}]". Nullable fields print
     * the word null, and the int fields print their numbers.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TGProduct = [");
        stringBuilder.append("{");
        stringBuilder.append("productIdStr:");
        stringBuilder.append(realmGet$productIdStr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("shopID:");
        stringBuilder.append(realmGet$shopID() != null ? realmGet$shopID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("introduce:");
        stringBuilder.append(realmGet$introduce() != null ? realmGet$introduce() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("pictureUrl:");
        stringBuilder.append(realmGet$pictureUrl() != null ? realmGet$pictureUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("disCount:");
        stringBuilder.append(realmGet$disCount() != null ? realmGet$disCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("productNum:");
        stringBuilder.append(realmGet$productNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("remainingNum:");
        stringBuilder.append(realmGet$remainingNum());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the same three values that equals compares, starting at 17 and multiplying by 31 at
     * each step. The long row index is folded by XOR of its high and low halves; for row 5 the
     * high half is 0, so the term is 5.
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
     * Equality is row identity, not field values. Two distinct proxy instances on the same row of
     * the same realm file are equal, and the getClass check means a plain TGProduct never equals a
     * proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TGProductRealmProxy aTGProduct = (TGProductRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTGProduct.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTGProduct.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aTGProduct.row.getIndex()) return false;

        return true;
    }

}
