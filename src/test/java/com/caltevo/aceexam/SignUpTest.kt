/*
 * Runs the sign-up forms of EmailActivity and RegistrationActivity against the server, from the
 * field checks through the OTP dialog to course choice. fill types all five fields and presses
 * continue. signUp fills a valid form with an email and mobile made unique by System.nanoTime, so
 * reruns never collide with earlier accounts. The dialog and the OTP the activity received are
 * read through its dialog and getOtp members. A wrong OTP is whichever of "0000" or "1111" differs
 * from the real one. Messages are compared exactly as the app shows them, including their spacing.
 */
package com.caltevo.aceexam

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.caltevo.aceexam.activity.CourseSelectionActivity
import com.caltevo.aceexam.activity.DashBoardActivity
import com.caltevo.aceexam.activity.RegistrationActivity
import com.caltevo.aceexam.retrofit.ApiInterface
import com.caltevo.aceexam.user.EmailActivity
import com.talkingtb.talkingtb.remote.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.shareprefrences

@RunWith(RobolectricTestRunner::class)
class SignUpTest : AppTest() {
    private fun fill(activity: android.app.Activity, name: String, email: String, mobile: String, password: String, confirm: String) {
        activity.findViewById<EditText>(R.id.edt_anme).setText(name)
        activity.findViewById<EditText>(R.id.edt_email_id).setText(email)
        activity.findViewById<EditText>(R.id.edt_mobileNumber).setText(mobile)
        activity.findViewById<EditText>(R.id.edt_password).setText(password)
        activity.findViewById<EditText>(R.id.edt_confrm_password).setText(confirm)
        activity.findViewById<Button>(R.id.btn_email).performClick()
    }

    private fun signUp(activity: android.app.Activity, email: String = "asha${System.nanoTime()}@example.com", mobile: String = "${System.nanoTime()}") =
        fill(activity, "Asha", email, mobile, "Secret@1", "Secret@1")

    @Test
    fun signUpOpensTheOtpDialogAndTheRightOtpOpensCourseChoice() {
        val activity = Robolectric.buildActivity(EmailActivity::class.java).setup().get()
        val email = "asha${System.nanoTime()}@example.com"
        signUp(activity, email)
        waitFor { activity.dialog?.isShowing == true }
        // Typing the OTP the activity holds and submitting opens course choice, with the email and
        // password passed along.
        activity.dialog!!.findViewById<EditText>(R.id.otppassword).setText(activity.getOtp)
        activity.dialog!!.findViewById<Button>(R.id.btn_sumit).performClick()
        val course = next<CourseSelectionActivity>()
        assertEquals(email, course.email)
        assertEquals("Secret@1", course.password)
    }

    @Test
    fun eachFieldErrorStopsTheSignUp() {
        val activity = Robolectric.buildActivity(EmailActivity::class.java).setup().get()
        fun error(id: Int) = activity.findViewById<EditText>(id).error?.toString()
        // Each step fixes the field before, so every error is reached in form order: name, empty
        // email, email format, then mobile.
        fill(activity, "", "", "", "", "")
        assertEquals("Enter  name", error(R.id.edt_anme))
        fill(activity, "Asha", "", "", "", "")
        assertEquals("Enter  email", error(R.id.edt_email_id))
        fill(activity, "Asha", "asha@example", "", "", "")
        assertEquals("Enter Valid email", error(R.id.edt_email_id))
        fill(activity, "Asha", "asha@example.com", "", "", "")
        assertEquals("Enter  Mobile", error(R.id.edt_mobileNumber))
        // Each weak password lacks one kind of character, in turn: uppercase, lowercase, digit,
        // then symbol.
        for (weak in listOf("secret@1", "SECRET@1", "Secret@x", "Secret11")) {
            // The error is cleared first, so an error left by the previous try cannot satisfy this
            // one.
            activity.findViewById<EditText>(R.id.edt_password).error = null
            fill(activity, "Asha", "asha@example.com", "98765", weak, weak)
            assertEquals(weak, "Invalid Password", error(R.id.edt_password))
        }
        fill(activity, "Asha", "asha@example.com", "98765", "Secret@1", "Secret@2")
        assertEquals("Enter Same Password", error(R.id.edt_confrm_password))
        // No step above got far enough to open the OTP dialog.
        assertNull(activity.dialog)
    }

    @Test
    fun theOtpDialogRefusesAnEmptyOrWrongOtpAndResends() {
        val activity = Robolectric.buildActivity(EmailActivity::class.java).setup().get()
        val mobile = "${System.nanoTime()}"
        signUp(activity, mobile = mobile)
        waitFor { activity.dialog?.isShowing == true }
        val dialog = activity.dialog!!
        // An empty OTP is refused with a toast.
        dialog.findViewById<Button>(R.id.btn_sumit).performClick()
        assertEquals("Plz Enter Otp", toast())
        dialog.findViewById<TextView>(R.id.resendotp).performClick()
        waitFor { toast() == "Resend OTP SUCESSFULLY" }
        // After the resend, the OTP the activity holds must verify with the server for this
        // mobile, which shows it is the current one.
        val verify = ApiClient.client.create(ApiInterface::class.java).otpverified(hashMapOf("mobile" to mobile, "otp" to activity.getOtp))
        assertEquals(200, verify.execute().body()!!.status)
        // Picks an OTP that must differ from the real one: 1111 if the real one is 0000, otherwise
        // 0000.
        dialog.findViewById<EditText>(R.id.otppassword).setText(if (activity.getOtp == "0000") "1111" else "0000")
        dialog.findViewById<Button>(R.id.btn_sumit).performClick()
        waitFor { toast() == "Invalid OTP" }
        // A wrong OTP keeps the dialog open for another try.
        assertEquals(true, dialog.isShowing)
        dialog.findViewById<EditText>(R.id.otppassword).setText(activity.getOtp)
        dialog.findViewById<Button>(R.id.btn_sumit).performClick()
        next<CourseSelectionActivity>()
    }

    @Test
    fun aTakenEmailIsRefused() {
        val email = "taken${System.nanoTime()}@example.com"
        signUp(Robolectric.buildActivity(EmailActivity::class.java).setup().get(), email)
        // The first activity's dialog is found through ShadowDialog, since that activity is not
        // kept in a variable.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val second = Robolectric.buildActivity(EmailActivity::class.java).setup().get()
        signUp(second, email)
        waitFor { toast() == "The email has already been taken" }
        // The refused second sign-up never opens a dialog.
        assertNull(second.dialog)
    }

    @Test
    fun theEyeIconsShowAndHideThePasswords() {
        val activity = Robolectric.buildActivity(EmailActivity::class.java).setup().get()
        for ((eye, field) in listOf(R.id.tv_passwordimage to R.id.edt_password, R.id.tv_confrimimage to R.id.edt_confrm_password)) {
            activity.findViewById<ImageView>(eye).performClick()
            // assertSame holds because both transformation methods are shared instances from
            // getInstance. The first tap shows the text and the second hides it again.
            assertSame(HideReturnsTransformationMethod.getInstance(), activity.findViewById<EditText>(field).transformationMethod)
            activity.findViewById<ImageView>(eye).performClick()
            assertSame(PasswordTransformationMethod.getInstance(), activity.findViewById<EditText>(field).transformationMethod)
        }
    }

    @Test
    fun registrationOpensTheOtpDialogWithTheServersOtp() {
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        val email = "reg${System.nanoTime()}@example.com"
        signUp(activity, email)
        waitFor { activity.dialog?.isShowing == true }
        // RegistrationActivity toasts a different wrong-OTP message than EmailActivity does.
        activity.dialog!!.findViewById<EditText>(R.id.otppassword).setText(if (activity.getOtp == "0000") "1111" else "0000")
        activity.dialog!!.findViewById<Button>(R.id.btn_sumit).performClick()
        waitFor { toast() == "otp not match" }
        assertEquals(true, activity.dialog!!.isShowing)
        activity.dialog!!.findViewById<EditText>(R.id.otppassword).setText(activity.getOtp)
        activity.dialog!!.findViewById<Button>(R.id.btn_sumit).performClick()
        val course = next<CourseSelectionActivity>()
        assertEquals(email, course.email)
        course.findViewById<RadioButton>(R.id.neet_pg).performClick()
        course.findViewById<Button>(R.id.cnf).performClick()
        next<DashBoardActivity>()
        // Registration carries on through course choice to the dashboard and stores exam id 2 for
        // neet_pg, as the login flow does.
        assertEquals("2", shareprefrences.getStringPreference(app, "examid"))
    }

    @Test
    fun registrationOfATakenEmailOrMobileToastsBothErrors() {
        val mobile = "${System.nanoTime()}"
        val first = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        signUp(first, mobile = mobile)
        waitFor { first.dialog?.isShowing == true }
        // The second registration reuses the first one's mobile with a fresh email, and the toast
        // carries both field messages joined by OR.
        signUp(Robolectric.buildActivity(RegistrationActivity::class.java).setup().get(), mobile = mobile)
        waitFor { toast() == "The email is available. OR The mobile has already been taken." }
    }
}
