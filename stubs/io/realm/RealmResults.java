// Stand-in for Realm 0.88 (io.realm): the live results of a query; they follow every write.
package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final RealmQuery<E> query;
    private final long sortColumn;
    private final Sort sortOrder;
    private List<Long> rows;
    private long version = -1;

    RealmResults(Realm realm, Class<E> clazz, RealmQuery<E> query, long sortColumn, Sort sortOrder) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<Long> rows() {
        // Realm keeps a native view that updates itself as the data changes, but this stub reruns
        // the query and the sort in Java whenever the group version has moved since the last read.
        if (version != realm.group.getVersion()) {
            rows = query.matchingRows();
            if (sortColumn != -1) {
                final Table table = realm.getTable(clazz);
                Comparator<Long> byValue = Comparator.comparing(
                        index -> (Comparable) table.getUncheckedRow(index).getValue(sortColumn),
                        Comparator.nullsFirst(Comparator.naturalOrder()));
                Collections.sort(rows, sortOrder == Sort.ASCENDING ? byValue : byValue.reversed());
            }
            version = realm.group.getVersion();
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    public E first() {
        return get(0);
    }

    public E last() {
        return get(size() - 1);
    }

    /** Deletes the matching objects from the Realm; only inside a transaction. */
    @Override
    public void clear() {
        Table table = realm.getTable(clazz);
        for (Long index : new ArrayList<Long>(rows())) {
            table.remove(index);
        }
    }
}
