/*
 * Shows a collapsible list of pearls fetched from the server for the signed-in user. onViewCreated
 * sets the list's layout manager, reads the user id from shared preferences, wires the arrow image
 * to show or hide the list, and then calls pearls(). pearls() shows a progress dialog and sends
 * the stored access token as a bearer header. It attaches a PearlsAdapter only when both the HTTP
 * code and the body's status are 200.
 */
package com.caltevo.aceexam.peral

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.modal.AllperalResponse
import com.caltevo.aceexam.adapter.PearlsAdapter
import com.caltevo.aceexam.retrofit.ApiInterface
import com.caltevo.aceexam.util.DialogUtils
import com.talkingtb.talkingtb.remote.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.shareprefrences

class PearlsFragement : Fragment() {
    /**
     * Empty until onViewCreated fills it, so pearls() must not run before that step.
     */
    var userId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pearls_fragement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set here, before pearls() attaches an adapter, so rows can be laid
        // out once data arrives.
        requireView().findViewById<RecyclerView>(R.id.perlrecyle).layoutManager = LinearLayoutManager(activity)
        userId = shareprefrences.getStringPreference(activity!!, "USER_ID").toString()
        // The list's current visibility picks the branch: a visible list is hidden and the arrow
        // becomes the right icon, while a hidden list is shown with the down arrow.
        requireView().findViewById<ImageView>(R.id.click).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (requireView().findViewById<RecyclerView>(R.id.perlrecyle).visibility == View.VISIBLE) {
                    requireView().findViewById<RecyclerView>(R.id.perlrecyle).visibility = View.GONE
                    Glide.with(activity!!).load(R.drawable.right).into(requireView().findViewById(R.id.click))
                } else {
                    requireView().findViewById<RecyclerView>(R.id.perlrecyle).visibility = View.VISIBLE
                    Glide.with(activity!!).load(R.drawable.downarrow)
                        .into(requireView().findViewById(R.id.click))
                }

            }
        })

        pearls()

    }

    fun pearls() {
        // Both callbacks dismiss this dialog, so it closes on a reply with any code and on a
        // failed call.
        DialogUtils.showProgressLoadingBar(context)
        val retrofit = ApiClient.getClient().create(ApiInterface::class.java)
        // The request carries the user id read when the view was created.
        val call = retrofit.allpearls(
            "Bearer " + shareprefrences.getStringPreference(
                requireContext(),
                "ACCESS_TOKEN"
            ), userId
        )
        // Retrofit runs the call in the background and on Android delivers both callbacks on the
        // main thread, so they may touch views directly.
        call!!.enqueue(object : Callback<AllperalResponse?> {
            override fun onResponse(
                call: Call<AllperalResponse?>,
                response: Response<AllperalResponse?>
            ) {
                DialogUtils.dismissProgressLoadingBar()
                try {
                    // Any other code, such as 401, only closes the dialog and leaves the list
                    // without an adapter.
                    if (response.code() == 200) {
                        try {
                            // A null body or null data throws inside this try and is logged, and
                            // the list stays empty.
                            if (response.body()!!.status == 200) {
                                val res = response.body()
                                val data = res?.data
                                requireView().findViewById<RecyclerView>(R.id.perlrecyle).adapter =
                                    PearlsAdapter(activity!!, data!!)
                            }
                        } catch (e: Exception) {
                            Log.e("exception", e.toString())
                        }
                    }
                } catch (e: Exception) {
                    Log.e("exception", e.toString())
                }
            }

            // Network or parsing failures are only logged, and the user sees no message.
            override fun onFailure(call: Call<AllperalResponse?>, t: Throwable) {
                DialogUtils.dismissProgressLoadingBar()
                Log.e("data", t.toString())
            }
        })

    }
}
