/*
 * Shows a list of videos in a RecyclerView, filling in title, teacher, rating and a tinted marker
 * only for videos whose paid value reads "0", and loading a thumbnail for every row. Tapping a
 * free row copies that video's fields into shared preferences under fixed keys and then starts
 * ClassesVideoActivity. The Intent carries no extras, so the preferences are the only data handed
 * over here. The adapter also offers a request that fetches subject data with the stored access
 * token and puts a ClassesdropAdapter on a given RecyclerView, and a helper that pulls one frame
 * from a video.
 */
package com.caltevo.aceexam.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.ClassesVideoActivity
import com.caltevo.aceexam.activity.modal.SubjectResponse
import com.caltevo.aceexam.activity.modal.VideoListResponse
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient

import de.hdodenhof.circleimageview.CircleImageView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.shareprefrences

/**
 * videolist is read by position on every bind and every click, so it must not change without the
 * adapter being notified.
 */
class FreeVideoListAdapter(var context: Context, var videolist: List<VideoListResponse.Data>) : RecyclerView.Adapter<FreeVideoListAdapter.Classessholder>() {
    /**
     * token is only set inside data(); reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var token: String
    lateinit var mLockImage : ImageView
    private var mLockData = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Classessholder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.freevidolist_adapter_row, parent, false)

        return Classessholder(view)
    }

    override fun getItemCount(): Int {
        return videolist.size
    }

    /**
     * Paid rows clear the text and colour that a recycled holder may keep from a free video; the
     * thumbnail is reloaded for every row.
     */
    override fun onBindViewHolder(holder: Classessholder, position: Int) {

        // Details are only filled in for free videos
        if (videolist.get(position).paid.toString().equals("0")) {


            Log.d("video_id", videolist[position].id.toString())
            Log.d("paid_value", videolist[position].paid.toString())

            holder.itemView.findViewById<TextView>(R.id.videotext).setText(videolist[position].title)
            holder.itemView.findViewById<TextView>(R.id.teachername).setText(videolist[position].teacher?.name)
            holder.itemView.findViewById<ImageView>(R.id.videopaid).setColorFilter(ContextCompat.getColor(context, R.color.pinkcolor))
            val d=videolist.get(position).avgRating.toString().toDouble()
            val s=String.format("%.1f",d)

            holder.itemView.findViewById<TextView>(R.id.ratttting).setText(s)

        } else {
            holder.itemView.findViewById<TextView>(R.id.videotext).setText("")
            holder.itemView.findViewById<TextView>(R.id.teachername).setText("")
            holder.itemView.findViewById<ImageView>(R.id.videopaid).clearColorFilter()
            holder.itemView.findViewById<TextView>(R.id.ratttting).setText("")
        }

        // The URL is a fixed base plus the thumbnail name. It is loaded as a bitmap into the
        // circular image for paid and free rows alike.
        Glide.with(context).asBitmap().load("http://www.videoschool.example/web/public/uploads/thumbnail/" + videolist[position].thumbnail).into(holder.itemView.findViewById<CircleImageView>(R.id.thumable))
    }

    /**
     * The holder is inner so the click listener can reach videolist and context. The listener is
     * set once per holder and reads getAdapterPosition at click time, so it follows whichever row
     * the holder is bound to now.
     */
    inner  class Classessholder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {

            itemView.findViewById<RelativeLayout>(R.id.videoitem).setOnClickListener {

                // Clicks on paid rows fall through with no action.
                if (videolist.get(getAdapterPosition()).paid.toString().equals("0")) {

                    shareprefrences.setStringPreference(context, "paid", videolist.get(getAdapterPosition()).paid.toString())


                    shareprefrences.setStringPreference(context, "completed", videolist.get(getAdapterPosition()).completed.toString())

                    shareprefrences.setStringPreference(context, "videobookmark", videolist.get(getAdapterPosition()).status_videoBookmarked.toString())
                    shareprefrences.setStringPreference(context, "Rating", videolist.get(getAdapterPosition()).avgRating.toString())

                    // The logo, video and course URLs are fixed bases plus a field; a null logo
                    // ends up as the text "null" inside the stored string.
                    shareprefrences.setStringPreference(context, "imageuri", "https://www.videoschool.example/web/public/uploads/teachers/" + videolist.get(getAdapterPosition()).teacher_education?.logo)
                    shareprefrences.setStringPreference(context, "VIDEO_ID", videolist.get(getAdapterPosition()).id.toString())
                    shareprefrences.setStringPreference(context, "VIDEO_URL", "https://www.videoschool.example/web/public/uploads/courses/" + videolist.get(getAdapterPosition()).name)
                    shareprefrences.setStringPreference(context, "timimg", videolist.get(getAdapterPosition()).duration)

                    // Optional fields are stored as "" when null, so a value left from an earlier
                    // click is overwritten. title is the exception: it keeps its earlier stored
                    // value when null.
                    if (videolist.get(getAdapterPosition()).title != null) {
                        shareprefrences.setStringPreference(context, "descrition", videolist.get(getAdapterPosition()).title.toString())
                    }
                    if (videolist.get(getAdapterPosition()).teacher != null) {
                        shareprefrences.setStringPreference(context, "teachername", videolist.get(getAdapterPosition()).teacher.name)
                    } else shareprefrences.setStringPreference(context, "teachername", "")

                    if (videolist.get(getAdapterPosition()).description != null) {
                        shareprefrences.setStringPreference(context, "description", videolist.get(getAdapterPosition()).description)
                    } else shareprefrences.setStringPreference(context, "description", "")
                    if (videolist.get(getAdapterPosition()).teacher_education?.department != null) {
                        shareprefrences.setStringPreference(context, "teacherstudy", videolist.get(getAdapterPosition()).teacher_education.department)
                    } else shareprefrences.setStringPreference(context, "teacherstudy", "")
                    if (videolist.get(getAdapterPosition()).teacher_education != null) {
                        shareprefrences.setStringPreference(context, "teachereducation", videolist.get(getAdapterPosition()).teacher_education.qualification)
                    } else shareprefrences.setStringPreference(context, "teachereducation", "")

                    // description is written twice, under "description" and under "chaptertitile".
                    if (videolist.get(getAdapterPosition()).description != null) {
                        shareprefrences.setStringPreference(context, "chaptertitile", videolist.get(getAdapterPosition()).description)
                    } else shareprefrences.setStringPreference(context, "chaptertitile", "")

                    // The id is stored under both "VIDEO_ID" and "videoid".
                    shareprefrences.setStringPreference(context, "videoid", videolist.get(getAdapterPosition()).id.toString())

                    val i = Intent(context, ClassesVideoActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an
                    // Activity, such as an application context.
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(i)
                }


            }

        }
    }


    /**
     * Sends ACCESS_TOKEN as a Bearer header together with the subject id. The callback runs later,
     * so recycle keeps its current adapter until the response arrives.
     */
    fun data(id: String, recycle: RecyclerView) {

        token = shareprefrences.getStringPreference(context, "ACCESS_TOKEN").toString()
        val api = ApiClient.getClient().create(ApiInterface::class.java)
        val call = api.subject("Bearer $token", id)

        call.enqueue(object : Callback<SubjectResponse> {
            override fun onResponse(call: Call<SubjectResponse>, response: Response<SubjectResponse>
            ) {
                if (response.code() == 200) {
                    // Only HTTP 200 replaces the adapter; a 200 with no body makes the !! throw.
                    recycle.adapter = ClassesdropAdapter(context, response.body()!!.data)
                } else {
                    // Any other status code gets the same toast as a network failure.
                    Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<SubjectResponse>, t: Throwable) {
                Log.e("data", t.toString())
                Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Opens the path with an empty header map on API 14 and above, and takes the frame that
     * getFrameAtTime picks when no time is given. The retriever is released in finally, also when
     * an error is rethrown. Any failure is printed and rethrown as a plain Throwable with the
     * message appended, so callers must catch Throwable, not Exception.
     */
    @Throws(Throwable::class)
    fun retriveVideoFrameFromVideo(videoPath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        try {
            mediaMetadataRetriever = MediaMetadataRetriever()
            if (Build.VERSION.SDK_INT >= 14) mediaMetadataRetriever.setDataSource(videoPath, HashMap()) else mediaMetadataRetriever.setDataSource(videoPath)
            bitmap = mediaMetadataRetriever.getFrameAtTime()
        } catch (e: Exception) {
            e.printStackTrace()
            throw Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.message)
        } finally {
            mediaMetadataRetriever?.release()
        }
        return bitmap
    }
}
