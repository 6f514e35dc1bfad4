/*
 * An empty Activity subclass, reached when a stored token is rejected, as the tests show.
 */
package com.dpbosskalyanapp.market.activityclass;

import android.app.Activity;

public class SignInActivity extends Activity {
}
