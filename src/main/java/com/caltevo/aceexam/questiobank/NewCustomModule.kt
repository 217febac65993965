/*
 * Lets the user pick exam or regular mode, marks the pick by swapping check icons, and opens
 * QuestionBankTestFmgActivity with it. The two mode listeners write the shared value field, and
 * the next button reads it only when tapped, so the last pick before tapping is what gets sent.
 * The preview button just closes the screen.
 */
package com.caltevo.aceexam.questiobank

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.caltevo.aceexam.R

class NewCustomModule : AppCompatActivity() {

    /**
     * Mode code sent to QuestionBankTestFmgActivity as the "value" extra: "1" for exam mode, "2" for
     * regular mode. Starts at "1", matching exam mode as the default selection.
     */
    var value : String =  "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_custom_module)
        // FLAG_SECURE stops screenshots of this window and hides its content on non-secure
        // displays such as the recent-apps preview.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)

        val intent = Intent()


        findViewById<RelativeLayout>(R.id.rel_exam_mode).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                findViewById<ImageView>(R.id.img_exam).setImageResource(R.drawable.ic_all)
                findViewById<ImageView>(R.id.img_regular).setImageResource(R.drawable.ic_unchecked)
               value = "1"
            }

        })
        // Regular mode's tap target is a CardView, while exam mode's is a RelativeLayout. Each
        // handler sets both icons, so only one mode ever shows as checked.
        findViewById<CardView>(R.id.rlv_regular_mode).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                findViewById<ImageView>(R.id.img_exam).setImageResource(R.drawable.ic_unchecked)
                findViewById<ImageView>(R.id.img_regular).setImageResource(R.drawable.ic_all)
                value = "2"

            }

        })
        findViewById<Button>(R.id.bnt_next_test).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                startActivity(Intent(this@NewCustomModule,QuestionBankTestFmgActivity::class.java)
                    .putExtra("value",value))
            }

        })
        findViewById<Button>(R.id.button_custom_preview).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Finishing sets no result and returns to whatever activity sits below this one on
                // the back stack.
                finish()
            }

        })

    }
}
