package com.jallera.meldarix.commom;

/**
 * A registry of the app's services by type number.
 */
public interface ServiceLookup {

    void register(int type, Class service);

    Object get2(int type);
}
