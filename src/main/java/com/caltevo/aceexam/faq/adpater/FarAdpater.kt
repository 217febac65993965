/*
 * Backs a RecyclerView with question and answer strings paired by index. The row count comes only
 * from the questions array, so the answers array must be at least as long or binding throws an
 * index error.
 */
package com.caltevo.aceexam.faq.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R

/**
 * One question with its answer per row; the two arrays are paired by index.
 */
class FarAdpater(val context: Context, val questions: Array<String>, val answers: Array<String>) :
    RecyclerView.Adapter<FarAdpater.FaqHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqHolder {
        return FaqHolder(LayoutInflater.from(context).inflate(R.layout.row_text, parent, false))
    }

    override fun getItemCount(): Int = questions.size

    /**
     * Both text views are looked up again on each bind, because the holder keeps no references to
     * them.
     */
    override fun onBindViewHolder(holder: FaqHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.row_title).text = questions[position]
        holder.itemView.findViewById<TextView>(R.id.row_detail).text = answers[position]
    }

    class FaqHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
