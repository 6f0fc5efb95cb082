/*
 * Maps a user record onto one row of the class_TGUser table. The nested column-info class resolves
 * each field's column index by name, and every getter and setter reads or writes the current row
 * at those cached indices. initTable builds the table with nine columns and a string primary key
 * on user when the table does not yet exist. validateTable checks that an existing table has
 * exactly those columns, types, nullability, key and index, then returns the column info that the
 * constructor takes. The accessors also depend on the inherited realm and row fields, which
 * nothing in this class assigns, so they must be set before the first access.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * Proxy that backs a TGUser with a table row; every accessor reads or writes that row.
 */
public class TGUserRealmProxy extends com.zalriria.lyx.model.TGUser
        implements RealmObjectProxy, TGUserRealmProxyInterface {

    /**
     * Holds the column index of each user field, resolved once per table so the accessors never
     * look columns up by name; all indices are final and fixed after construction.
     */
    static final class TGUserColumnInfo extends ColumnInfo {

        public final long userIndex;
        public final long passwordIndex;
        public final long userIdIndex;
        public final long vehicleIdIndex;
        public final long shopIdIndex;
        public final long couponIndex;
        public final long pointIndex;
        public final long imeiIndex;
        public final long autoLoginIndex;

        /**
         * Resolves each of the nine indices by column name in the given table, so the indices
         * follow the table's actual layout rather than the order in which initTable added the
         * columns; the map is presized for those nine entries.
         */
        TGUserColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.userIndex = getValidColumnIndex(path, table, "TGUser", "user");
            indicesMap.put("user", this.userIndex);
            this.passwordIndex = getValidColumnIndex(path, table, "TGUser", "password");
            indicesMap.put("password", this.passwordIndex);
            this.userIdIndex = getValidColumnIndex(path, table, "TGUser", "userId");
            indicesMap.put("userId", this.userIdIndex);
            this.vehicleIdIndex = getValidColumnIndex(path, table, "TGUser", "vehicleId");
            indicesMap.put("vehicleId", this.vehicleIdIndex);
            this.shopIdIndex = getValidColumnIndex(path, table, "TGUser", "shopId");
            indicesMap.put("shopId", this.shopIdIndex);
            this.couponIndex = getValidColumnIndex(path, table, "TGUser", "coupon");
            indicesMap.put("coupon", this.couponIndex);
            this.pointIndex = getValidColumnIndex(path, table, "TGUser", "point");
            indicesMap.put("point", this.pointIndex);
            this.imeiIndex = getValidColumnIndex(path, table, "TGUser", "imei");
            indicesMap.put("imei", this.imeiIndex);
            this.autoLoginIndex = getValidColumnIndex(path, table, "TGUser", "autoLogin");
            indicesMap.put("autoLogin", this.autoLoginIndex);

            // Called once, after all nine entries are in place, so the base class receives the
            // complete name-to-index map for lookups by field name.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices for the table that this proxy's row belongs to; the reference is final and is
     * only read by the accessors.
     */
    private final TGUserColumnInfo columnInfo;

    /**
     * Narrows the generic ColumnInfo, so passing any class other than TGUserColumnInfo fails with
     * ClassCastException. The realm and row fields are not set here, so a caller must assign both
     * before any accessor runs, as the violation proxy's JSON factory does right after
     * constructing its own proxy.
     */
    TGUserRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGUserColumnInfo) columnInfo;
    }

    /**
     * Each accessor first checks that the owning Realm is still valid and then reads the row at
     * the cached index. user was created and is validated as non-nullable, so this getter has no
     * null case for a stored row.
     */
    @Override
    public String realmGet$user() {
        realm.checkIfValid();
        return row.getString(columnInfo.userIndex);
    }

    /**
     * Rejects null with IllegalArgumentException before touching the row, because user is the
     * non-nullable key column. The validity check runs first, so an invalid Realm is reported
     * ahead of a null argument.
     */
    @Override
    public void realmSet$user(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field user to null.");
        }
        row.setString(columnInfo.userIndex, value);
    }

    /**
     * password is a nullable column, so this getter returns null when the row holds a column null.
     */
    @Override
    public String realmGet$password() {
        realm.checkIfValid();
        return row.getString(columnInfo.passwordIndex);
    }

    /**
     * All nullable string setters share this shape: null is stored as a column null through
     * setNull and the method returns early, otherwise the string is written. This is the contrast
     * with realmSet$user, which throws on null.
     */
    @Override
    public void realmSet$password(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.passwordIndex);
            return;
        }
        row.setString(columnInfo.passwordIndex, value);
    }

    /**
     * Plain nullable column, read the same way as password.
     */
    @Override
    public String realmGet$userId() {
        realm.checkIfValid();
        return row.getString(columnInfo.userIdIndex);
    }

    /**
     * Same null-to-setNull path. userId is not the key, so nothing here checks it for uniqueness
     * across rows.
     */
    @Override
    public void realmSet$userId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.userIdIndex);
            return;
        }
        row.setString(columnInfo.userIdIndex, value);
    }

    /**
     * Returns null when the vehicleId column holds a column null.
     */
    @Override
    public String realmGet$vehicleId() {
        realm.checkIfValid();
        return row.getString(columnInfo.vehicleIdIndex);
    }

    /**
     * Follows the nullable setter pattern, so passing null clears the stored value instead of
     * throwing.
     */
    @Override
    public void realmSet$vehicleId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vehicleIdIndex);
            return;
        }
        row.setString(columnInfo.vehicleIdIndex, value);
    }

    /**
     * Nullable string column, read directly from the current row.
     */
    @Override
    public String realmGet$shopId() {
        realm.checkIfValid();
        return row.getString(columnInfo.shopIdIndex);
    }

    /**
     * Same early-return null path as the other optional strings.
     */
    @Override
    public void realmSet$shopId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.shopIdIndex);
            return;
        }
        row.setString(columnInfo.shopIdIndex, value);
    }

    /**
     * coupon is a non-nullable double column, so there is no null branch and the getter always
     * yields a primitive.
     */
    @Override
    public double realmGet$coupon() {
        realm.checkIfValid();
        return row.getDouble(columnInfo.couponIndex);
    }

    /**
     * Writes the double as given; there is no range check, so negative values, NaN and infinities
     * are stored unchanged.
     */
    @Override
    public void realmSet$coupon(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.couponIndex, value);
    }

    /**
     * Non-nullable double column, read like coupon.
     */
    @Override
    public double realmGet$point() {
        realm.checkIfValid();
        return row.getDouble(columnInfo.pointIndex);
    }

    /**
     * Like coupon, any double is written unchecked.
     */
    @Override
    public void realmSet$point(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.pointIndex, value);
    }

    /**
     * Nullable string; null is returned when the column holds a column null.
     */
    @Override
    public String realmGet$imei() {
        realm.checkIfValid();
        return row.getString(columnInfo.imeiIndex);
    }

    /**
     * Uses the nullable setter pattern, so imei can be cleared by passing null.
     */
    @Override
    public void realmSet$imei(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imeiIndex);
            return;
        }
        row.setString(columnInfo.imeiIndex, value);
    }

    /**
     * Boolean column created and validated as non-nullable, so reads need no null handling.
     */
    @Override
    public boolean realmGet$autoLogin() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.autoLoginIndex);
    }

    /**
     * A primitive boolean cannot be null, so the setter writes it directly.
     */
    @Override
    public void realmSet$autoLogin(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.autoLoginIndex, value);
    }

    /**
     * Creates class_TGUser with its full schema on first use and otherwise returns the existing
     * table untouched. An existing table is not compared against the schema here; that comparison
     * is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if (!transaction.hasTable("class_TGUser")) {
            // In this branch getTable returns a new, empty table, which then receives the nine
            // columns in this order. On a fresh table, user is therefore column 0 and autoLogin is
            // column 8.
            table = transaction.getTable("class_TGUser");
            // The boolean argument sets nullability. Only the string columns other than user are
            // created nullable, which matches the setters that call setNull.
            table.addColumn(RealmFieldType.STRING, "user", false);
            table.addColumn(RealmFieldType.STRING, "password", true);
            table.addColumn(RealmFieldType.STRING, "userId", true);
            table.addColumn(RealmFieldType.STRING, "vehicleId", true);
            table.addColumn(RealmFieldType.STRING, "shopId", true);
            table.addColumn(RealmFieldType.DOUBLE, "coupon", false);
            table.addColumn(RealmFieldType.DOUBLE, "point", false);
            table.addColumn(RealmFieldType.STRING, "imei", true);
            table.addColumn(RealmFieldType.BOOLEAN, "autoLogin", false);
            // The search index on user is added before the column becomes the primary key.
            // validateTable demands both, so a table built without either of these two steps would
            // fail validation.
            table.addSearchIndex(table.getColumnIndex("user"));
            table.setPrimaryKey("user");
        } else {
            table = transaction.getTable("class_TGUser");
        }
        return table;
    }

    /**
     * Checks an existing class_TGUser table against the schema this proxy expects and returns its
     * column info. It throws RealmMigrationNeededException carrying the file path at the first
     * mismatch; the fields are checked in declaration order, so only the first problem is
     * reported.
     */
    public static TGUserColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGUser class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGUser");
        // The count must be exactly nine, so an extra column fails as surely as a missing one. For
        // example, a table with ten columns stops here with "expected 9 but was 10" before any
        // column name is checked.
        if (table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        // Maps the names of columns 0 through 8 to their types, which is sound because the count
        // was just confirmed to be nine. The checks below then work by name, whatever the column
        // order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks so that the nullability checks can
        // use its resolved indices.
        final TGUserColumnInfo columnInfo = new TGUserColumnInfo(transaction.getPath(), table);

        // Each field goes through the same steps: it must be present, have the expected type and
        // have the expected nullability. user, being the key, must also be the primary key and
        // carry a search index.
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'user' in existing Realm file.");
        }
        // A primitive or key field must not be nullable, so a nullable user column fails here.
        if (table.isColumnNullable(columnInfo.userIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'user' does support null values in the existing Realm file. Use corresponding boxed type for field 'user' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary-key column with user's index, so a table keyed on any other
        // column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'user' in existing Realm file. Add @PrimaryKey.");
        }
        // This search-index requirement mirrors the addSearchIndex call in initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("user"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'user' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("password")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'password' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("password") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'password' in existing Realm file.");
        }
        // Nullable fields are checked the other way round: a non-nullable password column fails,
        // because realmSet$password relies on setNull.
        if (!table.isColumnNullable(columnInfo.passwordIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'password' is required. Either set @Required to field 'password' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        // userId must be nullable for the same reason as password.
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vehicleId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vehicleId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vehicleId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'vehicleId' in existing Realm file.");
        }
        // vehicleId must likewise be nullable.
        if (!table.isColumnNullable(columnInfo.vehicleIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vehicleId' is required. Either set @Required to field 'vehicleId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("shopId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shopId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shopId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'shopId' in existing Realm file.");
        }
        // shopId must be a nullable string column.
        if (!table.isColumnNullable(columnInfo.shopIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shopId' is required. Either set @Required to field 'shopId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("coupon")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'coupon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // coupon must be DOUBLE, so a FLOAT or INTEGER column of the same name fails rather than
        // being converted.
        if (columnTypes.get("coupon") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'coupon' in existing Realm file.");
        }
        // Primitive fields must not be nullable, so a nullable coupon column fails even when its
        // type matches.
        if (table.isColumnNullable(columnInfo.couponIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'coupon' does support null values in the existing Realm file. Use corresponding boxed type for field 'coupon' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("point")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'point' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("point") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'point' in existing Realm file.");
        }
        // point is held to the same non-nullable double rule as coupon.
        if (table.isColumnNullable(columnInfo.pointIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'point' does support null values in the existing Realm file. Use corresponding boxed type for field 'point' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("imei")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imei' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imei") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imei' in existing Realm file.");
        }
        // imei must be a nullable string, like the other optional strings.
        if (!table.isColumnNullable(columnInfo.imeiIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imei' is required. Either set @Required to field 'imei' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("autoLogin")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'autoLogin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("autoLogin") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'autoLogin' in existing Realm file.");
        }
        // autoLogin is the last check; it must be a non-nullable BOOLEAN.
        if (table.isColumnNullable(columnInfo.autoLoginIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'autoLogin' does support null values in the existing Realm file. Use corresponding boxed type for field 'autoLogin' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reaching this line means all nine fields matched, and the returned info is what the
        // proxy constructor expects.
        return columnInfo;
    }

}
