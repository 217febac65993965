/*
 * Sets the activity_strip_payment layout as its screen when created and adds no behaviour beyond
 * what the AppCompat base class provides.
 */
package com.caltevo.aceexam.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevo.aceexam.R;

public class StripPaymentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strip_payment);
    }
}
