/*
 * Shows the user's courses in a vertical RecyclerView. Once the view exists, it reads the stored
 * token, exam id and user id and requests the courses endpoint. When the reply arrives on the main
 * thread, it installs an adapter over the returned data.
 */
package com.caltevo.aceexam.questiobank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.adpater.FmgeQuestionAdapter
import com.caltevo.aceexam.activity.modal.CourseResponse
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.shareprefrences

/**
 * The QBank subjects of the user's exam, with their completed and total tests.
 */
class QuestionBankFragement : Fragment() {

    companion object {
        /** How many questions a custom module asks for; 0 takes all of them. */
        var questionNumber = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_question_bank, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = view.findViewById<RecyclerView>(R.id.qbank_recycler)
        recycler.layoutManager = LinearLayoutManager(activity)
        val context = requireContext()
        // The stored values are read when the view is created. A missing examid or USER_ID becomes
        // the text "null" through toString, and a missing token makes the header "Bearer null".
        ApiClient.getClient().create(ApiInterface::class.java).courses(
            "Bearer " + shareprefrences.getStringPreference(context, "ACCESS_TOKEN"),
            shareprefrences.getStringPreference(context, "examid").toString(),
            shareprefrences.getStringPreference(context, "USER_ID").toString()
        ).enqueue(object : Callback<CourseResponse> {
            override fun onResponse(call: Call<CourseResponse>, response: Response<CourseResponse>) {
                // isAdded covers a reply that arrives after the fragment is detached, where
                // requireActivity would throw. Any status other than 200 leaves the list without
                // an adapter, so it shows nothing.
                if (response.code() == 200 && isAdded) {
                    recycler.adapter = FmgeQuestionAdapter(requireActivity(), response.body()!!.data)
                }
            }

            override fun onFailure(call: Call<CourseResponse>, t: Throwable) {
            }
        })
    }
}
