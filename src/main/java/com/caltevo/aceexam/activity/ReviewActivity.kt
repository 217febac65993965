/*
 * Result screen built only from intent extras. The class is open so subclasses such as
 * QuestionbankreviewActivity reuse this layout and logic unchanged.
 */
package com.caltevo.aceexam.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.caltevo.aceexam.R

/**
 * A test's result: the percentage ("data") when given, then correct, incorrect and skipped.
 */
open class ReviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review)
        val percentage = intent.getStringExtra("data")
        // Without a "data" extra the score line is hidden; a value of "80" shows "Score: 80%".
        if (percentage == null) {
            findViewById<TextView>(R.id.review_percentage).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.review_percentage).text = "Score: $percentage%"
        }
        // Counts arrive as strings; a missing extra is concatenated as the text "null".
        findViewById<TextView>(R.id.review_correct).text = "Correct: " + intent.getStringExtra("correct")
        findViewById<TextView>(R.id.review_incorrect).text = "Incorrect: " + intent.getStringExtra("in_correct")
        findViewById<TextView>(R.id.review_skipped).text = "Skipped: " + intent.getStringExtra("skipped")
    }
}
