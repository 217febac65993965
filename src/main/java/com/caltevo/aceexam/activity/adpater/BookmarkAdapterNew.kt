/*
 * Binds each subject's title into a text row. A tap opens BookmarkTestActivity with that subject's
 * id as "subjectId". The listener is attached once per holder and looks up the row's position at
 * tap time, so recycled rows open the subject they currently show. The typealias lets the older
 * name refer to this same class.
 */
package com.caltevo.aceexam.activity.adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.Model.SubjectListDataModel
import com.caltevo.aceexam.R
import com.caltevo.aceexam.questiobank.BookmarkTestActivity

/**
 * The subjects that hold bookmarked questions; a tap opens that subject's questions.
 */
class BookmarkAdapterNew(val context: Context, private var subjectlist: ArrayList<SubjectListDataModel>) :
    RecyclerView.Adapter<BookmarkAdapterNew.SubjectHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectHolder {
        return SubjectHolder(LayoutInflater.from(context).inflate(R.layout.row_text, parent, false))
    }

    override fun getItemCount(): Int = subjectlist.size

    override fun onBindViewHolder(holder: SubjectHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.row_title).text = subjectlist[position].title
    }

    /**
     * inner, so the click listener can reach the adapter's context and list.
     */
    inner class SubjectHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is read when tapped rather than captured at bind time, so the id
                // always matches the row as it is now laid out.
                context.startActivity(Intent(context, BookmarkTestActivity::class.java)
                    .putExtra("subjectId", subjectlist[adapterPosition].id))
            }
        }
    }
}

/** The same subject list under its older name. */
typealias BookmarkAdapter = BookmarkAdapterNew
