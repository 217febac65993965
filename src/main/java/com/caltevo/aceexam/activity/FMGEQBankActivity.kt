/*
 * Shows a subject's question-bank tests in a list. onCreate takes the subject id from the
 * launching intent and calls all1, which asks the API for that subject's tests. When the success
 * flag is set, all1 fills collageDataModelArrayList and binds it to the recycler through
 * FmgeChapterAdapterNew. all follows the same request pattern with a different endpoint and model,
 * copying each entry into mTestList for FmgeChapterAdapter. Both requests run asynchronously
 * through Retrofit's enqueue, so the list only appears once a callback arrives, and failures
 * surface as toasts.
 */
package com.caltevo.aceexam.activity

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.Model.AllTestDataModel
import com.caltevo.aceexam.Model.AllTestModel
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.adpater.FmgeChapterAdapter
import com.caltevo.aceexam.activity.adpater.FmgeChapterAdapterNew
import com.caltevo.aceexam.activity.modal.QbanksubjectResponse
import com.caltevo.aceexam.questiobank.modal.FmgTestModel
import com.caltevo.aceexam.questiobank.modal.FmgTestTitleModel
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.shareprefrences

class FMGEQBankActivity : AppCompatActivity() {
    private val mFmgList = ArrayList<QbanksubjectResponse.Data.Chapter>()
    /**
     * Rows built by all: the list is cleared only in onCreate, and each successful response
     * appends to it, so two calls to all would show both result sets.
     */
    private val mTestList = ArrayList<FmgTestTitleModel>()
    private var mTestId = ""

    /**
     * Rows shown by all1: the list is cleared at the start of each successful response before new
     * data is added, so repeated loads replace rather than append.
     */
    var collageDataModelArrayList = ArrayList<AllTestDataModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_f_m_g_e_q_bank)

        mFmgList.clear()
        mTestList.clear()


        // getStringExtra gives null when the extra is absent, and toString turns that into the
        // text "null", which passes the isNotEmpty check, so all1 is still called with it.
        mTestId = intent.getStringExtra("subjectid").toString()
        if (mTestId.isNotEmpty()) {
            all1(mTestId)
        }

        val backbutton_fmge = findViewById<ImageView>(R.id.backbutton_fmge)

        // finish ends only this activity, returning to whatever screen launched it.
        backbutton_fmge.setOnClickListener {

            finish()


        }
    }


    /**
     * Requests the subject's tests through getTestList with the user id and bearer token from
     * shared preferences, then turns each returned entry into an FmgTestTitleModel row; the
     * parameter shadows the mTestId field.
     */
    fun all(
        mTestId:String
    ) {


        val userId = shareprefrences.getStringPreference(this, "USER_ID").toString()
        val service = ApiClient.getClient().create(ApiInterface::class.java)
        // A missing token is appended as the text "null".
        val call: Call<FmgTestModel> = service.getTestList(
            "Bearer " + shareprefrences.getStringPreference(
                this, "ACCESS_TOKEN"
            ), "subject", userId, mTestId
        )


        call?.enqueue(object : Callback<FmgTestModel?> {
            override fun onResponse(
                call: Call<FmgTestModel?>,
                response: Response<FmgTestModel?>
            ) {
                // A null body makes the !! below throw, and the catch ends handling with no
                // message, so the list simply stays empty.
                try {
                    if (response.code() == 200) {
                        if (response.isSuccessful) {
                            val loginResponse: FmgTestModel = response.body()!!
                            val result = loginResponse.mStatus
                            // mStatus is compared as text, so a numeric 200 and the string "200"
                            // both pass.
                            if (result.toString() == "200") {

                                val mFmgDataList = loginResponse.mTestListData


                                // An empty result leaves the recycler without a new adapter rather
                                // than setting one with no rows.
                                if (mFmgDataList.size > 0) {

                                    for (i in 0 until mFmgDataList.size) {

                                        // This local shadows both the parameter and the field for
                                        // the rest of the loop body.
                                        val mTestId = mFmgDataList.get(i).mTestId.toString()
                                        val mTitle = mFmgDataList.get(i).mTitle.toString()
                                        val mDuration = mFmgDataList.get(i).mDuration.toString()


                                        val fmgTestModel =
                                            FmgTestTitleModel(mTestId, mTitle, mDuration)
                                        mTestList.add(fmgTestModel)


                                    }

                                    // The layout manager and adapter are set after the loop, so
                                    // the adapter sees all rows at once; with three entries it
                                    // gets three rows.
                                    findViewById<RecyclerView>(R.id.questionbak_fmge_recycler).layoutManager =
                                        LinearLayoutManager(this@FMGEQBankActivity)
                                    findViewById<RecyclerView>(R.id.questionbak_fmge_recycler).adapter =
                                        FmgeChapterAdapter(this@FMGEQBankActivity, mTestList)


                                }

                            }


                        } else {
                            Toast.makeText(
                                this@FMGEQBankActivity,
                                response.errorBody().toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // Any status other than 200, including other 2xx codes, lands here.
                        Toast.makeText(this@FMGEQBankActivity, "Sorry,No Data", Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: Exception) {
                    e
                }
            }

            // Runs for network or conversion errors rather than HTTP error statuses; the
            // throwable's text is both logged and shown.
            override fun onFailure(call: Call<FmgTestModel?>, t: Throwable) {
                Log.e("data", t.toString())
                Toast.makeText(this@FMGEQBankActivity, t.toString(), Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }


    /**
     * Same request shape as all, but through getTestList1 and AllTestModel, whose data entries are
     * added to the list without per-item conversion.
     */
    fun all1(
        mTestId:String
    ) {


        val userId = shareprefrences.getStringPreference(this, "USER_ID").toString()
        val service = ApiClient.getClient().create(ApiInterface::class.java)
        val call: Call<AllTestModel> = service.getTestList1(
            "Bearer " + shareprefrences.getStringPreference(
                this, "ACCESS_TOKEN"
            ), "subject", userId, mTestId
        )


        call?.enqueue(object : Callback<AllTestModel?> {
            override fun onResponse(
                call: Call<AllTestModel?>,
                response: Response<AllTestModel?>
            ) {
                try {
                    if (response.code() == 200) {
                        if (response.isSuccessful) {
                            // Clearing happens before the success check, so a flag other than
                            // "true" still empties this list.
                            collageDataModelArrayList.clear()
                            val loginResponse: AllTestModel = response.body()!!
                        // success must equal the exact string "true"; any other value, such as
                        // "True", adds no rows and sets no adapter.
                        if (loginResponse.success=="true") {
                            collageDataModelArrayList.addAll(loginResponse.data)
                                findViewById<RecyclerView>(R.id.questionbak_fmge_recycler).layoutManager =
                                    LinearLayoutManager(this@FMGEQBankActivity)
                                findViewById<RecyclerView>(R.id.questionbak_fmge_recycler).adapter =
                                    FmgeChapterAdapterNew(
                                        this@FMGEQBankActivity,
                                        collageDataModelArrayList
                                    )

                            }
                        } else {
                            Toast.makeText(
                                this@FMGEQBankActivity,
                                response.errorBody().toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(this@FMGEQBankActivity, "Sorry,No Data", Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: Exception) {
                    // Unlike all, an exception here, such as the !! on a null body, is reported
                    // with the same no-data toast.
                    Toast.makeText(this@FMGEQBankActivity, "Sorry,No Data", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<AllTestModel?>, t: Throwable) {
                Log.e("data", t.toString())
                Toast.makeText(this@FMGEQBankActivity, t.toString(), Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }


}
