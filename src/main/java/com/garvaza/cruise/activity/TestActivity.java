/*
 * Shows the activity_test layout and makes Back close an open start-side drawer first, leaving the
 * activity only when the drawer is already closed.
 */
package com.garvaza.cruise.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.garvaza.cruise.R;

public class TestActivity extends Activity {

    @Override
    public void onBackPressed() {
        // The layout must contain drawer_layout; the view is looked up again on every Back press.
        DrawerLayout drawer = (DrawerLayout)(findViewById(R.id.drawer_layout));
        if(drawer.isDrawerOpen(GravityCompat.START)){
            drawer.closeDrawer(GravityCompat.START);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
