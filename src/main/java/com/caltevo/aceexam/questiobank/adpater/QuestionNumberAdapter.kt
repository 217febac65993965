/*
 * Renders each QuestionNumberModal as one numbered cell whose background and text colour follow
 * its status code. The adapter holds the caller's list itself, so a caller that changes a status
 * must notify the adapter before the cell repaints.
 */
package com.caltevo.aceexam.questiobank.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R
import com.caltevo.aceexam.questiobank.modal.QuestionNumberModal

/**
 * The numbered strip of a test's questions: open ones plain, correct ones green, wrong ones pink.
 */
class QuestionNumberAdapter(var context: Context, var number: MutableList<QuestionNumberModal>) :
    RecyclerView.Adapter<QuestionNumberAdapter.NumberHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberHolder {
        return NumberHolder(LayoutInflater.from(context).inflate(R.layout.row_question_number, parent, false))
    }

    override fun getItemCount(): Int = number.size

    override fun onBindViewHolder(holder: NumberHolder, position: Int) {
        // The root of the row layout must itself be a TextView, or this cast throws.
        val cell = holder.itemView as TextView
        cell.text = number[position].number.toString()
        // Every branch sets both the background and the text colour, because a recycled cell keeps
        // whatever style its previous status gave it. Status 1 is correct and 2 is wrong; any
        // other value, 0 included, gets the open style.
        when (number[position].status) {
            1 -> {
                cell.background = ContextCompat.getDrawable(context, R.drawable.green)
                cell.setTextColor(ContextCompat.getColor(context, R.color.whitetext))
            }
            2 -> {
                cell.background = ContextCompat.getDrawable(context, R.drawable.pink)
                cell.setTextColor(ContextCompat.getColor(context, R.color.whitetext))
            }
            else -> {
                cell.background = ContextCompat.getDrawable(context, R.drawable.corner30pink)
                cell.setTextColor(ContextCompat.getColor(context, R.color.common))
            }
        }
    }

    class NumberHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
