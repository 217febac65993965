/*
 * Fills the video tab from two sources: extras on ClassesVideoActivity when its type is
 * "bookmark", and otherwise values the video list stored in preferences. It plays the stored
 * VIDEO_URL and shows the details. The bookmark icon follows the "videobookmark" preference: a tap
 * reads it to choose between bookmarking and unbookmarking, and a 200 reply rewrites it. Topics
 * load separately, and videoId is shared with the Sliders and Notes tabs so all three use the same
 * video.
 */
package com.caltevo.aceexam.classes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.ClassesVideoActivity
import com.caltevo.aceexam.activity.modal.BookmarkResponse
import com.caltevo.aceexam.activity.modal.UnBookmarkResponse
import com.caltevo.aceexam.activity.modal.VideoBookmarkResponse
import com.caltevo.aceexam.adapter.VideoClassesAdapter
import com.caltevo.aceexam.retrofit.ApiInterface
import com.potyvideo.library.AndExoPlayerView
import com.talkingtb.talkingtb.remote.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.shareprefrences

/**
 * The video tab: plays the video that the list stored in the preferences, shows its details (a bookmark
 * row hands them as extras instead), toggles its bookmark and lists its topics.
 */
class VideoClassesFragment : Fragment() {

    companion object {
        /** The chosen video: a bookmark row hands its video_id as the "videoid" extra, the others VIDEO_ID. */
        fun videoId(fragment: Fragment): String {
            // The cast requires the host to be ClassesVideoActivity; any other activity throws
            // ClassCastException.
            val activity = fragment.requireActivity() as ClassesVideoActivity
            // Only type "bookmark" uses the activity's videoid; any other value reads VIDEO_ID
            // from the preferences.
            return if (activity.type == "bookmark") activity.videoid
            else shareprefrences.getStringPreference(activity, "VIDEO_ID").toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_classes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Token, user id and video id are read once per view creation, and the click handlers
        // below reuse them.
        val token = "Bearer " + shareprefrences.getStringPreference(context, "ACCESS_TOKEN")
        val userId = shareprefrences.getStringPreference(context, "USER_ID").toString()
        val videoId = videoId(this)
        // The URL always comes from the preferences, even for bookmark rows whose other details
        // come from extras.
        view.findViewById<AndExoPlayerView>(R.id.video_player).setSource(shareprefrences.getStringPreference(context, "VIDEO_URL").toString())
        val activity = requireActivity() as ClassesVideoActivity
        // Here "bookmarked" means the screen was opened from a bookmark row. The video's own
        // bookmark state lives in the "videobookmark" preference.
        val bookmarked = activity.type == "bookmark"
        view.findViewById<TextView>(R.id.video_teacher).text =
            if (bookmarked) activity.teachername else shareprefrences.getStringPreference(context, "teachername")
        view.findViewById<TextView>(R.id.video_education).text =
            if (bookmarked) activity.department else shareprefrences.getStringPreference(context, "teachereducation")
        view.findViewById<TextView>(R.id.video_description).text =
            if (bookmarked) activity.description else shareprefrences.getStringPreference(context, "description")
        // Rating and duration also always come from the preferences; "timimg" holding "30" shows
        // "30 Min".
        view.findViewById<TextView>(R.id.video_rating).text = "Rating " + shareprefrences.getStringPreference(context, "Rating")
        view.findViewById<TextView>(R.id.video_duration).text = shareprefrences.getStringPreference(context, "timimg") + " Min"

        val bookmark = view.findViewById<ImageView>(R.id.video_bookmark)
        // Sets the icon from the stored flag before any tap, so it starts at the last known state.
        showBookmark(bookmark)
        val api = ApiClient.getClient().create(ApiInterface::class.java)
        bookmark.setOnClickListener {
            // The flag is read at tap time: "1" sends unbookmark, and any other value, including
            // unset, sends bookmark.
            if (shareprefrences.getStringPreference(context, "videobookmark") == "1") {
                api.unbookmarkVideo(token, userId, videoId).enqueue(object : Callback<UnBookmarkResponse> {
                    override fun onResponse(call: Call<UnBookmarkResponse>, response: Response<UnBookmarkResponse>) {
                        // Only a 200 reply flips the stored flag to "0". Otherwise the icon and
                        // preference stay unchanged, so the next tap sends the same request.
                        if (response.code() == 200) bookmarked(bookmark, "0", response.body()!!.mMsg)
                    }

                    override fun onFailure(call: Call<UnBookmarkResponse>, t: Throwable) {
                    }
                })
            } else {
                api.bookmarkVideo(token, userId, videoId).enqueue(object : Callback<VideoBookmarkResponse> {
                    override fun onResponse(call: Call<VideoBookmarkResponse>, response: Response<VideoBookmarkResponse>) {
                        // Mirror of the unbookmark path: a 200 reply stores "1" and turns the icon
                        // red.
                        if (response.code() == 200) bookmarked(bookmark, "1", response.body()!!.message)
                    }

                    override fun onFailure(call: Call<VideoBookmarkResponse>, t: Throwable) {
                    }
                })
            }
        }

        val topics = view.findViewById<RecyclerView>(R.id.video_topics)
        topics.layoutManager = LinearLayoutManager(activity)
        // Runs independently of the bookmark calls; isAdded keeps a late reply from attaching an
        // adapter after the fragment is gone.
        api.videoTopics(token, videoId).enqueue(object : Callback<BookmarkResponse> {
            override fun onResponse(call: Call<BookmarkResponse>, response: Response<BookmarkResponse>) {
                if (response.code() == 200 && isAdded) {
                    topics.adapter = VideoClassesAdapter(context, response.body()!!.data)
                }
            }

            override fun onFailure(call: Call<BookmarkResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Stores the new status first, because showBookmark reads the preference to pick the icon;
     * then shows the server's message.
     */
    private fun bookmarked(bookmark: ImageView, status: String, message: String?) {
        shareprefrences.setStringPreference(bookmark.context, "videobookmark", status)
        showBookmark(bookmark)
        Toast.makeText(bookmark.context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The icon depends only on the preference: "1" gives redbookmark, and anything else gives
     * unbookmark.
     */
    private fun showBookmark(bookmark: ImageView) {
        val bookmarked = shareprefrences.getStringPreference(bookmark.context, "videobookmark") == "1"
        bookmark.setImageResource(if (bookmarked) R.drawable.redbookmark else R.drawable.unbookmark)
    }
}
