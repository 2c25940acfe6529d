/*
 * Concrete my-orders screen; all behavior comes from AbsMyOrdersActivity.
 */
package trip.activities;

import trip.abs.activities.AbsMyOrdersActivity;

public class MyOrdersActivity extends AbsMyOrdersActivity {

}
