/*
 * Shows the activity_image_acivity layout with no further logic and reads nothing from the Intent.
 */
package com.caltevo.aceexam.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.caltevo.aceexam.R

class ImageAcivityActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_acivity)
    }
}
