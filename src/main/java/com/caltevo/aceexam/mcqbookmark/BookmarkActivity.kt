/*
 * Loads the user's bookmarked subjects over Retrofit and shows them in a RecyclerView, keyed by
 * the USER_ID stored in shared preferences. onCreate starts bookmarkListNetTask, whose callback
 * fills subjectDataModelArrayList and attaches a BookmarkAdapterNew. bookmar_list is a second
 * loader: it calls bookmark_list behind a progress dialog and builds its own local list for a
 * BookmarkAdapter. If both run, whichever response arrives last decides the adapter shown.
 */
package com.caltevo.aceexam.mcqbookmark

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.Model.SubjectListDataModel
import com.caltevo.aceexam.Model.SubjectListModelNew
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.adpater.BookmarkAdapter
import com.caltevo.aceexam.activity.adpater.BookmarkAdapterNew
import com.caltevo.aceexam.activity.modal.BookmarkQuestion
import com.caltevo.aceexam.retrofit.ApiInterface
import com.caltevo.aceexam.util.DialogUtils
import com.talkingtb.talkingtb.remote.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.shareprefrences

class BookmarkActivity : AppCompatActivity() {
    private var mSubjectTitle = ""
    private var mQuestionId = ""
    private var mQuestion = ""
    /**
     * Set in onCreate and sent as-is by bookmar_list, so that method must run after onCreate.
     */
    var userId = ""

    /**
     * Filled only by bookmarkListNetTask; bookmar_list uses a local list of the same name instead.
     */
    var subjectDataModelArrayList = ArrayList<SubjectListDataModel>()

    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookmark)
        userId = shareprefrences.getStringPreference(this@BookmarkActivity,"USER_ID").toString()

        // Asynchronous; the callback looks the RecyclerView up by id itself, so it does not rely
        // on the lines below having already run.
        bookmarkListNetTask()

        val backbtn_bookmark = findViewById<ImageView>(R.id.bookmark_back)
        backbtn_bookmark.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

        val bookmark_recycler_subject = findViewById<RecyclerView>(R.id.bookmark_recycler_subject)
        // Replaced by a fresh LinearLayoutManager when either loader's response arrives.
        bookmark_recycler_subject.setLayoutManager(LinearLayoutManager(this@BookmarkActivity))
    }

    fun bookmar_list() {
        // Both callbacks dismiss this first, so it closes on success, HTTP error and network
        // failure alike.
        DialogUtils.showProgressLoadingBar(this)
        val  interfaces: ApiInterface = ApiClient.getClient().create(ApiInterface::class.java)

        interfaces.bookmark_list(userId).enqueue(object : Callback<BookmarkQuestion> {
            override fun onResponse(call: Call<BookmarkQuestion>, response: Response<BookmarkQuestion>) {
                DialogUtils.dismissProgressLoadingBar()
                // Shadows the field, so this loader never touches the list used by
                // bookmarkListNetTask.
                val subjectDataModelArrayList: ArrayList<SubjectListDataModel> =
                    ArrayList<SubjectListDataModel>()
                subjectDataModelArrayList.clear()
                if (response.isSuccessful) {

                    // On a successful response with no body, the !! throws inside the callback.
                    val bookmresponse = response.body()!!.mBookmarkStatus.toString()

                    var smsg= response.body()!!.mBookmarkMsg.toString()

                    val result = response.body()



                    // Only an exact "success" message builds the list; any other message leaves
                    // the screen unchanged with no notice.
                    if (smsg.contentEquals("success")) {



                        val questionList =  result!!.mQuestionList
                        val len = questionList.size
                        for (i in 0 until len)
                        {

                            val bookmarklist = questionList[i].mQuesBookmark



                            mSubjectTitle =questionList[i].mTitle.toString()
                            // One row per question group, not per bookmark: two groups holding
                            // five bookmarks in total give two rows.
                            subjectDataModelArrayList.add(SubjectListDataModel(questionList[i].mBookmarkId.toString(), mSubjectTitle))
                            val len = bookmarklist.size

                            // Adds no rows; it only updates mQuestion when mQuestionId is
                            // non-empty.
                            for(j in 0 until len) {
                                if (mQuestionId != null && mQuestionId.length != 0) {
                                    if (bookmarklist[j].mAllQuestion != null) {
                                        mQuestion =questionList[i].mQuesBookmark[j].mAllQuestion!!.mQuestion.toString()
                                        if (mQuestion != null) {
                                            mQuestion.length
                                        }
                                    }
                                }


                            }

                        }

                        Log.d("subjectSize", subjectDataModelArrayList.size.toString())


                        val bookmark_recycler_subject: RecyclerView =
                            findViewById<RecyclerView>(R.id.bookmark_recycler_subject)

                        bookmark_recycler_subject.setLayoutManager(
                            LinearLayoutManager(
                                this@BookmarkActivity
                            )
                        )

                        val adapter: BookmarkAdapter =
                            BookmarkAdapter(this@BookmarkActivity, subjectDataModelArrayList)
                        bookmark_recycler_subject.setAdapter(adapter)
                    }
                }
            }
            // The failure is only logged; the user sees nothing beyond the dialog closing.
            override fun onFailure(call: Call<BookmarkQuestion>, t: Throwable) {
                DialogUtils.dismissProgressLoadingBar()
                Log.e("data", t.toString())
            }
        })
    }

    fun  bookmarkListNetTask(){
        // Read again here rather than taken from userId, so this call does not depend on that
        // field.
        val  user_id = shareprefrences.getStringPreference(this@BookmarkActivity,"USER_ID").toString()
        // The stored token follows "Bearer " to form the authorization value.
        ApiClient.getClient().create(ApiInterface::class.java)
            .getsubjectlistdata("Bearer "+shareprefrences.getStringPreference(this@BookmarkActivity, "ACCESS_TOKEN"),user_id)
            .enqueue(object : Callback<SubjectListModelNew?> {
                override fun onResponse(
                    call: Call<SubjectListModelNew?>,
                    response: Response<SubjectListModelNew?>
                ) {
                    // Any exception, such as a null body reaching !!, ends in the empty catch and
                    // leaves the current list and adapter as they were.
                    try {
                        if (response.isSuccessful) {
                            // Cleared before the refill so a repeated call does not append
                            // duplicate rows; only successful responses clear it.
                            subjectDataModelArrayList.clear()
                            val slmn = response.body()!!
                            // Status is compared as the text "200", not as the HTTP code.
                            if (slmn.status == "200") {
                                subjectDataModelArrayList.addAll(slmn.data)

                                val bookmark_recycler_subject= findViewById<RecyclerView>(R.id.bookmark_recycler_subject)
                                bookmark_recycler_subject.layoutManager = LinearLayoutManager(this@BookmarkActivity)
                                bookmark_recycler_subject.adapter =
                                    BookmarkAdapterNew(
                                        this@BookmarkActivity,
                                        subjectDataModelArrayList
                                    )

                            }
                        } else {
                            // Shows the raw error body; it can be read only once, so nothing else
                            // may read it after this.
                            Toast.makeText(
                                this@BookmarkActivity,
                                response.errorBody()?.string(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {

                    }
                }

                override fun onFailure(call: Call<SubjectListModelNew?>, t: Throwable) {
                    Log.e("data", t.toString())
                    // Shows the throwable's text, such as a timeout or unknown-host exception, to
                    // the user.
                    Toast.makeText(this@BookmarkActivity, t.toString(), Toast.LENGTH_SHORT).show()
                }
            })
    }
}
