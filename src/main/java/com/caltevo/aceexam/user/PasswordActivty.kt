/*
 * Collects a password for the e-mail passed in the intent as "emmail" and forwards both to the
 * course choice screen as the extras "email" and "password". Nothing is saved or sent to the
 * server here.
 */
package com.caltevo.aceexam.user

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.CourseSelectionActivity

/**
 * A new e-mail ("emmail") chooses its password, then goes on to the course choice with both.
 */
class PasswordActivty : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password)
        val email = intent.getStringExtra("emmail")
        findViewById<TextView>(R.id.password_email).text = email
        findViewById<Button>(R.id.password_continue).setOnClickListener {
            val password = findViewById<EditText>(R.id.password_new)
            // Only an empty field is refused, so a password made only of spaces is accepted.
            if (password.text.isEmpty()) {
                password.error = "Enter  Password"
            } else {
                startActivity(Intent(this, CourseSelectionActivity::class.java)
                    .putExtra("email", email)
                    .putExtra("password", password.text.toString()))
            }
        }
    }
}
