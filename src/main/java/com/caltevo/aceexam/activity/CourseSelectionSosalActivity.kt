/*
 * Lets a user who signed in through a social account pick an exam course, saves it on the server,
 * then logs them in and opens DashBoardActivity. Checking a radio button sets mExamValue and the
 * "examid" preference to that course's exam id. The confirm button passes mExamValue to
 * updateCourse, which sends it with the stored USER_ID. If the server answers with status 200,
 * updateCourse calls login1, which logs in as a social user, stores what comes back and finishes
 * this screen. onCreate must run before login1, since login1 reads firebase_token, which is
 * lateinit and set only in onCreate.
 */
package com.caltevo.aceexam.activity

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

class CourseSelectionSosalActivity : AppCompatActivity() {

    /**
     * Exam id of the checked course: "3", "2" or "4". It starts empty, and updateCourse receives
     * it as it stands if no button has been checked.
     */
    private var mExamValue = ""
    /**
     * Filled in onCreate from the "personEmailId" preference and later sent by login1 as the login
     * email.
     */
    private var personEmailId: String = ""
    /**
     * Comes from the "username" intent extra, and login1 saves it as "name" when the server
     * answers with status 201. A missing extra becomes the text "null", because toString is called
     * on a nullable String.
     */
    private var username: String = ""
    private var common: String = ""
    /**
     * Declared lateinit, so reading it before onCreate sets it throws. login1 sends it as
     * "fcm_id".
     */
    lateinit var firebase_token: String

    var value="0"
    var couser=""
 var userId=""
    var email=""
    var password=""
    /**
     * Reads the intent extras and stored preferences, records the initially checked course, and
     * wires the back, radio-group and confirm handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_selection_sosal)
       value=intent.getStringExtra("home").toString()
        // updateCourse reads this preference again before each request, so this value is not the
        // one sent.
        userId="${shareprefrences.getStringPreference(this,"USER_ID")}"
        var courseRecycler=findViewById<RecyclerView>(R.id.courserecycle)
      courseRecycler.layoutManager= LinearLayoutManager(this)

        // The string template turns a null token into the literal text "null", and that text is
        // what gets sent.
        firebase_token= "${FirebaseInstanceId.getInstance().token}"
      email=intent.getStringExtra("email").toString()
        password=intent.getStringExtra("password").toString()
        username = intent.getStringExtra("username").toString()
        common = intent.getStringExtra("common").toString()
        personEmailId = shareprefrences.getStringPreference(this@CourseSelectionSosalActivity, "personEmailId").toString()
        var buttonback=findViewById<ImageView>(R.id.selectionbacksosal)
        // The back arrow behaves exactly like the system back button.
        buttonback.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

               onBackPressed()
            }

        })

        // These checks record a course the layout starts with as checked, because the change
        // listener below fires only on later changes. The ids map as fmgesosal to "3",
        // neet_pgsolal to "2" and allIndiasosal to "4".
        val radioButton = findViewById<RadioButton>(R.id.fmgesosal)
        if (radioButton.isChecked) {
            mExamValue = "3"
            shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "examid", "3")
        }
        val radioButton2 = findViewById<RadioButton>(R.id.neet_pgsolal)
        if (radioButton2.isChecked) {
            mExamValue = "2"
            shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "examid", "2")
        }
        val radioButton3 = findViewById<RadioButton>(R.id.allIndiasosal)
        if (radioButton3.isChecked) {
            mExamValue = "4"
            shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "examid", "4")
        }
        val radbutngp = findViewById<RadioGroup>(R.id.radGroupsolal)

        // Store the exam id of whichever course is now selected
        radbutngp.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = findViewById<RadioButton>(R.id.fmgesosal)
            // The listener ignores checkedId and tests each button in turn. Since a RadioGroup
            // keeps only one button checked, exactly one branch writes the value.
            if (radioButton.isChecked) {
                mExamValue = "3"
                shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "examid", "3")
            }
            val radioButton2 = findViewById<RadioButton>(R.id.neet_pgsolal)
            if (radioButton2.isChecked) {
                mExamValue = "2"
                shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "examid", "2")
            }
            val radioButton3 = findViewById<RadioButton>(R.id.allIndiasosal)
            if (radioButton3.isChecked) {
                mExamValue = "4"
                shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "examid", "4")
            }
        }
        var selectcourse=findViewById<Button>(R.id.cnfsosal)
        selectcourse.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {


                // Sends whatever course is checked at the moment the button is tapped.
                updateCourse(mExamValue)
            }

        })

    }

    private fun login(email: String, password: String,token:String) {
        MyProgressDialog.showProgress(this)

        var apiInterface = ApiClient.getClient().create(ApiInterface::class.java!!)
        var parameterMap = HashMap<String, String>()
        parameterMap.put("email", email)

        parameterMap.put("is_social_login", "1")



        var loginCall: Call<ResponseBody> = apiInterface.login(parameterMap)
        loginCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                try {
                    MyProgressDialog.dismissProgress()
                    val jsonResult = response.body()!!.string()
                    var jsonObject = JSONObject(jsonResult)

                    var status = jsonObject.getString("status")

                    if (Integer.parseInt(status) == 200) {

                        val message = jsonObject.getString("message")

                        val dataJsonObject = jsonObject.getJSONObject("data")
                        val token = dataJsonObject.getString("token")
                        val id = dataJsonObject.getString("id")

                        shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "USER_ID", id)
                        shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "ACCESS_TOKEN", token)

                        Toast.makeText(this@CourseSelectionSosalActivity, message, Toast.LENGTH_SHORT).show()
                        val intentsplash = Intent(this@CourseSelectionSosalActivity, DashBoardActivity::class.java)
                        startActivity(intentsplash)
                        finish()

                    } else if (Integer.parseInt(status) == 201) {
                        val message = jsonObject.getString("message")

                        shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "name", username)
                        shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "email",email)

                        shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "google_login", "1")

                        Toast.makeText(this@CourseSelectionSosalActivity, message, Toast.LENGTH_SHORT).show()
                        startActivity(Intent(this@CourseSelectionSosalActivity, DashBoardActivity::class.java))
                        finish()
                    }
                } catch (ex: Exception) {
                    println("Sam exception " + ex.message)
                    Log.e("error", ex.toString())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                MyProgressDialog.dismissProgress()
                println("Sam failed " + t.message)
                Log.e("error", t.toString())
            }
        })

    }


    /**
     * Logs in as a social user with an empty password and the Firebase token as fcm_id. It saves
     * the exam id from the response, then stores account or profile details depending on the
     * status, opens DashBoardActivity and finishes this screen.
     */
    private fun login1(email: String, name: String) {
        MyProgressDialog.showProgress(this)

        var apiInterface: ApiInterface = ApiClient.getClient().create(ApiInterface::class.java!!)
        var parameterMap = HashMap<String, String>()
        parameterMap.put("email", email)
        parameterMap.put("password", "")
        parameterMap.put("fcm_id", firebase_token)
        parameterMap.put("is_social_login", "1")

        var loginCall: Call<ResponseBody> = apiInterface.login(parameterMap)
        loginCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                try {
                    MyProgressDialog.dismissProgress()

                    // If the response has no body, for example on an HTTP error, the !! throws.
                    // The catch below then shows the "Something went wrong" toast.
                    val jsonResult = response.body()!!.string()
                    var jsonObject = JSONObject(jsonResult)

                    var status = jsonObject.getString("status")
                    // This is read before the status is checked, so a response without "exam_id"
                    // throws here and skips both branches. When present, it replaces the "examid"
                    // that the radio buttons stored.
                    var exam_id = jsonObject.getString("exam_id")
                    shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "examid", exam_id)

                    // Status 200 stores the user id and access token and marks "google_login" as
                    // "0". Status 201 stores only name, email and "google_login" = "1". Any other
                    // status hides the progress dialog and leaves the user on this screen.
                    if (Integer.parseInt(status) == 200) {

                        val message = jsonObject.getString("message")

                        val dataJsonObject = jsonObject.getJSONObject("data")
                        val token = dataJsonObject.getString("token")
                        val id = dataJsonObject.getString("id")
                        shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "USER_ID", id)
                        shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "ACCESS_TOKEN", token)
                        shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "google_login", "0")
                        Toast.makeText(this@CourseSelectionSosalActivity, message, Toast.LENGTH_SHORT).show()
                        val intentsplash = Intent(this@CourseSelectionSosalActivity, DashBoardActivity::class.java)
                        startActivity(intentsplash)
                        finish()

                    } else if (Integer.parseInt(status) == 201) {

                        val message = jsonObject.getString("message")

                        shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "name", name)
                        shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "email", email)
                        shareprefrences.setStringPreference(this@CourseSelectionSosalActivity, "google_login", "1")

                        Toast.makeText(this@CourseSelectionSosalActivity, message, Toast.LENGTH_SHORT).show()
                        startActivity(Intent(this@CourseSelectionSosalActivity, DashBoardActivity::class.java))
                        finish()
                    }
                } catch (ex: Exception) {
                    println("Sam exception " + ex.message)
                    Log.e("error", ex.toString())
                    Toast.makeText(this@CourseSelectionSosalActivity,"Something went wrong",Toast.LENGTH_SHORT).show()
                }
            }

            // A network failure hides the dialog but shows the user no message.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                MyProgressDialog.dismissProgress()
                println("Sam failed " + t.message)
                Log.e("error", t.toString())
            }
        })

    }

    /**
     * Saves the chosen exam id on the server for the current user. After a successful status it
     * moves on to login1, using the email from preferences and the username from the intent.
     */
    private fun updateCourse(selected_value: String) {
        DialogUtils.showProgressLoadingBar(this)
         // Read fresh from preferences on every call, so an id stored since onCreate is the one
         // sent.
         userId = "${shareprefrences.getStringPreference(this, "USER_ID")}"
        var splashapi = ApiClient.getClient().create(ApiInterface::class.java)
        splashapi.update_exam(userId, selected_value).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The loader is dismissed before parsing, so it closes even if parsing throws.
                DialogUtils.dismissProgressLoadingBar()
                try {
                    val `object` = response.code()
                    // Only HTTP 200 is parsed. Any other code ends here with no message to the
                    // user.
                    if (`object`==200) {
                        val jsonresults = response.body()!!.string()
                        val json = JSONObject(jsonresults)
                        var status = json.getString("status")
                        // The body's "status" is parsed as an int. For example, {"status":"200"}
                        // leads to login1, while a non-numeric value throws into the catch and
                        // shows the toast.
                        if (Integer.parseInt(status) == 200) {
                            val message =json.getString("message")
                            // login1 shows its own MyProgressDialog, which is separate from the
                            // DialogUtils loader just dismissed.
                            login1(
                                personEmailId,username

                            )
                        }

                    }
                } catch (e: Exception) {
                    Log.e("error", e.toString())
                    Toast.makeText(this@CourseSelectionSosalActivity,"Something went wrong",Toast.LENGTH_SHORT).show()
                }


            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                DialogUtils.dismissProgressLoadingBar()
                Toast.makeText(this@CourseSelectionSosalActivity,"Something went wrong",Toast.LENGTH_SHORT).show()
            }

        })
    }



}
