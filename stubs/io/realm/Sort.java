// Stand-in for Realm 0.88 (io.realm): sort order of findAllSorted.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
