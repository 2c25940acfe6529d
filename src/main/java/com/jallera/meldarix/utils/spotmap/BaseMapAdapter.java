/*
 * Generic base holding a public listener of type E, optionally set by the constructor.
 */
package com.jallera.meldarix.utils.spotmap;

public abstract class BaseMapAdapter <E>{


    public BaseMapAdapter() {
    }


    public BaseMapAdapter(E tourMapListener) {
        this.tourMapListener = tourMapListener;
    }

    public E tourMapListener;
}
