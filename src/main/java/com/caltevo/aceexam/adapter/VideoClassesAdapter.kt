/*
 * Shows bookmark entries, each with a title and a duration turned from seconds into minutes and
 * seconds. Every view is looked up by id at bind time, so the holder keeps no state.
 */
package com.caltevo.aceexam.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.modal.BookmarkResponse

import java.text.NumberFormat

class VideoClassesAdapter(
    var context: Context,
    var book: List<BookmarkResponse.Data>

) : RecyclerView.Adapter<VideoClassesAdapter.VideoClassesaHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoClassesaHolder {
        return  VideoClassesaHolder(LayoutInflater.from(context).inflate(R.layout.adpter_videoclasses,parent,false))
    }

    override fun onBindViewHolder(holder: VideoClassesaHolder, position: Int) {

        // Only the part before the first "." counts, as whole seconds: "135.4" gives 135, which
        // shows "2 minutes  15 secounds".
        var timme: List<String> = book.get(position).duration.split(".")
        var Totaltiming: Double = (book.get(position).duration.toFloat().toDouble());
        var  conversion:Double=.0166667

        // Multiplying by about 1/60 turns seconds into minutes, and t formats them in the default
        // locale with exactly two decimals, e.g. 135 gives "2.25".
        var timing: Double = Totaltiming * conversion

        val formatter = NumberFormat.getNumberInstance()
        formatter.minimumFractionDigits=2
        formatter.maximumFractionDigits=2

        var t = formatter.format(timing)
        var longval = timme.get(0).toString().toLong()
        val minutes = longval / 60
        val seconds = longval % 60



        holder.itemView.findViewById<TextView>(R.id.time).text = String.format(minutes.toString()) + " minutes  " + String.format(seconds.toString()) + " secounds"
        holder.itemView.findViewById<TextView>(R.id.titlename).text = book.get(position).title
        // A new listener replaces the old one on every bind.
        holder.itemView.findViewById<LinearLayout>(R.id.forward_layout).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {

            }

        })


    }

    override fun getItemCount(): Int {

        return book.size
    }

    /**
     * Has no fields; onBindViewHolder finds views through itemView each time.
     */
    inner class VideoClassesaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {



    }

}
