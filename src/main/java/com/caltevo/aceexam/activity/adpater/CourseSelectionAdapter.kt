/*
 * Lists exam titles in text rows. A tap only writes that exam's id to the "examid" preference; it
 * neither navigates nor marks the row, so any feedback or next step has to come from elsewhere.
 */
package com.caltevo.aceexam.activity.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.modal.ExamsList
import unnamed.shareprefrences

/**
 * The exams to choose from; a tap stores the exam's id as the chosen one.
 */
class CourseSelectionAdapter(val context: Context, private var examlist: List<ExamsList.Data>) :
    RecyclerView.Adapter<CourseSelectionAdapter.ExamHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamHolder {
        return ExamHolder(LayoutInflater.from(context).inflate(R.layout.row_text, parent, false))
    }

    override fun getItemCount(): Int = examlist.size

    override fun onBindViewHolder(holder: ExamHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.row_title).text = examlist[position].title
    }

    /**
     * The listener is attached once per holder, and the exam is looked up by position when tapped.
     */
    inner class ExamHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // The Int id is stored as text, so 7 becomes "7"; each tap overwrites the previous
                // choice under the same key.
                shareprefrences.setStringPreference(context, "examid", examlist[adapterPosition].id.toString())
            }
        }
    }
}
