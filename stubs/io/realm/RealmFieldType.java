// Stand-in for Realm 0.88 (io.realm): the column types the proxies declare.
package io.realm;

public enum RealmFieldType {
    /**
     * Realm also has BINARY, DATE, FLOAT and further types, which are absent here.
     */
    INTEGER, BOOLEAN, STRING, DOUBLE, OBJECT, LIST
}
