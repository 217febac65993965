/*
 * Lists the user's bookmarked videos. onCreate only sets up the RecyclerView and the back icon.
 * The fetch happens in videolist(), which onResume calls, so the list is requested on first
 * display and again each time the screen returns to the foreground. videolist() shows a progress
 * dialog, sends the saved access token and user id, and closes the dialog in both callbacks. A
 * non-empty 200 reply binds a VideoBookmarkListAdapter and hides the novideo text, while an empty
 * one hides the list and shows novideo.
 */
package com.caltevo.aceexam.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.politciannewapp.utils.MyProgressDialog
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.modal.Videobookmarklist
import com.caltevo.aceexam.adapter.VideoBookmarkListAdapter
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.shareprefrences

class FreeVdoActivity : AppCompatActivity() {
    /**
     * Replaced on every reply, so each resume builds a new adapter from the latest data.
     */
    private lateinit var mAdapter: VideoBookmarkListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_vdo)
        findViewById<RecyclerView>(R.id.recyclefreevideo).layoutManager = LinearLayoutManager(this)

        findViewById<ImageView>(R.id.tracker_backfree).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }

        })


    }

    fun videolist(){
        val id = shareprefrences.getStringPreference(this, "USER_ID").toString()
        MyProgressDialog.showProgress(this)
        val apiint = ApiClient.getClient().create(ApiInterface::class.java)
        // The token is read from preferences inline and prefixed with "Bearer ", and the user id
        // goes as the second argument.
        apiint.Videobookmarklist("Bearer "+shareprefrences.getStringPreference(this, "ACCESS_TOKEN"),id).enqueue(object :
            Callback<Videobookmarklist> {
            override fun onResponse(
                call: Call<Videobookmarklist>,
                response: Response<Videobookmarklist>
            ) {
                // Closed before any status check, so the dialog goes away for every status code,
                // not only 200.
                MyProgressDialog.dismissProgress()
                if (response.code() == 200) {
                    if (response.body()!!.data.size >0) {
                        // Both views are set on each reply, because a previous resume may have
                        // left the list hidden and novideo shown.
                        findViewById<RecyclerView>(R.id.recyclefreevideo).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.novideo).visibility = View.GONE
                        mAdapter = VideoBookmarkListAdapter(this@FreeVdoActivity, response.body()!!.data)
                        findViewById<RecyclerView>(R.id.recyclefreevideo).adapter =mAdapter
                        mAdapter.notifyDataSetChanged()
                    } else {
                          mAdapter = VideoBookmarkListAdapter(this@FreeVdoActivity, response.body()!!.data)
                       findViewById<RecyclerView>(R.id.recyclefreevideo).visibility = View.GONE
                        findViewById<TextView>(R.id.novideo).visibility = View.VISIBLE

                  }

                }
            }
            override fun onFailure(call: Call<Videobookmarklist>, t: Throwable) {
                MyProgressDialog.dismissProgress()
                Log.e("data", t.toString())

            }

        })
    }
    override fun onResume() {
        super.onResume()
        videolist()
    }
}
