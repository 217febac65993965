/*
 * Fills course rows from a private ArrayList of student course models. Each row gets a round
 * picture, a title and a completed/total line. Tapping a row starts FMGEQBankActivity with that
 * course's id. Rows are inflated once in onCreateViewHolder and refilled in onBindViewHolder each
 * time RecyclerView reuses them, so every view a bind touches must be set again for the new entry.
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
import com.caltevo.aceexam.activity.modal.StudentCoursesDataModel

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

/**
 * The list is private and is never replaced here, so the row count and the bound data always come
 * from the list given at construction.
 */
class FmgeQuestionAdapterNew(val context: Context,
                          private var questionbanklist:ArrayList<StudentCoursesDataModel>)
    : RecyclerView.Adapter<FmgeQuestionAdapterNew.FmgeBankHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FmgeBankHolder {
        // The row is inflated against the parent but not attached, which leaves attaching to
        // RecyclerView.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.fmge_qbank_layout, parent, false)
        return FmgeBankHolder(v)
    }

    override fun getItemCount(): Int {
        return questionbanklist.size
    }

    override fun onBindViewHolder(holder: FmgeBankHolder, position: Int) {
        // With no image name, a recycled row goes back to the layout's notes picture.
        if (!TextUtils.isEmpty(questionbanklist[position].image)) {
            // A non-empty image name is appended to the upload folder path, and Glide decodes it
            // as a bitmap for the round view.
            Glide.with(context).asBitmap().load("http://www.media-server.example/web/public/uploads/course/" + questionbanklist[position].image)
                .into(holder.itemView.findViewById<CircleImageView>(R.id.image_profiler_fmge))
        } else {
            // Cancelling the view's pending Glide request first stops a slow load for an earlier
            // entry from landing on this row.
            Glide.with(context).clear(holder.itemView.findViewById<CircleImageView>(R.id.image_profiler_fmge))
            holder.itemView.findViewById<CircleImageView>(R.id.image_profiler_fmge).setImageResource(R.drawable.notes)
        }
        holder.itemView.findViewById<TextView>(R.id.qbankname_fmge).setText(questionbanklist[position].title)
        // The text joins the two counts with a slash, so 0 completed of 25 reads "0/25 Completed".
        holder.itemView.findViewById<TextView>(R.id.textcomplete_fmge)
            .setText(
                questionbanklist[position]
                    .testCompletedCount.toString() +
                        "/"+ questionbanklist[position].testTotalCount + " Completed"
            )




            // This listener belongs to the row's root layout and is replaced on each bind, so a
            // recycled row does not keep the previous course's id.
            holder.itemView.findViewById<LinearLayout>(R.id.root_parent_layout).setOnClickListener(View.OnClickListener {
                val intent =
                    Intent(context, FMGEQBankActivity::class.java)
                // The course id is turned into a string before it is sent under "subjectid".
                intent.putExtra(
                    "subjectid",
                    questionbanklist.get(position).id.toString()
                )

                context.startActivity(intent)
            })

    }

    /**
     * The holder keeps only the row view, and onBindViewHolder looks up the image, text and layout
     * views by id.
     */
    inner class FmgeBankHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<LinearLayout>(R.id.questionbakclick).setOnClickListener(View.OnClickListener {

            })
        }
    }
}
