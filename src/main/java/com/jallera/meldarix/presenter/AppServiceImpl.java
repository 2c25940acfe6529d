/*
 * Extends AppService with no methods, adding a TAG constant set to the simple class name.
 */
package com.jallera.meldarix.presenter;

public interface AppServiceImpl extends AppService {

    String TAG = AppServiceImpl.class.getSimpleName();

}
