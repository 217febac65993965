/*
 * Collects a sign-up form, checks it on the device and posts it as JSON to the server's student
 * sign-up endpoint with Volley. On a reply with status 200, the server's user id is saved to
 * shared preferences and an OTP dialog opens. The OTP typed into that dialog is checked through
 * the Retrofit otpverified call, and a match starts CourseSelectionActivity with the email and
 * password. A resend link in the dialog asks for a new OTP through sendotp. validation() must run
 * before anything reads the lateinit form strings, and the dialog property holds the open dialog
 * so the verify callback can dismiss it.
 */
package com.caltevo.aceexam.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.app.politciannewapp.utils.MyProgressDialog
import com.card.visitingcardscanner.utils.AppUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.modal.SendotpRespone
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient
import java.util.HashMap
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response as RetrofitResponse
import unnamed.shareprefrences

class RegistrationActivity : AppCompatActivity() {
    /**
     * The five form strings below are filled each time validation() runs. Reading any of them
     * before the first tap on btn_email throws UninitializedPropertyAccessException.
     */
    lateinit var useremailid: String
    lateinit var username: String
    lateinit var usermobile: String
    lateinit var userpassword: String
    lateinit var userConfirmpassword: String
    /**
     * Looked up in onCreate, but no listener is attached to either icon here.
     */
    private lateinit var tv_passwordimage: ImageView
    private lateinit var tv_confrimimage: ImageView
    /**
     * Set from data.otp when the sign-up reply has status 200.
     */
    lateinit var getOtp: String
    lateinit var firebase_token: String

    lateinit var google_login_value: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)

        // A string template turns a null token into the text "null", so this field is never null.
        firebase_token = "${FirebaseInstanceId.getInstance().token}"
        tv_passwordimage = findViewById(R.id.tv_passwordimage)
        tv_confrimimage = findViewById(R.id.tv_confrimimage)

        findViewById<ImageView>(R.id.backemail).setOnClickListener {
            onBackPressed()
        }
        findViewById<Button>(R.id.btn_email).setOnClickListener {
            validation()
        }
    }

    /**
     * Each call to verifyopendialog replaces this with a new Dialog.
     */
    public var dialog: Dialog? = null

    /**
     * The checks run in a fixed order and stop at the first failure, so only one field shows an
     * error at a time. Empty fields are reported before any format check, so an empty password
     * gets "Enter  Password", not "Invalid Password". signupNew runs only when every check passes.
     */
    fun validation() {
        useremailid = findViewById<EditText>(R.id.edt_email_id).text.toString()
        username = findViewById<EditText>(R.id.edt_anme).text.toString()
        usermobile = findViewById<EditText>(R.id.edt_mobileNumber).text.toString()
        userpassword = findViewById<EditText>(R.id.edt_password).text.toString()
        userConfirmpassword = findViewById<EditText>(R.id.edt_confrm_password).text.toString()

        if (username.equals("")) {
            findViewById<EditText>(R.id.edt_anme).requestFocus()
            findViewById<EditText>(R.id.edt_anme).setError("Enter  name")
            findViewById<EditText>(R.id.edt_anme).requestFocus()
        } else if (useremailid.equals("")) {
            findViewById<EditText>(R.id.edt_email_id).requestFocus()
            findViewById<EditText>(R.id.edt_email_id).setError("Enter  email")
            findViewById<EditText>(R.id.edt_email_id).requestFocus()
        } else if (!isValid(useremailid)) {
            findViewById<EditText>(R.id.edt_email_id).requestFocus()
            findViewById<EditText>(R.id.edt_email_id).setError("Enter Valid email")
            findViewById<EditText>(R.id.edt_email_id).requestFocus()
        } else if (usermobile.equals("")) {
            findViewById<EditText>(R.id.edt_mobileNumber).requestFocus()
            findViewById<EditText>(R.id.edt_mobileNumber).setError("Enter  Mobile")
            findViewById<EditText>(R.id.edt_mobileNumber).requestFocus()
        } else if (userpassword.equals("")) {
            findViewById<EditText>(R.id.edt_password).requestFocus()
            findViewById<EditText>(R.id.edt_password).setError("Enter  Password")
            findViewById<EditText>(R.id.edt_password).requestFocus()
        } else if (userConfirmpassword.equals("")) {
            findViewById<EditText>(R.id.edt_confrm_password).requestFocus()
            findViewById<EditText>(R.id.edt_confrm_password).setError("Enter  Confirm Password")
            findViewById<EditText>(R.id.edt_confrm_password).requestFocus()
        } else if (!isValidPassword(userpassword)) {
            findViewById<EditText>(R.id.edt_password).setError("Invalid Password")
            findViewById<EditText>(R.id.edt_password).requestFocus()
        } else if (userConfirmpassword != userpassword) {
            findViewById<EditText>(R.id.edt_confrm_password).setError("Enter Same Password")
            findViewById<EditText>(R.id.edt_confrm_password).requestFocus()
        } else {
                signupNew(username, useremailid, usermobile, userpassword)
        }
    }
    fun isValid(email: String?): Boolean {
        val EMAIL_STRING = ("^[a-zA-Z0-9_+&*-]+(?:\\." +
                "[a-zA-Z0-9_+&*-]+)*@" +
                "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                "A-Z]{2,7}$")
        val pat = Pattern.compile(EMAIL_STRING)
        // A null email returns false without running the matcher.
        return if (email == null) false else pat.matcher(email).matches()
    }

    /**
     * Each lookahead demands at least one of its class anywhere in the string, (?=\S+$) rejects
     * any whitespace, and .{4,} sets a minimum length of 4. For example, "Ab1@" passes, while
     * "Ab12" fails because it has no character from @#$%^&+!=.
     */
    fun isValidPassword(password: String?): Boolean = Pattern.compile(
        "^"
                + "(?=.*[0-9])"         //at least 1 digit
                + "(?=.*[a-z])"         //at least 1 lower case letter
                + "(?=.*[A-Z])"         //at least 1 upper case letter
                + "(?=.*[@#\$%^&+!=])"  //at least 1 special character
                + "(?=\\S+\$)"          //no white spaces
                + ".{4,}"               //at least 4 characters
                + "\$"
    ).matcher(password).matches()

    /**
     * Builds a fresh dialog with no title bar and a transparent background, stretched to full
     * width. The mobile sent with the OTP is the one echoed back by the server.
     */
    fun verifyopendialog(name: String, email: String, mobile: String, password: String) {
        dialog = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.dialog_verifyotp)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.findViewById<Button>(R.id.btn_sumit)?.setOnClickListener {
            // An empty OTP stops here with a toast, and no request is made.
            if (dialog?.findViewById<EditText>(R.id.otppassword)!!.text.length == 0) {
                Toast.makeText(this, "Plz Enter Otp", Toast.LENGTH_SHORT).show()
            } else {
                var inputmaps = HashMap<String, String>()
                inputmaps.put("mobile", mobile)
                inputmaps.put("otp", dialog?.findViewById<EditText>(R.id.otppassword)!!.text.toString())
                // On Android, Retrofit delivers enqueue callbacks on the main thread, so starting
                // an activity and dismissing the dialog from them touches the UI on that thread.
                ApiClient.getClient().create(ApiInterface::class.java).otpverified(inputmaps).enqueue(object : Callback<SendotpRespone> {
                    override fun onResponse(call: Call<SendotpRespone>, response: RetrofitResponse<SendotpRespone>) {
                        // Only a body status of 200 counts as a match. When the body is null, null
                        // == 200 is false, so that case also shows "otp not match".
                        if (response.body()?.status == 200) {
                            val intent = Intent(this@RegistrationActivity, CourseSelectionActivity::class.java)
                            intent.putExtra("email", email)
                            intent.putExtra("password", password)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            dialog?.dismiss()
                        } else {
                            AppUtils.showToast(this@RegistrationActivity, "otp not match")
                        }
                    }

                    override fun onFailure(call: Call<SendotpRespone>, t: Throwable) {
                        AppUtils.showToast(this@RegistrationActivity, t.toString())
                    }
                })
            }
        }
        // The resend link leaves the dialog open and asks for a new OTP through resendsms.
        var resendotp = dialog!!.findViewById<TextView>(R.id.resendotp)
        resendotp.setOnClickListener {
            resendsms()
        }
        dialog!!.show()
    }

    /**
     * Reads the mobile number from the form field, not from the server reply. The email comes from
     * the "email" preference, which this class never writes. The progress dialog is shown first
     * and dismissed in both callbacks.
     */
    private fun resendsms() {
        MyProgressDialog.showProgress(this)
        var apiInterface: ApiInterface = ApiClient.getClient().create(
            ApiInterface::class.java)
        var inputmaps = HashMap<String, String>()
        inputmaps.put("mobile", findViewById<EditText>(R.id.edt_mobileNumber).text.toString())
        inputmaps.put("email", (shareprefrences.getStringPreference(this, "email")).toString())
        apiInterface.sendotp(inputmaps).enqueue(object : Callback<SendotpRespone> {
            override fun onResponse(call: Call<SendotpRespone>, response: RetrofitResponse<SendotpRespone>) {

                MyProgressDialog.dismissProgress()
                // For HTTP codes other than 200, the spinner is dismissed and no message is shown.
                if (response.code() == 200) {
                    try {
                        if (response.body()?.status == 200) {
                            Toast.makeText(this@RegistrationActivity, "Resend OTP SUCESSFULLY", Toast.LENGTH_LONG).show()
                        } else if (response.body()?.status == 403) {
                            Toast.makeText(this@RegistrationActivity, response.body()?.message, Toast.LENGTH_LONG).show()
                        } else {
                            AppUtils.showToast(this@RegistrationActivity, "Someting Went Wrong")
                        }
                    } catch (e: Exception) {
                        AppUtils.showToast(this@RegistrationActivity, "Someting Went Wrong")
                    }
                }
            }

            override fun onFailure(call: Call<SendotpRespone>, t: Throwable) {

                MyProgressDialog.dismissProgress()
                AppUtils.showToast(this@RegistrationActivity, t.toString())

            }
        })
    }

    /**
     * Creates a new Volley queue for each call and stops it in both listeners once the single
     * request finishes. The JSON body is built once as a string and sent through the getBody
     * override below.
     */
    private fun signupNew(
        username: String,
        useremailid: String,
        usermobile: String,
        userpassword: String
    ) {
        // The endpoint path is appended to the base URL returned by ApiClient.baseUrl().
        val url = ApiClient.baseUrl() + "student/single_signUp"
        try {
            val queue = Volley.newRequestQueue(this)
            val jsonBody = JSONObject()
            jsonBody.put("name", username)
            jsonBody.put("email", useremailid)
            jsonBody.put("mobile", usermobile)
            jsonBody.put("password", userpassword)
            jsonBody.put("otp", "1234")
            jsonBody.put("user_id", "1234")
            val requestBody = jsonBody.toString()
            val jsonObjectRequest: StringRequest =
                object : StringRequest(Request.Method.POST, url,
                    Response.Listener<String> { response ->
                        queue.stop()
                        try {
                        val jsonObject = JSONObject(response)
                        // getString turns a numeric status into text, so both 200 and "200" match
                        // this comparison.
                        if (jsonObject.getString("status").equals("200")) {
                            val data = jsonObject.getJSONObject("data")
                            getOtp = data.getString("otp")
                            // USER_ID is stored before the dialog opens, so it is kept whatever
                            // the OTP outcome.
                            shareprefrences.setStringPreference(this@RegistrationActivity, "USER_ID", data.getString("user_id"))
                            // Name, email and mobile come from the server reply, but the password
                            // comes from the form because the reply does not carry it.
                            verifyopendialog(data.getString("name"), data.getString("email"), data.getString("mobile"), userpassword)
                        } else if (jsonObject.getString("status").equals("401")) {
                            val messgageobj = jsonObject.getJSONObject("message")
                            val email = messgageobj.getJSONArray("email")
                            val mobile = messgageobj.getJSONArray("mobile")
                            val emailerror = email.getString(0)
                            val mobileerror = mobile.getString(0)
                            Toast.makeText(
                                this@RegistrationActivity,
                                ("$emailerror OR $mobileerror"),
                                Toast.LENGTH_LONG
                            ).show()

                        }
                        } catch (e: JSONException) {
                            // This covers a malformed reply and any missing key read with a get
                            // method above.
                            AppUtils.showToast(this@RegistrationActivity, "Someting Went Wrong")
                        }
                    },
                    Response.ErrorListener { error ->
                        queue.stop()
                        // Network failures and non-2xx HTTP responses arrive here as a
                        // VolleyError.
                        Log.e("VOLLEY", error.toString())
                        Toast.makeText(this@RegistrationActivity, error.toString(), Toast.LENGTH_SHORT).show()
                    }

                ) {
                    // The declared content type must match the raw JSON bytes returned by getBody.
                    override fun getBodyContentType(): String {
                        return "application/json; charset=utf-8"
                    }

                    // Overriding getBody sends the JSON string as is, instead of the form-encoded
                    // params that StringRequest would otherwise build.
                    override fun getBody(): ByteArray {
                        return requestBody.toByteArray(Charsets.UTF_8)
                    }
                }
            queue.add(jsonObjectRequest)

        } catch (e: JSONException) {
            // JSONObject.put declares JSONException, so this catch only covers building the body.
            // Errors in the reply are handled inside the listener.
            e.printStackTrace()
        }
    }


}
