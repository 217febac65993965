/*
 * Collects sign-up details (name, email, mobile, password, confirmation), checks them on the
 * device, and posts them to a sign-up endpoint through Retrofit. When the reply's status is 200,
 * it stores the returned user id under "USER_ID" and opens an OTP dialog. Submitting that dialog
 * sends the mobile number and the typed code for verification, and a 200 reply opens course
 * selection with the email and password as extras. The lateinit form fields are filled only by
 * validation(), so callbacks that read useremailid or userpassword depend on it having run first.
 * Two eye icons toggle masking on the password fields.
 */
package com.caltevo.aceexam.user

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.app.politciannewapp.utils.MyProgressDialog
import com.card.visitingcardscanner.utils.AppUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.caltevo.aceexam.Model.SignupResponseData
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.CourseSelectionActivity
import com.caltevo.aceexam.activity.DashBoardActivity
import com.caltevo.aceexam.activity.modal.EmailVerifiyResponse
import com.caltevo.aceexam.activity.modal.SendotpRespone
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient

import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_email.*

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.shareprefrences

/**
 * Implements View.OnClickListener so that both eye icons share one onClick, which picks the action
 * by view id. The back and submit buttons use their own anonymous listeners instead.
 */
class EmailActivity : AppCompatActivity(),View.OnClickListener {

    private lateinit var tv_passwordimage: ImageView
    private lateinit var tv_confrimimage: ImageView
    lateinit var useremailid:String
    lateinit var username:String
    lateinit var usermobile:String
    lateinit var userpassword:String
    lateinit var userConfirmpassword:String
    /**
     * Read once in onCreate and sent as "fcm_id" by login().
     */
    lateinit var firebase_token: String
    lateinit var google_login_value: String
    /**
     * Holds the OTP dialog most recently built by verifyopendialog. Each call replaces it with a
     * new Dialog.
     */
    var dialog: Dialog? = null
    /**
     * Assigned from data.otp when a sign-up reply succeeds.
     */
    lateinit var getOtp:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email)
        // The token is fetched only here, at creation, and is not refreshed later in this screen.
        firebase_token = FirebaseInstanceId.getInstance().token.toString()

        tv_passwordimage = findViewById(R.id.tv_passwordimage)
        tv_confrimimage = findViewById(R.id.tv_confrimimage)
        // Both icons route to this activity's onClick, where the view id selects which field to
        // toggle.
        tv_passwordimage.setOnClickListener(this)
        tv_confrimimage.setOnClickListener(this)



        backemail.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }

        })

        btn_email.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Runs the checks. Only when all of them pass does signupNew fire a network
                // request.
                validation()
            }

        })
    }
    /**
     * Copies all five fields into the lateinit properties, then checks them in a fixed order. The
     * first failure sets an error on its field and stops, so only one error shows at a time. For
     * example, a name of "Ann" with a blank email shows "Enter  email" and leaves the mobile and
     * password unchecked. Emptiness is tested before format, so a blank password gets "Enter
     * Password" rather than "Invalid Password".
     */
    fun validation() {
        useremailid= edt_email_id.text.toString()
        username= edt_anme.text.toString()
        usermobile= edt_mobileNumber.text.toString()
        userpassword= edt_password.text.toString()
      userConfirmpassword=  edt_confrm_password.text.toString()

        // Only an exactly empty string fails here, so a name made of spaces passes.
        if (username.equals("") ){
           edt_anme.requestFocus()
            edt_anme.error="Enter  name"
           edt_anme.requestFocus()

        }else if(useremailid.equals("")) {
           edt_email_id.requestFocus()
            edt_email_id.error="Enter  email"
           edt_email_id.requestFocus()
        }else if(isValid(useremailid).not()){
           edt_email_id.requestFocus()
            edt_email_id.error="Enter Valid email"
           edt_email_id.requestFocus()

        }

        else if(usermobile.equals("")) {
            edt_mobileNumber.requestFocus()
            edt_mobileNumber.error="Enter  Mobile"
            edt_mobileNumber.requestFocus()
        }

        else if(userpassword.equals("")) {
            edt_password.requestFocus()
            edt_password.error="Enter  Password"
            edt_password.requestFocus()
        }

        else if(userConfirmpassword.equals("")) {
            edt_confrm_password.requestFocus()
            edt_confrm_password.error="Enter  Confirm Password"
            edt_confrm_password.requestFocus()
        }

        else if(isValidPassword(userpassword).not()){
            edt_password.error="Invalid Password"
            edt_password.requestFocus()

        }
        else if(userConfirmpassword!=userpassword){
            edt_confrm_password.error="Enter Same Password"
            edt_confrm_password.requestFocus()
        }
        else {

            signupNew(username,useremailid,usermobile,userpassword)
        }
    }
    fun isValid(email: String?): Boolean {
        val pattern: Pattern
        val matcher: Matcher
        val EMAIL_PATTERN = "^[a-zA-Z0-9_+&*-]+(?:\\." +
                "[a-zA-Z0-9_+&*-]+)*@" +
                "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                "A-Z]{2,7}$"
        pattern = Pattern.compile(EMAIL_PATTERN)
        if (email == null) return false
        matcher = pattern.matcher(email)
        return matcher.matches()
    }

    /**
     * The lookaheads each require at least one digit, one lowercase letter, one uppercase letter
     * and one of @#$%^&+!=. No whitespace is allowed, and the length must be 4 or more. For
     * example, "Ab1@" passes, "abc1@" fails for lack of an uppercase letter, and "Ab1@ x" fails on
     * the space.
     */
    fun isValidPassword(password: String): Boolean {
        var pattern: Pattern
        var matcher: Matcher
        val PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+!=])(?=\\S+$).{4,}$"
        pattern = Pattern.compile(PASSWORD_PATTERN)
        matcher = pattern.matcher(password)
        return matcher.matches()
    }

    /**
     * Asks the server about the typed email. A body status of 201 opens PasswordActivty, and a
     * status of 200 sends the user to LoginActivity; both carry the email under the key "emmail".
     * Other body statuses show nothing. The callback reads useremailid, so validation() must have
     * run first or the lateinit access throws.
     */
    fun email() {
        MyProgressDialog.showProgress(this@EmailActivity)
        val ai =
            ApiClient.client.create(ApiInterface::class.java)
        val call: Call<EmailVerifiyResponse> = ai.matchemail(
            edt_email_id.text.toString()

        )
        call.enqueue(object : Callback<EmailVerifiyResponse?> {
            override fun onResponse(
                call: Call<EmailVerifiyResponse?>,
                response: Response<EmailVerifiyResponse?>
            ) {
                MyProgressDialog.dismissProgress()

                // The HTTP code is checked first. The body's own status field then chooses the
                // branch.
                if (response.code() == 200) {
                    if (response.body()!!.status == 201) {
                        val intent = Intent(this@EmailActivity, PasswordActivty::class.java)
                        intent.putExtra("emmail", useremailid)
                        startActivity(intent)

                    } else if (response.body()!!.status == 200) {
                        Toast.makeText(
                            this@EmailActivity,
                            "You are aready Resister, Please Login with your Password",
                            Toast.LENGTH_SHORT
                        )
                            .show()

                        // LoginActivity opens 2000 ms after the toast is shown. The current screen
                        // stays on the back stack.
                        Handler().postDelayed({
                            val intent = Intent(this@EmailActivity, LoginActivity::class.java)


                            intent.putExtra("emmail", useremailid)
                            startActivity(intent)
                        }, 2000)

                    }

                } else {
                    Toast.makeText(
                        this@EmailActivity,
                        "Something Went Wrong",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            // A transport failure is only logged, so the user sees the spinner disappear and no
            // message.
            override fun onFailure(call: Call<EmailVerifiyResponse?>, t: Throwable) {
                MyProgressDialog.dismissProgress()
                Log.e("data", t.toString())

            }
        })
    }

    /**
     * Inflates dialog_verifyotp with a transparent background and full width, and stores it in the
     * dialog field. Submit checks that the OTP box is not empty, then hands the dialog and the
     * code to otpverfied, which dismisses the dialog only on success. The resend link calls
     * resendsms and leaves the dialog open.
     */
    fun verifyopendialog(
        name: String,
        email: String,
        mobile:String,password:String
    ) {

        dialog = Dialog(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_verifyotp)
        dialog?.getWindow()?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        val window: Window? = dialog?.getWindow()
        // The layout is set after setContentView. Width fills the screen and height wraps the
        // content.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.findViewById<Button>(R.id.btn_sumit)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // This checks length only, so an OTP made of spaces is still sent.
                if (dialog?.findViewById<EditText>(R.id.otppassword)!!.text.length == 0){
                    Toast.makeText(this@EmailActivity, "Plz Enter Otp", Toast.LENGTH_SHORT).show()
                } else {
                    otpverfied(dialog, dialog?.findViewById<EditText>(R.id.otppassword)!!.text.toString())
                }
            }
        })
        dialog?.findViewById<TextView>(R.id.resendotp)!!.setOnClickListener {
            resendsms()


        }
           dialog?.show()
    }
    /**
     * Posts the trimmed mobile number and the typed OTP. On a 200 status it shows the server
     * message, opens CourseSelectionActivity with the email and password extras and
     * FLAG_ACTIVITY_NEW_TASK, and then dismisses the dialog. A 403 status shows the server message
     * and keeps the dialog open for another try. A non-200 HTTP code only hides the spinner.
     */
    private fun otpverfied(otpdialog: Dialog?,numer:String) {

        val mobile = edt_mobileNumber.text
        // Whitespace is trimmed here, whereas validation() passed the raw field text to signupNew.
        val mobileNumber = mobile.trim().toString()
        MyProgressDialog.showProgress(this@EmailActivity)
        val ai =
            ApiClient.client.create(ApiInterface::class.java)
        val map: HashMap<String, String> = HashMap()
        map["mobile"] = mobileNumber
        map["otp"] = numer

        val call: Call<SendotpRespone> = ai.otpverified(
            map
        )
        call.enqueue(object : Callback<SendotpRespone?> {
            override fun onResponse(
                call: Call<SendotpRespone?>,
                response: Response<SendotpRespone?>
            ) {
                MyProgressDialog.dismissProgress()
                if (response.code() == 200) {
                    // The catch turns a null body, which makes the !! below throw, into the
                    // generic toast.
                    try {
                        if (response.body()!!.status == 200) {
                            AppUtils.showToast(this@EmailActivity, response.body()!!.message)
                            startActivity(Intent(this@EmailActivity, CourseSelectionActivity::class.java).putExtra("email",useremailid)
                                .putExtra("password",userpassword)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            // The dialog is dismissed after the new screen starts. This activity
                            // is not finished.
                            otpdialog?.dismiss()
                        } else if (response.body()!!.status == 403) {
                            AppUtils.showToast(this@EmailActivity, response.body()!!.message)
                        } else {
                            AppUtils.showToast(this@EmailActivity, "Someting Went Wrong")
                        }

                    } catch (e: Exception) {
                        AppUtils.showToast(this@EmailActivity, "Someting Went Wrong")
                    }
                }
            }

            override fun onFailure(call: Call<SendotpRespone?>, t: Throwable) {
                MyProgressDialog.dismissProgress()
                AppUtils.showToast(this@EmailActivity, t.toString())

            }

        })
    }

    /**
     * Requests a new OTP using the untrimmed mobile field and the email stored in preferences
     * under "email", not the email typed in the form. A 200 status shows a fixed success toast,
     * and a 403 status shows the server message.
     */
    private fun resendsms(){
        MyProgressDialog.showProgress(this@EmailActivity)
        val ai = ApiClient.client.create(ApiInterface::class.java)
        val map: HashMap<String, String> = HashMap()
        map["mobile"] = edt_mobileNumber.text.toString()
        map["email"] = shareprefrences.getStringPreference(this@EmailActivity, "email").toString()


        val call: Call<SendotpRespone> = ai.sendotp(
            map
        )
        call.enqueue(object : Callback<SendotpRespone?> {
            override fun onResponse(
                call: Call<SendotpRespone?>,
                response: Response<SendotpRespone?>
            ) {
                MyProgressDialog.dismissProgress()
                if (response.code() == 200) {
                    try {
                        if (response.body()!!.status == 200) {
                            Toast.makeText(this@EmailActivity,"Resend OTP SUCESSFULLY",Toast.LENGTH_LONG).show()
                        } else if (response.body()!!.status == 403) {
                            Toast.makeText(this@EmailActivity,response.body()!!.message,Toast.LENGTH_LONG).show()

                        } else {
                            AppUtils.showToast(this@EmailActivity, "Someting Went Wrong")
                        }

                    } catch (e: Exception) {
                        AppUtils.showToast(this@EmailActivity, "Someting Went Wrong")
                    }
                }
            }

            override fun onFailure(call: Call<SendotpRespone?>, t: Throwable) {
                MyProgressDialog.dismissProgress()
                AppUtils.showToast(this@EmailActivity, t.toString())

            }

        })
    }
    /**
     * Sends the form values together with fixed "otp" and "user_id" entries that do not depend on
     * input. On a 200 status it reads user_id, name, mobile, email and otp from data and saves
     * user_id under "USER_ID". It then opens the OTP dialog with the returned values and the
     * locally typed password. A 401 status reports that the email is taken.
     */
    private fun signupNew(name:String,email:String,mobile:String,password:String) {
        MyProgressDialog.showProgress(this@EmailActivity)
        val ai = ApiClient.client.create(ApiInterface::class.java)
        val map = HashMap<String, String>()
        map["name"] = name
        map["email"] = email
        map["mobile"] = mobile
        map["password"] = password
        map["otp"] = "1234"
        map["user_id"] = "1234"
            // filterKeys builds a copy without the "password" key, so the logged map never
            // includes the password.
            Log.d("MapData",map.filterKeys { it != "password" }.toString())
        val call = ai.signupnew(map)
        // This try wraps only the enqueue call. The callbacks run later, outside it, which is why
        // onResponse has its own try.
        try {
            call.enqueue(object : Callback<SignupResponseData?> {
                override fun onResponse(
                    call: Call<SignupResponseData?>,
                    response: Response<SignupResponseData?>
                ) {
                    MyProgressDialog.dismissProgress()
                    if (response.code() == 200) {
                        try {
                            if (response.body()!!.status == 200) {
                                // Both body and data are forced with !!. A missing one throws, and
                                // the inner catch turns that into the generic toast.
                                val user_id = response.body()!!.data!!.user_id

                                Log.d("userIddd---",user_id.toString())
                                val name1 =
                                    response.body()!!.data!!.name
                                val mobile1 =
                                    response.body()!!.data!!.mobile
                                val email1 =
                                    response.body()!!.data!!.email

                                getOtp = response.body()!!.data.otp
                                shareprefrences.setStringPreference(
                                    this@EmailActivity,
                                    "USER_ID",
                                    user_id
                                )
                                // The password passed here is the method argument, not a value
                                // from the reply.
                                verifyopendialog(name1, email1, mobile1, password)


                            }else if (response.body()!!.status==401){
                                AppUtils.showToast(this@EmailActivity,"The email has already been taken")
                            }
                            else {
                                AppUtils.showToast(this@EmailActivity, "Someting Went Wrong")
                            }

                        } catch (e: Exception) {
                            AppUtils.showToast(this@EmailActivity, "Someting Went Wrong")
                        }
                    }
                }

                override fun onFailure(call: Call<SignupResponseData?>, t: Throwable) {
                    MyProgressDialog.dismissProgress()
                    AppUtils.showToast(this@EmailActivity, t.toString())

                }

            })

        } catch (e: Exception) {
            Log.e("CatchException", e.message.toString())
        }
    }

    /**
     * Builds the same request and handles the reply exactly as signupNew does, with the same
     * status branches and side effects.
     */
    private fun signupNew1(name:String,email:String,mobile:String,password:String) {
        MyProgressDialog.showProgress(this@EmailActivity)
        val ai = ApiClient.client.create(ApiInterface::class.java)
        val map = HashMap<String, String>()
        map["name"] = name
        map["email"] = email
        map["mobile"] = mobile
        map["password"] = password
        map["otp"] = "1234"
        map["user_id"] = "1234"
        Log.d("MapData",map.filterKeys { it != "password" }.toString())
        val call = ai.signupnew(map)
        try {
            call.enqueue(object : Callback<SignupResponseData?> {
                override fun onResponse(
                    call: Call<SignupResponseData?>,
                    response: Response<SignupResponseData?>
                ) {
                    MyProgressDialog.dismissProgress()
                    if (response.code() == 200) {
                        try {
                            if (response.body()!!.status == 200) {
                                val user_id = response.body()!!.data!!.user_id

                                Log.d("userIddd---",user_id.toString())
                                val name1 =
                                    response.body()!!.data!!.name
                                val mobile1 =
                                    response.body()!!.data!!.mobile
                                val email1 =
                                    response.body()!!.data!!.email

                                getOtp = response.body()!!.data.otp
                                shareprefrences.setStringPreference(
                                    this@EmailActivity,
                                    "USER_ID",
                                    user_id
                                )
                                verifyopendialog(name1, email1, mobile1, password)


                            }else if (response.body()!!.status==401){
                                AppUtils.showToast(this@EmailActivity,"The email has already been taken")
                            }
                            else {
                                AppUtils.showToast(this@EmailActivity, "Someting Went Wrong")
                            }

                        } catch (e: Exception) {
                            AppUtils.showToast(this@EmailActivity, "Someting Went Wrong")
                        }
                    }
                }

                override fun onFailure(call: Call<SignupResponseData?>, t: Throwable) {
                    MyProgressDialog.dismissProgress()
                    AppUtils.showToast(this@EmailActivity, t.toString())

                }

            })

        } catch (e: Exception) {
            Log.e("CatchException", e.message.toString())
        }
    }

    /**
     * The !! holds because this listener is registered only on the two eye icons.
     */
    override fun onClick(v: View?) {

        when (v!!.id) {

            // If the field is currently masked with the PasswordTransformationMethod singleton, it
            // switches to plain text and the "showpassword" icon. Otherwise it masks the field
            // again. A field that starts with any other transformation therefore gets masked on
            // the first tap.
            R.id.tv_passwordimage -> if (edt_password.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {

                tv_passwordimage.setImageResource(R.drawable.showpassword)
                edt_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {

                tv_passwordimage.setImageResource(R.drawable.hidepasswrod)
                edt_password.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }

            // This is the same toggle as above, applied to the confirmation field and its icon.
            R.id.tv_confrimimage -> if (edt_confrm_password.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {

                tv_confrimimage.setImageResource(R.drawable.showpassword)
                edt_confrm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {

                tv_confrimimage.setImageResource(R.drawable.hidepasswrod)
                edt_confrm_password.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
        }
    }


    /**
     * Posts the email from edt_email, the password, the stored FCM token and is_social_login "0".
     * The raw reply is parsed as JSON. A 200 status saves the id under "USER_ID" and the token
     * under "ACCESS_TOKEN", then opens DashBoardActivity and finishes. A 401 status shows the
     * server message, and other statuses show nothing.
     */
    private fun login() {
        MyProgressDialog.showProgress(this@EmailActivity)
        val ai = ApiClient.client.create(ApiInterface::class.java)

        val map = HashMap<String,String>()
        map["email"]=edt_email.text.toString()
        map["password"]=edt_password.text.toString()
        map["fcm_id"]=firebase_token
        map["is_social_login"]="0"

        ai.login(map).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    // The spinner is dismissed first inside the try, so it goes away even if
                    // parsing throws.
                    MyProgressDialog.dismissProgress()
                    val s=response.body()!!.string()
                    val jsonObject1= JSONObject(s)

                    val status = jsonObject1.getString("status")

                    // getString returns a numeric JSON value in text form, for example "200".
                    // parseInt throws on non-numeric text, which the catch below only logs.
                    if(Integer.parseInt(status)==200){
                        val msg = jsonObject1.getString("message")

                        val jsonObjectData = jsonObject1.getJSONObject("data")
                        val tokens = jsonObjectData.getString("token");
                        val user_id = jsonObjectData.getString("id");
                        // The result is discarded. If "subscription" is missing or is not an
                        // array, this throws before either preference is written, so nothing is
                        // saved and no screen opens.
                        jsonObjectData.getJSONArray("subscription")

                        shareprefrences.setStringPreference(this@EmailActivity,"USER_ID",user_id)

                        shareprefrences.setStringPreference(this@EmailActivity,"ACCESS_TOKEN",tokens)
                        Toast.makeText(this@EmailActivity,msg,Toast.LENGTH_SHORT).show()
                        val intent=Intent(this@EmailActivity, DashBoardActivity::class.java)
                        startActivity(intent)
                        // finish() removes this screen, so Back from the dashboard does not return
                        // here.
                        finish()

                    }
                    else if(Integer.parseInt(status)==401){
                        val msg = jsonObject1.getString("message")
                        Toast.makeText(this@EmailActivity,msg,Toast.LENGTH_SHORT).show()

                    }
                } catch (e: Exception) {

                    println("Tester exception "+e.message)
                    Log.e("error",e.toString())

                }
            }

            // A transport failure is only printed and logged. No toast is shown.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                MyProgressDialog.dismissProgress()
                println("Tester failed "+t.message)
                Log.e("error",t.toString())
            }
        })
    }
}
