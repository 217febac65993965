package com.caltevo.aceexam

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.caltevo.aceexam.activity.DashBoardActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient
import examportal.StubServer
import org.json.JSONObject
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.shareprefrences

/** Runs the app against the stub server on this machine. */
abstract class AppTest {
    companion object {
        /**
         * Lazy, so a single stub server starts on first use and is shared by every test in the
         * process.
         */
        val server: StubServer by lazy { StubServer.start(0) }
        private var users = 0
    }

    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtStubServer() {
        // Set before each test, so the next ApiClient.getClient() call rebuilds against the stub's
        // URL.
        System.setProperty("api.base.url", server.url())
    }

    /** Lets the main looper run until the condition holds (replies arrive on other threads). */
    fun waitFor(condition: () -> Boolean) {
        // Gives up after ten seconds, checking about every 5 ms.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // idle() runs posted work, including the Retrofit callbacks that ApiClient posts to
            // the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(5)
        }
        fail("timed out")
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The drawable resource a background or image was made from. */
    fun res(drawable: Drawable) = shadowOf(drawable).createdFromResId

    /** A row of the list once its adapter has it, laid out. */
    fun RecyclerView.row(position: Int): View {
        waitFor { adapter != null && adapter!!.itemCount > position }
        // Without an explicit measure and layout no view holders are created and the lookup would
        // return null. A height of 4000 leaves room for the first rows to be bound.
        measure(0, 0); layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the activity that the app started last. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(): T {
        var intent: Intent? = null
        // nextStartedActivity takes the recorded intent off the queue, so each call sees the next
        // started activity.
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val cls = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The dashboard with the side menu's row opened; a part that shows in the container is waited for. */
    fun dashboard(row: Int, part: Class<*>? = null): DashBoardActivity {
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        // Clicks the menu row as if it were tapped; no row view is needed.
        dashboard.findViewById<ListView>(R.id.dashboard_menu_list).performItemClick(null, row, row.toLong())
        if (part != null) waitFor { part.isInstance(dashboard.supportFragmentManager.findFragmentById(R.id.dashboard_container)) }
        return dashboard
    }

    /** Signs a new user up, chooses the exam and logs in through the app's API, as course choice stores it. */
    fun loggedIn(exam: String = "3"): String {
        // The counter and nanoTime keep the name, e-mail and mobile unique for every user.
        users++
        val api = ApiClient.getClient().create(ApiInterface::class.java)
        val email = "user${System.nanoTime()}@example.com"
        val signup = api.signupnew(hashMapOf("name" to "User $users", "email" to email, "mobile" to "${System.nanoTime()}",
            "password" to "Pass@1")).execute().body()!!
        api.update_exam(signup.data.user_id, exam).execute()
        val login = JSONObject(api.login(hashMapOf("email" to email, "password" to "Pass@1", "is_social_login" to "0")).execute().body()!!.string())
        // The same three keys that LoginActivity stores on success, so screens read them as after
        // a real login.
        shareprefrences.setStringPreference(app, "USER_ID", signup.data.user_id)
        shareprefrences.setStringPreference(app, "ACCESS_TOKEN", login.getJSONObject("data").getString("token"))
        shareprefrences.setStringPreference(app, "examid", exam)
        return signup.data.user_id
    }
}
