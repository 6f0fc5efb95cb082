/*
 * Maps TGTrack objects onto rows of the class_TGTrack table in a Realm file: each accessor first
 * checks that the Realm is still valid, then reads or writes one column of the row through an
 * index held in a TGTrackColumnInfo. Static helpers create the table with thirteen columns and a
 * trackId primary key, check that an existing table has that layout, build managed objects from a
 * JSONObject or a streaming JsonReader, copy standalone objects into the Realm or overwrite the
 * row with the same trackId, and make standalone copies of managed objects down to a depth limit.
 * Linked TGLocation values in startLocation, endLocation and the points list are passed to the
 * matching TGLocationRealmProxy helpers. An identity map threaded through the copy helpers keeps a
 * source object shared by several links from being copied more than once. An instance needs its
 * inherited realm and row fields set before any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zalriria.lyx.model.TGLocation;
import com.zalriria.lyx.model.TGTrack;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model type whose accessors read and write the Realm row directly, so a TGTrack
 * returned by the Realm is an instance of this class. Helpers in this file cast such objects to
 * TGTrackRealmProxyInterface to reach the realmGet$ and realmSet$ accessors.
 */
public class TGTrackRealmProxy extends TGTrack implements RealmObjectProxy, TGTrackRealmProxyInterface {
    /**
     * Holds the column index of each TGTrack field in one particular table. The indices are
     * resolved once per table, so the accessors can address columns by number without looking
     * names up on every read or write.
     */
    static final class TGTrackColumnInfo extends ColumnInfo {

        public final long trackIdIndex;
        public final long startPlaceIndex;
        public final long endPlaceIndex;
        public final long startLocationIndex;
        public final long endLocationIndex;
        public final long startTimeIndex;
        public final long endTimeIndex;
        public final long mileageIndex;
        public final long oilWearIndex;
        public final long vehicleIdIndex;
        public final long pointsIndex;
        public final long accIndex;
        public final long finishIndex;

        /**
         * Resolves the thirteen field names against the given table in the same order as
         * FIELD_NAMES. Each index goes into both a final field, read by the accessors, and a
         * name-to-index map that is handed to the base class through setIndicesMap.
         */
        TGTrackColumnInfo(String path, Table table) {
            // The initial capacity of 13 matches the number of entries added below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.trackIdIndex = getValidColumnIndex(path, table, "TGTrack", "trackId");
            indicesMap.put("trackId", this.trackIdIndex);

            this.startPlaceIndex = getValidColumnIndex(path, table, "TGTrack", "startPlace");
            indicesMap.put("startPlace", this.startPlaceIndex);

            this.endPlaceIndex = getValidColumnIndex(path, table, "TGTrack", "endPlace");
            indicesMap.put("endPlace", this.endPlaceIndex);

            this.startLocationIndex = getValidColumnIndex(path, table, "TGTrack", "startLocation");
            indicesMap.put("startLocation", this.startLocationIndex);

            this.endLocationIndex = getValidColumnIndex(path, table, "TGTrack", "endLocation");
            indicesMap.put("endLocation", this.endLocationIndex);

            this.startTimeIndex = getValidColumnIndex(path, table, "TGTrack", "startTime");
            indicesMap.put("startTime", this.startTimeIndex);

            this.endTimeIndex = getValidColumnIndex(path, table, "TGTrack", "endTime");
            indicesMap.put("endTime", this.endTimeIndex);

            this.mileageIndex = getValidColumnIndex(path, table, "TGTrack", "mileage");
            indicesMap.put("mileage", this.mileageIndex);

            this.oilWearIndex = getValidColumnIndex(path, table, "TGTrack", "oilWear");
            indicesMap.put("oilWear", this.oilWearIndex);

            this.vehicleIdIndex = getValidColumnIndex(path, table, "TGTrack", "vehicleId");
            indicesMap.put("vehicleId", this.vehicleIdIndex);

            this.pointsIndex = getValidColumnIndex(path, table, "TGTrack", "points");
            indicesMap.put("points", this.pointsIndex);

            this.accIndex = getValidColumnIndex(path, table, "TGTrack", "acc");
            indicesMap.put("acc", this.accIndex);

            this.finishIndex = getValidColumnIndex(path, table, "TGTrack", "finish");
            indicesMap.put("finish", this.finishIndex);

            // The map goes to the base class only after all thirteen lookups have run, so it
            // always holds every field at once.
            setIndicesMap(indicesMap);
        }

    }
    /**
     * Shared by all accessors of this instance. The constructor casts to this subclass, so every
     * index it needs is available as a plain field.
     */
    private final TGTrackColumnInfo columnInfo;
    /**
     * Lazily created wrapper around the row's points link list, returned by realmGet$points on
     * each later call so callers keep working with the same RealmList object.
     */
    private RealmList<TGLocation> pointsRealmList;

    /**
     * Field names in the order that initTable adds the columns. The list is wrapped as
     * unmodifiable so callers of getFieldNames cannot change the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("trackId");
        fieldNames.add("startPlace");
        fieldNames.add("endPlace");
        fieldNames.add("startLocation");
        fieldNames.add("endLocation");
        fieldNames.add("startTime");
        fieldNames.add("endTime");
        fieldNames.add("mileage");
        fieldNames.add("oilWear");
        fieldNames.add("vehicleId");
        fieldNames.add("points");
        fieldNames.add("acc");
        fieldNames.add("finish");
        // Only the unmodifiable view is published, so getFieldNames can return the same list on
        // every call without copying it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Receives the schema's column info for TGTrack. Any other ColumnInfo subclass fails the cast
     * with a ClassCastException. The realm and row fields are not set here; the code that creates
     * the instance assigns them before use.
     */
    TGTrackRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGTrackColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$trackId() {
        // Every accessor starts with this check, so reading or writing through a proxy whose Realm
        // is no longer usable fails before the row is touched.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.trackIdIndex);
    }

    @Override
    public void realmSet$trackId(String value) {
        realm.checkIfValid();
        // trackId is the primary key column and is created as non-nullable, so null is rejected
        // here before the row is touched. The JSON and stream loaders also reach this check when
        // the input holds a JSON null for trackId.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field trackId to null.");
        }
        row.setString(columnInfo.trackIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$startPlace() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.startPlaceIndex);
    }

    @Override
    public void realmSet$startPlace(String value) {
        realm.checkIfValid();
        if (value == null) {
            // The nullable string columns store null through setNull and return early, because
            // setString is only reached with a non-null value.
            row.setNull(columnInfo.startPlaceIndex);
            return;
        }
        row.setString(columnInfo.startPlaceIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$endPlace() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.endPlaceIndex);
    }

    @Override
    public void realmSet$endPlace(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.endPlaceIndex);
            return;
        }
        row.setString(columnInfo.endPlaceIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public TGLocation realmGet$startLocation() {
        realm.checkIfValid();
        // A null link is mapped to a Java null. Otherwise the linked row index from getLink is
        // turned into a TGLocation object through realm.get.
        if (row.isNullLink(columnInfo.startLocationIndex)) return null;
        return (TGLocation) realm.get(TGLocation.class, row.getLink(columnInfo.startLocationIndex));
    }

    @Override
    public void realmSet$startLocation(TGLocation value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.startLocationIndex);
            return;
        }
        // Only a managed object that is still valid can be linked, because the link stores the
        // target's row index taken from value.row.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The check compares Realm instances by reference, so an object from another Realm
        // instance is refused even when that instance points at the same file.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link stores only the row index of the target TGLocation. Later changes to that
        // object's fields are therefore seen through this link without any copying.
        row.setLink(columnInfo.startLocationIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public TGLocation realmGet$endLocation() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.endLocationIndex)) return null;
        return (TGLocation) realm.get(TGLocation.class, row.getLink(columnInfo.endLocationIndex));
    }

    @Override
    public void realmSet$endLocation(TGLocation value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.endLocationIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.endLocationIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$startTime() {
        realm.checkIfValid();
        // INTEGER columns are read as long. For startTime and endTime that is the field's own
        // type, so the values pass through unchanged.
        return (long) row.getLong(columnInfo.startTimeIndex);
    }

    @Override
    public void realmSet$startTime(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.startTimeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$endTime() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.endTimeIndex);
    }

    @Override
    public void realmSet$endTime(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.endTimeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$mileage() {
        realm.checkIfValid();
        // mileage and oilWear sit in DOUBLE columns, so the value is stored and returned without
        // any conversion.
        return (double) row.getDouble(columnInfo.mileageIndex);
    }

    @Override
    public void realmSet$mileage(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.mileageIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$oilWear() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.oilWearIndex);
    }

    @Override
    public void realmSet$oilWear(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.oilWearIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$vehicleId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.vehicleIdIndex);
    }

    @Override
    public void realmSet$vehicleId(java.lang.String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.vehicleIdIndex);
            return;
        }
        row.setString(columnInfo.vehicleIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<TGLocation> realmGet$points() {
        // The first call wraps the row's LinkView in a RealmList bound to this Realm and caches
        // it. Adds and removes made through that list go straight to the stored links.
        realm.checkIfValid();
        // use the cached value if available
        if (pointsRealmList != null) {
            return pointsRealmList;
        } else {
            // getLinkList yields the link list of this row's points column. An empty list of links
            // still gives a LinkView, so this branch never returns null.
            LinkView linkView = row.getLinkList(columnInfo.pointsIndex);
            pointsRealmList = new RealmList<TGLocation>(TGLocation.class, linkView, realm);
            return pointsRealmList;
        }
    }

    @Override
    public void realmSet$points(RealmList<TGLocation> value) {
        realm.checkIfValid();
        // The existing links are cleared before the null check. Passing null therefore leaves the
        // row with an empty points list instead of keeping the old entries.
        LinkView links = row.getLinkList(columnInfo.pointsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are checked one by one while links are appended. If a later element is invalid
        // or belongs to another Realm, the exception is thrown after the earlier elements have
        // already been linked.
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Each element contributes its row index, so the same TGLocation appearing twice in
            // value yields two links to one row.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$acc() {
        realm.checkIfValid();
        // acc is stored in an INTEGER column as a long, and the cast keeps only the low 32 bits.
        // For example, a stored 4294967297 would read back as 1. Values written through
        // realmSet$acc always fit, because they come from an int.
        return (int) row.getLong(columnInfo.accIndex);
    }

    @Override
    public void realmSet$acc(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.accIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$finish() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.finishIndex);
    }

    @Override
    public void realmSet$finish(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.finishIndex, value);
    }


    /**
     * Creates the class_TGTrack table and its columns only when the table does not exist yet. An
     * existing table is returned as it is, and checking its layout is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        // Columns are added in the same order as FIELD_NAMES. trackId is created non-nullable,
        // while startPlace, endPlace and vehicleId are created nullable; the primitive fields are
        // non-nullable.
        if (!transaction.hasTable("class_TGTrack")) {
            table = transaction.getTable("class_TGTrack");
            table.addColumn(RealmFieldType.STRING, "trackId", false);
            table.addColumn(RealmFieldType.STRING, "startPlace", true);
            table.addColumn(RealmFieldType.STRING, "endPlace", true);
            // A link column needs its target table, so class_TGLocation is created first when
            // missing. The same check is repeated before each of the three link columns, and only
            // the first one can find the table absent.
            if (!transaction.hasTable("class_TGLocation")) {
                TGLocationRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "startLocation", transaction.getTable("class_TGLocation"));
            if (!transaction.hasTable("class_TGLocation")) {
                TGLocationRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "endLocation", transaction.getTable("class_TGLocation"));
            table.addColumn(RealmFieldType.INTEGER, "startTime", false);
            table.addColumn(RealmFieldType.INTEGER, "endTime", false);
            table.addColumn(RealmFieldType.DOUBLE, "mileage", false);
            table.addColumn(RealmFieldType.DOUBLE, "oilWear", false);
            table.addColumn(RealmFieldType.STRING, "vehicleId", true);
            if (!transaction.hasTable("class_TGLocation")) {
                TGLocationRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "points", transaction.getTable("class_TGLocation"));
            table.addColumn(RealmFieldType.INTEGER, "acc", false);
            table.addColumn(RealmFieldType.INTEGER, "finish", false);
            // The search index and primary key on trackId are what findFirstString in the update
            // paths relies on to locate an existing row by its string key.
            table.addSearchIndex(table.getColumnIndex("trackId"));
            table.setPrimaryKey("trackId");
        } else {
            table = transaction.getTable("class_TGTrack");
        }
        return table;
    }

    /**
     * Confirms that an existing class_TGTrack table has exactly the layout initTable builds, and
     * returns the column indices the accessors will use. The first mismatch found stops the check
     * with a RealmMigrationNeededException that names the Realm path.
     */
    public static io.realm.TGTrackRealmProxy.TGTrackColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGTrack")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGTrack class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGTrack");
        // The column count is checked first. For example, a table with 14 columns fails with
        // "expected 13 but was 14" before any field is looked at.
        final long columnCount = table.getColumnCount();
        if (columnCount != 13) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 13 but was " + columnCount);
        }
        // Each column's type is gathered by name, so the per-field checks below do not depend on
        // the order in which columns appear in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability,
        // link-target and index checks below address columns through its indices.
        final io.realm.TGTrackRealmProxy.TGTrackColumnInfo columnInfo = new io.realm.TGTrackRealmProxy.TGTrackColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("trackId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'trackId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trackId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'trackId' in existing Realm file.");
        }
        // For the primary key the nullability rule is reversed from the nullable string fields:
        // trackId must be non-nullable, while startPlace, endPlace and vehicleId must be nullable.
        if (table.isColumnNullable(columnInfo.trackIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'trackId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'trackId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Both the primary key and the search index must sit on the trackId column. These are the
        // two things initTable sets up for the key lookup.
        if (table.getPrimaryKey() != table.getColumnIndex("trackId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'trackId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("trackId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'trackId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("startPlace")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'startPlace' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startPlace") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'startPlace' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.startPlaceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'startPlace' is required. Either set @Required to field 'startPlace' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("endPlace")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'endPlace' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("endPlace") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'endPlace' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.endPlaceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'endPlace' is required. Either set @Required to field 'endPlace' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("startLocation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'startLocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startLocation") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'TGLocation' for field 'startLocation'");
        }
        // A link field is valid only if class_TGLocation exists and the link column's target table
        // has the same schema as that table.
        if (!transaction.hasTable("class_TGLocation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_TGLocation' for field 'startLocation'");
        }
        Table table_3 = transaction.getTable("class_TGLocation");
        // hasSameSchema compares the table that the column actually links to with the
        // class_TGLocation table fetched by name.
        if (!table.getLinkTarget(columnInfo.startLocationIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'startLocation': '" + table.getLinkTarget(columnInfo.startLocationIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }

        if (!columnTypes.containsKey("endLocation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'endLocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("endLocation") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'TGLocation' for field 'endLocation'");
        }
        if (!transaction.hasTable("class_TGLocation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_TGLocation' for field 'endLocation'");
        }
        Table table_4 = transaction.getTable("class_TGLocation");
        if (!table.getLinkTarget(columnInfo.endLocationIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'endLocation': '" + table.getLinkTarget(columnInfo.endLocationIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }

        if (!columnTypes.containsKey("startTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'startTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'startTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.startTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'startTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'startTime' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("endTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'endTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("endTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'endTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.endTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'endTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'endTime' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("mileage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mileage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mileage") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'mileage' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mileageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mileage' does support null values in the existing Realm file. Use corresponding boxed type for field 'mileage' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("oilWear")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'oilWear' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("oilWear") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'oilWear' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.oilWearIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'oilWear' does support null values in the existing Realm file. Use corresponding boxed type for field 'oilWear' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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

        // The points column has to be a LIST-type link column pointing at a table with the
        // TGLocation schema, checked the same way as the two single links.
        if (!columnTypes.containsKey("points")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'points'");
        }
        if (columnTypes.get("points") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'TGLocation' for field 'points'");
        }
        if (!transaction.hasTable("class_TGLocation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_TGLocation' for field 'points'");
        }
        Table table_9 = transaction.getTable("class_TGLocation");
        if (!table.getLinkTarget(columnInfo.pointsIndex).hasSameSchema(table_9)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'points': '" + table.getLinkTarget(columnInfo.pointsIndex).getName() + "' expected - was '" + table_9.getName() + "'");
        }

        if (!columnTypes.containsKey("acc")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'acc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("acc") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'acc' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.accIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'acc' does support null values in the existing Realm file. Use corresponding boxed type for field 'acc' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("finish")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'finish' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("finish") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'finish' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.finishIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'finish' does support null values in the existing Realm file. Use corresponding boxed type for field 'finish' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Reaching this line means all thirteen fields passed the name, type, nullability and
        // link-target checks.
        return columnInfo;
    }

    /**
     * The table name is "class_" followed by the model name; the same literal is used in initTable
     * and validateTable.
     */
    public static String getTableName() {
        return "class_TGTrack";
    }

    /**
     * Returns the shared unmodifiable list, so every call yields the same object.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed TGTrack from a JSONObject. Only keys present in the JSON are
     * written, so an updated row keeps its stored values for any absent field. Nested TGLocation
     * objects and points entries go through the TGLocationRealmProxy helper with the same update
     * flag.
     */
    @SuppressWarnings("cast")
    public static TGTrack createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        TGTrack obj = null;
        // With update set, a non-null trackId is looked up through the primary key. A matching row
        // is wrapped in a new proxy instead of creating an object.
        if (update) {
            Table table = realm.getTable(TGTrack.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // findFirstString returns -1 when no row matches. An absent or null trackId leaves
            // rowIndex at -1, so a new object is created below.
            if (!json.isNull("trackId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("trackId"));
            }
            // The proxy is built by hand here and given its realm and row directly, which is why
            // both fields are assigned before it is used.
            if (rowIndex != -1L) {
                final TGTrackRealmProxy realmObject = new io.realm.TGTrackRealmProxy(
                    realm.schema.getColumnInfo(TGTrack.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                obj = realmObject;
            }
        }
        // A new object is created with the JSON's trackId as its primary key value when the key is
        // present. When the key is missing, the plain createObject overload is used.
        if (obj == null) {
            if (json.has("trackId")) {
                // When trackId is present but JSON null, createObject receives null as the key.
                // The realmSet$trackId(null) call that follows then throws
                // IllegalArgumentException.
                if (json.isNull("trackId")) {
                    obj = (io.realm.TGTrackRealmProxy) realm.createObject(TGTrack.class, null);
                } else {
                    obj = (io.realm.TGTrackRealmProxy) realm.createObject(TGTrack.class, json.getString("trackId"));
                }
            } else {
                obj = (io.realm.TGTrackRealmProxy) realm.createObject(TGTrack.class);
            }
        }
        // trackId is written again even on an object just created or found with that same value.
        // The write repeats the value already in the row.
        if (json.has("trackId")) {
            if (json.isNull("trackId")) {
                ((TGTrackRealmProxyInterface) obj).realmSet$trackId(null);
            } else {
                ((TGTrackRealmProxyInterface) obj).realmSet$trackId((java.lang.String) json.getString("trackId"));
            }
        }
        if (json.has("startPlace")) {
            if (json.isNull("startPlace")) {
                ((TGTrackRealmProxyInterface) obj).realmSet$startPlace(null);
            } else {
                ((TGTrackRealmProxyInterface) obj).realmSet$startPlace((java.lang.String) json.getString("startPlace"));
            }
        }
        if (json.has("endPlace")) {
            if (json.isNull("endPlace")) {
                ((TGTrackRealmProxyInterface) obj).realmSet$endPlace(null);
            } else {
                ((TGTrackRealmProxyInterface) obj).realmSet$endPlace((java.lang.String) json.getString("endPlace"));
            }
        }
        if (json.has("startLocation")) {
            if (json.isNull("startLocation")) {
                ((TGTrackRealmProxyInterface) obj).realmSet$startLocation(null);
            } else {
                // The nested JSON object becomes its own managed TGLocation, created or updated
                // with the same update flag, and is then linked into this track.
                TGLocation startLocationObj = TGLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("startLocation"), update);
                ((TGTrackRealmProxyInterface) obj).realmSet$startLocation(startLocationObj);
            }
        }
        if (json.has("endLocation")) {
            if (json.isNull("endLocation")) {
                ((TGTrackRealmProxyInterface) obj).realmSet$endLocation(null);
            } else {
                TGLocation endLocationObj = TGLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("endLocation"), update);
                ((TGTrackRealmProxyInterface) obj).realmSet$endLocation(endLocationObj);
            }
        }
        // A JSON null for a primitive field throws. By then the object may already exist and
        // earlier fields may already be written, and nothing in this method removes them.
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field startTime to null.");
            } else {
                ((TGTrackRealmProxyInterface) obj).realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field endTime to null.");
            } else {
                ((TGTrackRealmProxyInterface) obj).realmSet$endTime((long) json.getLong("endTime"));
            }
        }
        if (json.has("mileage")) {
            if (json.isNull("mileage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field mileage to null.");
            } else {
                ((TGTrackRealmProxyInterface) obj).realmSet$mileage((double) json.getDouble("mileage"));
            }
        }
        if (json.has("oilWear")) {
            if (json.isNull("oilWear")) {
                throw new IllegalArgumentException("Trying to set non-nullable field oilWear to null.");
            } else {
                ((TGTrackRealmProxyInterface) obj).realmSet$oilWear((double) json.getDouble("oilWear"));
            }
        }
        if (json.has("vehicleId")) {
            if (json.isNull("vehicleId")) {
                ((TGTrackRealmProxyInterface) obj).realmSet$vehicleId(null);
            } else {
                ((TGTrackRealmProxyInterface) obj).realmSet$vehicleId((java.lang.String) json.getString("vehicleId"));
            }
        }
        // A JSON null empties the list, through realmSet$points clearing it. An array replaces the
        // stored entries, because the list is cleared before the items are appended.
        if (json.has("points")) {
            if (json.isNull("points")) {
                ((TGTrackRealmProxyInterface) obj).realmSet$points(null);
            } else {
                ((TGTrackRealmProxyInterface) obj).realmGet$points().clear();
                // Items are appended in array order. An empty array therefore leaves the points
                // list empty.
                JSONArray array = json.getJSONArray("points");
                for (int i = 0; i < array.length(); i++) {
                    TGLocation item = TGLocationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TGTrackRealmProxyInterface) obj).realmGet$points().add(item);
                }
            }
        }
        if (json.has("acc")) {
            if (json.isNull("acc")) {
                throw new IllegalArgumentException("Trying to set non-nullable field acc to null.");
            } else {
                ((TGTrackRealmProxyInterface) obj).realmSet$acc((int) json.getInt("acc"));
            }
        }
        if (json.has("finish")) {
            if (json.isNull("finish")) {
                throw new IllegalArgumentException("Trying to set non-nullable field finish to null.");
            } else {
                ((TGTrackRealmProxyInterface) obj).realmSet$finish((int) json.getInt("finish"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static TGTrack createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The stream path always creates a new object and never looks up an existing row. trackId
        // is filled in only when its key is reached in the stream.
        TGTrack obj = realm.createObject(TGTrack.class);
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys are handled in whatever order the stream presents them. The whole object is
            // consumed before beginObject's matching endObject.
            String name = reader.nextName();
            if (name.equals("trackId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGTrackRealmProxyInterface) obj).realmSet$trackId(null);
                } else {
                    ((TGTrackRealmProxyInterface) obj).realmSet$trackId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("startPlace")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGTrackRealmProxyInterface) obj).realmSet$startPlace(null);
                } else {
                    ((TGTrackRealmProxyInterface) obj).realmSet$startPlace((java.lang.String) reader.nextString());
                }
            } else if (name.equals("endPlace")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGTrackRealmProxyInterface) obj).realmSet$endPlace(null);
                } else {
                    ((TGTrackRealmProxyInterface) obj).realmSet$endPlace((java.lang.String) reader.nextString());
                }
            } else if (name.equals("startLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGTrackRealmProxyInterface) obj).realmSet$startLocation(null);
                } else {
                    // The nested helper reads the entire nested JSON object from the same reader,
                    // so the outer loop resumes at the next key of the track.
                    TGLocation startLocationObj = TGLocationRealmProxy.createUsingJsonStream(realm, reader);
                    ((TGTrackRealmProxyInterface) obj).realmSet$startLocation(startLocationObj);
                }
            } else if (name.equals("endLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGTrackRealmProxyInterface) obj).realmSet$endLocation(null);
                } else {
                    TGLocation endLocationObj = TGLocationRealmProxy.createUsingJsonStream(realm, reader);
                    ((TGTrackRealmProxyInterface) obj).realmSet$endLocation(endLocationObj);
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader stays positioned
                    // after the value. The track already created and any fields already set are
                    // left in place.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field startTime to null.");
                } else {
                    ((TGTrackRealmProxyInterface) obj).realmSet$startTime((long) reader.nextLong());
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field endTime to null.");
                } else {
                    ((TGTrackRealmProxyInterface) obj).realmSet$endTime((long) reader.nextLong());
                }
            } else if (name.equals("mileage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field mileage to null.");
                } else {
                    ((TGTrackRealmProxyInterface) obj).realmSet$mileage((double) reader.nextDouble());
                }
            } else if (name.equals("oilWear")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field oilWear to null.");
                } else {
                    ((TGTrackRealmProxyInterface) obj).realmSet$oilWear((double) reader.nextDouble());
                }
            } else if (name.equals("vehicleId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGTrackRealmProxyInterface) obj).realmSet$vehicleId(null);
                } else {
                    ((TGTrackRealmProxyInterface) obj).realmSet$vehicleId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("points")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGTrackRealmProxyInterface) obj).realmSet$points(null);
                } else {
                    // Each array element is read as a nested TGLocation object and appended to the
                    // live points list of the new track.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TGLocation item = TGLocationRealmProxy.createUsingJsonStream(realm, reader);
                        ((TGTrackRealmProxyInterface) obj).realmGet$points().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("acc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field acc to null.");
                } else {
                    ((TGTrackRealmProxyInterface) obj).realmSet$acc((int) reader.nextInt());
                }
            } else if (name.equals("finish")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field finish to null.");
                } else {
                    ((TGTrackRealmProxyInterface) obj).realmSet$finish((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped, including any nested objects or arrays they hold, so
                // extra fields in the input do not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed TGTrack for the given object. An object already managed by a Realm with
     * the same path comes back as it is. Otherwise, with update set, the row holding the same
     * trackId is overwritten. In all other cases a new row is created by copy.
     */
    public static TGTrack copyOrUpdate(Realm realm, TGTrack object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The path comparison means an object from another Realm instance on the same file is
        // returned unchanged, without any copying.
        if (object.realm != null) {
            if (object.realm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        TGTrack realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as update and is cleared when no row has the key, so the copy branch
        // runs in that case.
        if (canUpdate) {
            Table table = realm.getTable(TGTrack.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Updating needs a key to search by, so a null trackId is refused here with
            // IllegalArgumentException.
            if (((TGTrackRealmProxyInterface) object).realmGet$trackId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, ((TGTrackRealmProxyInterface) object).realmGet$trackId());
            // The existing row is cached under the source object before update runs. Any link back
            // to this track met while copying nested objects then resolves to this row.
            if (rowIndex != -1L) {
                realmObject = new io.realm.TGTrackRealmProxy(
                        realm.schema.getColumnInfo(TGTrack.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has the key, so the object is inserted by copy. The original update flag
                // still goes along for its nested objects.
                canUpdate = false;
            }
        }

        // update overwrites the found row's fields. copy creates a new row keyed by trackId.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's trackId and copies every field into it. Linked
     * TGLocation objects are taken from the cache or copied through
     * TGLocationRealmProxy.copyOrUpdate with the same update flag.
     */
    public static TGTrack copy(Realm realm, TGTrack newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        TGTrack realmObject = realm.createObject(TGTrack.class, ((TGTrackRealmProxyInterface) newObject).realmGet$trackId());
        // The new object is cached before links are followed, so a cycle that leads back to this
        // source object reuses this row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((TGTrackRealmProxyInterface) realmObject).realmSet$trackId(((TGTrackRealmProxyInterface) newObject).realmGet$trackId());
        ((TGTrackRealmProxyInterface) realmObject).realmSet$startPlace(((TGTrackRealmProxyInterface) newObject).realmGet$startPlace());
        ((TGTrackRealmProxyInterface) realmObject).realmSet$endPlace(((TGTrackRealmProxyInterface) newObject).realmGet$endPlace());

        // A null source link clears the link on the new row. A non-null one is resolved first
        // through the cache, and otherwise by copying or updating the TGLocation.
        TGLocation startLocationObj = ((TGTrackRealmProxyInterface) newObject).realmGet$startLocation();
        if (startLocationObj != null) {
            // The cache is keyed by the source object, so a TGLocation shared by several fields is
            // copied only once and every link points at the same row.
            TGLocation cachestartLocation = (TGLocation) cache.get(startLocationObj);
            if (cachestartLocation != null) {
                ((TGTrackRealmProxyInterface) realmObject).realmSet$startLocation(cachestartLocation);
            }
            else {
                ((TGTrackRealmProxyInterface) realmObject).realmSet$startLocation(TGLocationRealmProxy.copyOrUpdate(realm, startLocationObj, update, cache));
            }
        } else {
            ((TGTrackRealmProxyInterface) realmObject).realmSet$startLocation(null);
        }

        TGLocation endLocationObj = ((TGTrackRealmProxyInterface) newObject).realmGet$endLocation();
        if (endLocationObj != null) {
            TGLocation cacheendLocation = (TGLocation) cache.get(endLocationObj);
            if (cacheendLocation != null) {
                ((TGTrackRealmProxyInterface) realmObject).realmSet$endLocation(cacheendLocation);
            }
            else {
                ((TGTrackRealmProxyInterface) realmObject).realmSet$endLocation(TGLocationRealmProxy.copyOrUpdate(realm, endLocationObj, update, cache));
            }
        } else {
            ((TGTrackRealmProxyInterface) realmObject).realmSet$endLocation(null);
        }
        ((TGTrackRealmProxyInterface) realmObject).realmSet$startTime(((TGTrackRealmProxyInterface) newObject).realmGet$startTime());
        ((TGTrackRealmProxyInterface) realmObject).realmSet$endTime(((TGTrackRealmProxyInterface) newObject).realmGet$endTime());
        ((TGTrackRealmProxyInterface) realmObject).realmSet$mileage(((TGTrackRealmProxyInterface) newObject).realmGet$mileage());
        ((TGTrackRealmProxyInterface) realmObject).realmSet$oilWear(((TGTrackRealmProxyInterface) newObject).realmGet$oilWear());
        ((TGTrackRealmProxyInterface) realmObject).realmSet$vehicleId(((TGTrackRealmProxyInterface) newObject).realmGet$vehicleId());
        // The points are appended in source order, with each one resolved through the cache first.
        // A null source list leaves the new row's list as it is.
        RealmList<TGLocation> pointsList = ((TGTrackRealmProxyInterface) newObject).realmGet$points();
        if (pointsList != null) {
            RealmList<TGLocation> pointsRealmList = ((TGTrackRealmProxyInterface) realmObject).realmGet$points();
            // Here pointsRealmList is a local variable, the managed list of the new row, not the
            // field of this class.
            for (int i = 0; i < pointsList.size(); i++) {
                TGLocation pointsItem = pointsList.get(i);
                TGLocation cachepoints = (TGLocation) cache.get(pointsItem);
                if (cachepoints != null) {
                    pointsRealmList.add(cachepoints);
                }
                else {
                    pointsRealmList.add(TGLocationRealmProxy.copyOrUpdate(realm, pointsList.get(i), update, cache));
                }
            }
        }
        ((TGTrackRealmProxyInterface) realmObject).realmSet$acc(((TGTrackRealmProxyInterface) newObject).realmGet$acc());
        ((TGTrackRealmProxyInterface) realmObject).realmSet$finish(((TGTrackRealmProxyInterface) newObject).realmGet$finish());
        return realmObject;
    }

    /**
     * Builds a standalone TGTrack from a managed one, following links down to maxDepth. For
     * example, with maxDepth 1 a track at depth 0 gets its TGLocation links copied at depth 1. Any
     * link reached from depth 1 asks for depth 2, which is beyond maxDepth, so it comes back null.
     */
    public static TGTrack createDetachedCopy(TGTrack realmObject, int currentDepth, int maxDepth,Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Null input and depths past the limit both return null, and that null is what ends up in
        // the link field of the parent copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        TGTrack standaloneObject;
        // If the object was seen before at a depth no higher than now, the earlier copy is
        // complete enough and is returned. If it was first seen deeper, its copy is refilled from
        // this shallower depth so more of its links fit under the limit.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TGTrack)cachedObject.object;
            } else {
                // The cached standalone object is reused and overwritten, so every place that
                // already holds it sees the deeper copy. minDepth records the new, shallower
                // depth.
                standaloneObject = (TGTrack)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new copy is cached before its links are followed, so a cycle back to this object
            // returns this copy instead of recursing without end.
            standaloneObject = new TGTrack();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }

        ((TGTrackRealmProxyInterface)standaloneObject).realmSet$trackId(((TGTrackRealmProxyInterface)realmObject).realmGet$trackId());
        ((TGTrackRealmProxyInterface)standaloneObject).realmSet$startPlace(((TGTrackRealmProxyInterface)realmObject).realmGet$startPlace());
        ((TGTrackRealmProxyInterface)standaloneObject).realmSet$endPlace(((TGTrackRealmProxyInterface)realmObject).realmGet$endPlace());

        // Deep copy of startLocation
        ((TGTrackRealmProxyInterface)standaloneObject).realmSet$startLocation(TGLocationRealmProxy.createDetachedCopy(((TGTrackRealmProxyInterface)realmObject).realmGet$startLocation(), currentDepth + 1, maxDepth, cache));

        // Deep copy of endLocation
        ((TGTrackRealmProxyInterface)standaloneObject).realmSet$endLocation(TGLocationRealmProxy.createDetachedCopy(((TGTrackRealmProxyInterface)realmObject).realmGet$endLocation(), currentDepth + 1, maxDepth, cache));
        ((TGTrackRealmProxyInterface)standaloneObject).realmSet$startTime(((TGTrackRealmProxyInterface)realmObject).realmGet$startTime());
        ((TGTrackRealmProxyInterface)standaloneObject).realmSet$endTime(((TGTrackRealmProxyInterface)realmObject).realmGet$endTime());
        ((TGTrackRealmProxyInterface)standaloneObject).realmSet$mileage(((TGTrackRealmProxyInterface)realmObject).realmGet$mileage());
        ((TGTrackRealmProxyInterface)standaloneObject).realmSet$oilWear(((TGTrackRealmProxyInterface)realmObject).realmGet$oilWear());
        ((TGTrackRealmProxyInterface)standaloneObject).realmSet$vehicleId(((TGTrackRealmProxyInterface)realmObject).realmGet$vehicleId());

        // Deep copy of points
        if (currentDepth == maxDepth) {
            ((TGTrackRealmProxyInterface)standaloneObject).realmSet$points(null);
        } else {
            // The standalone list is attached to the copy before it is filled. Each element is
            // copied one level deeper, so elements beyond the limit are added as null.
            RealmList<TGLocation> managedpointsList = ((TGTrackRealmProxyInterface)realmObject).realmGet$points();
            RealmList<TGLocation> standalonepointsList = new RealmList<TGLocation>();
            ((TGTrackRealmProxyInterface)standaloneObject).realmSet$points(standalonepointsList);
            // At currentDepth equal to maxDepth the branch above sets points to null instead, so
            // this branch runs only when nextDepth is at most maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedpointsList.size();
            for (int i = 0; i < size; i++) {
                TGLocation item = TGLocationRealmProxy.createDetachedCopy(managedpointsList.get(i), nextDepth, maxDepth, cache);
                standalonepointsList.add(item);
            }
        }
        ((TGTrackRealmProxyInterface)standaloneObject).realmSet$acc(((TGTrackRealmProxyInterface)realmObject).realmGet$acc());
        ((TGTrackRealmProxyInterface)standaloneObject).realmSet$finish(((TGTrackRealmProxyInterface)realmObject).realmGet$finish());
        return standaloneObject;
    }

    /**
     * Overwrites every field of the managed realmObject except trackId, the key it was found by,
     * with values from newObject. Linked objects are resolved through the cache, or through
     * copyOrUpdate with update forced to true.
     */
    static TGTrack update(Realm realm, TGTrack realmObject, TGTrack newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((TGTrackRealmProxyInterface) realmObject).realmSet$startPlace(((TGTrackRealmProxyInterface) newObject).realmGet$startPlace());
        ((TGTrackRealmProxyInterface) realmObject).realmSet$endPlace(((TGTrackRealmProxyInterface) newObject).realmGet$endPlace());
        TGLocation startLocationObj = ((TGTrackRealmProxyInterface) newObject).realmGet$startLocation();
        if (startLocationObj != null) {
            TGLocation cachestartLocation = (TGLocation) cache.get(startLocationObj);
            if (cachestartLocation != null) {
                ((TGTrackRealmProxyInterface) realmObject).realmSet$startLocation(cachestartLocation);
            } else {
                ((TGTrackRealmProxyInterface) realmObject).realmSet$startLocation(TGLocationRealmProxy.copyOrUpdate(realm, startLocationObj, true, cache));
            }
        } else {
            ((TGTrackRealmProxyInterface) realmObject).realmSet$startLocation(null);
        }
        TGLocation endLocationObj = ((TGTrackRealmProxyInterface) newObject).realmGet$endLocation();
        if (endLocationObj != null) {
            TGLocation cacheendLocation = (TGLocation) cache.get(endLocationObj);
            if (cacheendLocation != null) {
                ((TGTrackRealmProxyInterface) realmObject).realmSet$endLocation(cacheendLocation);
            } else {
                ((TGTrackRealmProxyInterface) realmObject).realmSet$endLocation(TGLocationRealmProxy.copyOrUpdate(realm, endLocationObj, true, cache));
            }
        } else {
            ((TGTrackRealmProxyInterface) realmObject).realmSet$endLocation(null);
        }
        ((TGTrackRealmProxyInterface) realmObject).realmSet$startTime(((TGTrackRealmProxyInterface) newObject).realmGet$startTime());
        ((TGTrackRealmProxyInterface) realmObject).realmSet$endTime(((TGTrackRealmProxyInterface) newObject).realmGet$endTime());
        ((TGTrackRealmProxyInterface) realmObject).realmSet$mileage(((TGTrackRealmProxyInterface) newObject).realmGet$mileage());
        ((TGTrackRealmProxyInterface) realmObject).realmSet$oilWear(((TGTrackRealmProxyInterface) newObject).realmGet$oilWear());
        ((TGTrackRealmProxyInterface) realmObject).realmSet$vehicleId(((TGTrackRealmProxyInterface) newObject).realmGet$vehicleId());
        // The managed list is cleared before the source entries are added. The stored points end
        // up exactly as in newObject, or empty when the source list is null.
        RealmList<TGLocation> pointsList = ((TGTrackRealmProxyInterface) newObject).realmGet$points();
        RealmList<TGLocation> pointsRealmList = ((TGTrackRealmProxyInterface) realmObject).realmGet$points();
        // Clearing removes only the links from this track. The TGLocation rows they pointed at are
        // left alone.
        pointsRealmList.clear();
        if (pointsList != null) {
            for (int i = 0; i < pointsList.size(); i++) {
                TGLocation pointsItem = pointsList.get(i);
                TGLocation cachepoints = (TGLocation) cache.get(pointsItem);
                if (cachepoints != null) {
                    pointsRealmList.add(cachepoints);
                } else {
                    // Nested points are always passed with update true, so a TGLocation whose key
                    // already exists is overwritten instead of added again.
                    pointsRealmList.add(TGLocationRealmProxy.copyOrUpdate(realm, pointsList.get(i), true, cache));
                }
            }
        }
        ((TGTrackRealmProxyInterface) realmObject).realmSet$acc(((TGTrackRealmProxyInterface) newObject).realmGet$acc());
        ((TGTrackRealmProxyInterface) realmObject).realmSet$finish(((TGTrackRealmProxyInterface) newObject).realmGet$finish());
        return realmObject;
    }

    /**
     * Produces a one-line summary of the fields. Links are shown only as "TGLocation" or "null",
     * and points as its element count.
     */
    @Override
    public String toString() {
        // An invalid object has no row to read from, so a fixed text is returned before any
        // accessor could fail its validity check.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TGTrack = [");
        stringBuilder.append("{trackId:");
        stringBuilder.append(realmGet$trackId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startPlace:");
        stringBuilder.append(realmGet$startPlace() != null ? realmGet$startPlace() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endPlace:");
        stringBuilder.append(realmGet$endPlace() != null ? realmGet$endPlace() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startLocation:");
        // Only whether the link is set is shown, which keeps the linked object's own fields out of
        // this string.
        stringBuilder.append(realmGet$startLocation() != null ? "TGLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endLocation:");
        stringBuilder.append(realmGet$endLocation() != null ? "TGLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mileage:");
        stringBuilder.append(realmGet$mileage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oilWear:");
        stringBuilder.append(realmGet$oilWear());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleId:");
        stringBuilder.append(realmGet$vehicleId() != null ? realmGet$vehicleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{points:");
        // Reading the size creates and caches the points wrapper through realmGet$points if it did
        // not exist yet.
        stringBuilder.append("RealmList<TGLocation>[").append(realmGet$points().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{acc:");
        stringBuilder.append(realmGet$acc());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finish:");
        stringBuilder.append(realmGet$finish());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is built from the Realm path, the table name and the row index, the same three
     * values equals compares, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR-ing its upper 32 bits into the lower
        // ones. For example, 4294967297 becomes 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row, meaning the same Realm path, table
     * name and row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of using instanceof, so only another TGTrackRealmProxy can
        // be equal, never a standalone TGTrack.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.TGTrackRealmProxy aTGTrack = (io.realm.TGTrackRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTGTrack.realm.getPath();
        // Paths are compared with null allowed on both sides, so two null paths count as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTGTrack.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last, after the path and the table name already agree.
        if (row.getIndex() != aTGTrack.row.getIndex()) return false;

        return true;
    }

}
