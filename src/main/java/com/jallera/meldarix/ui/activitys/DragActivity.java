/*
 * Shows the activity_drag layout and does nothing else; it extends AppCompatActivity directly
 * rather than BaseActivity.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jallera.meldarix.R;

public class DragActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drag);
    }
}
