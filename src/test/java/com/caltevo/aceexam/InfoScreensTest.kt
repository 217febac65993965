/*
 * Checks the information screens: faculty lists, FAQs, pearls, plans, the progress tracker and
 * simple layout-only activities. Each screen is built under Robolectric, and its rendered rows are
 * read through the AppTest helpers. Some tests go through the dashboard after loggedIn, while
 * others open an activity directly. Adapters are also built by hand so that one view holder can be
 * bound to several rows in turn, which shows whether a recycled view keeps state from an earlier
 * row. When a started activity's own screen must be inspected, it is taken from the shadow
 * application and built again by the test.
 */
package com.caltevo.aceexam

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.FacultyModel.FinalYearDataModel
import com.caltevo.aceexam.activity.CustomTestActivity
import com.caltevo.aceexam.activity.CustommoduleActivity
import com.caltevo.aceexam.activity.ExamFacultyJavaActivity
import com.caltevo.aceexam.activity.FacultyActivity
import com.caltevo.aceexam.activity.FacultyNewActivity
import com.caltevo.aceexam.activity.FacultyVideoActivity
import com.caltevo.aceexam.activity.ImageAcivityActivity
import com.caltevo.aceexam.activity.PlandeatilsActivity
import com.caltevo.aceexam.activity.StripPaymentActivity
import com.caltevo.aceexam.activity.adpater.FacultyDataJAdapter
import com.caltevo.aceexam.activity.modal.PlanResponse
import com.caltevo.aceexam.adapter.ViewPlansAdapter
import com.google.gson.Gson
import com.caltevo.aceexam.faq.FaqsActivity
import com.caltevo.aceexam.minitest.MiniTestActivity
import com.caltevo.aceexam.peral.PearlsFragement
import com.caltevo.aceexam.progresstracker.ProgressTrackerActivity
import com.caltevo.aceexam.retrofit.ApiInterface
import com.potyvideo.library.AndExoPlayerView
import com.talkingtb.talkingtb.remote.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView
import unnamed.shareprefrences

@RunWith(RobolectricTestRunner::class)
class InfoScreensTest : AppTest() {
    /** The first faculty card of a year list. */
    private fun firstCard(years: RecyclerView) = years.row(0).findViewById<RecyclerView>(R.id.recycleViewDiscoverChild).row(0)

    @Test
    fun facultyCardsToggleTheirTextAndPlayTheIntroduction() {
        val activity = Robolectric.buildActivity(ExamFacultyJavaActivity::class.java).setup().get()
        val card = firstCard(activity.findViewById(R.id.faculty_rcyear))
        assertEquals("Dr Meera", card.text(R.id.faculty_name))
        // 253 is the collapsed quote length the test expects. Expanding must show more, and
        // collapsing must return to that same length.
        assertEquals(253, card.text(R.id.faculty_quotes).length)
        card.findViewById<View>(R.id.layoutKnwMore).performClick()
        assertEquals("Know Less", card.text(R.id.tvKonwMore))
        assertTrue(card.text(R.id.faculty_quotes).length > 253)
        card.findViewById<View>(R.id.layoutKnwMore).performClick()
        assertEquals("Know More", card.text(R.id.tvKonwMore))
        assertEquals(253, card.text(R.id.faculty_quotes).length)
        card.findViewById<View>(R.id.layoutFacultyIntroduction).performClick()
        // The intro click only starts an activity, so the test builds FacultyVideoActivity itself
        // from that intent to observe playback.
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(FacultyVideoActivity::class.java, intent).setup()
        // The first child of the AndExoPlayerView is cast to VideoView so that its Robolectric
        // shadow can report the URI and the play state.
        val player = shadowOf(controller.get().findViewById<AndExoPlayerView>(R.id.andExoPlayerView).getChildAt(0) as VideoView)
        // The URL travels under the extra key "vidoe".
        assertEquals(intent.getStringExtra("vidoe"), player.videoURIString)
        assertEquals(ShadowVideoView.START, player.currentVideoState)
        // Pausing the activity controller must pause the player as well.
        controller.pause()
        assertEquals(ShadowVideoView.PAUSE, player.currentVideoState)
    }

    @Test
    fun facultyActivityCardsOpenTheirOwnVideo() {
        val activity = Robolectric.buildActivity(FacultyActivity::class.java).setup().get()
        val years = activity.findViewById<RecyclerView>(R.id.recfaculty)
        assertEquals("Final Year", years.row(0).text(R.id.tv_CategoryName))
        val cards = years.row(0).findViewById<RecyclerView>(R.id.recycleViewDiscoverChild)
        // Each card opens its own video: the third card of the first year must give the URL below.
        cards.row(2).findViewById<View>(R.id.layoutFacultyIntroduction).performClick()
        assertEquals("https://media.example/web/public/uploads/courses/16161274640.mp4",
            shadowOf(app).nextStartedActivity.getStringExtra("vidoe"))
        // The first year holds 12 cards, and the second year's list starts with a different
        // faculty member.
        assertEquals(12, cards.adapter!!.itemCount)
        assertEquals("Third Year", years.row(1).text(R.id.tv_CategoryName))
        assertEquals("Dr. Omkar Sethi", years.row(1).findViewById<RecyclerView>(R.id.recycleViewDiscoverChild).row(0).text(R.id.faculty_name))
    }

    @Test
    fun aCardWithoutVideoSaysSoAndARecycledCardShowsItsOwnRow() {
        val activity = Robolectric.buildActivity(FacultyNewActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // The model has a short quote and no video, so the intro click toasts instead of starting
        // anything and the know-more label stays blank.
        list.adapter = FacultyDataJAdapter(activity, arrayListOf(FinalYearDataModel("Dr X", "Subject", "MD", "Short", "", R.drawable.ravi)))
        list.row(0).findViewById<View>(R.id.layoutFacultyIntroduction).performClick()
        assertEquals("Video not available", toast())
        assertEquals("", list.row(0).text(R.id.tvKonwMore))
        val adapter = FacultyDataJAdapter(activity, arrayListOf(FinalYearDataModel("Dr. Sample Name", "Subject", "MD", "x".repeat(300), "", R.drawable.ravi),
            FinalYearDataModel("Dr X", "Subject", "MD", "Short", "", R.drawable.ravi)))
        // One holder is bound to row 0 with a 300-character quote and expanded, then rebound to
        // row 1. The asserts check that row 1 shows its own short quote and a visible layout, not
        // row 0's expanded state.
        val card = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(card, 0)
        card.itemView.findViewById<View>(R.id.layoutKnwMore).performClick()
        adapter.bindViewHolder(card, 1)
        card.itemView.findViewById<View>(R.id.layoutKnwMore).performClick()
        assertEquals("Short", card.itemView.text(R.id.faculty_quotes))
        assertEquals(View.VISIBLE, card.itemView.findViewById<View>(R.id.layoutFaculty).visibility)
    }

    @Test
    fun eachFaqCategoryListsItsQuestions() {
        val activity = Robolectric.buildActivity(FaqsActivity::class.java).setup().get()
        val grid = activity.findViewById<GridView>(R.id.faqs_grid)
        assertEquals(5, grid.adapter.count)
        val list = activity.findViewById<RecyclerView>(R.id.faqs_recycler_view)
        // withIndex pairs each grid position with its expected question count; for example,
        // position 1 must list 9 questions.
        for ((category, count) in listOf(7, 9, 9, 2, 2).withIndex()) {
            grid.performItemClick(null, category, category.toLong())
            assertEquals(count, list.adapter!!.itemCount)
        }
        // After the loop the list shows the last category, position 4, and its second row's detail
        // reads NO.
        assertEquals("NO", list.row(1).text(R.id.row_detail))
    }

    @Test
    fun pearlsListAndTheArrowHidesAndShowsThem() {
        loggedIn()
        val dashboard = dashboard(2, PearlsFragement::class.java)
        val list = dashboard.findViewById<RecyclerView>(R.id.perlrecyle)
        assertEquals("Deltoid", list.row(0).text(R.id.row_title))
        assertEquals(3, list.adapter!!.itemCount)
        // The arrow toggles the whole list between GONE and VISIBLE, so two clicks bring it back.
        dashboard.findViewById<ImageView>(R.id.click).performClick()
        assertEquals(View.GONE, list.visibility)
        dashboard.findViewById<ImageView>(R.id.click).performClick()
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun plansShowPriceOfferAndSavingAndOpenTheirPayment() {
        loggedIn()
        val dashboard = dashboard(8)
        val plan = dashboard.findViewById<RecyclerView>(R.id.plans_recycler).row(1)
        assertEquals("INR 4999", plan.text(R.id.actualprice))
        assertEquals("1000", plan.text(R.id.offerprice))
        // The final amount is the price minus the offer: 4999 − 1000 = 3999.
        assertEquals("3999", plan.text(R.id.finalamount))
        plan.performClick()
        // The plan click starts PlandeatilsActivity from the dashboard, and the test builds it
        // from that intent to check the plan name and the pay button.
        val details = Robolectric.buildActivity(PlandeatilsActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        assertEquals("QBank", details.window.decorView.text(R.id.plan_name))
        details.findViewById<Button>(R.id.pay_button).performClick()
        assertEquals(StripPaymentActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        // Three hand-made plans cover the recycling cases: A has a price and an offer, B has no
        // offer_price, and C has an empty plan list.
        val adapter = ViewPlansAdapter(dashboard, Gson().fromJson("""[{"name":"A","plan":[{"price":"100","offer_price":"80"}]},
            {"name":"B","plan":[{"price":"90"}]},{"name":"C","plan":[]}]""", Array<PlanResponse.Data>::class.java).toList())
        val recycled = adapter.createViewHolder(dashboard.findViewById<RecyclerView>(R.id.plans_recycler), 0)
        adapter.bindViewHolder(recycled, 0)
        // Rebinding the holder from A to B must hide the offer row that A showed.
        adapter.bindViewHolder(recycled, 1)
        assertEquals(View.GONE, recycled.itemView.findViewById<View>(R.id.offerprice_layout).visibility)
        // Binding C, which has no plan entry, has no assert; it must only not throw.
        adapter.bindViewHolder(recycled, 2)
    }

    @Test
    fun progressFollowsTheSubmittedTests() {
        val user = loggedIn()
        // Wraps a value as a multipart form-data part, the shape the submit call takes.
        val part = { v: String -> v.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        // Submits one answer for test 1 straight through the API, with the stored access token as
        // a Bearer header, before the tracker is opened.
        ApiClient.getClient().create(ApiInterface::class.java).submit("Bearer " + shareprefrences.getStringPreference(app, "ACCESS_TOKEN"),
            hashMapOf("test_id" to part("1"), "user_id" to part(user), "question[0]" to part("1"), "answer[0]" to part("11"))).execute()
        val activity = Robolectric.buildActivity(ProgressTrackerActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.progress_recycler)
        assertEquals("Anatomy", list.row(0).text(R.id.subjectnamef))
        // After that submission Anatomy reads 50, while the next subject stays at 0.
        assertEquals(50, list.row(0).findViewById<ProgressBar>(R.id.progresssss).progress)
        assertEquals(0, list.row(1).findViewById<ProgressBar>(R.id.progresssss).progress)
    }

    @Test
    fun theLayoutScreensOpen() {
        // Maps each layout-only screen to the title text it must show.
        val screens = mapOf(CustomTestActivity::class.java to "Custom Test", CustommoduleActivity::class.java to "Custom Module",
            FacultyNewActivity::class.java to "Faculty", StripPaymentActivity::class.java to "Payment", MiniTestActivity::class.java to "Mini Test")
        for ((screen, title) in screens) {
            val root = (Robolectric.buildActivity(screen).setup().get() as Activity).findViewById<android.view.ViewGroup>(android.R.id.content)
            // The title is taken as the first child of the first view under android.R.id.content,
            // so each of these layouts must keep a TextView in that spot.
            assertEquals(title, ((root.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as TextView).text.toString())
        }
        val image = Robolectric.buildActivity(ImageAcivityActivity::class.java).setup().get().findViewById<android.view.ViewGroup>(android.R.id.content)
        // ImageAcivityActivity has no title; its first view there must be an ImageView.
        assertTrue((image.getChildAt(0) as android.view.ViewGroup).getChildAt(0) is ImageView)
    }
}
