/*
 * Turns each AllTestDataModel into a row with its title and minutes. ChapterHolder is nested
 * rather than inner so FmgeChapterAdapter can build it too. bind both fills the row and replaces
 * its click listener, so each rebind points the tap at the test now shown.
 */
package com.caltevo.aceexam.activity.adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.Model.AllTestDataModel
import com.caltevo.aceexam.R
import com.caltevo.aceexam.questiobank.QuestionBankTestFmgActivity

/**
 * One row per test of a subject; a tap opens the test in mode "3".
 */
class FmgeChapterAdapterNew(val context: Context, private var testlist: ArrayList<AllTestDataModel>) :
    RecyclerView.Adapter<FmgeChapterAdapterNew.ChapterHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterHolder {
        return ChapterHolder(LayoutInflater.from(context).inflate(R.layout.row_text, parent, false))
    }

    override fun getItemCount(): Int = testlist.size

    override fun onBindViewHolder(holder: ChapterHolder, position: Int) {
        holder.bind(testlist[position].title, testlist[position].duration, testlist[position].id)
    }

    /**
     * Not inner: it holds no adapter reference and gets everything it needs through bind.
     */
    class ChapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(title: String, duration: String?, testId: String) {
            val context = itemView.context
            itemView.findViewById<TextView>(R.id.row_title).text = title
            // A null duration leaves the detail blank; "45" shows "45 Min".
            itemView.findViewById<TextView>(R.id.row_detail).text = if (duration == null) "" else "$duration Min"
            // Set on every bind, replacing the recycled view's old listener, so the captured
            // testId matches the row on screen.
            itemView.setOnClickListener {
                // The mode goes as the string "3" under "value", next to the test's id under
                // "test_id".
                context.startActivity(Intent(context, QuestionBankTestFmgActivity::class.java)
                    .putExtra("test_id", testId)
                    .putExtra("value", "3"))
            }
        }
    }
}
