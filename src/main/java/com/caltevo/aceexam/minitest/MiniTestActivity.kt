/*
 * Displays the activity_mini_test layout when created and holds no other state or behaviour.
 */
package com.caltevo.aceexam.minitest

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.caltevo.aceexam.R

class MiniTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mini_test)
    }
}
