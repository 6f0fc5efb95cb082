// Stand-in for Realm 0.88 (io.realm.internal): the proxies' view of the tables while a schema is set up.
package io.realm.internal;

public class ImplicitTransaction {
    private final SharedGroup group;

    public ImplicitTransaction(SharedGroup group) {
        this.group = group;
    }

    public boolean hasTable(String name) {
        return group.hasTable(name);
    }

    /** Creates the table when it is absent. */
    public Table getTable(String name) {
        return group.getTable(name);
    }

    public String getPath() {
        return group.getPath();
    }
}
