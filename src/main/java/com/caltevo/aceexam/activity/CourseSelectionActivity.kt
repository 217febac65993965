/*
 * Lets the user pick one of three exams with radio buttons, sends that choice to the server, and
 * then logs the user in again so the dashboard opens with fresh stored credentials. onCreate loads
 * intent extras and preferences into fields. It mirrors the checked radio button into mExamValue
 * and the "examid" preference, and wires the confirm button to updateCourse. When the server
 * accepts the update, updateCourse calls login or login1, depending on whether a social e-mail is
 * stored. Each login variant posts the same parameter map with a different is_social_login flag,
 * saves the returned identifiers as preferences, starts DashBoardActivity and finishes this
 * screen.
 */
package com.caltevo.aceexam.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.politciannewapp.utils.MyProgressDialog
import com.google.firebase.iid.FirebaseInstanceId
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.adpater.CourseSelectionAdapter
import com.caltevo.aceexam.activity.modal.ExamsList
import com.caltevo.aceexam.retrofit.ApiInterface
import com.caltevo.aceexam.util.DialogUtils
import com.talkingtb.talkingtb.remote.ApiClient

import java.util.HashMap

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.shareprefrences

class CourseSelectionActivity : AppCompatActivity() {

    /**
     * Exam code sent by updateCourse: "3" for fmge, "2" for neet_pg and "4" for allIndia. It stays
     * empty until one of those buttons is found checked, either at start-up or in the group
     * listener.
     */
    private var mExamValue:String= ""
    var couser=""
    /**
     * Comes from the "personEmailId" preference, with an empty string when it is absent. Empty
     * selects the e-mail and password path in updateCourse, and any other value selects login1.
     */
    private var personEmailId: String = ""
    private var username: String=""
    /**
     * email and password come from intent extras and are passed to login after the exam update
     * succeeds.
     */
    var email: String=""
    var userId: String=""
    var password: String= ""
    /**
     * Assigned in onCreate before any button listener exists, so login1 and logincommon read it
     * after it is set.
     */
    lateinit var firebase_token: String
    private var common: String= ""
    /**
     * Holds the "home" intent extra. It keeps its "0" default only until onCreate overwrites it.
     */
    var value: String="0"
    /**
     * Read from the separate "USERINFO" preferences file, not through shareprefrences like
     * USER_ID.
     */
    private var user_id: String=""
    /**
     * Reads all state first, then sets up the views, and wires the confirm button last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_selection)
        // getStringExtra returns null for a missing key, and Kotlin's toString() on that null
        // gives the text "null", not an empty string. The same applies to the other extras read
        // this way.
        value = intent.getStringExtra("home").toString()
        // This value is read again in updateCourse, so a later change to USER_ID is still picked
        // up there.
        userId = shareprefrences.getStringPreference(this, "USER_ID").toString()

        val mRecyclerview: RecyclerView = findViewById(R.id.courserecycle)
        val layoutManager = LinearLayoutManager(this)
        mRecyclerview.setLayoutManager(layoutManager)
        firebase_token = FirebaseInstanceId.getInstance().token.toString()


        email = intent.getStringExtra("email").toString()
        password = intent.getStringExtra("password").toString()
        username = intent.getStringExtra("username").toString()
        common = intent.getStringExtra("common").toString()

        // The elvis fallback turns a missing preference into an empty string. That is the value
        // updateCourse compares against.
        personEmailId = shareprefrences.getStringPreference(this, "personEmailId") ?: ""

        val prefs = applicationContext.getSharedPreferences("USERINFO", Context.MODE_PRIVATE)
        user_id = prefs.getString("user_id", null).toString()


        val iv_back: ImageView = findViewById(R.id.selectionback)
        iv_back.setOnClickListener {
            onBackPressed()
        }
        // These start-up checks capture whichever button the layout marks as checked. The group's
        // change listener fires only on later changes, so without them mExamValue would stay empty
        // until the user taps a button.
        val f_mge: RadioButton = findViewById(R.id.fmge)
        if (f_mge.isChecked) {
            mExamValue = "3"
            shareprefrences.setStringPreference(this, "examid", "3")
        }

        val neet_pg: RadioButton = findViewById(R.id.neet_pg)
        if (neet_pg.isChecked) {
            mExamValue = "2"
            shareprefrences.setStringPreference(this, "examid", "2")
        }
        val all_india: RadioButton = findViewById(R.id.allIndia)
        if (all_india.isChecked) {
            mExamValue = "4"
            shareprefrences.setStringPreference(this, "examid", "4")
        }
        val toggleExam: RadioGroup = findViewById(R.id.radGroup)

        // Re-finds and tests all three buttons on every change instead of switching on checkedId.
        // Whichever button is checked sets both mExamValue and the "examid" preference.
        toggleExam.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                val f_mge: RadioButton = findViewById(R.id.fmge)
                if (f_mge.isChecked) {
                    mExamValue = "3"
                    shareprefrences.setStringPreference(this@CourseSelectionActivity, "examid", "3")

                }
                val neet_pg: RadioButton = findViewById(R.id.neet_pg)
                if (neet_pg.isChecked) {
                    mExamValue = "2"
                    shareprefrences.setStringPreference(this@CourseSelectionActivity, "examid", "2")
                }
                val all_india: RadioButton = findViewById(R.id.allIndia)
                if (all_india.isChecked) {
                    mExamValue = "4"
                    shareprefrences.setStringPreference(this@CourseSelectionActivity, "examid", "4")
                }
            }
        })

        val cnf_btn: Button =findViewById(R.id.cnf)
        // Sends the current mExamValue, which is an empty string if no button has been checked
        // yet.
        cnf_btn.setOnClickListener(View.OnClickListener {
            updateCourse(mExamValue)
        })

    }


    /**
     * Posts the user id and the chosen exam code through update_exam. The progress bar from
     * DialogUtils is dismissed in both callbacks before any result is handled.
     */
    private fun updateCourse(selected_value: String) {
        DialogUtils.showProgressLoadingBar(this)
        // Re-read so that the request uses the id stored at click time.
        userId = shareprefrences.getStringPreference(this, "USER_ID").toString()

        var apiService: ApiInterface = ApiClient.getClient().create(ApiInterface::class.java);

        apiService.update_exam(userId, selected_value).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                DialogUtils.dismissProgressLoadingBar()
                Toast.makeText(this@CourseSelectionActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                DialogUtils.dismissProgressLoadingBar()
                try {
                    // Success needs two checks: the HTTP code, then the "status" field inside the
                    // JSON body. For example, HTTP 200 with {"status":"401","message":"..."} shows
                    // that message as a toast and goes no further.
                    if (response.code() == 200) {
                        // The !! throws when the body is null. That exception, like JSON or number
                        // parsing errors, ends in the catch block's toast.
                        var responseString: String = response.body()!!.string()
                        var jsonObject = JSONObject(responseString)
                        var status: String = jsonObject.getString("status")

                        // status arrives as a string, so "200" is parsed to an int here. A
                        // non-numeric value throws and lands in the catch.
                        if (Integer.parseInt(status) == 200) {
                            var message: String = jsonObject.getString("message")
                            Toast.makeText(this@CourseSelectionActivity, message, Toast.LENGTH_SHORT).show()
                            // No stored social e-mail means the user signed in with e-mail and password
                            if (personEmailId == "") {
                                login(email, password, firebase_token)

                            } else {
                                login1(personEmailId, username)

                            }
                        } else Toast.makeText(this@CourseSelectionActivity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()


                    } else Toast.makeText(this@CourseSelectionActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
                } catch (e: java.lang.Exception) {
                    // Catches missing JSON keys, malformed bodies and number format errors from
                    // anything in the try.
                    Log.e("error", e.toString())
                    Toast.makeText(this@CourseSelectionActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
                }


            }

        })

    }

    /**
     * Fetches the exam list and binds it through CourseSelectionAdapter to the same RecyclerView
     * that onCreate gave a LinearLayoutManager.
     */
    fun examlist() {
        var apiService = ApiClient.getClient().create(ApiInterface::class.java)
        apiService.examslist().enqueue(object : Callback<ExamsList> {

            override fun onFailure(call: Call<ExamsList>, t: Throwable) {
                Log.e("data", t.toString())
            }


            override fun onResponse(call: Call<ExamsList>, response: Response<ExamsList>) {
                if (response.code() == 200) {
                    try {


                        val mRecyclerview: RecyclerView = findViewById(R.id.courserecycle)

                        // A null body makes !! throw. The catch below only logs that, so the list
                        // stays empty with no message to the user.
                        val adapter = CourseSelectionAdapter(this@CourseSelectionActivity, response.body()!!.data)
                        mRecyclerview.adapter = adapter

                    } catch (e: Exception) {
                        Log.e("exception", e.toString())
                    }
                } else {
                    // The user gets a message only for non-200 HTTP codes. A network failure in
                    // onFailure is only logged.
                    Toast.makeText(this@CourseSelectionActivity, "Something Went Wrong", Toast.LENGTH_SHORT).show()
                }

            }

        })
    }

    /**
     * Logs in with e-mail and password, with is_social_login set to "0". It uses MyProgressDialog,
     * which is dismissed in both callbacks.
     */
    private fun login(
        email: String,
        password: String,
        fcm_id: String
    ) {
        MyProgressDialog.showProgress(this)

        var apiService = ApiClient.getClient().create(ApiInterface::class.java);
        var param = HashMap<String, String>()
        param["email"] = email
        param["password"] = password
        param["fcm_id"] = fcm_id
        param["is_social_login"] = "0"
        apiService.login(param).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                MyProgressDialog.dismissProgress()
                println("Rowan failed " + t.message)
                Log.e("error", t.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    MyProgressDialog.dismissProgress()
                    // Unlike updateCourse, the HTTP code is not checked here. A non-200 response
                    // usually has a null body, so !! throws and the generic toast is shown.
                    var responseString: String = response.body()!!.string()
                    var jsonObject = JSONObject(responseString)
                    var status: String = jsonObject.getString("status")
                    // exam_id is read and stored before status is checked. A response without a
                    // top-level exam_id therefore goes straight to the catch block, even on status
                    // 200 or 401.
                    var exam_id: String = jsonObject.getString("exam_id")
                    shareprefrences.setStringPreference(
                        this@CourseSelectionActivity,
                        "examid",
                        exam_id
                    )
                    // On 200, the user id, name and access token go into preferences before the
                    // dashboard starts. Calling finish() removes this screen from the back stack.
                    if (Integer.parseInt(status) == 200) {
                        var message: String = jsonObject.getString("message")
                        var jsonObject1 = jsonObject.getJSONObject("data")
                        var token: String = jsonObject1.getString("token")
                        var id: String = jsonObject1.getString("id")
                        var name: String = jsonObject1.getString("name")
                        shareprefrences.setStringPreference(this@CourseSelectionActivity, "USER_ID", id)
                        shareprefrences.setStringPreference(this@CourseSelectionActivity, "USER_NAME", name)
                        shareprefrences.setStringPreference(this@CourseSelectionActivity, "ACCESS_TOKEN", token)

                        Toast.makeText(this@CourseSelectionActivity, message, Toast.LENGTH_SHORT).show()
                        val i = Intent(this@CourseSelectionActivity, DashBoardActivity::class.java)
                        startActivity(i)

                        finish()


                    } else if (Integer.parseInt(status) == 401) {
                        var message: String = jsonObject.getString("message")

                        Toast.makeText(this@CourseSelectionActivity, message, Toast.LENGTH_SHORT).show()

                    }

                } catch (e: java.lang.Exception) {
                    println("Rowan exception " + e.message)
                    Log.e("error", e.toString())
                    Toast.makeText(this@CourseSelectionActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }

        })
    }


    /**
     * Social login: e-mail only, an empty password, the Firebase token from the field, and
     * is_social_login set to "1". The name argument is used only in the 201 branch.
     */
    private fun login1(
        email: String,
        name: String
    ) {
        MyProgressDialog.showProgress(this)
        var apiService = ApiClient.getClient().create(ApiInterface::class.java);
        var param = HashMap<String, String>()
        param["email"] = email
        param["password"] = ""
        param["fcm_id"] = firebase_token
        param["is_social_login"] = "1"
        apiService.login(param).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                MyProgressDialog.dismissProgress()
                println("Rowan failed " + t.message)
                Log.e("error", t.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    MyProgressDialog.dismissProgress()
                    var responseString: String = response.body()!!.string()
                    var jsonObject = JSONObject(responseString)
                    var status: String = jsonObject.getString("status")
                    // As in login, the top-level exam_id is stored before the status check. If it
                    // is missing, neither branch below runs.
                    var exam_id: String = jsonObject.getString("exam_id")
                    shareprefrences.setStringPreference(
                        this@CourseSelectionActivity,
                        "examid",
                        exam_id
                    )
                    if (Integer.parseInt(status) == 200) {
                        var message: String = jsonObject.getString("message")
                        var jsonObject1 = jsonObject.getJSONObject("data")
                        var token: String = jsonObject1.getString("token")
                        var id: String = jsonObject1.getString("id")
                        shareprefrences.setStringPreference(this@CourseSelectionActivity, "USER_ID", id)
                        shareprefrences.setStringPreference(this@CourseSelectionActivity, "ACCESS_TOKEN", token)
                        // The "google_login" flag is set to "1" on both success branches.
                        shareprefrences.setStringPreference(this@CourseSelectionActivity, "google_login", "1")
                        Toast.makeText(this@CourseSelectionActivity, message, Toast.LENGTH_SHORT).show()
                        val i = Intent(this@CourseSelectionActivity, DashBoardActivity::class.java)
                        startActivity(i)

                        finish()



                    } else if (Integer.parseInt(status) == 201) {
                        var message: String = jsonObject.getString("message")
                        shareprefrences.setStringPreference(this@CourseSelectionActivity, "name", name)
                        shareprefrences.setStringPreference(this@CourseSelectionActivity, "email", email)
                        shareprefrences.setStringPreference(this@CourseSelectionActivity, "google_login", "1")

                        Toast.makeText(this@CourseSelectionActivity, message, Toast.LENGTH_SHORT).show()
                        startActivity(Intent(this@CourseSelectionActivity, DashBoardActivity::class.java))
                        finish()


                    }

                } catch (e: java.lang.Exception) {
                    // Unlike login, failures here are only logged and no toast is shown. The user
                    // sees the dialog close and stays on this screen.
                    println("Rowan exception " + e.message)
                    Log.e("error", e.toString())
                }
            }

        })
    }

    /**
     * Sends the same social login request as login1. It differs in reading exam_id from inside the
     * "data" object, and only after status 200. It handles no other status.
     */
    private fun logincommon(
        email: String,
        name: String
    ) {
        MyProgressDialog.showProgress(this)
        var apiService = ApiClient.getClient().create(ApiInterface::class.java);
        var param = HashMap<String, String>()
        param["email"] = email
        param["password"] = ""
        param["fcm_id"] = firebase_token
        param["is_social_login"] = "1"
        apiService.login(param).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                MyProgressDialog.dismissProgress()
                println("Rowan failed " + t.message)
                Log.e("error", t.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    MyProgressDialog.dismissProgress()
                    var responseString: String = response.body()!!.string()
                    var jsonObject = JSONObject(responseString)
                    var status: String = jsonObject.getString("status")
                    if (Integer.parseInt(status) == 200) {
                        var message: String = jsonObject.getString("message")
                        var jsonObject1 = jsonObject.getJSONObject("data")
                        var token: String = jsonObject1.getString("token")
                        var id: String = jsonObject1.getString("id")
                        // Here exam_id sits inside "data", while login and login1 read it from the
                        // top level of the response.
                        var exam_ids: String = jsonObject1.getString("exam_id")
                        shareprefrences.setStringPreference(this@CourseSelectionActivity, "USER_ID", id)
                        shareprefrences.setStringPreference(this@CourseSelectionActivity, "ACCESS_TOKEN", token)
                        shareprefrences.setStringPreference(this@CourseSelectionActivity, "google_login", "1")
                        // Overwrites any "examid" written by the radio button handlers with the
                        // server's value.
                        shareprefrences.setStringPreference(this@CourseSelectionActivity, "examid", exam_ids)

                        Toast.makeText(this@CourseSelectionActivity, message, Toast.LENGTH_SHORT).show()
                        val i = Intent(this@CourseSelectionActivity, DashBoardActivity::class.java)
                        startActivity(i)

                        finish()


                    }

                } catch (e: java.lang.Exception) {
                    println("Rowan exception " + e.message)
                    Log.e("error", e.toString())
                }
            }

        })
    }
}
