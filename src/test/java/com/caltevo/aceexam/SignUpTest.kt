package com.caltevo.aceexam

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.caltevo.aceexam.activity.CourseSelectionActivity
import com.caltevo.aceexam.user.EmailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignUpTest : AppTest() {
    private fun fill(activity: EmailActivity, email: String, mobile: String) {
        activity.findViewById<EditText>(R.id.edt_anme).setText("Asha")
        activity.findViewById<EditText>(R.id.edt_email_id).setText(email)
        activity.findViewById<EditText>(R.id.edt_mobileNumber).setText(mobile)
        activity.findViewById<EditText>(R.id.edt_password).setText("Secret@1")
        activity.findViewById<EditText>(R.id.edt_confrm_password).setText("Secret@1")
        activity.findViewById<Button>(R.id.btn_email).performClick()
    }

    @Test
    fun signUpOpensTheOtpDialogAndTheRightOtpOpensCourseChoice() {
        val activity = Robolectric.buildActivity(EmailActivity::class.java).setup().get()
        val email = "asha${System.nanoTime()}@example.com"
        fill(activity, email, "${System.nanoTime()}")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && activity.dialog != null }
        val dialog = activity.dialog!!
        dialog.findViewById<EditText>(R.id.otppassword).setText(activity.getOtp)
        dialog.findViewById<Button>(R.id.btn_sumit).performClick()
        val course = next<CourseSelectionActivity>()
        assertEquals(email, course.email)
        assertEquals("Secret@1", course.password)
    }
}
