/*
 * Shows a list of videos in a RecyclerView, filling each row with thumbnail, title, teacher name,
 * duration and rating. Clicking a row writes that video's fields to string preferences and then
 * opens ClassesVideoActivity with the extra type set to "freevdo". The list and context come in
 * through the constructor. Binding reads the list by position, while the click listener, attached
 * once per holder, reads it at adapterPosition when the click happens. Every preference is written
 * before startActivity is called.
 */
package com.caltevo.aceexam.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.aceexam.activity.modal.VodResponse
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.ClassesVideoActivity

import de.hdodenhof.circleimageview.CircleImageView

import unnamed.shareprefrences

class FreeNewVideoodAdapter (var context: Context, var videolist:List<VodResponse.Data.Video>) : RecyclerView.Adapter<FreeNewVideoodAdapter.Classessholder>()
{

    lateinit var  token: String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Classessholder {
        var view=LayoutInflater.from(context).inflate(R.layout.freevdorow,parent,false)
        return Classessholder(view)
    }

    override fun getItemCount(): Int {
        return videolist.size
    }

    override fun onBindViewHolder(holder: Classessholder, position: Int) {
        // The thumbnail URL is a fixed upload path with the video's thumbnail file name appended,
        // loaded as a bitmap into the row's circular image.
        Glide.with(context).asBitmap().load("http://www.coursehost.example/web/public/uploads/thumbnail/"+videolist[position].thumbnail)
            .into(holder.itemView.findViewById<CircleImageView>(R.id.thumablefeevdo))

        holder.itemView.findViewById<TextView>(R.id.videotextfree).text=videolist[position].title

        // A video without a teacher yields null here, which leaves the name view empty.
        holder.itemView.findViewById<TextView>(R.id.teachername).text=videolist[position].teacher?.name

        if (videolist[position].duration!=null)
        {
            holder.itemView.findViewById<TextView>(R.id.timeee).visibility=View.VISIBLE
            // The duration is taken as whole minutes, and its text form must parse as an integer
            // or toInt throws.
            val totalminuts = videolist[position].duration.toString().toInt()

            // Up to an hour is shown as plain minutes, so 45 becomes "45 Min" and 60 becomes "60
            // Min".
            if (totalminuts<=60){
                holder.itemView.findViewById<TextView>(R.id.timeee).text=videolist[position].duration.toString() + " Min"
            } else {
                // Longer durations are split into hours and remaining minutes, so 135 gives 2 and
                // 15 and shows "2hr 15Min".
                val hours = totalminuts / 60
                val minuts = totalminuts % 60
                holder.itemView.findViewById<TextView>(R.id.timeee).text="${hours}hr ${minuts}Min"


            }
        }
        else
        {
            // Holders are recycled, so hiding the view here stops a previous row's duration from
            // showing on a row without one.
            holder.itemView.findViewById<TextView>(R.id.timeee).visibility=View.GONE

        }


        val avgRating = videolist[position].avgRating


        // The rating is wrapped in brackets, so 4.5 shows as "(4.5)".
        holder.itemView.findViewById<TextView>(R.id.rattttingfree).text="("+ videolist[position].avgRating.toString()+")"


    }

    inner class Classessholder(itemView:View):RecyclerView.ViewHolder(itemView) {
        init {
            // The listener is set once when the holder is created, so it must look up the current
            // adapterPosition at click time rather than capture a position.
            itemView.findViewById<RelativeLayout>(R.id.videoitemfreevdo).setOnClickListener(object : View.OnClickListener
            {
                override fun onClick(v: View?) {

                        shareprefrences.setStringPreference(context,"paid", videolist[adapterPosition].paid.toString())
                        shareprefrences.setStringPreference(context,"completed", videolist[adapterPosition].completed.toString())
                        shareprefrences.setStringPreference(context,"videobookmark", videolist[adapterPosition].bookmarked.toString())
                        // The playable video URL is a fixed course upload path joined with the
                        // video's name field.
                        shareprefrences.setStringPreference(context, "VIDEO_URL", "https://www.coursehost.example/web/public/uploads/courses/"+videolist[adapterPosition].name)
                        shareprefrences.setStringPreference(context, "Rating", videolist[adapterPosition].avgRating.toString())
                        shareprefrences.setStringPreference(context,"imageuri", "https://www.coursehost.example/web/public/uploads/teachers/"+ videolist[adapterPosition].teacher_education?.logo)
                        shareprefrences.setStringPreference(context, "VIDEO_ID", videolist[adapterPosition].id.toString())

                        // The raw duration is stored unformatted, unlike the row's "hr"/"Min"
                        // display text.
                        shareprefrences.setStringPreference(context,"timimg", videolist[adapterPosition].duration)

                    // A missing optional field is stored empty, so nothing of a previous video stays.
                    if (videolist[adapterPosition].description!=null){
                        shareprefrences.setStringPreference(context,"description", videolist[adapterPosition].description.toString())

                    } else shareprefrences.setStringPreference(context,"description", "")
                    if (videolist[adapterPosition].teacher_education?.department!=null){
                        shareprefrences.setStringPreference(context,"teacherstudy", videolist[adapterPosition].teacher_education.department.toString())
                    } else shareprefrences.setStringPreference(context,"teacherstudy", "")
                    if (videolist[adapterPosition].teacher!=null){
                        shareprefrences.setStringPreference(context,"teachername", videolist[adapterPosition].teacher.name)
                    } else shareprefrences.setStringPreference(context,"teachername", "")
                    if (videolist[adapterPosition].teacher_education?.qualification!=null){
                        shareprefrences.setStringPreference(context,"teachereducation", videolist[adapterPosition].teacher_education.qualification)

                    } else shareprefrences.setStringPreference(context,"teachereducation", "")


                    // The same id is stored again under a second key, next to VIDEO_ID.
                    shareprefrences.setStringPreference(context,"videoid", videolist[adapterPosition].id.toString())
                    val i= Intent (context,ClassesVideoActivity::class.java)

                    // This flag lets startActivity run from a context that is not an Activity,
                    // such as an application context.
                    i.flags=Intent.FLAG_ACTIVITY_NEW_TASK

                    i.putExtra("type","freevdo")
                    context.startActivity(i)


                }

            })
        }

    }
}
