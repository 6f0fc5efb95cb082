/*
 * An immutable id and name pair; both fields are final and public.
 */
package com.zalriria.lyx.model;

import java.util.ArrayList;

/**
 * A kind of service or advice, its name shown and its id sent.
 */
public class ServiceCategory {
    public final String id;
    public final String name;

    public ServiceCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** Pairs the names with the ids of the same position. */
    public static ArrayList<ServiceCategory> createServiceType(String[] names, String[] ids) {
        ArrayList<ServiceCategory> types = new ArrayList<ServiceCategory>();
        for (int i = 0; i < names.length; i++) {
            types.add(new ServiceCategory(ids[i], names[i]));
        }
        return types;
    }
}
