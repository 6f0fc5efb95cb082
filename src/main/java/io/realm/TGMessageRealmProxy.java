/*
 * Maps TGMessage's nine fields onto a row of the "class_TGMessage" table, keyed by the string
 * msgId, and supplies the static helpers that create, check and fill such rows. initTable creates
 * the table with msgId as an indexed primary key. validateTable checks an existing table field by
 * field and returns the column indices that the proxy constructor takes, and each accessor reads
 * or writes the shared row through those indices. createOrUpdateUsingJsonObject uses the primary
 * key to reuse an existing row when asked to update, otherwise creates one, and then fills it
 * through the realmSet$ accessors so that their null rules apply.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy that backs a TGMessage with a table row; every accessor reads or writes that row.
 */
public class TGMessageRealmProxy extends com.zalriria.lyx.model.TGMessage
        implements RealmObjectProxy, TGMessageRealmProxyInterface {

    /**
     * Column indices for all nine fields, resolved once per table by validateTable so that
     * accessors never look a column up by name.
     */
    static final class TGMessageColumnInfo extends ColumnInfo {

        public final long msgIdIndex;
        public final long titleIndex;
        public final long contentIndex;
        public final long dateIndex;
        public final long senderIndex;
        public final long typeIndex;
        public final long readIndex;
        public final long codeIndex;
        public final long receiverIndex;

        TGMessageColumnInfo(String path, Table table) {
            // Capacity 9 matches the nine fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.msgIdIndex = getValidColumnIndex(path, table, "TGMessage", "msgId");
            indicesMap.put("msgId", this.msgIdIndex);
            this.titleIndex = getValidColumnIndex(path, table, "TGMessage", "title");
            indicesMap.put("title", this.titleIndex);
            this.contentIndex = getValidColumnIndex(path, table, "TGMessage", "content");
            indicesMap.put("content", this.contentIndex);
            this.dateIndex = getValidColumnIndex(path, table, "TGMessage", "date");
            indicesMap.put("date", this.dateIndex);
            this.senderIndex = getValidColumnIndex(path, table, "TGMessage", "sender");
            indicesMap.put("sender", this.senderIndex);
            this.typeIndex = getValidColumnIndex(path, table, "TGMessage", "type");
            indicesMap.put("type", this.typeIndex);
            this.readIndex = getValidColumnIndex(path, table, "TGMessage", "read");
            indicesMap.put("read", this.readIndex);
            this.codeIndex = getValidColumnIndex(path, table, "TGMessage", "code");
            indicesMap.put("code", this.codeIndex);
            this.receiverIndex = getValidColumnIndex(path, table, "TGMessage", "receiver");
            indicesMap.put("receiver", this.receiverIndex);

            // The name-to-index map goes to the ColumnInfo base class, next to the typed index
            // fields.
            setIndicesMap(indicesMap);
        }
    }

    private final TGMessageColumnInfo columnInfo;

    /**
     * Must receive a TGMessageColumnInfo; any other ColumnInfo fails the cast with
     * ClassCastException.
     */
    TGMessageRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGMessageColumnInfo) columnInfo;
    }

    @Override
    public String realmGet$msgId() {
        // Every accessor checks the Realm before touching the row, so getters and setters follow
        // the same validity rule.
        realm.checkIfValid();
        return row.getString(columnInfo.msgIdIndex);
    }

    @Override
    public void realmSet$msgId(String value) {
        realm.checkIfValid();
        // msgId is the non-nullable primary key column, so null is rejected before any row write,
        // while the other string setters store null with setNull.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field msgId to null.");
        }
        row.setString(columnInfo.msgIdIndex, value);
    }

    @Override
    public String realmGet$title() {
        realm.checkIfValid();
        return row.getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        realm.checkIfValid();
        if (value == null) {
            // title, content, date, sender and receiver are nullable columns. A null clears the
            // cell with setNull and returns early, so setString only ever receives non-null
            // values.
            row.setNull(columnInfo.titleIndex);
            return;
        }
        row.setString(columnInfo.titleIndex, value);
    }

    @Override
    public String realmGet$content() {
        realm.checkIfValid();
        return row.getString(columnInfo.contentIndex);
    }

    @Override
    public void realmSet$content(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.contentIndex);
            return;
        }
        row.setString(columnInfo.contentIndex, value);
    }

    @Override
    public String realmGet$date() {
        realm.checkIfValid();
        return row.getString(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.dateIndex);
            return;
        }
        row.setString(columnInfo.dateIndex, value);
    }

    @Override
    public String realmGet$sender() {
        realm.checkIfValid();
        return row.getString(columnInfo.senderIndex);
    }

    @Override
    public void realmSet$sender(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.senderIndex);
            return;
        }
        row.setString(columnInfo.senderIndex, value);
    }

    @Override
    public int realmGet$type() {
        realm.checkIfValid();
        // The column holds a long and the field is an int, so the cast keeps only the low 32 bits;
        // a stored 4294967297 would read back as 1. Values written through realmSet$type always
        // fit, because an int widens to long without loss.
        return (int) row.getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.typeIndex, value);
    }

    @Override
    public boolean realmGet$read() {
        realm.checkIfValid();
        // read is a non-nullable boolean column, so its value is returned directly.
        return row.getBoolean(columnInfo.readIndex);
    }

    @Override
    public void realmSet$read(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.readIndex, value);
    }

    @Override
    public int realmGet$code() {
        realm.checkIfValid();
        // The same narrowing as for type applies. Values written by realmSet$code read back
        // exactly, and wider stored values are cut to their low 32 bits.
        return (int) row.getLong(columnInfo.codeIndex);
    }

    @Override
    public void realmSet$code(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.codeIndex, value);
    }

    @Override
    public String realmGet$receiver() {
        realm.checkIfValid();
        return row.getString(columnInfo.receiverIndex);
    }

    @Override
    public void realmSet$receiver(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.receiverIndex);
            return;
        }
        row.setString(columnInfo.receiverIndex, value);
    }

    /**
     * Creates the table and its nine columns only on the first call. An existing table is returned
     * unchecked, and its shape is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if (!transaction.hasTable("class_TGMessage")) {
            table = transaction.getTable("class_TGMessage");
            // The third argument sets nullability: false for msgId and for the primitive int and
            // boolean columns, true for the other strings. This matches both the checks in
            // validateTable and the null handling in the setters.
            table.addColumn(RealmFieldType.STRING, "msgId", false);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.STRING, "content", true);
            table.addColumn(RealmFieldType.STRING, "date", true);
            table.addColumn(RealmFieldType.STRING, "sender", true);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addColumn(RealmFieldType.BOOLEAN, "read", false);
            table.addColumn(RealmFieldType.INTEGER, "code", false);
            table.addColumn(RealmFieldType.STRING, "receiver", true);
            // The search index is added before msgId is made the primary key, and validateTable
            // requires both.
            table.addSearchIndex(table.getColumnIndex("msgId"));
            // setPrimaryKey takes the column name; createOrUpdateUsingJsonObject later searches
            // this same column with findFirstString.
            table.setPrimaryKey("msgId");
        } else {
            table = transaction.getTable("class_TGMessage");
        }
        return table;
    }

    /**
     * Checks an existing table against the nine-field schema, throwing
     * RealmMigrationNeededException at the first mismatch, and returns the resolved column indices
     * on success.
     */
    public static TGMessageColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGMessage class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGMessage");
        // The count must match exactly, so an extra column fails even when all nine expected
        // fields are present.
        if (table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // A name-to-type map lets each field be checked by name, whatever the column order.
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, because the nullability tests use its column indices.
        final TGMessageColumnInfo columnInfo = new TGMessageColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("msgId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'msgId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The type is read from the name-keyed map, so a msgId column of another type fails here
        // even though the count matched.
        if (columnTypes.get("msgId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'msgId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.msgIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'msgId' does support null values in the existing Realm file. Use corresponding boxed type for field 'msgId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be msgId's column; a table keyed on another column, or on
        // none, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("msgId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'msgId' in existing Realm file. Add @PrimaryKey.");
        }
        // The primary key column must also carry a search index, as initTable creates it.
        if (!table.hasSearchIndex(table.getColumnIndex("msgId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'msgId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        // A nullable string field must be stored in a nullable column, so a non-nullable column is
        // a mismatch; this is the reverse of the msgId check above.
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'content' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content' is required. Either set @Required to field 'content' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' is required. Either set @Required to field 'date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sender")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sender") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sender' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.senderIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sender' is required. Either set @Required to field 'sender' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        // Primitive int and boolean fields need non-nullable columns, the same rule as for msgId.
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("read")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'read' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("read") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'read' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.readIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'read' does support null values in the existing Realm file. Use corresponding boxed type for field 'read' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("code")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("code") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'code' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.codeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'code' does support null values in the existing Realm file. Use corresponding boxed type for field 'code' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("receiver")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'receiver' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("receiver") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'receiver' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.receiverIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'receiver' is required. Either set @Required to field 'receiver' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Builds or updates one TGMessage row from a JSON object. Fields absent from the JSON are
     * never written, so an updated row keeps their old values.
     */
    @SuppressWarnings("cast")
    public static com.zalriria.lyx.model.TGMessage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        com.zalriria.lyx.model.TGMessage obj = null;
        // When update is set, an existing row whose msgId equals the JSON's msgId is reused by
        // wrapping it in a new proxy. Without update, or with no match, a new row is created
        // below.
        if (update) {
            Table table = realm.getTable(com.zalriria.lyx.model.TGMessage.class);
            long pkColumnIndex = table.getPrimaryKey();
            // In org.json, isNull is also true when the key is missing, so JSON without a msgId
            // skips the lookup.
            if (!json.isNull("msgId")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("msgId"));
                // findFirstString returns -1 when no row holds that msgId. For example, an update
                // with {"msgId":"a1"} while a row keyed "a1" exists binds obj to that row.
                if (rowIndex != -1L) {
                    // The proxy takes the schema's column info for TGMessage. Its realm and row
                    // are set by hand, because this object is not made through createObject.
                    obj = new TGMessageRealmProxy(realm.schema.getColumnInfo(com.zalriria.lyx.model.TGMessage.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when no existing row was found or update was off. A new row is created, with the
        // JSON's msgId passed as its key whenever the JSON has one.
        if (obj == null) {
            if (json.has("msgId")) {
                if (json.isNull("msgId")) {
                    obj = realm.createObject(com.zalriria.lyx.model.TGMessage.class, null);
                } else {
                    obj = realm.createObject(com.zalriria.lyx.model.TGMessage.class, json.getString("msgId"));
                }
            } else {
                obj = realm.createObject(com.zalriria.lyx.model.TGMessage.class);
            }
        }
        // msgId is written to the row again here, using the same value that served for the lookup
        // or the creation.
        if (json.has("msgId")) {
            if (json.isNull("msgId")) {
                ((TGMessageRealmProxyInterface) obj).realmSet$msgId(null);
            } else {
                ((TGMessageRealmProxyInterface) obj).realmSet$msgId((String) json.getString("msgId"));
            }
        }
        // A nullable string accepts an explicit JSON null, which clears the cell through the
        // setter's setNull branch.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((TGMessageRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((TGMessageRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                ((TGMessageRealmProxyInterface) obj).realmSet$content(null);
            } else {
                ((TGMessageRealmProxyInterface) obj).realmSet$content((String) json.getString("content"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                ((TGMessageRealmProxyInterface) obj).realmSet$date(null);
            } else {
                ((TGMessageRealmProxyInterface) obj).realmSet$date((String) json.getString("date"));
            }
        }
        if (json.has("sender")) {
            if (json.isNull("sender")) {
                ((TGMessageRealmProxyInterface) obj).realmSet$sender(null);
            } else {
                ((TGMessageRealmProxyInterface) obj).realmSet$sender((String) json.getString("sender"));
            }
        }
        // Primitive int and boolean fields cannot hold null, so an explicit JSON null throws
        // IllegalArgumentException. Any fields set above are already written to the row by then.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                ((TGMessageRealmProxyInterface) obj).realmSet$type((int) json.getInt("type"));
            }
        }
        // getBoolean accepts true or false, or the strings "true" and "false" in any letter case.
        if (json.has("read")) {
            if (json.isNull("read")) {
                throw new IllegalArgumentException("Trying to set non-nullable field read to null.");
            } else {
                ((TGMessageRealmProxyInterface) obj).realmSet$read((boolean) json.getBoolean("read"));
            }
        }
        // getInt accepts a number or a numeric string and truncates fractions, so a JSON 3.9
        // stores 3.
        if (json.has("code")) {
            if (json.isNull("code")) {
                throw new IllegalArgumentException("Trying to set non-nullable field code to null.");
            } else {
                ((TGMessageRealmProxyInterface) obj).realmSet$code((int) json.getInt("code"));
            }
        }
        // receiver follows the same nullable-string rule as title.
        if (json.has("receiver")) {
            if (json.isNull("receiver")) {
                ((TGMessageRealmProxyInterface) obj).realmSet$receiver(null);
            } else {
                ((TGMessageRealmProxyInterface) obj).realmSet$receiver((String) json.getString("receiver"));
            }
        }
        // Returns the object bound to the row found or created above.
        return obj;
    }

}
