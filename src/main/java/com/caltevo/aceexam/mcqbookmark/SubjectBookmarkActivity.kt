/*
 * Lists the bookmarked questions passed in the launching intent. Each question becomes a question
 * string and a string of its options joined by newlines, and the two arrays go to the FAQ row
 * adapter.
 */
package com.caltevo.aceexam.mcqbookmark

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.modal.AllQuestionList
import com.caltevo.aceexam.faq.adpater.FarAdpater

/**
 * The bookmarked questions it is given ("datalist"), each with its options.
 */
class SubjectBookmarkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subject_bookmark)
        @Suppress("UNCHECKED_CAST")
        val questions = intent.getSerializableExtra("datalist") as? ArrayList<AllQuestionList> ?: ArrayList()
        val recycler = findViewById<RecyclerView>(R.id.subject_bookmark_recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = FarAdpater(this,
            questions.map { it.mAllQuestion.mQuestion.toString() }.toTypedArray(),
            questions.map { q -> q.mAllQuestion.mAnsweList.joinToString("\n") { it.mAnsOption.toString() } }.toTypedArray())
    }
}
