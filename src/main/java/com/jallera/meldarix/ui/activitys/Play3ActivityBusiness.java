/*
 * Abstract BaseActivity subclass that adds no members of its own.
 */
package com.jallera.meldarix.ui.activitys;

public abstract class Play3ActivityBusiness extends BaseActivity {
}
