/*
 * Drives the two course-choice screens under Robolectric against the server that the app's API
 * client reaches. Each test checks what confirming writes to shared preferences and which screen
 * opens next. courseChoice first registers a fresh user through signupnew, then opens
 * CourseSelectionActivity with the email and password that a sign-up would pass on. socialChoice
 * instead seeds personEmailId and opens the social variant. Both confirm paths must reach
 * DashBoardActivity before their preferences are read.
 */
package com.caltevo.aceexam

import android.content.Intent
import android.widget.Button
import android.widget.RadioButton
import com.caltevo.aceexam.activity.CourseSelectionActivity
import com.caltevo.aceexam.activity.CourseSelectionSosalActivity
import com.caltevo.aceexam.activity.DashBoardActivity
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.shareprefrences

@RunWith(RobolectricTestRunner::class)
class CourseChoiceTest : AppTest() {
    private fun pref(key: String) = shareprefrences.getStringPreference(app, key)

    /** A user that signed up (EmailActivity stores USER_ID) and reaches the course choice with its password. */
    private fun courseChoice(password: String): CourseSelectionActivity {
        val email = "c${System.nanoTime()}@example.com"
        // Email and mobile both come from System.nanoTime, so a rerun never meets an account the
        // server already holds.
        val signup = ApiClient.getClient().create(ApiInterface::class.java).signupnew(hashMapOf("name" to "Ravi",
            "email" to email, "mobile" to "${System.nanoTime()}", "password" to "Secret@1")).execute().body()!!
        shareprefrences.setStringPreference(app, "USER_ID", signup.data.user_id)
        val intent = Intent(app, CourseSelectionActivity::class.java).putExtra("email", email).putExtra("password", password)
        return Robolectric.buildActivity(CourseSelectionActivity::class.java, intent).setup().get()
    }

    @Test
    fun confirmStoresTheExamLogsInAndOpensTheDashboard() {
        val activity = courseChoice("Secret@1")
        // Read before confirming, so the check below shows that the login keeps the signed-up id
        // rather than replacing it.
        val userId = pref("USER_ID")
        activity.findViewById<RadioButton>(R.id.neet_pg).performClick()
        activity.findViewById<Button>(R.id.cnf).performClick()
        next<DashBoardActivity>()
        assertEquals("Login successful", toast())
        assertEquals(userId, pref("USER_ID"))
        assertEquals("Ravi", pref("USER_NAME"))
        assertTrue(pref("ACCESS_TOKEN")!!.isNotEmpty())
        // Picking the neet_pg option is expected to store exam id "2".
        assertEquals("2", pref("examid"))
    }

    @Test
    fun aWrongPasswordToastsTheServersMessage() {
        // The account holds Secret@1 but Wrong@1 is sent, so the server refuses the login.
        val activity = courseChoice("Wrong@1")
        activity.findViewById<RadioButton>(R.id.fmge).performClick()
        activity.findViewById<Button>(R.id.cnf).performClick()
        waitFor { toast() == "Invalid email or password" }
        // The refusal toasts the server's message, and no next activity means the dashboard was
        // never started.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * Seeds personEmailId, passes the username Sam, picks allIndiasosal and confirms. The caller's
     * assertions run only after the dashboard has opened.
     */
    private fun socialChoice(email: String): CourseSelectionSosalActivity {
        shareprefrences.setStringPreference(app, "personEmailId", email)
        val intent = Intent(app, CourseSelectionSosalActivity::class.java).putExtra("username", "Sam")
        val activity = Robolectric.buildActivity(CourseSelectionSosalActivity::class.java, intent).setup().get()
        activity.findViewById<RadioButton>(R.id.allIndiasosal).performClick()
        activity.findViewById<Button>(R.id.cnfsosal).performClick()
        next<DashBoardActivity>()
        return activity
    }

    @Test
    fun aKnownSocialUserLogsInWithAToken() {
        socialChoice("social.user@example.com")
        assertTrue(pref("ACCESS_TOKEN")!!.isNotEmpty())
        // An existing social account gets google_login "0", unlike the "1" that a new one gets
        // below.
        assertEquals("0", pref("google_login"))
    }

    @Test
    fun aUserWhoSignedUpWithAPasswordLogsInSocially() {
        val email = "p${System.nanoTime()}@example.com"
        // A password account is created for the email first, so the social login meets an address
        // that is already registered.
        ApiClient.getClient().create(ApiInterface::class.java).signupnew(hashMapOf("name" to "Ravi", "email" to email,
            "mobile" to "${System.nanoTime()}", "password" to "Secret@1")).execute()
        socialChoice(email)
        assertEquals("Login successful", toast())
    }

    @Test
    fun anUnknownSocialUserIsStoredAndOpensTheDashboard() {
        val email = "new${System.nanoTime()}@example.com"
        socialChoice(email)
        // A new social user is stored locally with the username extra and the seeded email.
        assertEquals("Sam", pref("name"))
        assertEquals(email, pref("email"))
        assertEquals("1", pref("google_login"))
    }
}
