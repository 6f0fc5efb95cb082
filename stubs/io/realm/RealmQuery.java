// Stand-in for Realm 0.88 (io.realm): a query over one model's table.
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Predicate<Object>> conditions = new ArrayList<Predicate<Object>>();
    private final List<Long> columns = new ArrayList<Long>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> condition) {
        columns.add(column(fieldName));
        conditions.add(condition);
        return this;
    }

    /**
     * Only plain field names of this table resolve here; a dotted path through a link, which Realm
     * accepts, throws IllegalArgumentException.
     */
    long column(String fieldName) {
        long index = table.getColumnIndex(fieldName);
        if (index == -1) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        return index;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> value == null ? v == null : v != null && ((Number) v).longValue() == value);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return add(fieldName, v -> ((Number) v).longValue() < value);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v != null && value != null && ((String) v).contains(value));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return add(fieldName, v -> v != null && value != null && ((String) v).endsWith(value));
    }

    /** Indices of the matching rows, in table order. */
    List<Long> matchingRows() {
        List<Long> result = new ArrayList<Long>();
        for (Long index : table.rowIndices()) {
            UncheckedRow row = table.getUncheckedRow(index);
            boolean matches = true;
            for (int i = 0; i < conditions.size() && matches; i++) {
                matches = conditions.get(i).test(row.getValue(columns.get(i)));
            }
            if (matches) {
                result.add(index);
            }
        }
        return result;
    }

    public E findFirst() {
        List<Long> rows = matchingRows();
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0));
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, clazz, this, -1, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<E>(realm, clazz, this, column(fieldName), sortOrder);
    }
}
