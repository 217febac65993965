/*
 * Shows each chapter's title and description. A tap starts FreeClassesAcivity with the chapter's
 * id, title and description as extras. The listener is attached once per holder and reads the row
 * position at tap time, so recycled rows open the chapter they currently show.
 */
package com.caltevo.aceexam.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.FreeClassesAcivity
import com.caltevo.aceexam.activity.modal.SubjectResponse

/**
 * A subject's chapters; a tap opens that chapter's videos.
 */
class ClassesdropAdapter(var context: Context, var chapterlist: List<SubjectResponse.Data>) :
    RecyclerView.Adapter<ClassesdropAdapter.ChapterHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterHolder {
        return ChapterHolder(LayoutInflater.from(context).inflate(R.layout.row_text, parent, false))
    }

    override fun getItemCount(): Int = chapterlist.size

    override fun onBindViewHolder(holder: ChapterHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.row_title).text = chapterlist[position].title
        holder.itemView.findViewById<TextView>(R.id.row_detail).text = chapterlist[position].description
    }

    /**
     * inner, so the listener can read chapterlist and context from the adapter.
     */
    inner class ChapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // The list is indexed when tapped, so replacing chapterlist without notifying the
                // adapter would make a tap open whatever entry now sits at that index.
                val chapter = chapterlist[adapterPosition]
                val i = Intent(context, FreeClassesAcivity::class.java)
                // The chapter's Int id goes as text under the "videoid" key; for example, 12
                // becomes "12".
                i.putExtra("videoid", chapter.id.toString())
                i.putExtra("titlename", chapter.title)
                i.putExtra("chapterdes", chapter.description)
                // NEW_TASK lets startActivity work even when the stored context is not an
                // Activity, such as an application context.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(i)
            }
        }
    }
}
