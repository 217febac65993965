package com.caltevo.aceexam.questiobank

import androidx.appcompat.app.AppCompatActivity

/**
 * Holds the subject ids chosen for a custom module; an empty list takes every subject.
 */
class SubjectListActivity : AppCompatActivity() {
    companion object {
        /**
         * Process-wide, so it outlives the activity and keeps its ids until they are cleared.
         */
        var subjectidListData: ArrayList<String> = ArrayList()
    }
}
