/*
 * Loads progress data for the stored user and binds it to a list. onCreate reads the user id,
 * copies it into the package-level userId, and wires the back arrow. It then requests progress
 * with the stored access token as a bearer header. On HTTP 200 the body's data is bound to an
 * OerprogressAdapter.
 */
package com.caltevo.aceexam.progresstracker

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.adpater.OerprogressAdapter
import com.caltevo.aceexam.activity.modal.OverAllProcessResponse
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.shareprefrences

/**
 * Package-level and unset until ProgressTrackerActivity.onCreate assigns it, so reading it earlier
 * throws UninitializedPropertyAccessException.
 */
lateinit var userId: String

/**
 * Each subject's overall progress for userId.
 */
class ProgressTrackerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_progress_tracker)
        val userId = shareprefrences.getStringPreference(this, "USER_ID").toString()
        // The local userId shadows the package-level property, so the qualified name is needed to
        // assign it.
        com.caltevo.aceexam.progresstracker.userId = userId
        findViewById<ImageView>(R.id.progress_back).setOnClickListener { onBackPressed() }
        val recycler = findViewById<RecyclerView>(R.id.progress_recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        ApiClient.getClient().create(ApiInterface::class.java)
            .overallProgress("Bearer " + shareprefrences.getStringPreference(this, "ACCESS_TOKEN"), userId)
            .enqueue(object : Callback<OverAllProcessResponse> {
                override fun onResponse(call: Call<OverAllProcessResponse>, response: Response<OverAllProcessResponse>) {
                    // Only the HTTP code is checked, and any other code leaves the list without an
                    // adapter.
                    if (response.code() == 200) {
                        recycler.adapter = OerprogressAdapter(this@ProgressTrackerActivity, response.body()!!.data)
                    }
                }

                // Failures are ignored, so the list stays empty.
                override fun onFailure(call: Call<OverAllProcessResponse>, t: Throwable) {
                }
            })
    }
}
