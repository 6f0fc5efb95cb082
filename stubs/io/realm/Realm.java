// Stand-in for Realm 0.88 (io.realm): an in-memory database whose tables are written to the
// configured file on each commit and read back when it is opened. Objects are the app's generated
// proxies over table rows; one instance, used on the main thread.
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.SharedGroup;
import io.realm.internal.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Realm {
    private final RealmConfiguration configuration;
    final SharedGroup group;
    final RealmSchema schema = new RealmSchema();

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.group = new SharedGroup(configuration.getFile());
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        // Every call builds a new Realm and reads the file again, whereas Realm hands a cached,
        // reference-counted instance to repeated calls on the same thread.
        Realm realm = new Realm(configuration);
        try {
            realm.initializeSchema();
        } catch (RealmMigrationNeededException e) {
            if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                throw e;
            }
            realm.group.deleteAll();
            realm.initializeSchema();
        }
        return realm;
    }

    /** Creates the tables of a new file, then checks every table against its model. */
    private void initializeSchema() {
        ImplicitTransaction transaction = new ImplicitTransaction(group);
        group.beginTransaction();
        try {
            if (group.getSchemaVersion() == -1) {
                group.setSchemaVersion(configuration.getSchemaVersion());
                for (Class<? extends RealmObject> clazz : DefaultRealmModuleMediator.MODEL_CLASSES) {
                    DefaultRealmModuleMediator.createTable(clazz, transaction);
                }
            } else if (group.getSchemaVersion() != configuration.getSchemaVersion()) {
                throw new RealmMigrationNeededException(getPath(), "Realm on disk need to migrate from v"
                        + group.getSchemaVersion() + " to v" + configuration.getSchemaVersion());
            }
            for (Class<? extends RealmObject> clazz : DefaultRealmModuleMediator.MODEL_CLASSES) {
                schema.put(clazz, DefaultRealmModuleMediator.validateTable(clazz, transaction));
            }
        } finally {
            group.commitTransaction();
        }
    }

    public String getPath() {
        return configuration.getPath();
    }

    /** The one instance is never closed and is used on one thread, so it is always valid. */
    void checkIfValid() {
    }

    public void beginTransaction() {
        group.beginTransaction();
    }

    public void commitTransaction() {
        group.commitTransaction();
    }

    public Table getTable(Class<? extends RealmObject> clazz) {
        return group.getTable("class_" + clazz.getSimpleName());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmObject> RealmResults<E> allObjectsSorted(Class<E> clazz, String fieldName, Sort sortOrder) {
        return where(clazz).findAllSorted(fieldName, sortOrder);
    }

    /** Deletes every object of the class. */
    public void clear(Class<? extends RealmObject> clazz) {
        getTable(clazz).clear();
    }

    <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        E object = DefaultRealmModuleMediator.newInstance(clazz, schema.getColumnInfo(clazz));
        object.realm = this;
        object.row = getTable(clazz).getUncheckedRow(rowIndex);
        return object;
    }

    /** On a table with a primary key the new row gets the default key, "". */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        Table table = getTable(clazz);
        return table.hasPrimaryKey() ? createObject(clazz, "") : get(clazz, table.addEmptyRow());
    }

    <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        Table table = getTable(clazz);
        if (!(primaryKeyValue instanceof String)) {
            throw new IllegalArgumentException("Primary key value is not a String: " + primaryKeyValue);
        }
        if (table.findFirstString(table.getPrimaryKey(), (String) primaryKeyValue) != -1) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        long rowIndex = table.addEmptyRow();
        table.getUncheckedRow(rowIndex).setString(table.getPrimaryKey(), (String) primaryKeyValue);
        return get(clazz, rowIndex);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkHasPrimaryKey(object instanceof io.realm.internal.RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());
        return DefaultRealmModuleMediator.copyOrUpdate(this, object, true);
    }

    /** A standalone object goes in as a new row, or updates the row with its key. */
    <E extends RealmObject> E copyToRealm(E object) {
        Class<?> clazz = object.getClass();
        // With a primary key this updates the row that has the same key, whereas Realm's
        // copyToRealm fails on a duplicate key.
        return DefaultRealmModuleMediator.copyOrUpdate(this, object, getTable(clazz.asSubclass(RealmObject.class)).hasPrimaryKey());
    }

    public <E extends RealmObject> E createObjectFromJson(Class<E> clazz, String json) {
        return fromJson(clazz, json, false);
    }

    public <E extends RealmObject> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        checkHasPrimaryKey(clazz);
        return fromJson(clazz, json, true);
    }

    public <E extends RealmObject> void createAllFromJson(Class<E> clazz, String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                DefaultRealmModuleMediator.createOrUpdateUsingJsonObject(clazz, this, array.getJSONObject(i), false);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not create Json array from string", e);
        }
    }

    private <E extends RealmObject> E fromJson(Class<E> clazz, String json, boolean update) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return DefaultRealmModuleMediator.createOrUpdateUsingJsonObject(clazz, this, new JSONObject(json), update);
        } catch (JSONException e) {
            // Malformed JSON gives IllegalArgumentException here and in createAllFromJson, whereas
            // Realm throws its RealmException.
            throw new IllegalArgumentException("Could not create JSON object from string", e);
        }
    }

    private void checkHasPrimaryKey(Class<?> clazz) {
        if (!getTable(clazz.asSubclass(RealmObject.class)).hasPrimaryKey()) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }
}
