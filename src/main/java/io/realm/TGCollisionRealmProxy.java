package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zalriria.lyx.model.TGCollision;
import com.zalriria.lyx.model.TGLocation;
import com.zalriria.lyx.model.TGPicture;
import com.zalriria.lyx.model.TGVideo;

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

public class TGCollisionRealmProxy extends com.zalriria.lyx.model.TGCollision
    implements RealmObjectProxy, TGCollisionRealmProxyInterface {

    /**
     * Resolves the column index of every model field once, so accessors address the row by number
     * instead of looking columns up by name on each read or write.
     */
    static final class TGCollisionColumnInfo extends ColumnInfo {

        public final long uuidIndex;
        public final long finishIndex;
        public final long placeIndex;
        public final long vehicleIdIndex;
        public final long locationIndex;
        public final long videoIndex;
        public final long pictureIndex;
        public final long collisionTypeIndex;
        public final long createdIndex;

        TGCollisionColumnInfo(String path, Table table) {
            // Sized for the nine fields, one entry per field in the same order as the index fields
            // above.
            Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.uuidIndex = getValidColumnIndex(path, table, "TGCollision", "uuid");
            indicesMap.put("uuid", this.uuidIndex);
            this.finishIndex = getValidColumnIndex(path, table, "TGCollision", "finish");
            indicesMap.put("finish", this.finishIndex);
            this.placeIndex = getValidColumnIndex(path, table, "TGCollision", "place");
            indicesMap.put("place", this.placeIndex);
            this.vehicleIdIndex = getValidColumnIndex(path, table, "TGCollision", "vehicleId");
            indicesMap.put("vehicleId", this.vehicleIdIndex);
            this.locationIndex = getValidColumnIndex(path, table, "TGCollision", "location");
            indicesMap.put("location", this.locationIndex);
            this.videoIndex = getValidColumnIndex(path, table, "TGCollision", "video");
            indicesMap.put("video", this.videoIndex);
            this.pictureIndex = getValidColumnIndex(path, table, "TGCollision", "picture");
            indicesMap.put("picture", this.pictureIndex);
            this.collisionTypeIndex = getValidColumnIndex(path, table, "TGCollision", "collisionType");
            indicesMap.put("collisionType", this.collisionTypeIndex);
            this.createdIndex = getValidColumnIndex(path, table, "TGCollision", "created");
            indicesMap.put("created", this.createdIndex);

            // Hands the name-to-index map to the ColumnInfo base class, alongside the typed index
            // fields that the accessors use.
            setIndicesMap(indicesMap);
        }

    }
    /**
     * Cast from the generic ColumnInfo in the constructor, so a proxy built with column info of
     * another class fails with a ClassCastException right away.
     */
    private final TGCollisionColumnInfo columnInfo;

    /**
     * Field names in schema order, wrapped as unmodifiable so that callers of getFieldNames cannot
     * alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
        static {
            List<String> fieldNames = new ArrayList<String>();
            fieldNames.add("uuid");
            fieldNames.add("finish");
            fieldNames.add("place");
            fieldNames.add("vehicleId");
            fieldNames.add("location");
            fieldNames.add("video");
            fieldNames.add("picture");
            fieldNames.add("collisionType");
            fieldNames.add("created");
            FIELD_NAMES = Collections.unmodifiableList(fieldNames);
        }


    /**
     * Only stores the column info; the realm and row fields are assigned by the caller afterwards,
     * as createOrUpdateUsingJsonObject and copyOrUpdate do right after construction.
     */
    TGCollisionRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TGCollisionColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        // Each getter first checks that the owning Realm can still be used and then reads straight
        // from the row, so the value always reflects what is currently stored.
        realm.checkIfValid();
        return (java.lang.String) this.row.getString(columnInfo.uuidIndex);
    }

    /**
     * uuid is the non-nullable primary key column, so null is refused here with an exception,
     * while the place and vehicleId setters write a null cell instead.
     */
    public void realmSet$uuid(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uuid to null.");
        }
        this.row.setString(columnInfo.uuidIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$finish() {
        realm.checkIfValid();
        // The column holds a 64-bit long and the cast narrows it to int; a stored value outside
        // int range wraps, for example 2147483648 reads back as -2147483648.
        return (int) this.row.getLong(columnInfo.finishIndex);
    }

    public void realmSet$finish(int value) {
        realm.checkIfValid();
        this.row.setLong(columnInfo.finishIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$place() {
        realm.checkIfValid();
        return (java.lang.String) this.row.getString(columnInfo.placeIndex);
    }

    /**
     * place is a nullable column, so null is stored as a null cell rather than rejected.
     */
    public void realmSet$place(String value) {
        realm.checkIfValid();
        if (value == null) {
            this.row.setNull(columnInfo.placeIndex);
            return;
        }
        this.row.setString(columnInfo.placeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$vehicleId() {
        realm.checkIfValid();
        return (java.lang.String) this.row.getString(columnInfo.vehicleIdIndex);
    }

    /**
     * Same null handling as place: null clears the cell, and any other string is written as given.
     */
    public void realmSet$vehicleId(String value) {
        realm.checkIfValid();
        if (value == null) {
            this.row.setNull(columnInfo.vehicleIdIndex);
            return;
        }
        this.row.setString(columnInfo.vehicleIdIndex, value);
    }

    /**
     * An unset link yields null; otherwise realm.get wraps the target row index in a TGLocation
     * object bound to this same Realm.
     */
    public TGLocation realmGet$location() {
        realm.checkIfValid();
        if (this.row.isNullLink(columnInfo.locationIndex)) {
            return null;
        }
        return realm.get(TGLocation.class, this.row.getLink(columnInfo.locationIndex));
    }

    /**
     * The link stores only the target's row index, so the value must be a valid object managed by
     * this very Realm instance; the check is a reference comparison, so an object from another
     * instance is rejected even when it uses the same file.
     */
    public void realmSet$location(TGLocation value) {
        realm.checkIfValid();
        if (value == null) {
            this.row.nullifyLink(columnInfo.locationIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        this.row.setLink(columnInfo.locationIndex, value.row.getIndex());
    }

    /**
     * Works like the location getter, but against the video link column and the TGVideo class.
     */
    public TGVideo realmGet$video() {
        realm.checkIfValid();
        if (this.row.isNullLink(columnInfo.videoIndex)) {
            return null;
        }
        return realm.get(TGVideo.class, this.row.getLink(columnInfo.videoIndex));
    }

    /**
     * Same rules as the location setter: null clears the link, and a non-null value must be valid
     * and owned by this Realm instance.
     */
    public void realmSet$video(TGVideo value) {
        realm.checkIfValid();
        if (value == null) {
            this.row.nullifyLink(columnInfo.videoIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        this.row.setLink(columnInfo.videoIndex, value.row.getIndex());
    }

    /**
     * Works like the location getter, but against the picture link column and the TGPicture class.
     */
    public TGPicture realmGet$picture() {
        realm.checkIfValid();
        if (this.row.isNullLink(columnInfo.pictureIndex)) {
            return null;
        }
        return realm.get(TGPicture.class, this.row.getLink(columnInfo.pictureIndex));
    }

    /**
     * Same rules as the location setter: null clears the link, and a non-null value must be valid
     * and owned by this Realm instance.
     */
    public void realmSet$picture(TGPicture value) {
        realm.checkIfValid();
        if (value == null) {
            this.row.nullifyLink(columnInfo.pictureIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        this.row.setLink(columnInfo.pictureIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public int realmGet$collisionType() {
        // Narrowed from the stored long to int in the same way as finish.
        realm.checkIfValid();
        return (int) this.row.getLong(columnInfo.collisionTypeIndex);
    }

    public void realmSet$collisionType(int value) {
        realm.checkIfValid();
        this.row.setLong(columnInfo.collisionTypeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long realmGet$created() {
        realm.checkIfValid();
        // Kept as a full long, so there is no narrowing here, unlike finish and collisionType.
        return (long) this.row.getLong(columnInfo.createdIndex);
    }

    public void realmSet$created(long value) {
        realm.checkIfValid();
        this.row.setLong(columnInfo.createdIndex, value);
    }

    /**
     * Creates the table only when it is missing, adding columns in the same order and with the
     * same nullability that validateTable later demands; an existing table is returned without any
     * check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGCollision")) {
            // Fetching the table registers it at this point, so a linked class that links back
            // here sees it as existing and the recursion below ends.
            Table table = transaction.getTable("class_TGCollision");
            table.addColumn(RealmFieldType.STRING, "uuid", false);
            table.addColumn(RealmFieldType.INTEGER, "finish", false);
            table.addColumn(RealmFieldType.STRING, "place", true);
            table.addColumn(RealmFieldType.STRING, "vehicleId", true);
            // A link column needs its target table to exist first, so a missing linked table is
            // created through its own proxy before the link is added.
            if (!transaction.hasTable("class_TGLocation")) {
                TGLocationRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "location", transaction.getTable("class_TGLocation"));
            if (!transaction.hasTable("class_TGVideo")) {
                TGVideoRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "video", transaction.getTable("class_TGVideo"));
            if (!transaction.hasTable("class_TGPicture")) {
                TGPictureRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "picture", transaction.getTable("class_TGPicture"));
            table.addColumn(RealmFieldType.INTEGER, "collisionType", false);
            table.addColumn(RealmFieldType.INTEGER, "created", false);
            // The search index and the primary key are set together because validateTable rejects
            // a uuid column that lacks either of them.
            table.addSearchIndex(table.getColumnIndex("uuid"));
            table.setPrimaryKey("uuid");
            return table;
        }
        return transaction.getTable("class_TGCollision");
    }

    /**
     * Checks the file's table against this model and throws RealmMigrationNeededException at the
     * first mismatch. The checks cover table presence, an exact column count of 9, and then for
     * each field its presence, type and nullability; uuid must also be the indexed primary key,
     * and each link must point to a table with the expected schema. The returned column info is
     * what the constructor needs.
     */
    public static TGCollisionColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TGCollision")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TGCollision class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TGCollision");
        // The column count must be exactly 9, so one extra column fails here even when all
        // expected fields are present.
        if (table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading columns 0 to 8 is within range because the count was confirmed to be 9 just
        // above.
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and link-target checks below
        // address columns by their resolved index.
        final TGCollisionColumnInfo columnInfo = new TGCollisionColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("uuid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uuid' in existing Realm file.");
        }
        // Primary keys must be non-nullable, which matches the uuid setter's refusal of null.
        if (table.isColumnNullable(columnInfo.uuidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uuid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uuid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column indices, so uuid must be the primary key itself and not merely a column
        // that exists.
        if (table.getPrimaryKey() != table.getColumnIndex("uuid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uuid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("uuid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("finish")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'finish' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("finish") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'finish' in existing Realm file.");
        }
        // A non-nullable int field needs a non-nullable column; the same rule applies to
        // collisionType and created below.
        if (table.isColumnNullable(columnInfo.finishIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'finish' does support null values in the existing Realm file. Use corresponding boxed type for field 'finish' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("place")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'place' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("place") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'place' in existing Realm file.");
        }
        // Here the rule is reversed: place and vehicleId must be nullable, because their setters
        // write null cells.
        if (!table.isColumnNullable(columnInfo.placeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'place' is required. Either set @Required to field 'place' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("location")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'location' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("location") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'TGLocation' for field 'location'");
        }
        if (!transaction.hasTable("class_TGLocation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_TGLocation' for field 'location'");
        }
        Table table_1 = transaction.getTable("class_TGLocation");
        // Compares the link target by schema rather than by name, so the target only has to match
        // the TGLocation table's columns.
        if (!table.getLinkTarget(columnInfo.locationIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'location': '" + table.getLinkTarget(columnInfo.locationIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("video")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'video' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("video") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'TGVideo' for field 'video'");
        }
        if (!transaction.hasTable("class_TGVideo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_TGVideo' for field 'video'");
        }
        Table table_2 = transaction.getTable("class_TGVideo");
        // Same schema comparison for the video link target.
        if (!table.getLinkTarget(columnInfo.videoIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'video': '" + table.getLinkTarget(columnInfo.videoIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("picture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'picture' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("picture") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'TGPicture' for field 'picture'");
        }
        if (!transaction.hasTable("class_TGPicture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_TGPicture' for field 'picture'");
        }
        Table table_3 = transaction.getTable("class_TGPicture");
        // Same schema comparison for the picture link target.
        if (!table.getLinkTarget(columnInfo.pictureIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'picture': '" + table.getLinkTarget(columnInfo.pictureIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("collisionType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'collisionType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("collisionType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'collisionType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.collisionTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'collisionType' does support null values in the existing Realm file. Use corresponding boxed type for field 'collisionType' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("created")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'created' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created' does support null values in the existing Realm file. Use corresponding boxed type for field 'created' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when all nine fields pass; the returned info is what the proxy constructor
        // needs.
        return columnInfo;

    }

    public static String getTableName() {
        // Uses the same "class_" prefix that initTable and validateTable use for the table names.
        return "class_TGCollision";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * In update mode, looks for an existing row whose uuid matches and edits it in place;
     * otherwise creates a new row. Afterwards only keys present in the JSON are written, and
     * absent keys keep their current or default values. For example, {"uuid":"a","finish":3} with
     * update true and an existing row "a" changes only finish to 3. Nested objects are created or
     * updated recursively with the same update flag.
     */
    @SuppressWarnings("cast")
    public static com.zalriria.lyx.model.TGCollision createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.zalriria.lyx.model.TGCollision obj = null;
        if (update) {
            Table table = realm.getTable(com.zalriria.lyx.model.TGCollision.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true both for an explicit null and for a missing key, so a JSON
            // object without uuid skips the lookup entirely.
            if (!json.isNull("uuid")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuid"));
                // -1 means no row has this key, and obj stays null so that the creation branch
                // below runs.
                if (rowIndex != -1L) {
                    // Built with this Realm's column info and bound to the found row, which is the
                    // same wiring createObject would produce for a new row.
                    obj = new TGCollisionRealmProxy(realm.schema.getColumnInfo(com.zalriria.lyx.model.TGCollision.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Chooses how to create the row: with the JSON uuid as key, with a null key, or without a
        // key when the JSON has no uuid at all.
        if (obj == null) {
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (com.zalriria.lyx.model.TGCollision) realm.createObject(com.zalriria.lyx.model.TGCollision.class, null);
                } else {
                    obj = (com.zalriria.lyx.model.TGCollision) realm.createObject(com.zalriria.lyx.model.TGCollision.class, json.getString("uuid"));
                }
            } else {
                obj = (com.zalriria.lyx.model.TGCollision) realm.createObject(com.zalriria.lyx.model.TGCollision.class);
            }
        }
        // uuid is written again after creation; a JSON null reaches the setter, which throws, so
        // "uuid": null never produces a valid object.
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                ((TGCollisionRealmProxyInterface) obj).realmSet$uuid(null);
            } else {
                ((TGCollisionRealmProxyInterface) obj).realmSet$uuid((String) json.getString("uuid"));
            }
        }
        // Primitive columns cannot hold null, so an explicit JSON null throws, while a missing key
        // leaves the value unchanged.
        if (json.has("finish")) {
            if (json.isNull("finish")) {
                throw new IllegalArgumentException("Trying to set non-nullable field finish to null.");
            } else {
                ((TGCollisionRealmProxyInterface) obj).realmSet$finish((int) json.getInt("finish"));
            }
        }
        if (json.has("place")) {
            if (json.isNull("place")) {
                ((TGCollisionRealmProxyInterface) obj).realmSet$place(null);
            } else {
                ((TGCollisionRealmProxyInterface) obj).realmSet$place((String) json.getString("place"));
            }
        }
        if (json.has("vehicleId")) {
            if (json.isNull("vehicleId")) {
                ((TGCollisionRealmProxyInterface) obj).realmSet$vehicleId(null);
            } else {
                ((TGCollisionRealmProxyInterface) obj).realmSet$vehicleId((String) json.getString("vehicleId"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                ((TGCollisionRealmProxyInterface) obj).realmSet$location(null);
            } else {
                // The nested JSON object is created or updated through the linked proxy before
                // linking, so the whole subtree lands in this Realm.
                TGLocation locationObj = TGLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("location"), update);
                ((TGCollisionRealmProxyInterface) obj).realmSet$location(locationObj);
            }
        }
        if (json.has("video")) {
            if (json.isNull("video")) {
                ((TGCollisionRealmProxyInterface) obj).realmSet$video(null);
            } else {
                // Same recursive handling as location, applied to the video link.
                TGVideo videoObj = TGVideoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("video"), update);
                ((TGCollisionRealmProxyInterface) obj).realmSet$video(videoObj);
            }
        }
        if (json.has("picture")) {
            if (json.isNull("picture")) {
                ((TGCollisionRealmProxyInterface) obj).realmSet$picture(null);
            } else {
                // Same recursive handling as location, applied to the picture link.
                TGPicture pictureObj = TGPictureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("picture"), update);
                ((TGCollisionRealmProxyInterface) obj).realmSet$picture(pictureObj);
            }
        }
        if (json.has("collisionType")) {
            if (json.isNull("collisionType")) {
                // Same rule as finish: JSON null is refused for a primitive column.
                throw new IllegalArgumentException("Trying to set non-nullable field collisionType to null.");
            } else {
                ((TGCollisionRealmProxyInterface) obj).realmSet$collisionType((int) json.getInt("collisionType"));
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                // Same rule as finish, applied to the long column.
                throw new IllegalArgumentException("Trying to set non-nullable field created to null.");
            } else {
                ((TGCollisionRealmProxyInterface) obj).realmSet$created((long) json.getLong("created"));
            }
        }
        // The returned object is always managed by realm, whichever creation path ran.
        return obj;
    }

    /**
     * Always creates a new row with no primary-key lookup or update, then reads the fields in
     * whatever order the stream gives them. Unknown names are skipped, and a JSON null on a
     * non-nullable field throws. The reader must be positioned at the start of an object and is
     * left just after its end.
     */
    @SuppressWarnings("cast")
    public static com.zalriria.lyx.model.TGCollision createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.zalriria.lyx.model.TGCollision obj = null;
        // The row is created before any field is read, without a key value; uuid is only filled in
        // when its name comes up in the stream.
        obj = realm.createObject(com.zalriria.lyx.model.TGCollision.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before calling the setter, which throws for uuid,
                    // so the reader is past the value when the exception leaves.
                    reader.skipValue();
                    ((TGCollisionRealmProxyInterface) obj).realmSet$uuid(null);
                } else {
                    ((TGCollisionRealmProxyInterface) obj).realmSet$uuid((String) reader.nextString());
                }
            } else if (name.equals("finish")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, so the reader stays aligned on the
                    // next name.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field finish to null.");
                } else {
                    ((TGCollisionRealmProxyInterface) obj).realmSet$finish((int) reader.nextInt());
                }
            } else if (name.equals("place")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null place is consumed and stored as a null cell.
                    reader.skipValue();
                    ((TGCollisionRealmProxyInterface) obj).realmSet$place(null);
                } else {
                    ((TGCollisionRealmProxyInterface) obj).realmSet$place((String) reader.nextString());
                }
            } else if (name.equals("vehicleId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null vehicleId is consumed and stored as a null cell, the same as place.
                    reader.skipValue();
                    ((TGCollisionRealmProxyInterface) obj).realmSet$vehicleId(null);
                } else {
                    ((TGCollisionRealmProxyInterface) obj).realmSet$vehicleId((String) reader.nextString());
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null link is consumed and leaves the link cleared.
                    reader.skipValue();
                    ((TGCollisionRealmProxyInterface) obj).realmSet$location(null);
                } else {
                    // The linked proxy reads the whole nested object, from its opening to its
                    // closing brace, so this loop resumes at the next name.
                    TGLocation locationObj = TGLocationRealmProxy.createUsingJsonStream(realm, reader);
                    ((TGCollisionRealmProxyInterface) obj).realmSet$location(locationObj);
                }
            } else if (name.equals("video")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGCollisionRealmProxyInterface) obj).realmSet$video(null);
                } else {
                    // Same as location: the nested video object is read completely by its own
                    // proxy.
                    TGVideo videoObj = TGVideoRealmProxy.createUsingJsonStream(realm, reader);
                    ((TGCollisionRealmProxyInterface) obj).realmSet$video(videoObj);
                }
            } else if (name.equals("picture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TGCollisionRealmProxyInterface) obj).realmSet$picture(null);
                } else {
                    // Same as location: the nested picture object is read completely by its own
                    // proxy.
                    TGPicture pictureObj = TGPictureRealmProxy.createUsingJsonStream(realm, reader);
                    ((TGCollisionRealmProxyInterface) obj).realmSet$picture(pictureObj);
                }
            } else if (name.equals("collisionType")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Null is consumed and then refused, as for finish.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field collisionType to null.");
                } else {
                    ((TGCollisionRealmProxyInterface) obj).realmSet$collisionType((int) reader.nextInt());
                }
            } else if (name.equals("created")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Null is consumed and then refused, as for finish.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field created to null.");
                } else {
                    ((TGCollisionRealmProxyInterface) obj).realmSet$created((long) reader.nextLong());
                }
            } else {
                // Keys that belong to no model field are skipped whole, including nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        // Closes the object opened above, leaving the reader ready for whatever follows it.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged if it already lives in a Realm with the same file path.
     * Otherwise, in update mode, it looks up the uuid and updates the matching row; when there is
     * no match, or update is false, it creates a new row through copy.
     */
    public static com.zalriria.lyx.model.TGCollision copyOrUpdate(Realm realm, com.zalriria.lyx.model.TGCollision object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The comparison is by file path, so an object managed by another instance of the same
        // file is returned as is, without copying.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.zalriria.lyx.model.TGCollision realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.zalriria.lyx.model.TGCollision.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((TGCollisionRealmProxyInterface) object).realmGet$uuid();
            // A null primary key is refused only in update mode; on the copy path the value goes
            // straight to createObject.
            if (value == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, ((TGCollisionRealmProxyInterface) object).realmGet$uuid());
            if (rowIndex != -1L) {
                realmObject = new TGCollisionRealmProxy(realm.schema.getColumnInfo(com.zalriria.lyx.model.TGCollision.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is mapped to its target before update runs, so links that lead
                // back to this object reuse the existing row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this uuid, so the object is copied as new even though update was
                // requested.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            // update receives the proxy bound to the matching row and overwrites everything except
            // uuid.
            return update(realm, realmObject, object, cache);
        } else {
            // The original update flag is still passed along so linked objects can be updated by
            // key inside copy.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with the source uuid as primary key, then copies every field across. Links
     * are resolved through the cache first, and otherwise through the linked proxy's copyOrUpdate.
     */
    public static com.zalriria.lyx.model.TGCollision copy(Realm realm, com.zalriria.lyx.model.TGCollision newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        com.zalriria.lyx.model.TGCollision realmObject = realm.createObject(com.zalriria.lyx.model.TGCollision.class, ((TGCollisionRealmProxyInterface) newObject).realmGet$uuid());
        // Registered before the links are copied so that a cycle or a shared reference back to
        // this object resolves to the new row instead of creating a duplicate.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((TGCollisionRealmProxyInterface) realmObject).realmSet$uuid(((TGCollisionRealmProxyInterface) newObject).realmGet$uuid());
        ((TGCollisionRealmProxyInterface) realmObject).realmSet$finish(((TGCollisionRealmProxyInterface) newObject).realmGet$finish());
        ((TGCollisionRealmProxyInterface) realmObject).realmSet$place(((TGCollisionRealmProxyInterface) newObject).realmGet$place());
        ((TGCollisionRealmProxyInterface) realmObject).realmSet$vehicleId(((TGCollisionRealmProxyInterface) newObject).realmGet$vehicleId());
        // Links are read from the source object as it stands, whether it is standalone or managed
        // elsewhere.
        TGLocation locationObj = ((TGCollisionRealmProxyInterface) newObject).realmGet$location();
        if (locationObj != null) {
            // A cache hit means this linked object was already copied during this operation, so
            // the existing copy is linked again, for example when several collisions share one
            // location.
            TGLocation cachelocation = (TGLocation) cache.get(locationObj);
            if (cachelocation != null) {
                ((TGCollisionRealmProxyInterface) realmObject).realmSet$location(cachelocation);
            }
            else {
                ((TGCollisionRealmProxyInterface) realmObject).realmSet$location(TGLocationRealmProxy.copyOrUpdate(realm, locationObj, update, cache));
            }
        } else {
            ((TGCollisionRealmProxyInterface) realmObject).realmSet$location(null);
        }
        // Same cache-or-copy resolution as location, applied to video.
        TGVideo videoObj = ((TGCollisionRealmProxyInterface) newObject).realmGet$video();;
        if (videoObj != null) {
            TGVideo cachevideo = (TGVideo) cache.get(videoObj);
            if (cachevideo != null) {
                ((TGCollisionRealmProxyInterface) realmObject).realmSet$video(cachevideo);
            }
            else {
                ((TGCollisionRealmProxyInterface) realmObject).realmSet$video(TGVideoRealmProxy.copyOrUpdate(realm, videoObj, update, cache));
            }
        } else {
            ((TGCollisionRealmProxyInterface) realmObject).realmSet$video(null);
        }
        // Same cache-or-copy resolution as location, applied to picture.
        TGPicture pictureObj = ((TGCollisionRealmProxyInterface) newObject).realmGet$picture();;
        if (pictureObj != null) {
            TGPicture cachepicture = (TGPicture) cache.get(pictureObj);
            if (cachepicture != null) {
                ((TGCollisionRealmProxyInterface) realmObject).realmSet$picture(cachepicture);
            }
            else {
                ((TGCollisionRealmProxyInterface) realmObject).realmSet$picture(TGPictureRealmProxy.copyOrUpdate(realm, pictureObj, update, cache));
            }
        } else {
            ((TGCollisionRealmProxyInterface) realmObject).realmSet$picture(null);
        }
        ((TGCollisionRealmProxyInterface) realmObject).realmSet$collisionType(((TGCollisionRealmProxyInterface) newObject).realmGet$collisionType());
        ((TGCollisionRealmProxyInterface) realmObject).realmSet$created(((TGCollisionRealmProxyInterface) newObject).realmGet$created());
        // Every field of the source, links included, has now been written to the new row.
        return realmObject;
    }

    /**
     * Builds a plain standalone TGCollision from a managed one, following links only while
     * currentDepth stays within maxDepth. With maxDepth 0, the collision is copied at depth 0, and
     * its links are requested at depth 1, so they come back null and only the scalar fields
     * remain. The cache makes an object reached more than once map to one standalone instance.
     */
    public static com.zalriria.lyx.model.TGCollision createDetachedCopy(com.zalriria.lyx.model.TGCollision realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Reached maxDepth
        if (currentDepth > maxDepth || realmObject == null) {
            // A null link also ends here, so missing links stay null in the copy.
            return null;
        }
        com.zalriria.lyx.model.TGCollision standaloneObject;
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        // An object that was already copied is reused; it is filled again only when reached at a
        // shallower depth, because more levels then fit under maxDepth.
        if (cachedObject != null) {
            // Object in cache but with lower depth
            if (currentDepth < cachedObject.minDepth) {
                // For example, an object first reached at depth 2 and later at depth 1 keeps its
                // instance, but its links are rebuilt one level deeper.
                standaloneObject = (com.zalriria.lyx.model.TGCollision) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                // Reached at the same or a greater depth than before, the earlier copy already
                // holds as much as this pass could add.
                return (com.zalriria.lyx.model.TGCollision) cachedObject.object;
            }
        } else {
            // A plain model instance, not a proxy, so its accessors store values in memory instead
            // of a row, and it is cached before its links are followed.
            standaloneObject = new com.zalriria.lyx.model.TGCollision();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, (RealmObject) standaloneObject));
        }

        ((TGCollisionRealmProxyInterface) standaloneObject).realmSet$uuid(((TGCollisionRealmProxyInterface) realmObject).realmGet$uuid());
        ((TGCollisionRealmProxyInterface) standaloneObject).realmSet$finish(((TGCollisionRealmProxyInterface) realmObject).realmGet$finish());
        ((TGCollisionRealmProxyInterface) standaloneObject).realmSet$place(((TGCollisionRealmProxyInterface) realmObject).realmGet$place());
        ((TGCollisionRealmProxyInterface) standaloneObject).realmSet$vehicleId(((TGCollisionRealmProxyInterface) realmObject).realmGet$vehicleId());

        // Deep copy of location
        ((TGCollisionRealmProxyInterface) standaloneObject).realmSet$location(TGLocationRealmProxy.createDetachedCopy(((TGCollisionRealmProxyInterface) realmObject).realmGet$location(), currentDepth + 1, maxDepth, cache));

        // Deep copy of video
        ((TGCollisionRealmProxyInterface) standaloneObject).realmSet$video(TGVideoRealmProxy.createDetachedCopy(((TGCollisionRealmProxyInterface) realmObject).realmGet$video(), currentDepth + 1, maxDepth, cache));

        // Deep copy of picture
        ((TGCollisionRealmProxyInterface) standaloneObject).realmSet$picture(TGPictureRealmProxy.createDetachedCopy(((TGCollisionRealmProxyInterface) realmObject).realmGet$picture(), currentDepth + 1, maxDepth, cache));
        ((TGCollisionRealmProxyInterface) standaloneObject).realmSet$collisionType(((TGCollisionRealmProxyInterface) realmObject).realmGet$collisionType());
        ((TGCollisionRealmProxyInterface) standaloneObject).realmSet$created(((TGCollisionRealmProxyInterface) realmObject).realmGet$created());
        // Linked objects beyond the depth limit are null in the returned copy.
        return standaloneObject;
    }

    /**
     * Overwrites all fields of the managed row except uuid, which is the key that matched it, with
     * the values from newObject. Linked objects always go through copyOrUpdate with update true,
     * whatever flag the outer call used, so linked rows with existing keys are edited rather than
     * duplicated.
     */
    static com.zalriria.lyx.model.TGCollision update(Realm realm, com.zalriria.lyx.model.TGCollision realmObject, com.zalriria.lyx.model.TGCollision newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((TGCollisionRealmProxyInterface) realmObject).realmSet$finish(((TGCollisionRealmProxyInterface) newObject).realmGet$finish());
        ((TGCollisionRealmProxyInterface) realmObject).realmSet$place(((TGCollisionRealmProxyInterface) newObject).realmGet$place());
        ((TGCollisionRealmProxyInterface) realmObject).realmSet$vehicleId(((TGCollisionRealmProxyInterface) newObject).realmGet$vehicleId());
        // A null link in newObject clears the stored link, so update replaces links rather than
        // merging them.
        TGLocation locationObj = ((TGCollisionRealmProxyInterface) newObject).realmGet$location();
        if (locationObj != null) {
            // Reuses a linked object already handled in this operation before falling back to
            // copyOrUpdate.
            TGLocation cachelocation = (TGLocation) cache.get(locationObj);
            if (cachelocation != null) {
                ((TGCollisionRealmProxyInterface) realmObject).realmSet$location(cachelocation);
            }
            else {
                ((TGCollisionRealmProxyInterface) realmObject).realmSet$location(TGLocationRealmProxy.copyOrUpdate(realm, locationObj, true, cache));
            }
        } else {
            ((TGCollisionRealmProxyInterface) realmObject).realmSet$location(null);
        }
        // Same handling as location, applied to video.
        TGVideo videoObj = ((TGCollisionRealmProxyInterface) newObject).realmGet$video();;
        if (videoObj != null) {
            TGVideo cachevideo = (TGVideo) cache.get(videoObj);
            if (cachevideo != null) {
                ((TGCollisionRealmProxyInterface) realmObject).realmSet$video(cachevideo);
            }
            else {
                ((TGCollisionRealmProxyInterface) realmObject).realmSet$video(TGVideoRealmProxy.copyOrUpdate(realm, videoObj, true, cache));
            }
        } else {
            ((TGCollisionRealmProxyInterface) realmObject).realmSet$video(null);
        }
        // Same handling as location, applied to picture.
        TGPicture pictureObj = ((TGCollisionRealmProxyInterface) newObject).realmGet$picture();;
        if (pictureObj != null) {
            TGPicture cachepicture = (TGPicture) cache.get(pictureObj);
            if (cachepicture != null) {
                ((TGCollisionRealmProxyInterface) realmObject).realmSet$picture(cachepicture);
            }
            else {
                ((TGCollisionRealmProxyInterface) realmObject).realmSet$picture(TGPictureRealmProxy.copyOrUpdate(realm, pictureObj, true, cache));
            }
        } else {
            ((TGCollisionRealmProxyInterface) realmObject).realmSet$picture(null);
        }
        ((TGCollisionRealmProxyInterface) realmObject).realmSet$collisionType(((TGCollisionRealmProxyInterface) newObject).realmGet$collisionType());
        ((TGCollisionRealmProxyInterface) realmObject).realmSet$created(((TGCollisionRealmProxyInterface) newObject).realmGet$created());
        // Returns the same managed proxy that was passed in, now holding newObject's values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is never read, because the getters would fail on its row.
        if (!isValid()) {
            return "Invalid object";
        }
        // Output has the form TGCollision = [{uuid:...},{finish:...},...], with one braced pair
        // per field in schema order.
        StringBuilder stringBuilder = new StringBuilder("TGCollision = [");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finish:");
        stringBuilder.append(realmGet$finish());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{place:");
        // Null strings are printed as the text "null".
        stringBuilder.append(realmGet$place() != null ? realmGet$place() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicleId:");
        stringBuilder.append(realmGet$vehicleId() != null ? realmGet$vehicleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        // Linked objects appear only as their type name or "null", so printing never recurses into
        // the linked objects' own fields.
        stringBuilder.append(realmGet$location() != null ? "TGLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{video:");
        stringBuilder.append(realmGet$video() != null ? "TGVideo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picture:");
        stringBuilder.append(realmGet$picture() != null ? "TGPicture" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collisionType:");
        stringBuilder.append(realmGet$collisionType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

  @Override
  public int hashCode() {
     // The hash mixes the Realm path, table name and row index, the same three values equals
     // compares, so equal proxies get equal hashes.
     String realmName = realm.getPath();
     String tableName = row.getTable().getName();
     long rowIndex = row.getIndex();

     int result = 17;
     result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
     result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
     // Folds the 64-bit index into an int; for row 5 the high half is zero and the term is simply
     // 5.
     result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
     return result;
  }

  /**
   * Two proxies are equal when they point at the same row index of the same table in a Realm with
   * the same path; field values are not compared, so proxies from different instances of one file
   * can be equal.
   */
  @Override
  public boolean equals(Object o) {
     if (this == o) return true;
     // The exact-class check means a standalone TGCollision never equals a proxy, even when it
     // holds the same values.
     if (o == null || getClass() != o.getClass()) return false;

     TGCollisionRealmProxy aTGCollision = (TGCollisionRealmProxy)o;

     String path = realm.getPath();
     String otherPath = aTGCollision.realm.getPath();
     // Both paths may be null; two nulls count as a match, and a single null does not.
     if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

     String tableName = row.getTable().getName();
     String otherTableName = aTGCollision.row.getTable().getName();
     if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

     // The index comparison is last because it is the only one that can tell rows of the same
     // table apart.
     if (row.getIndex() != aTGCollision.row.getIndex()) return false;

     return true;
  }

}
