/*
 * Shows the name, title, description and first offer price of a plan received as a Serializable
 * extra. The pay button starts the payment screen with an intent that carries no extras.
 */
package com.caltevo.aceexam.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.modal.PlanResponse

/**
 * One plan ("data"), with a pay button that opens the payment screen.
 */
class PlandeatilsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plandeatils)
        // The extra must be present and be a PlanResponse.Data; because the cast is to a non-null
        // type, a missing extra fails here.
        val plan = intent.getSerializableExtra("data") as PlanResponse.Data
        findViewById<TextView>(R.id.plan_name).text = plan.name
        findViewById<TextView>(R.id.plan_title).text = plan.title
        findViewById<TextView>(R.id.plan_description).text = plan.description
        // Only the first price option is shown, as "INR " plus its offer_price text; for example,
        // "499" becomes "INR 499". An empty plan list throws at index 0.
        findViewById<TextView>(R.id.plan_price).text = "INR " + plan.plan[0].offer_price
        findViewById<Button>(R.id.pay_button).setOnClickListener {
            startActivity(Intent(this, StripPaymentActivity::class.java))
        }
    }
}
