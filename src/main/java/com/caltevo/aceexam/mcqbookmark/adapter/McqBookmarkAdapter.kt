/*
 * Shows each bookmark entry's title in a list row. Tapping a row's arrow opens
 * SubjectBookmarkActivity and passes that entry's questionbookmark as the "datalist" extra. Rows
 * read booklist directly, so changes to the list show only after the adapter is notified.
 */
package com.caltevo.aceexam.mcqbookmark.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caltevo.aceexam.R
import com.caltevo.aceexam.mcqbookmark.SubjectBookmarkActivity
import com.caltevo.aceexam.mcqbookmark.modal.BookMarkListModal

import kotlinx.android.synthetic.main.adapter_mcq_bookmarks.view.*

import java.io.Serializable

/**
 * The context inflates every row and also starts the activity on a click.
 */
class McqBookmarkAdapter(
    var context: Context,
    var booklist: ArrayList<BookMarkListModal.Data>
) :
    RecyclerView.Adapter<McqBookmarkAdapter.BookmarkHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkHolder {
        return BookmarkHolder(
            LayoutInflater.from(context).inflate(
                R.layout.adapter_mcq_bookmarks,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BookmarkHolder, position: Int) {

        holder.itemView.bookmark_subject.text = booklist[position].title

    }

    override fun getItemCount(): Int {
        return booklist.size

    }

    inner class BookmarkHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The listener is set once, when the holder is created. adapterPosition is read at
            // click time, so a recycled holder opens the entry it currently shows.
            itemView.bookmark_subject_arrow.setOnClickListener {
                val intent = Intent(context, SubjectBookmarkActivity::class.java)
                // NEW_TASK lets startActivity run from a context that is not an Activity, such as
                // the application context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(
                    "datalist",
                    booklist.get(adapterPosition).questionbookmark as Serializable?
                );
                context.startActivity(intent)
            }
        }
    }
}
