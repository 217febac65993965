/*
 * Lists videos in a RecyclerView, one row per entry with its thumbnail, title, teacher name,
 * department and a formatted duration. Binding reads only from videolist and resets every view it
 * touches, because holders are reused for other positions. Tapping a row writes that video's
 * fields into string preferences through shareprefrences, then starts ClassesVideoActivity with
 * the extra type set to freevdo. The preferences are the only channel for the video's details, so
 * every write happens before startActivity.
 */
package com.caltevo.aceexam.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.aceexam.activity.modal.VodResponse
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.ClassesVideoActivity
import unnamed.shareprefrences

@Suppress("DEPRECATED_IDENTITY_EQUALS")
class VideoodAdapter(
    var context: Context,
    var videolist: List<VodResponse.Data.Video>
) :
    RecyclerView.Adapter<VideoodAdapter.Classessholder>() {
    lateinit var token: String
    /**
     * Overwritten on each bind, so it holds the thumbnail name of whichever row was bound last,
     * not of any particular row.
     */
    var image: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Classessholder {
        // Passing parent with attachToRoot false keeps the row's layout params, while RecyclerView
        // attaches the row itself.
        val v = LayoutInflater.from(context).inflate(R.layout.freevideos_row, parent, false)
        return Classessholder(v)
    }

    override fun getItemCount(): Int {
        return videolist.size
    }


    override fun onBindViewHolder(holder: Classessholder, position: Int) {
        image=videolist[position].thumbnail_2
        // The thumbnail is loaded as a bitmap from a fixed base address joined with the file name
        // in thumbnail_2.
        Glide.with(context).asBitmap().load("http://www.videocourses.example/web/public/uploads/thumbnail_2/"+videolist[position].thumbnail_2).into(holder.itemView.findViewById<ImageView>(R.id.thumablefre))
        holder.itemView.findViewById<TextView>(R.id.videoTitle).text = videolist[position].title
        // With no teacher the safe call yields null, which the TextView shows as empty text.
        holder.itemView.findViewById<TextView>(R.id.facultyName).text =
            videolist[position].teacher?.name
        holder.itemView.findViewById<TextView>(R.id.faculty_department).text =
            videolist[position].teacher_education?.department
        if (videolist[position].duration != null) {
            holder.itemView.findViewById<TextView>(R.id.time).visibility=View.VISIBLE
            // duration is given in minutes; longer ones are shown as hours and minutes
            val totalminuts=Integer.parseInt(videolist[position].duration.toString())
            // For example, 60 shows as "60 Min", while 61 takes the branch below.
            if (totalminuts<=60){
                holder.itemView.findViewById<TextView>(R.id.time).text = videolist[position].duration.toString() +" Min"
            }
            else{
                // For example, 135 minutes gives hours 2 and minuts 15, shown as "2hr 15Min".
                val hours=totalminuts/60
                val minuts=totalminuts%60
                holder.itemView.findViewById<TextView>(R.id.time).text =hours.toString()+"hr "+minuts.toString()+"Min"
            }

        } else {
            // Hidden so that a reused row does not keep the previous video's time.
            holder.itemView.findViewById<TextView>(R.id.time).visibility=View.GONE
        }


    }


    /**
     * The listener is set once, when the holder is created, and reads adapterPosition at click
     * time, so it acts on whichever item the holder is bound to then.
     */
    inner class Classessholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {

            itemView.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {

                   shareprefrences.setStringPreference(context, "paid",videolist[adapterPosition].paid.toString())
                    shareprefrences.setStringPreference(
                        context,
                        "completed",
                       videolist[adapterPosition].completed.toString()
                    )
                    shareprefrences.setStringPreference(
                        context,
                        "videobookmark",
                        videolist[adapterPosition].bookmarked.toString()
                    )
                    // The course address is a fixed base address followed by the video's name.
                    shareprefrences.setStringPreference(
                        context,
                        "VIDEO_URL",
                        "https://www.videocourses.example/web/public/uploads/courses/"+videolist[adapterPosition].name
                    )
                    shareprefrences.setStringPreference(
                        context,
                        "Rating",
                        videolist[adapterPosition].avgRating.toString()
                    )

                    // If teacher_education is null, the safe call yields null and the
                    // concatenation appends the text "null" to the address.
                    shareprefrences.setStringPreference(
                        context, "imageuri",
                        "https://www.videocourses.example/web/public/uploads/teachers/"+videolist[adapterPosition].teacher_education?.logo
                    )
                    // The same id is also stored under videoid below.
                    shareprefrences.setStringPreference(
                        context,
                        "VIDEO_ID",
                        videolist[adapterPosition].id.toString()
                    )
                    shareprefrences.setStringPreference(
                        context, "timimg",
                        videolist[adapterPosition].duration
                    )
                    // When a field is null, its key is stored empty, so nothing stored for an
                    // earlier video remains.
                    if (videolist[adapterPosition].description!=null){
                        shareprefrences.setStringPreference(
                            context, "description",
                            videolist[adapterPosition].description.toString()
                        )
                    } else shareprefrences.setStringPreference(context, "description", "")

                    // The safe call means a missing teacher_education and a missing department
                    // both store an empty value.
                    if(videolist[adapterPosition].teacher_education?.department!=null){
                        shareprefrences.setStringPreference(
                            context, "teacherstudy",
                            videolist[adapterPosition].teacher_education.department.toString()
                        )
                    } else shareprefrences.setStringPreference(context, "teacherstudy", "")

                    if(videolist[adapterPosition].teacher!=null){
                        shareprefrences.setStringPreference(
                            context, "teachername",
                            videolist[adapterPosition].teacher.name
                        )
                    } else shareprefrences.setStringPreference(context, "teachername", "")

                    // Only teacher_education is checked here, so qualification is stored as it
                    // stands.
                    if (videolist[adapterPosition].teacher_education!=null){
                        shareprefrences.setStringPreference(
                            context, "teachereducation",
                            videolist[adapterPosition].teacher_education.qualification
                        )
                    } else shareprefrences.setStringPreference(context, "teachereducation", "")

                    shareprefrences.setStringPreference(
                        context, "videoid",
                        videolist[adapterPosition].id.toString()
                    )

                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                    // Activity.
                    val i = Intent(context, ClassesVideoActivity::class.java)
                    i.putExtra("type", "freevdo")
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(i)


                }
            })
        }

    }
}
