/*
 * Lists plans in a RecyclerView, showing each plan's name, title and description, with pricing
 * drawn only from the first entry of its plan list. When that entry has an offer price, the row
 * shows the saving and the offer amount; otherwise the offer block is hidden. Tapping a row's card
 * opens PlandeatilsActivity and passes the whole plan item as a Serializable extra under "data".
 */
package com.caltevo.aceexam.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.PlandeatilsActivity
import com.caltevo.aceexam.activity.modal.PlanResponse
import java.io.Serializable

class ViewPlansAdapter(
    var context: Context,
    var planList: List<PlanResponse.Data>
) :
    RecyclerView.Adapter<ViewPlansAdapter.Classessholder>() {
    lateinit var token: String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Classessholder {
        val v = LayoutInflater.from(context).inflate(R.layout.view_plans, parent, false)
        return Classessholder(v)
    }

    override fun getItemCount(): Int {
        return planList.size
    }


    /**
     * Text fields are set on every bind, so a reused holder never keeps an earlier plan's text.
     */
    override fun onBindViewHolder(holder: Classessholder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.planname).text=planList[position].name
        holder.itemView.findViewById<TextView>(R.id.plana).text=planList[position].title
        holder.itemView.findViewById<TextView>(R.id.des).text=planList[position].description

        // Only the first entry of plan is used for pricing; a null or empty plan list shows none.
        if (planList[position].plan?.firstOrNull()?.offer_price!=null){
            // shown as the saving: full price minus offer price
            val finalprice=planList[position].plan[0].price.toFloat().toInt()-planList[position].plan[0].offer_price.toFloat().toInt()
            // For example, a price of "499.00" and an offer price of "399.50" become 499 and 399
            // after toInt truncates, giving a saving of 100.
            holder.itemView.findViewById<RelativeLayout>(R.id.offerprice_layout).visibility=View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.offerprice).text= finalprice.toString()
            // The offer price is shown exactly as received, not rounded like the saving.
            holder.itemView.findViewById<TextView>(R.id.finalamount).text= planList[position].plan[0].offer_price

        } else {
            // A recycled holder hides the offer of the plan it showed before.
            holder.itemView.findViewById<RelativeLayout>(R.id.offerprice_layout).visibility=View.GONE
        }
        // This check is separate from the offer check, so the first entry's price is shown with
        // the INR prefix whenever a plan entry exists, whether or not it has an offer.
        if (!planList[position].plan.isNullOrEmpty()){

            holder.itemView.findViewById<TextView>(R.id.actualprice).text="INR "+ planList[position].plan[0].price

        }

    }


    inner class Classessholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Only the viewplan card responds to taps, not the whole row.
            itemView.findViewById<CardView>(R.id.viewplan).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                        val i = Intent(context, PlandeatilsActivity::class.java)
                        // The cast succeeds only if the runtime PlanResponse.Data object
                        // implements Serializable; otherwise it throws ClassCastException when the
                        // card is tapped.
                        i.putExtra("data", planList[adapterPosition]as Serializable)
                        context.startActivity(i)
                }
            })
        }

    }
}
