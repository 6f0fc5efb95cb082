// Stand-in for Realm 0.88 (io.realm.internal).
package io.realm.internal;

public interface TableOrView {
    int NO_MATCH = -1;
}
