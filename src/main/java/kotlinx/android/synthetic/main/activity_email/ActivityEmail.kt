// The view properties that Kotlin Android Extensions made for this layout's ids.
package kotlinx.android.synthetic.main.activity_email

import android.widget.*
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R

/**
 * Each access repeats the lookup in the activity's current content view, using the layout id with
 * the same name as the property.
 */
val Activity.backemail: ImageView get() = findViewById(R.id.backemail)
val Activity.btn_email: Button get() = findViewById(R.id.btn_email)
val Activity.edt_anme: EditText get() = findViewById(R.id.edt_anme)
val Activity.edt_email_id: EditText get() = findViewById(R.id.edt_email_id)
val Activity.edt_mobileNumber: EditText get() = findViewById(R.id.edt_mobileNumber)
/**
 * edt_password and edt_confrm_password are separate fields, so any check that they match is left
 * to the code that reads them.
 */
val Activity.edt_password: EditText get() = findViewById(R.id.edt_password)
val Activity.edt_confrm_password: EditText get() = findViewById(R.id.edt_confrm_password)
val Activity.edt_email: EditText get() = findViewById(R.id.edt_email)
