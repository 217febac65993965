/*
 * Opens a screen that only inflates the activity_faculty_new layout, with no data, listeners or
 * state of its own.
 */
package com.caltevo.aceexam.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevo.aceexam.R;

public class FacultyNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_new);

    }
}
