// The view properties that Kotlin Android Extensions made for this layout's ids.
package kotlinx.android.synthetic.main.activity_bookmark_test

import android.widget.*
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R

/**
 * These are extension properties on any Activity, so they compile for every activity. Each access
 * calls findViewById again and caches nothing, so it finds a view only in an activity whose
 * current content view holds that id.
 */
val Activity.number_recycler: RecyclerView get() = findViewById(R.id.number_recycler)
val Activity.questioncount: TextView get() = findViewById(R.id.questioncount)
val Activity.bookmarkwith: ImageView get() = findViewById(R.id.bookmarkwith)
val Activity.img_book: ImageView get() = findViewById(R.id.img_book)
/**
 * Each property resolves the R.id with exactly its own name, so a property name must match its
 * layout id character for character.
 */
val Activity.dsbvhwfhdvsghcdsfxc: LinearLayout get() = findViewById(R.id.dsbvhwfhdvsghcdsfxc)
val Activity.questionb: LinearLayout get() = findViewById(R.id.questionb)
/**
 * The view type comes from the declared property type; if the view under that id is of another
 * class, the access throws ClassCastException.
 */
val Activity.txt_question: TextView get() = findViewById(R.id.txt_question)
val Activity.firstkey: TextView get() = findViewById(R.id.firstkey)
val Activity.secondkey: TextView get() = findViewById(R.id.secondkey)
val Activity.thirdkey: TextView get() = findViewById(R.id.thirdkey)
val Activity.fourkey: TextView get() = findViewById(R.id.fourkey)
val Activity.txt_ans_one: TextView get() = findViewById(R.id.txt_ans_one)
val Activity.txt_answaer_two: TextView get() = findViewById(R.id.txt_answaer_two)
val Activity.txt_answer_three: TextView get() = findViewById(R.id.txt_answer_three)
val Activity.txt_answer_four: TextView get() = findViewById(R.id.txt_answer_four)
val Activity.explanication: LinearLayout get() = findViewById(R.id.explanication)
val Activity.explanition: TextView get() = findViewById(R.id.explanition)
val Activity.bottomsubmit: LinearLayout get() = findViewById(R.id.bottomsubmit)
val Activity.buttonPrev: Button get() = findViewById(R.id.buttonPrev)
val Activity.button: Button get() = findViewById(R.id.button)
val Activity.buttonSubmit: Button get() = findViewById(R.id.buttonSubmit)
