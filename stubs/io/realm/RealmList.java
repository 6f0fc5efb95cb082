// Stand-in for Realm 0.88 (io.realm): a list of model objects, standalone or backed by a LIST column.
package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * set, remove and add at an index fall to AbstractList and throw UnsupportedOperationException,
 * whereas Realm's RealmList supports them.
 */
public class RealmList<E extends RealmObject> extends AbstractList<E> {
    private final List<E> standalone;
    private final Class<E> clazz;
    private final LinkView view;
    private final Realm realm;

    public RealmList() {
        this.standalone = new ArrayList<E>();
        this.clazz = null;
        this.view = null;
        this.realm = null;
    }

    RealmList(Class<E> clazz, LinkView view, Realm realm) {
        this.standalone = null;
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
    }

    @Override
    public E get(int location) {
        return view == null ? standalone.get(location) : realm.get(clazz, view.getTargetRowIndex(location));
    }

    @Override
    public int size() {
        return view == null ? standalone.size() : (int) view.size();
    }

    /** On a managed list a standalone object is copied into the Realm first. */
    @Override
    public boolean add(E object) {
        if (view == null) {
            return standalone.add(object);
        }
        if (!object.isValid() || object.realm != realm) {
            object = realm.copyToRealm(object);
        }
        view.add(object.row.getIndex());
        return true;
    }

    @Override
    public void clear() {
        if (view == null) {
            standalone.clear();
        } else {
            view.clear();
        }
    }
}
