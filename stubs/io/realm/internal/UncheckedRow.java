// Stand-in for Realm 0.88 (io.realm.internal): one row of a table, read and written by the proxies.
package io.realm.internal;

import java.util.List;

public class UncheckedRow {
    private final Table table;
    private final long index;

    UncheckedRow(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isAttached() {
        return table.isAttached(index);
    }

    public String getString(long column) {
        return (String) table.get(index, column);
    }

    public void setString(long column, String value) {
        table.set(index, column, value);
    }

    public long getLong(long column) {
        return (Long) table.get(index, column);
    }

    public void setLong(long column, long value) {
        table.set(index, column, value);
    }

    public double getDouble(long column) {
        return (Double) table.get(index, column);
    }

    public void setDouble(long column, double value) {
        table.set(index, column, value);
    }

    public boolean getBoolean(long column) {
        return (Boolean) table.get(index, column);
    }

    public void setBoolean(long column, boolean value) {
        table.set(index, column, value);
    }

    public boolean isNull(long column) {
        return table.get(index, column) == null;
    }

    public void setNull(long column) {
        table.set(index, column, null);
    }

    public long getLink(long column) {
        return (Long) table.get(index, column);
    }

    public void setLink(long column, long value) {
        table.set(index, column, value);
    }

    public boolean isNullLink(long column) {
        return table.get(index, column) == null;
    }

    public void nullifyLink(long column) {
        table.set(index, column, null);
    }

    @SuppressWarnings("unchecked")
    public LinkView getLinkList(long column) {
        return new LinkView(table, (List<Long>) table.get(index, column));
    }

    /** The value of a column, boxed, for queries and sorting. */
    public Object getValue(long column) {
        return table.get(index, column);
    }
}
