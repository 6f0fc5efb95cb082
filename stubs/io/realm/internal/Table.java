// Stand-in for Realm 0.88 (io.realm.internal): one table with typed columns and rows. Row indices
// stay stable: a deleted row leaves an empty slot, and links to it are cleared.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Table implements TableOrView, Serializable {
    public static final boolean NULLABLE = true;
    public static final boolean NOT_NULLABLE = false;
    static final long NO_PRIMARY_KEY = -2;

    static class Column implements Serializable {
        final String name;
        final RealmFieldType type;
        final boolean nullable;
        final String linkTarget;

        Column(String name, RealmFieldType type, boolean nullable, String linkTarget) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.linkTarget = linkTarget;
        }
    }

    private final String name;
    private final List<Column> columns = new ArrayList<Column>();
    private final Set<Long> searchIndices = new HashSet<Long>();
    private long primaryKey = NO_PRIMARY_KEY;
    final List<Object[]> rows = new ArrayList<Object[]>();
    private transient SharedGroup group;

    Table(String name) {
        this.name = name;
    }

    void attach(SharedGroup group) {
        this.group = group;
    }

    SharedGroup getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public long addColumn(RealmFieldType type, String name, boolean nullable) {
        columns.add(new Column(name, type, nullable, null));
        return columns.size() - 1;
    }

    public long addColumnLink(RealmFieldType type, String name, Table target) {
        columns.add(new Column(name, type, true, target.getName()));
        return columns.size() - 1;
    }

    /**
     * Accepts any column whatever its type, whereas Realm throws for a column type it cannot
     * index.
     */
    public void addSearchIndex(long columnIndex) {
        searchIndices.add(columnIndex);
    }

    public boolean hasSearchIndex(long columnIndex) {
        return searchIndices.contains(columnIndex);
    }

    /** An empty name means the table has no primary key. */
    public void setPrimaryKey(String columnName) {
        primaryKey = columnName.isEmpty() ? NO_PRIMARY_KEY : getColumnIndex(columnName);
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public boolean hasPrimaryKey() {
        return primaryKey != NO_PRIMARY_KEY;
    }

    public long getColumnCount() {
        return columns.size();
    }

    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return -1;
    }

    public String getColumnName(long columnIndex) {
        return columns.get((int) columnIndex).name;
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columns.get((int) columnIndex).type;
    }

    public boolean isColumnNullable(long columnIndex) {
        return columns.get((int) columnIndex).nullable;
    }

    public Table getLinkTarget(long columnIndex) {
        return group.getTable(columns.get((int) columnIndex).linkTarget);
    }

    public boolean hasSameSchema(Table other) {
        if (other.columns.size() != columns.size()) {
            return false;
        }
        for (int i = 0; i < columns.size(); i++) {
            Column a = columns.get(i), b = other.columns.get(i);
            if (!a.name.equals(b.name) || a.type != b.type || a.nullable != b.nullable) {
                return false;
            }
        }
        return true;
    }

    public long findFirstString(long columnIndex, String value) {
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = rows.get(i);
            if (row != null && value.equals(row[(int) columnIndex])) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public UncheckedRow getUncheckedRow(long rowIndex) {
        return new UncheckedRow(this, rowIndex);
    }

    /** Indices of the rows that are not deleted, in insertion order. */
    public List<Long> rowIndices() {
        List<Long> indices = new ArrayList<Long>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) != null) {
                indices.add((long) i);
            }
        }
        return indices;
    }

    /** Adds a row with each column's default value and returns its index. */
    public long addEmptyRow() {
        group.changed();
        Object[] row = new Object[columns.size()];
        for (int i = 0; i < row.length; i++) {
            Column column = columns.get(i);
            switch (column.type) {
                case STRING: row[i] = column.nullable ? null : ""; break;
                // Integer and boolean columns start at 0 and false even when nullable, whereas in
                // Realm a nullable column of a new row starts as null.
                case INTEGER: row[i] = 0L; break;
                case DOUBLE: row[i] = column.nullable ? null : 0.0; break;
                case BOOLEAN: row[i] = false; break;
                case LIST: row[i] = new ArrayList<Long>(); break;
                default: row[i] = null;
            }
        }
        rows.add(row);
        return rows.size() - 1;
    }

    /** Deletes a row and clears every link that pointed at it. */
    public void remove(long rowIndex) {
        group.changed();
        rows.set((int) rowIndex, null);
        for (Table table : group.tables()) {
            for (int c = 0; c < table.columns.size(); c++) {
                Column column = table.columns.get(c);
                if (!name.equals(column.linkTarget)) {
                    continue;
                }
                for (Object[] row : table.rows) {
                    if (row == null) {
                        continue;
                    }
                    if (column.type == RealmFieldType.OBJECT && Long.valueOf(rowIndex).equals(row[c])) {
                        row[c] = null;
                    } else if (column.type == RealmFieldType.LIST) {
                        ((List<?>) row[c]).removeIf(l -> (Long) l == rowIndex);
                    }
                }
            }
        }
    }

    public void clear() {
        for (Long index : rowIndices()) {
            remove(index);
        }
    }

    Object get(long rowIndex, long columnIndex) {
        return cells(rowIndex)[(int) columnIndex];
    }

    void set(long rowIndex, long columnIndex, Object value) {
        group.changed();
        cells(rowIndex)[(int) columnIndex] = value;
    }

    boolean isAttached(long rowIndex) {
        return rowIndex < rows.size() && rows.get((int) rowIndex) != null;
    }

    private Object[] cells(long rowIndex) {
        Object[] row = rows.get((int) rowIndex);
        if (row == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return row;
    }
}
