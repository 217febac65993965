/*
 * Logs a user in with the entered e-mail and password plus the device's Firebase token, and
 * prefills the e-mail from the launching intent. When the JSON status of the reply is "200", it
 * saves the user id, token and exam id to shared preferences, where other screens read them for
 * their own requests. It then opens the dashboard.
 */
package com.caltevo.aceexam.user

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.DashBoardActivity
import com.caltevo.aceexam.retrofit.ApiInterface
import com.google.firebase.iid.FirebaseInstanceId
import com.talkingtb.talkingtb.remote.ApiClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.shareprefrences

/**
 * Login of a registered e-mail ("emmail"); success stores the user and opens the dashboard.
 */
class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<EditText>(R.id.login_email).setText(intent.getStringExtra("emmail"))
        findViewById<Button>(R.id.login_button).setOnClickListener { login() }
    }

    private fun login() {
        val map = HashMap<String, String>()
        map["email"] = findViewById<EditText>(R.id.login_email).text.toString()
        map["password"] = findViewById<EditText>(R.id.login_password).text.toString()
        map["fcm_id"] = FirebaseInstanceId.getInstance().token
        map["is_social_login"] = "0"
        ApiClient.getClient().create(ApiInterface::class.java).login(map).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Success is decided by the status field inside the JSON, compared as a string,
                // not by the HTTP code; the server's message is shown as a toast whatever the
                // outcome.
                val json = JSONObject(response.body()!!.string())
                Toast.makeText(this@LoginActivity, json.getString("message"), Toast.LENGTH_SHORT).show()
                if (json.getString("status") == "200") {
                    val data = json.getJSONObject("data")
                    shareprefrences.setStringPreference(this@LoginActivity, "USER_ID", data.getString("id"))
                    shareprefrences.setStringPreference(this@LoginActivity, "ACCESS_TOKEN", data.getString("token"))
                    // exam_id is read from the top level of the reply, not from the data object.
                    shareprefrences.setStringPreference(this@LoginActivity, "examid", json.getString("exam_id"))
                    startActivity(Intent(this@LoginActivity, DashBoardActivity::class.java))
                    // finish removes the login screen, so Back from the dashboard does not return
                    // to it.
                    finish()
                }
            }

            // A network failure only shows the exception text, and nothing is stored.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Toast.makeText(this@LoginActivity, t.toString(), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
