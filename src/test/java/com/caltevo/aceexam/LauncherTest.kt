/*
 * Builds EmailActivity on its own, without the AppTest base, and checks that the sign-up form
 * shows a Name hint and a Continue button.
 */
package com.caltevo.aceexam

import android.widget.Button
import android.widget.EditText
import com.caltevo.aceexam.user.EmailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun launcherShowsTheSignUpForm() {
        val activity = Robolectric.buildActivity(EmailActivity::class.java).setup().get()
        assertEquals("Name", activity.findViewById<EditText>(R.id.edt_anme).hint)
        assertEquals("Continue", activity.findViewById<Button>(R.id.btn_email).text.toString())
    }
}
