/*
 * Display-only list: binds each pearl's title and description into the shared text row, with no
 * click handling.
 */
package com.caltevo.aceexam.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.modal.AllperalResponse

/**
 * One row per pearl: its title and text.
 */
class PearlsAdapter(var context: Context, var pearllist: List<AllperalResponse.Data>) :
    RecyclerView.Adapter<PearlsAdapter.PearlHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PearlHolder {
        return PearlHolder(LayoutInflater.from(context).inflate(R.layout.row_text, parent, false))
    }

    override fun getItemCount(): Int = pearllist.size

    override fun onBindViewHolder(holder: PearlHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.row_title).text = pearllist[position].title
        holder.itemView.findViewById<TextView>(R.id.row_detail).text = pearllist[position].description
    }

    /**
     * Plain holder: the adapter does all the binding and no listener is attached.
     */
    class PearlHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
