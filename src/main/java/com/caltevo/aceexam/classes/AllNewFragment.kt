/*
 * Loads the stored user's videos of a given type and shows them through an adapter chosen by
 * adapter(). The request starts in onViewCreated, and its reply is applied only while the fragment
 * is still attached. Subclasses change just type and adapter, as FreeVideosFragment does, and
 * inherit the request and the guards.
 */
package com.caltevo.aceexam.classes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R
import com.caltevo.aceexam.adapter.VideoodAdapter
import com.caltevo.aceexam.retrofit.ApiInterface
import com.example.aceexam.activity.modal.VodResponse
import com.talkingtb.talkingtb.remote.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.shareprefrences

/**
 * The Classes tab of every video.
 */
open class AllNewFragment : Fragment() {
    /** Which videos the server lists: "all" or "free". */
    open val type = "all"

    /**
     * Override point for the row adapter. requireContext throws once the fragment is detached,
     * which is why onResponse checks isAdded before calling this.
     */
    open fun adapter(videos: List<VodResponse.Data.Video>): RecyclerView.Adapter<*> = VideoodAdapter(requireContext(), videos)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = view.findViewById<RecyclerView>(R.id.video_recycler)
        recycler.layoutManager = LinearLayoutManager(activity)
        val context = requireContext()
        // type is read when the request is built, so an override such as "free" changes the query
        // itself and not just the display.
        ApiClient.getClient().create(ApiInterface::class.java).videos(
            "Bearer " + shareprefrences.getStringPreference(context, "ACCESS_TOKEN"),
            shareprefrences.getStringPreference(context, "USER_ID").toString(), type
        ).enqueue(object : Callback<VodResponse> {
            override fun onResponse(call: Call<VodResponse>, response: Response<VodResponse>) {
                // isAdded drops replies that arrive after the fragment has left its activity; a
                // non-200 reply or a failure leaves the list without an adapter.
                if (response.code() == 200 && isAdded) {
                    recycler.adapter = adapter(response.body()!!.data.videos)
                }
            }

            override fun onFailure(call: Call<VodResponse>, t: Throwable) {
            }
        })
    }
}
