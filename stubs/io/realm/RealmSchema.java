// Stand-in for Realm 0.88 (io.realm): the column indices that each model's validateTable found.
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.HashMap;
import java.util.Map;

class RealmSchema {
    private final Map<Class<? extends RealmObject>, ColumnInfo> columnInfo = new HashMap<Class<? extends RealmObject>, ColumnInfo>();

    ColumnInfo getColumnInfo(Class<? extends RealmObject> clazz) {
        ColumnInfo info = columnInfo.get(clazz);
        if (info == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        return info;
    }

    void put(Class<? extends RealmObject> clazz, ColumnInfo info) {
        columnInfo.put(clazz, info);
    }
}
