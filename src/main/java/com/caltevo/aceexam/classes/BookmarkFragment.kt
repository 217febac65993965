/*
 * Fetches the user's video bookmarks in onResume, so coming back to the tab reloads them. They are
 * shown with VideoBookmarkListAdapter, and a text is shown instead when the list is empty.
 */
package com.caltevo.aceexam.classes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.modal.Videobookmarklist
import com.caltevo.aceexam.adapter.VideoBookmarkListAdapter
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.shareprefrences

/**
 * The Classes tab of the user's bookmarked videos, loaded as the video bookmarks screen loads them.
 */
class BookmarkFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_list, container, false)
    }

    /**
     * Runs on every resume, not once: the layout manager is reset and a new request is sent each
     * time, so changes made on another screen show up on return.
     */
    override fun onResume() {
        super.onResume()
        val view = requireView()
        val recycler = view.findViewById<RecyclerView>(R.id.video_recycler)
        recycler.layoutManager = LinearLayoutManager(activity)
        val context = requireContext()
        ApiClient.getClient().create(ApiInterface::class.java).Videobookmarklist(
            "Bearer " + shareprefrences.getStringPreference(context, "ACCESS_TOKEN"),
            shareprefrences.getStringPreference(context, "USER_ID").toString()
        ).enqueue(object : Callback<Videobookmarklist> {
            override fun onResponse(call: Call<Videobookmarklist>, response: Response<Videobookmarklist>) {
                // isAdded keeps a late reply from touching a detached fragment; on a non-200 reply
                // or a failure, the previous list and empty text stay as they were.
                if (response.code() == 200 && isAdded) {
                    val videos = response.body()!!.data
                    recycler.adapter = VideoBookmarkListAdapter(context, videos)
                    // The empty text appears only after a successful reply whose data list has
                    // zero videos, and it is hidden again once a later reply brings some.
                    view.findViewById<TextView>(R.id.video_empty).visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            override fun onFailure(call: Call<Videobookmarklist>, t: Throwable) {
            }
        })
    }
}
