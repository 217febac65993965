/*
 * Shows a list of course records as rows, each with a round picture, a title and a
 * completed-out-of-total count, and opens the question bank screen when a row is tapped.
 * onCreateViewHolder inflates the row, and onBindViewHolder fills it from the list entry at that
 * position. The picture is loaded through Glide from the course upload folder, using the entry's
 * image name. The tap handler sends the entry's id to FMGEQBankActivity.
 */
package com.caltevo.aceexam.activity.adpater

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.FMGEQBankActivity
import com.caltevo.aceexam.activity.modal.CourseResponse

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The list is the only data source: getItemCount and onBindViewHolder both read it, and the
 * context is used for Glide requests and for starting the activity.
 */
class FmgeQuestionAdapter(val context: Context,
                          var questionbanklist:List<CourseResponse.Data>)
    : RecyclerView.Adapter<FmgeQuestionAdapter.FmgeBankHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FmgeBankHolder {
        // Passing the parent with attachToRoot false gives the row its layout params without
        // adding it, since RecyclerView attaches rows itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.fmge_qbank_layout, parent, false)
        return FmgeBankHolder(v)
    }

    override fun getItemCount(): Int {
        return questionbanklist.size
    }

    override fun onBindViewHolder(holder: FmgeBankHolder, position: Int) {
        // With no image name, a recycled row goes back to the layout's notes picture.
        if (!TextUtils.isEmpty(questionbanklist[position].image)) {
            // The address is the fixed upload folder followed by the image name, and asBitmap asks
            // Glide for a decoded bitmap for the circular view.
            Glide.with(context).asBitmap().load("http://www.media-server.example/web/public/uploads/course/" + questionbanklist[position].image)
                .into(holder.itemView.findViewById<CircleImageView>(R.id.image_profiler_fmge))
        } else {
            // Clearing cancels any load still running for this recycled view, so it cannot later
            // replace the notes picture set next.
            Glide.with(context).clear(holder.itemView.findViewById<CircleImageView>(R.id.image_profiler_fmge))
            holder.itemView.findViewById<CircleImageView>(R.id.image_profiler_fmge).setImageResource(R.drawable.notes)
        }
        holder.itemView.findViewById<TextView>(R.id.qbankname_fmge).setText(questionbanklist[position].title)
        // A record with 3 completed and 10 in total shows "3/10 Completed".
        holder.itemView.findViewById<TextView>(R.id.textcomplete_fmge).setText(questionbanklist[position].testCompletedCount.toString()+
                "/"+ questionbanklist[position].testTotalCount+" Completed")




            // The listener is set again on every bind, replacing the one from the row's previous
            // entry, so a tap opens the entry bound last.
            holder.itemView.findViewById<LinearLayout>(R.id.root_parent_layout).setOnClickListener(View.OnClickListener {
                val intent =
                    Intent(context, FMGEQBankActivity::class.java)
                // The id goes in as a string under the key "subjectid", so the receiving screen
                // has to read a string extra.
                intent.putExtra(
                    "subjectid",
                    questionbanklist[position].id.toString()
                )

                context.startActivity(intent)
            })

    }

    /**
     * The holder stores no views, so each bind looks its views up by id again.
     */
    inner class FmgeBankHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<LinearLayout>(R.id.questionbakclick).setOnClickListener(View.OnClickListener {

            })
        }
    }
}
