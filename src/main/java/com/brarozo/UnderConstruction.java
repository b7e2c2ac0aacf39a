/*
 * Activity with no behavior of its own: it supplies activity_under_construction as its layout id
 * and leaves onCreate to Base_Activity.
 */
package com.brarozo;

import android.os.Bundle;

public class UnderConstruction extends Base_Activity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_under_construction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
