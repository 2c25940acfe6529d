/*
 * Concrete recommended-trip screen; all behavior comes from AbsRecommendedTripActivity.
 */
package trip.activities;

import trip.abs.activities.AbsRecommendedTripActivity;

public class RecommendedTripActivity extends AbsRecommendedTripActivity {


}
