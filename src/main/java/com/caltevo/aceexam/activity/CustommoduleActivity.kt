/*
 * Shows the activity_custommodule layout and nothing more; it has no handlers or state.
 */
package com.caltevo.aceexam.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.caltevo.aceexam.R

class CustommoduleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custommodule)
    }
}
