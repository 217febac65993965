/*
 * Shows a list of bookmarked videos: each row gets teacher, title, rating, a formatted duration, a
 * circular thumbnail and a paid badge. For rows with a duration, the badge waits for a
 * subscription request sent with the user id and token from shared preferences. An active
 * subscription hides the badge; otherwise the video's paid flag decides. Tapping a row writes that
 * video's fields into shared preferences under fixed keys and starts ClassesVideoActivity with
 * bookmark extras. Separately, data() loads subjects into another RecyclerView, and
 * retriveVideoFrameFromVideo reads one frame from a video path.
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

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.ClassesVideoActivity
import com.caltevo.aceexam.activity.modal.SubjectResponse
import com.caltevo.aceexam.activity.modal.SubscriptionDetailModel
import com.caltevo.aceexam.activity.modal.Videobookmarklist
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient

import de.hdodenhof.circleimageview.CircleImageView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.shareprefrences

class VideoBookmarkListAdapter(
    var context: Context,
    var videolist: List<Videobookmarklist.Data>

) :
    RecyclerView.Adapter<VideoBookmarkListAdapter.Classessholder>() {
    /**
     * Assigned only in data(); reading it before that call throws
     * UninitializedPropertyAccessException, and onBindViewHolder uses its own local token instead.
     */
    lateinit var   token: String
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Classessholder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return  Classessholder(LayoutInflater.from(context).inflate(R.layout.adapte_videolist, parent, false))
    }

    override fun getItemCount(): Int {
        return videolist.size

    }

    /**
     * Text and thumbnail are set right away, but for rows with a duration the badge may change
     * later, when the subscription reply arrives.
     */
    override fun onBindViewHolder(holder: Classessholder, position: Int) {

        holder.itemView.findViewById<TextView>(R.id.teachername).text = videolist.get(position).video_content.teacher_name

        holder.itemView.findViewById<TextView>(R.id.videotext).text = videolist.get(position).video_content.title.toString()

        // A rating is wrapped in parentheses, so 4.5 shows "(4.5)"; a null rating shows a bare
        // "0".
        if (videolist.get(position).avgRating != null) {
            holder.itemView.findViewById<TextView>(R.id.ratttting).text =
                "(" + videolist.get(position).avgRating.toString() + ")"

        } else {
            holder.itemView.findViewById<TextView>(R.id.ratttting).text ="0"

        }
        if (videolist.get(position).video_content.duration != null) {
            var duration = videolist.get(position).video_content.duration.toString()
            // The duration is taken as a whole number of minutes.
            var totalminuts = Integer.parseInt(duration)
            // Up to and including 60 stays in minutes, so 45 shows "45 Min" and 60 shows "60 Min".
            if (totalminuts <= 60) {
                holder.itemView.findViewById<TextView>(R.id.timeee).text =
                    videolist.get(position).video_content.duration.toString() + " Min"

            } else {
                // Integer division and remainder split minutes, so 135 gives hours 2 and minutes
                // 15, shown as "2hr 15Min".
                var hours = totalminuts / 60; //since both are ints, you get an int
                var minutes = totalminuts % 60;

                holder.itemView.findViewById<TextView>(R.id.timeee).text =
                    hours.toString() + "hr " + minutes.toString() + "Min"
            }
            var id: String =
                shareprefrences.getStringPreference(context, "USER_ID").toString()

            var token = shareprefrences.getStringPreference(context, "ACCESS_TOKEN").toString()

            // A new service instance is built on every bind.
            var api = ApiClient.getClient().create(ApiInterface::class.java)

            // One subscription request is sent per bind, and only for rows whose duration is
            // non-null; other rows show the badge by the video's paid flag.
            api.getSubscriptionDetail("Bearer " + token, id!!).enqueue(object : Callback<SubscriptionDetailModel> {
                override fun onFailure(call: Call<SubscriptionDetailModel>, t: Throwable) {

                    Toast.makeText(context, "Some issue" + t.message, Toast.LENGTH_SHORT).show()
                }

                // The reply updates the holder captured at bind time only while it still shows
                // that position; a holder bound again meanwhile waits for its own reply.
                override fun onResponse(
                    call: Call<SubscriptionDetailModel>,
                    response: Response<SubscriptionDetailModel>
                ) {
                    if (holder.adapterPosition != position) return

                    // Only a 200 reply reads the body; any other code falls back to the video's
                    // paid flag.
                    if (response.code() == 200) {
                        var finallist = response.body()!!
                        var  status=finallist.mStatus.toString()
                        var  success=finallist.mSuccess.toString()

                        // mSuccess is compared as text; "true" hides the badge whatever the paid
                        // flag says.
                        if (success.contentEquals("true")) {
                            holder.itemView.findViewById<ImageView>(R.id.videopaid).visibility = View.GONE
                        } else {
                            // paid is parsed to an int, and the badge shows only when it equals 1.
                            if (Integer.valueOf(
                                    videolist.get(position).video_content.paid
                                ).equals(1)
                            ) {
                                holder.itemView.findViewById<ImageView>(R.id.videopaid).visibility = View.VISIBLE
                            } else {
                                holder.itemView.findViewById<ImageView>(R.id.videopaid).visibility = View.GONE
                            }

                        }


                    } else {

                        // A non-200 reply applies the same rule as an inactive subscription.
                        if (Integer.valueOf(
                                videolist.get(position).video_content.paid
                            ).equals(1)
                        ) {
                            holder.itemView.findViewById<ImageView>(R.id.videopaid).visibility = View.VISIBLE
                        } else {
                            holder.itemView.findViewById<ImageView>(R.id.videopaid).visibility = View.GONE
                        }

                    }


                }
            })

        } else {
            // Without a duration no request is sent, and the badge is decided from the paid flag
            // at once.
            holder.itemView.findViewById<ImageView>(R.id.videopaid).visibility =
                if (Integer.valueOf(videolist.get(position).video_content.paid).equals(1)) View.VISIBLE else View.GONE
        }
        // The thumbnail URL is the fixed upload folder plus the row's thumbnail file name, loaded
        // as a bitmap into the circular view.
        Glide.with(this.context).asBitmap()
            .load("http://media.example/web/public/uploads/thumbnail/"+ videolist.get(position).video_content.thumbnail).into(holder.itemView.findViewById<CircleImageView>(R.id.thumable))

    }

    /**
     * Inner, so the click listener can reach the adapter's context and videolist.
     */
    inner class  Classessholder(itemView:View) : RecyclerView.ViewHolder(itemView) {


        init {
          // The listener is set once per holder and reads adapterPosition at tap time, so it acts
          // on whichever row the holder currently shows.
          itemView.findViewById<RelativeLayout>(R.id.videoitem).setOnClickListener(object :View.OnClickListener{
              override fun onClick(p0: View?) {

                  // The tapped row's fields are written under fixed keys before the activity
                  // starts; each write stores the value's string form.
                  shareprefrences.setStringPreference(context,"paid",videolist.get(adapterPosition)
                      .video_content.paid.toString())
                  shareprefrences.setStringPreference(context,"completed",videolist.get(adapterPosition)
                      .completed.toString())
                  shareprefrences.setStringPreference(context,"videobookmark",videolist.get(adapterPosition)
                      .status_videoBookmarked.toString())
                  // The video URL is the courses folder plus video_content.name.
                  shareprefrences.setStringPreference(context,"VIDEO_URL","http://media.example/web/public/uploads/courses/"+videolist.get(adapterPosition)
                      .video_content.name)

                  val rating = videolist.get(adapterPosition).avgRating
                  // A null or empty rating stores "0", what the list shows for none.
                  if (null == rating || rating.isEmpty()) {
                      shareprefrences.setStringPreference(context,"Rating","0")
                  }else{
                      shareprefrences.setStringPreference(context,"Rating",videolist.get(adapterPosition)
                          .avgRating.toString())
                  }

                  // VIDEO_ID and videoid both receive the row's id, while the intent's videoid
                  // extra below carries video_id instead.
                  shareprefrences.setStringPreference(context,"VIDEO_ID",videolist.get(adapterPosition)
                      .id.toString())
                  shareprefrences.setStringPreference(context,"timimg",videolist.get(adapterPosition)
                      .video_content.duration.toString())
                  shareprefrences.setStringPreference(context,"descrition",videolist.get(adapterPosition)
                      .video_content.title.toString())
                  // chaptertitile stores the description and descrition stores the title, as the
                  // keys stand.
                  shareprefrences.setStringPreference(context,"chaptertitile",videolist.get(adapterPosition)
                      .video_content.description.toString())
                  shareprefrences.setStringPreference(context,"videoid",videolist.get(adapterPosition)
                      .id.toString())

                  shareprefrences.setStringPreference(context,"imageuri",  "http://media.example/web/public/uploads/thumbnail/"+  videolist.get(adapterPosition)
                      .video_content.thumbnail)


                  // The bookmark and type extras mark a launch from this list.
                  val watchlist = Intent(context, ClassesVideoActivity::class.java)
                  watchlist.putExtra("bookmark","yes")
                  watchlist.putExtra("type","bookmark")
                  watchlist.putExtra("videoid",videolist.get(adapterPosition)
                      .video_id.toString())

                  watchlist.putExtra("teachername",videolist.get(adapterPosition)
                      .video_content.teacher_name.toString())

                  watchlist.putExtra("department",videolist.get(adapterPosition)
                      .video_content.teacher_department.toString())


                  watchlist.putExtra("description",videolist.get(adapterPosition)
                      .video_content.description.toString())
                  // Starting an activity from a Context that is not an Activity requires
                  // FLAG_ACTIVITY_NEW_TASK.
                  watchlist.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                  context!!.startActivity(watchlist)

              }
          })




        }


    }

    /**
     * Fetches the subjects for id with the stored bearer token; a 200 reply replaces recycle's
     * adapter with a ClassesdropAdapter over the body's data, a failure is only logged, and any
     * other code shows a toast.
     */
    fun data(id: String,recycle:RecyclerView) {
        // Also fills the token field, which is read only here.
        token = shareprefrences.getStringPreference(context, "ACCESS_TOKEN").toString()

        var api = ApiClient.getClient().create(ApiInterface::class.java)

        api.subject("Bearer " + token, id).enqueue(object : Callback<SubjectResponse> {
            override fun onFailure(call: Call<SubjectResponse>, t: Throwable) {
                Log.e("data", t.toString())
            }

            override fun onResponse(call: Call<SubjectResponse>, response: Response<SubjectResponse>) {

                if (response.code() == 200) {

                    recycle!!.adapter=ClassesdropAdapter(context,response.body()!!.data)

                } else {
                    Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show()
                }
            }
        })

    }

    /**
     * Opens videoPath, returns frameAtTime, and rethrows any exception as a Throwable whose
     * message ends with the cause's message.
     */
    @Throws(Throwable::class)
    fun retriveVideoFrameFromVideo(videoPath: String): Bitmap? {
        var bitmap: Bitmap? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        try {
            mediaMetadataRetriever = MediaMetadataRetriever()
            // From API level 14 on, the overload taking a header map is used, here with an empty
            // map.
            if (Build.VERSION.SDK_INT >= 14)
                mediaMetadataRetriever.setDataSource(videoPath, HashMap<String, String>())
            else
                mediaMetadataRetriever.setDataSource(videoPath)
            bitmap = mediaMetadataRetriever.frameAtTime
        } catch (e: Exception) {
            e.printStackTrace()
            throw Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.message)

        } finally {
            // Runs on both success and failure; the safe call covers the case where the retriever
            // was never assigned.
            mediaMetadataRetriever?.release()
        }
        return bitmap
    }
}
