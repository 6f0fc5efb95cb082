// Stand-in for Realm 0.88 (io.realm.internal): the stored list of a LIST column, as row indices.
package io.realm.internal;

import java.util.List;

public class LinkView {
    private final Table table;
    private final List<Long> rowIndices;

    LinkView(Table table, List<Long> rowIndices) {
        this.table = table;
        this.rowIndices = rowIndices;
    }

    public void clear() {
        table.getGroup().changed();
        rowIndices.clear();
    }

    public void add(long rowIndex) {
        table.getGroup().changed();
        rowIndices.add(rowIndex);
    }

    public long getTargetRowIndex(long position) {
        return rowIndices.get((int) position);
    }

    public long size() {
        return rowIndices.size();
    }
}
