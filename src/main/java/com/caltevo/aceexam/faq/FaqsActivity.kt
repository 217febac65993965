/*
 * Shows an FAQ screen with a grid of five category tiles, each a name with an icon, and a list
 * that fills with the questions and answers of whichever tile is tapped. onCreate sets everything
 * up once. It gives the list a linear layout manager, fills the grid through FaqsGridAdapter, and
 * installs a click listener. That listener picks parallel question and answer arrays by tile
 * position and hands them to a new FarAdpater. The expend field is shared state passed to each
 * grid adapter built, both at start and when the expand text is tapped.
 */
package com.caltevo.aceexam.faq

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R
import com.caltevo.aceexam.faq.adpater.FaqsGridAdapter
import com.caltevo.aceexam.faq.adpater.FarAdpater

/**
 * Only onCreate is overridden. Every listener is an object or lambda created there, and the expand
 * listener captures onCreate's local arrays faqsName and imageviewsID.
 */
class FaqsActivity : AppCompatActivity() {
    /**
     * Passed to every FaqsGridAdapter this screen builds. onCreate and the expand-text listener
     * both set it to 1 just before building one.
     */
    var expend = 0
    lateinit var farAdpater: FarAdpater
    /**
     * setContentView must run before any findViewById below. Those lookups search activity_faqs,
     * so earlier calls would return null and the non-null calls that follow would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faqs)
        val Q = arrayOf(
            "Can I solve a QBank module more than once?",
            "Are questions of the Test Series distinct from those of QBank?",
            "How can I use AcExam QBank effectively?",
            "Can I get the PDF of QBank modules?"
        )
        val A = arrayOf(
            """No. You can solve a QBank module only once. However, You can only review the answers and practice the incorrect/bookmarked questions again if you had bookmarked any while attempting them.
When you come across an MCQ which you might want to read again, save it using the Bookmarks option. Bookmarks is a brilliant way to organize MCQs for revision.
You can also solve the MCQs again by creating a Custom Module. This is particularly useful when you want to revisit all the MCQs that you have marked wrong. Use hashtags to target your weak areas or focus on the high yield MCQs
""",
            "Up to 90 percent of the test series MCQs are unique. In certain tests, up to 10% percentage of the questions will be derived questions from QBank",
            "No, you cannot get the PDF of the question bank. Qbank can only be accessed in the App by clicking on \u0093QBank \u0094 -> Choose any subject -> Click on the QBank module",
            "It's simple. You can bookmark the MCQ while appearing for the Qbank for later revision on\n" +
                    "the Qbank screen by clicking on Bookmark Option. Bookmarks can be accessible on the Homescreen \n" +
                    "by clicking on the \u0093Bookmark\u0094 Quick Link."
        )
        // The back arrow calls onBackPressed, so it leaves the screen the same way the system Back
        // action does.
        val back = findViewById<ImageView>(R.id.faqs_back)
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        val context: Context = this
        // The layout manager is set once here. Later taps only swap adapters on this same view, so
        // the vertical linear layout carries over to every category shown.
        val faRecyclerView = findViewById<RecyclerView>(R.id.faqs_recycler_view)
        faRecyclerView.layoutManager = LinearLayoutManager(context)
        // faqsName and imageviewsID are parallel: entry i of one pairs with entry i of the other.
        // The tapped grid position indexes the same order, so position 1 is Subscription & Refunds
        // with the refund icon.
        val faqsName = arrayOf(
            "Video Lessons",
            "Subscription & Refunds",
            "General Question",
            "Acexam Notes",
            "Help"
        )
        // Five icons match the five names. A tile added past position 4 would show, but tapping it
        // would do nothing, because the click listener handles only positions 0 to 4.
        val imageviewsID = intArrayOf(
            R.drawable.video, R.drawable.refund, R.drawable.general_knowledge, R.drawable.notes,
            R.drawable.help
        )
        // expend is set before the adapter is built, so the grid's first adapter receives 1.
        expend = 1
        val gridView = findViewById<GridView>(R.id.faqs_grid)
        // The adapter gets the activity as its Context along with the names, icons and the current
        // expend value.
        val faqsGridAdapter = FaqsGridAdapter(context, faqsName, imageviewsID, expend)
        gridView.adapter = faqsGridAdapter
        val href = SpannableString(R.string.quick_link.toString())
        href.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                Toast.makeText(this@FaqsActivity, "Clicked", Toast.LENGTH_SHORT).show()
            }
        }, 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This is the same grid as gridView, found again by the same id, so the click listener
        // attaches to the tiles filled above.
        val gridView2 = findViewById<GridView>(R.id.faqs_grid)
        // Shows the questions and answers of the tapped category
        gridView2.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if (position == 0) {
                    // Each branch builds Q and A of equal length, with answer i belonging to
                    // question i. Here there are seven of each for the Video Lessons tile at
                    // position 0. A position outside 0 to 4 matches no branch and leaves the list
                    // unchanged.
                    val Q = arrayOf(
                        "Can i watch Acexam videos on my laptop/desktop ?",
                        "Can I watch videos offline?",
                        "Can I see the same video multiple times?",
                        "Can I selectively watch a particular topic in a video lesson?",
                        "Will I get the PowerPoint presentation or notes of video classes?",
                        "Can I have subtitles for the videos?",
                        "When I try to play the video, it shows \"Your device is not supported\". What should be done?"
                    )
                    // Literals joined with + form one element, so the first answer is three lines
                    // of text held as a single entry. That keeps A at seven entries, aligned with
                    // Q.
                    val A = arrayOf(
                        "No. You can watch Acexam videos only on a mobile device like a phone or a tablet. If you want to watch the videos on a larger screen, we suggest you use a tablet or an iPad.\n" +
                                "Allowing the option to watch videos on a PC, Smart TV and the like will expose us to potential piracy risks. Many of the top teachers take classes for us and we value their privacy highly.\n" +
                                "On the other hand, you can access the QBank and Test Series on your laptop.\n",
                        "You can download videos and watch them later. However, even after you download the videos, you will need a basic internet connection to watch them. This won't consume more than 10kB of data. Pro users can download 15 videos at a time.",
                        "Yes, you can watch the same video any number of times.\n",
                        "Yes. The list of topics covered in a video lesson will be given below the video. You can jump to a topic by tapping on it\n",
                        "You can access the slides in your Acexam app- however you cannot download. Handwritten Notes made from the video can also be viewed as you watch the video",
                        "We do not provide subtitles for the video lessons.",
                        "Please try to clear the cache of the application. If the issue still persists kindly report the issue in the help section along with your device model name"
                    )
                    // The list is set VISIBLE on every tap before its adapter is replaced, so it
                    // shows from the first tap on, whatever visibility it had before. recyview and
                    // recyclerView are the same view found twice.
                    val recyview = findViewById<RecyclerView>(R.id.faqs_recycler_view)
                    recyview.visibility = View.VISIBLE
                    val recyclerView = findViewById<RecyclerView>(R.id.faqs_recycler_view)
                    // A fresh FarAdpater replaces the previous one on each tap, so tapping another
                    // tile swaps the whole list rather than adding to it.
                    recyclerView.adapter = FarAdpater(this@FaqsActivity, Q, A)
                } else if (position == 1) {
                    // Subscription & Refunds tile: nine questions, in the same order as the
                    // answers below.
                    val Q = arrayOf(
                        "What different subscriptions does Acexam offer?",
                        "Can I share my subscription?",
                        "Can I change my plan after purchasing?",
                        "If I change my registered mobile number, does it affect my account?",
                        "After subscribing to a plan, how soon will my plan be  activated?",
                        "Is there an option to pay by cash?",
                        "Can I subscribe only for one subject?",
                        "Is there a discount? If so, how do I apply?",
                        "Do you have any refund policy?"
                    )
                    // The seventh answer is two paragraphs joined with + into one element, so both
                    // arrays stay at nine entries. Splitting it into two strings would shift every
                    // later answer onto the wrong question.
                    val A = arrayOf(
                        "Acexam currently offers subscriptions to Video Lectures, Test Series and Qbanks. An Early Bird plan is being offered currently which has subscription for all the features.",
                        "No, you cannot share your subscription. Sharing won\u2019t be possible since, though you can log in on 2 different devices with the same credentials, however, the videos cannot be played on both of these devices simultaneously. Also, we don\u2019t recommend sharing your credentials with anyone else.",
                        "Yes, you can upgrade your existing plan or extend the duration of your subscription.",
                        "Currently Acexam does not allow changing the mobile no.",
                        "You will receive an activation mail a few seconds after making a successful payment. Once you get the activation mail, close your Acexam app and open it - your plan will be activated.\n",
                        "There is no cash payment option, as we believe in full transparency and accountability. Once payment is made you will get the invoice in your email.",
                        "No. Acexam does not have subject-wise subscription plans.\n\n" +
                                "Discounts are available as coupons. Some are auto-applied during purchase.",
                        "If we have any special coupons available, we will inform you via email. You can apply those by tapping \u201cApply coupon\u201d while making the purchase. Please register here",
                        "Well, we do have refund policy please write us at \u201cinfo@studyapp.example\u201d, our team will get back to you."
                    )
                    // Same steps as position 0: make the list visible, then attach an adapter
                    // built from this category's arrays.
                    val recyview = findViewById<RecyclerView>(R.id.faqs_recycler_view)
                    recyview.visibility = View.VISIBLE
                    val recyclerView = findViewById<RecyclerView>(R.id.faqs_recycler_view)
                    recyclerView.adapter = FarAdpater(this@FaqsActivity, Q, A)
                } else if (position == 2) {
                    // General Question tile at position 2: nine questions, matched by index to the
                    // nine answers below.
                    val Q = arrayOf(
                        "Do ACEXAM videos work on all devices?",
                        "Can I pause my subscription?",
                        "Can I renew my plan?",
                        "How many times can I watch the videos?",
                        "Can I change the speed of videos?",
                        "What should I do if I forget my password?",
                        "Can I watch the video offline?",
                        "Can I watch videos on bigger screens like Laptop, PC, and TV?",
                        "Can I bookmark any video? Where can I see my bookmarks?"
                    )
                    val A = arrayOf(
                        "Yes. The videos can be accessed from all the mobile and tablet devices",
                        "No, once the plan is active for the chosen duration, you cannot pause your subscription.",
                        "Yes, you can renew and extend your subscription by clicking on SideBar ->Click on View premium Plans->Choose the plan ->Make the payment.",
                        "You can watch the videos unlimited times during the subscription of your pack.",
                        "Yes, it is possible. You can change the speed of the videos.",
                        "In case you forget your password, please tap on the Forgot Password option on the login page in the App or on the website www.studyapp.example Enter your valid registered email ID and click on Request OTP. You would receive two different OTP's on your registered email and phone number to verify your identity. You need to confirm both in order to reset your password.",
                        "No",
                        "You can only watch videos on mobile/tablet devices and not on bigger screens like Laptop, PC, or TV. You can download the app from the Play Store/App Store to watch the videos.",
                        "Yes, you can bookmark any videos. You can view the bookmarked videoes from the dashboard or the classes section"
                    )
                    // Same steps as the other branches; the layout manager set in onCreate still
                    // applies.
                    val recyview = findViewById<RecyclerView>(R.id.faqs_recycler_view)
                    recyview.visibility = View.VISIBLE
                    val recyclerView = findViewById<RecyclerView>(R.id.faqs_recycler_view)
                    recyclerView.adapter = FarAdpater(this@FaqsActivity, Q, A)
                } else if (position == 3) {
                    // Acexam Notes tile at position 3: two questions paired with two answers.
                    val Q = arrayOf(
                        "Will ACEXAM notes cover all subjects?",
                        "Can I take a screenshot of the soft copies of notes?"
                    )
                    val A = arrayOf(
                        "Yes Acexam notes will cover all 19 subjects",
                        "No. Your account will be instantly blocked if you try to take screenshots of the notes in the app."
                    )
                    // Same visibility-then-adapter steps as every other branch.
                    val recyview = findViewById<RecyclerView>(R.id.faqs_recycler_view)
                    recyview.visibility = View.VISIBLE
                    val recyclerView = findViewById<RecyclerView>(R.id.faqs_recycler_view)
                    recyclerView.adapter = FarAdpater(this@FaqsActivity, Q, A)
                } else if (position == 4) {
                    // Help tile at position 4, the last branch: two questions paired with two
                    // answers.
                    val Q = arrayOf(
                        "How do I reach Acexam? ",
                        "Can we reach the faculty directly?"
                    )
                    val A = arrayOf(
                        "Please contact us from the contact section the side menu.",
                        "NO"
                    )
                    // Same visibility-then-adapter steps; after this branch no other position
                    // changes the list.
                    val recyview = findViewById<RecyclerView>(R.id.faqs_recycler_view)
                    recyview.visibility = View.VISIBLE
                    val recyclerView = findViewById<RecyclerView>(R.id.faqs_recycler_view)
                    recyclerView.adapter = FarAdpater(this@FaqsActivity, Q, A)
                }
            }
        // Tapping the expand text rebuilds the grid adapter from the same names and icons captured
        // from onCreate.
        val faqs_expend = findViewById<TextView>(R.id.faqs_expend)
        faqs_expend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // expend is set to 1 again before the new adapter is built, so this adapter
                // receives the same value as the one from onCreate.
                expend = 1
                val gridView = findViewById<GridView>(R.id.faqs_grid)
                val faqsGridAdapter =
                    FaqsGridAdapter(this@FaqsActivity, faqsName, imageviewsID, expend)
                // Assigning a new adapter makes the grid redraw its tiles. The question list and
                // its current adapter are left as they were, so the last chosen category stays
                // shown.
                gridView.adapter = faqsGridAdapter
            }
        })
    }
}
