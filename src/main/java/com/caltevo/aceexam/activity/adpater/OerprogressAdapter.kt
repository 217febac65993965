/*
 * Lists overall progress entries, showing each one's title next to a progress bar set to its
 * percent. Rows are inflated with the stored context and filled in onBindViewHolder by looking up
 * the two views by id.
 */
package com.caltevo.aceexam.activity.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.modal.OverAllProcessResponse

class OerprogressAdapter(
    var context: Context,
    var list: List<OverAllProcessResponse.Data>
) : RecyclerView.Adapter<OerprogressAdapter.CollegelistHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollegelistHolder {
        // Inflation uses the context passed to the adapter rather than the parent's.
        val v = LayoutInflater.from(context).inflate(R.layout.overprogress_adapter, parent, false)
        return CollegelistHolder(v)
    }

    override fun onBindViewHolder(holder: CollegelistHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.subjectnamef).setText(list[position].title)
        // ProgressBar.setProgress keeps the value within the bar's range, so a percent below zero
        // or above the maximum is shown at the nearest end.
        holder.itemView.findViewById<ProgressBar>(R.id.progresssss).setProgress(list[position].percent)


    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The holder adds nothing beyond the base class.
     */
    class CollegelistHolder(v: View) : RecyclerView.ViewHolder(v)
}
