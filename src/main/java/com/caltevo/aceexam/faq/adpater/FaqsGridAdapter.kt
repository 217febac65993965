/*
 * Shows each FAQ category as a cell in an AdapterView, taking the icon resource and the name at
 * the same index of two parallel arrays. The name array alone sets the cell count, so the icon
 * array needs at least as many entries.
 */
package com.caltevo.aceexam.faq.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.caltevo.aceexam.R

/**
 * The FAQ categories, one grid cell each with its icon and name.
 */
class FaqsGridAdapter(
    val context: Context,
    val faqsName: Array<String>,
    val imageviewsID: IntArray,
    val expend: Int
) : BaseAdapter() {
    override fun getCount(): Int = faqsName.size

    override fun getItem(position: Int): Any = faqsName[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled cell is reused when one is given, so the icon and the name are both rewritten
        // on every call.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.faqs_grid_item, parent, false)
        view.findViewById<ImageView>(R.id.faqs_icon).setImageResource(imageviewsID[position])
        view.findViewById<TextView>(R.id.faqs_name).text = faqsName[position]
        return view
    }
}
