// Stand-in for Realm 0.88 (io.realm.internal): all tables of one Realm file, kept in memory and
// written to the file on each commit.
package io.realm.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class SharedGroup {
    private final File file;
    private Map<String, Table> tables = new LinkedHashMap<String, Table>();
    private long schemaVersion = -1;
    private boolean inTransaction;
    private long version;

    public SharedGroup(File file) {
        this.file = file;
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                Stored stored = (Stored) in.readObject();
                tables = stored.tables;
                schemaVersion = stored.schemaVersion;
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
            for (Table table : tables.values()) {
                table.attach(this);
            }
        }
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            table.attach(this);
            tables.put(name, table);
        }
        return table;
    }

    Iterable<Table> tables() {
        return tables.values();
    }

    /**
     * Writes go straight into the tables in memory and there is no cancel, so changes made before
     * a failure stay, unlike Realm, whose cancelTransaction drops them.
     */
    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new Stored(tables, schemaVersion));
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    public void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Called by every write; it checks the transaction and moves the version on. */
    void changed() {
        checkInTransaction();
        // The version moves on with each single write, even in an open transaction, whereas
        // Realm's version moves on once per committed transaction.
        version++;
    }

    /** Grows with every write, so live results know when to look again. */
    public long getVersion() {
        return version;
    }

    /** Drops every table and the file, for a Realm whose schema needs a migration. */
    public void deleteAll() {
        tables = new LinkedHashMap<String, Table>();
        schemaVersion = -1;
        file.delete();
    }

    private static class Stored implements Serializable {
        final Map<String, Table> tables;
        final long schemaVersion;

        Stored(Map<String, Table> tables, long schemaVersion) {
            this.tables = tables;
            this.schemaVersion = schemaVersion;
        }
    }
}
