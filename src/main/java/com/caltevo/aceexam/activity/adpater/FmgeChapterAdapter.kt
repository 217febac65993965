/*
 * Adapts FmgTestTitleModel rows to FmgeChapterAdapterNew's ChapterHolder, so both adapters share
 * one row layout, binding and tap behaviour.
 */
package com.caltevo.aceexam.activity.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R
import com.caltevo.aceexam.questiobank.modal.FmgTestTitleModel

/**
 * The tests of a subject as FmgTestTitleModel rows, bound like FmgeChapterAdapterNew's.
 */
class FmgeChapterAdapter(val context: Context, private var testlist: ArrayList<FmgTestTitleModel>) :
    RecyclerView.Adapter<FmgeChapterAdapterNew.ChapterHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FmgeChapterAdapterNew.ChapterHolder(LayoutInflater.from(context).inflate(R.layout.row_text, parent, false))

    override fun getItemCount(): Int = testlist.size

    /**
     * The second argument fills the detail line with " Min" appended, and the third becomes the
     * test_id extra of the tap intent.
     */
    override fun onBindViewHolder(holder: FmgeChapterAdapterNew.ChapterHolder, position: Int) {
        holder.bind(testlist[position].test_title, testlist[position].test_desc, testlist[position].test_id)
    }
}
