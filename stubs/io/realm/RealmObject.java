// Stand-in for Realm 0.88 (io.realm): the base of every model. A managed object is a generated
// proxy over a table row; a standalone one has no row.
package io.realm;

import io.realm.internal.UncheckedRow;

public abstract class RealmObject {
    protected transient Realm realm;
    protected transient UncheckedRow row;

    public final boolean isValid() {
        return row != null && row.isAttached();
    }

    /** Deletes this object's row; only inside a transaction. */
    public void removeFromRealm() {
        if (row == null) {
            throw new IllegalArgumentException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.checkIfValid();
        row.getTable().remove(row.getIndex());
    }
}
