/*
 * Shows the video list for one item chosen on an earlier screen. onCreate reads the video id,
 * title and description from the launching Intent and fills the header text. It then calls data(),
 * which reads the saved access token and user id and requests the list asynchronously. A 200 reply
 * with at least one entry is bound to a FreeVideoListAdapter and shown in first_layout; an empty
 * list shows second_layout instead. data() needs id and the RecyclerView's layout manager set
 * first, so its place at the end of that setup in onCreate matters.
 */
package com.caltevo.aceexam.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.modal.VideoListResponse
import com.caltevo.aceexam.adapter.FreeVideoListAdapter
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.shareprefrences

class FreeClassesAcivity : AppCompatActivity(), View.OnClickListener {

    lateinit var token: String
    lateinit var id: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_classes_acivity)

        findViewById<ImageView>(R.id.backbutton).setOnClickListener(this)

        // If the extra is absent, toString() turns the null into the text "null", and that string
        // is sent as the video id.
        id = intent.getStringExtra("videoid").toString()
        findViewById<TextView>(R.id.describtion).text = intent.getStringExtra("titlename").toString()
        findViewById<TextView>(R.id.tv_des).text = intent.getStringExtra("chapterdes").toString()

        findViewById<RecyclerView>(R.id.recyclevideo).layoutManager = LinearLayoutManager(this)
        data()


        // Both back icons leave the screen: this one calls finish() directly, while backbutton
        // goes through onBackPressed() in onClick.
        findViewById<ImageView>(R.id.backbutton_second).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.backbutton -> onBackPressed()
            R.id.videro -> startActivity(Intent(this, ClassesVideoActivity::class.java))
        }
    }


    fun data() {
        // The token is stored in the field and userId only locally; both come from shared
        // preferences under these keys.
        token = shareprefrences.getStringPreference(this, "ACCESS_TOKEN").toString()
        val userId = shareprefrences.getStringPreference(this, "USER_ID").toString()
        val apiint = ApiClient.getClient().create(ApiInterface::class.java)
        // Retrofit runs the call off the main thread and on Android delivers onResponse and
        // onFailure on the main thread, so the callbacks below can update views directly.
        apiint.video("Bearer " + token, id, userId).enqueue(object :
            Callback<VideoListResponse> {
            override fun onResponse(
                call: Call<VideoListResponse>,
                response: Response<VideoListResponse>
            ) {

                if (response.code() == 200) {
                    // A 200 reply is expected to carry a body. With three videos, for example, the
                    // adapter gets all three and first_layout becomes the visible block.
                    if (response.body()!!.data.size > 0) {
                        findViewById<RecyclerView>(R.id.recyclevideo).adapter = FreeVideoListAdapter(this@FreeClassesAcivity, response.body()!!.data)
                        findViewById<LinearLayout>(R.id.second_layout).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.first_layout).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.second_layout).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.first_layout).visibility = View.GONE
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(this@FreeClassesAcivity, "No Video found", Toast.LENGTH_SHORT).show()
                }
            }

            // Network and parsing failures are only logged, and both layouts keep the visibility
            // set in the XML.
            override fun onFailure(call: Call<VideoListResponse>, t: Throwable) {
                Log.e("data", t.toString())
            }

        })


    }
}
