// The view properties that Kotlin Android Extensions made for this layout's ids.
package kotlinx.android.synthetic.main.adapter_mcq_bookmarks.view

import android.widget.*
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R

/**
 * Searched under the receiving view, such as a row inflated from adapter_mcq_bookmarks, not under
 * the activity.
 */
val View.bookmark_subject: TextView get() = findViewById(R.id.bookmark_subject)
val View.bookmark_subject_arrow: ImageView get() = findViewById(R.id.bookmark_subject_arrow)
