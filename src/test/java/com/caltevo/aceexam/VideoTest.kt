/*
 * Drives the app's video screens under Robolectric against the stub server and checks what they
 * show. All tests but the adapter test call loggedIn() first. They then reach a screen either
 * through the dashboard or by building an activity from an Intent with a videoid extra. Next they
 * use waitFor until asynchronous loads reach a RecyclerView or PDFView, and they read rows by view
 * id. The bookmark helper changes server state before a screen is built, and setPaid changes the
 * subscription answer for later requests. The player helper reads the platform VideoView that the
 * AndExoPlayerView stub holds as its only child.
 */
package com.caltevo.aceexam

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.activity.modal.VideoListResponse
import com.caltevo.aceexam.adapter.FreeNewVideoodAdapter
import com.caltevo.aceexam.adapter.FreeVideoListAdapter
import com.caltevo.aceexam.adapter.VideoodAdapter
import com.example.aceexam.activity.modal.VodResponse
import com.google.gson.Gson
import com.caltevo.aceexam.activity.ClassesVideoActivity
import com.caltevo.aceexam.activity.FreeClassesAcivity
import com.caltevo.aceexam.activity.FreeVdoActivity
import com.caltevo.aceexam.activity.PdfReaderActivity
import com.caltevo.aceexam.classes.AllNewFragment
import com.caltevo.aceexam.classes.BookmarkFragment
import com.caltevo.aceexam.classes.ClassesNewFragment
import com.caltevo.aceexam.classes.FreeVideosFragment
import com.caltevo.aceexam.classes.NotesFragment
import com.caltevo.aceexam.retrofit.ApiInterface
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.tabs.TabLayout
import com.potyvideo.library.AndExoPlayerView
import com.talkingtb.talkingtb.remote.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.shareprefrences

@RunWith(RobolectricTestRunner::class)
class VideoTest : AppTest() {
    /**
     * Uses execute(), which is synchronous, so the bookmark exists on the server before the next
     * activity is built. The response is ignored, so a failed call only shows up in a later
     * assertion.
     */
    private fun bookmark(user: String, video: String) {
        ApiClient.getClient().create(ApiInterface::class.java)
            .bookmarkVideo("Bearer " + shareprefrences.getStringPreference(app, "ACCESS_TOKEN"), user, video).execute()
    }

    /**
     * In the AndExoPlayerView stub, child 0 is the VideoView that setSource fills. Its Robolectric
     * shadow exposes the URI string the screen asked to play.
     */
    private fun player(activity: ClassesVideoActivity) =
        shadowOf(activity.findViewById<AndExoPlayerView>(R.id.video_player).getChildAt(0) as VideoView)

    @Test
    fun classesListVideosAndAVideoPlaysWithItsDetailsTopicsAndDocuments() {
        loggedIn()
        val classes = dashboard(1, ClassesNewFragment::class.java).supportFragmentManager.findFragmentById(R.id.dashboard_container)!!
        val tabs = classes.requireView().findViewById<TabLayout>(R.id.tabs)
        // The tab order matters: index 1 is the Free tab that
        // theFreeTabListsOnlyFreeVideosWithTheirRatings selects.
        assertEquals(listOf("All", "Free", "Bookmark"), (0..2).map { tabs.getTabAt(it)!!.text.toString() })
        // Waits until the All tab's fragment, excluding any FreeVideosFragment, has created its
        // view, because requireView below throws before then.
        waitFor { classes.childFragmentManager.fragments.any { it is AllNewFragment && it !is FreeVideosFragment && it.view != null } }
        val all = classes.childFragmentManager.fragments.first { it is AllNewFragment && it !is FreeVideosFragment }
            .requireView().findViewById<RecyclerView>(R.id.video_recycler)
        // Each of the three rows shows a different duration text, one of them with hours, so these
        // checks fix both the row order and the displayed duration wording.
        assertEquals("45 Min", all.row(0).text(R.id.time))
        assertEquals("2hr 15Min", all.row(1).text(R.id.time))
        assertEquals("60 Min", all.row(2).text(R.id.time))
        assertEquals("Dr Anvi", all.row(0).text(R.id.facultyName))
        all.row(0).performClick()

        val video = next<ClassesVideoActivity>()
        // Two topic rows serve as the sign that the video has loaded, and the player and text
        // checks that follow rely on this single wait.
        waitFor { video.findViewById<RecyclerView>(R.id.video_topics).adapter?.itemCount == 2 }
        assertTrue(player(video).videoURIString.endsWith("brachial.mp4"))
        assertEquals("Dr Anvi", video.window.decorView.text(R.id.video_teacher))
        assertEquals("Roots, trunks and branches", video.window.decorView.text(R.id.video_description))
        // The expected text must match exactly, including the double space.
        assertEquals("2 minutes  5 secounds", video.findViewById<RecyclerView>(R.id.video_topics).row(0).text(R.id.time))
        video.findViewById<ImageView>(R.id.video_bookmark).performClick()
        waitFor { toast() == "Video bookmarked" }
        // After the bookmark toast, the icon's drawable must resolve to the redbookmark resource.
        assertEquals(R.drawable.redbookmark, res(video.findViewById<ImageView>(R.id.video_bookmark).drawable))

        video.findViewById<TextView>(R.id.sliders).performClick()
        // In the PDFView stub, pageCount counts page objects in the downloaded bytes. The wait for
        // 3 here and 2 for notes therefore tells the two documents apart. The null-safe call
        // covers the moment before the fragment's view exists.
        waitFor { video.findViewById<PDFView>(R.id.fragment_pdf_view)?.pageCount == 3 }
        // The chosen tab gets the whitefill background and the video tab reverts to whitelayout,
        // so the background marks the selection.
        assertEquals(R.drawable.whitefill, res(video.findViewById<TextView>(R.id.sliders).background))
        assertEquals(R.drawable.whitelayout, res(video.findViewById<TextView>(R.id.videoclass).background))
        video.findViewById<TextView>(R.id.notes).performClick()
        waitFor { video.findViewById<PDFView>(R.id.fragment_pdf_view)?.pageCount == 2 }
        // Text colours swap with the selection: the chosen notes tab turns black and the
        // previously chosen sliders tab turns white.
        assertEquals(video.getColor(R.color.black), video.findViewById<TextView>(R.id.notes).currentTextColor)
        assertEquals(video.getColor(R.color.white), video.findViewById<TextView>(R.id.sliders).currentTextColor)
        video.findViewById<ImageView>(R.id.backvideo).performClick()
        assertTrue(video.isFinishing)
    }

    @Test
    fun theChosenTabOutlivesARotation() {
        loggedIn()
        // Built directly from a videoid extra, so this test skips the dashboard.
        val controller = Robolectric.buildActivity(ClassesVideoActivity::class.java,
            Intent(app, ClassesVideoActivity::class.java).putExtra("videoid", "1")).setup()
        controller.get().findViewById<TextView>(R.id.notes).performClick()
        // recreate() destroys and rebuilds the activity as on a configuration change. The notes
        // fragment and its highlight must come back without another click.
        val video = controller.recreate().get()
        assertTrue(video.supportFragmentManager.findFragmentById(R.id.containeri) is NotesFragment)
        assertEquals(R.drawable.whitefill, res(video.findViewById<TextView>(R.id.notes).background))
    }

    @Test
    fun theFreeTabListsOnlyFreeVideosWithTheirRatings() {
        loggedIn()
        val classes = dashboard(1, ClassesNewFragment::class.java).supportFragmentManager.findFragmentById(R.id.dashboard_container)!!
        classes.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        waitFor { classes.childFragmentManager.fragments.any { it is FreeVideosFragment && it.view != null } }
        val free = classes.childFragmentManager.fragments.first { it is FreeVideosFragment }.requireView().findViewById<RecyclerView>(R.id.video_recycler)
        // A separate wait on the item count, since the first wait only ensures that the fragment's
        // view exists.
        waitFor { free.adapter?.itemCount == 3 }
        assertEquals("Brachial Plexus", free.row(0).text(R.id.videotextfree))
        // This list shows the rating in parentheses, as given, such as (4.26).
        assertEquals("(4.26)", free.row(0).text(R.id.rattttingfree))
        assertEquals("Cardiac Cycle", free.row(2).text(R.id.videotextfree))
    }

    @Test
    fun aChaptersVideosShowFreeDetailsAndPaidPictures() {
        loggedIn()
        val intent = Intent(app, FreeClassesAcivity::class.java).putExtra("videoid", "1")
            .putExtra("titlename", "Upper Limb").putExtra("chapterdes", "Bones, muscles and nerves")
        val chapter = Robolectric.buildActivity(FreeClassesAcivity::class.java, intent).setup().get()
        // The describtion view shows the titlename extra, not chapterdes.
        assertEquals("Upper Limb", chapter.window.decorView.text(R.id.describtion))
        val list = chapter.findViewById<RecyclerView>(R.id.recyclevideo)
        assertEquals("4.3", list.row(0).text(R.id.ratttting))
        assertEquals("Dr Anvi", list.row(0).text(R.id.teachername))
        // Row 1 shows no title, and clicking it starts no activity. nextStartedActivity returns
        // null when nothing was started.
        assertEquals("", list.row(1).text(R.id.videotext))
        list.row(1).findViewById<View>(R.id.videoitem).performClick()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        list.row(0).findViewById<View>(R.id.videoitem).performClick()
        assertTrue(player(next<ClassesVideoActivity>()).videoURIString.endsWith("/brachial.mp4"))
        // Binding one holder to row 0 and then to row 1 mimics RecyclerView reuse. Row 1 must
        // blank teachername and ratttting rather than keep row 0's Dr Anvi and 4.3.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val recycled = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(recycled, 0)
        adapter.bindViewHolder(recycled, 1)
        assertEquals("", recycled.itemView.text(R.id.teachername))
        assertEquals("", recycled.itemView.text(R.id.ratttting))
    }

    @Test
    fun aVideoWithoutDescriptionOrTeacherShowsNothingOfTheVideoBefore() {
        // A bare Activity is enough because the adapters are built, attached and clicked by hand,
        // without any app screen.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Video 1 has a description and a teacher, and video 2 has neither. Clicking 1 and then 2
        // checks that the stored description and teacher name become empty instead of keeping
        // First and Dr A.
        val json = """[{"id":1,"title":"A","description":"First","paid":0,"avgRating":"4","bookmarked":"0","teacher":{"name":"Dr A"},
            "teacher_education":{"department":"Anatomy","qualification":"MD"}},{"id":2,"title":"B","paid":0,"avgRating":"4","bookmarked":"0"}]"""
        fun pref(key: String) = shareprefrences.getStringPreference(app, key)
        // All three adapters go through the same clicks. The same JSON is parsed as VodResponse
        // videos for the first two adapters and as VideoListResponse data for the third.
        for (adapter in listOf(VideoodAdapter(activity, Gson().fromJson(json, Array<VodResponse.Data.Video>::class.java).toList()),
                FreeNewVideoodAdapter(activity, Gson().fromJson(json, Array<VodResponse.Data.Video>::class.java).toList()),
                FreeVideoListAdapter(activity, Gson().fromJson(json, Array<VideoListResponse.Data>::class.java).toList()))) {
            val list = RecyclerView(activity)
            list.layoutManager = LinearLayoutManager(activity)
            list.adapter = adapter
            list.row(0).performClick()
            assertEquals("First", pref("description"))
            list.row(1).performClick()
            assertEquals("", pref("description"))
            assertEquals("", pref("teachername"))
        }
    }

    @Test
    fun anEmptyChapterShowsTheSecondLayoutAndAnUnknownOneToasts() {
        loggedIn()
        val empty = Robolectric.buildActivity(FreeClassesAcivity::class.java,
            Intent(app, FreeClassesAcivity::class.java).putExtra("videoid", "2")).setup().get()
        waitFor { empty.findViewById<LinearLayout>(R.id.second_layout).visibility == View.VISIBLE }
        // An empty chapter swaps the layouts: second_layout is shown and first_layout is gone. The
        // second activity built next is not kept, and only its toast is checked.
        assertEquals(View.GONE, empty.findViewById<LinearLayout>(R.id.first_layout).visibility)
        Robolectric.buildActivity(FreeClassesAcivity::class.java, Intent(app, FreeClassesAcivity::class.java).putExtra("videoid", "99")).setup()
        waitFor { toast() == "No Video found" }
    }

    @Test
    fun bookmarkedVideosShowRatingsAndThePaidBadgeAsTheSubscriptionSays() {
        val user = loggedIn()
        val none = Robolectric.buildActivity(FreeVdoActivity::class.java).setup().get()
        // With no bookmarks yet, the novideo text becomes visible. The next activity is built
        // after bookmarking, so its list reflects the new server state.
        waitFor { none.findViewById<TextView>(R.id.novideo).visibility == View.VISIBLE }
        // The bookmarks are added as 2 and then 3, and the rows follow that order. Row 0 is video
        // 2, with (4.5) and 2hr 15Min, and row 1 is video 3, which opens with videoid 3.
        bookmark(user, "2")
        bookmark(user, "3")
        val activity = Robolectric.buildActivity(FreeVdoActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclefreevideo)
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals("(4.5)", list.row(0).text(R.id.ratttting))
        assertEquals("2hr 15Min", list.row(0).text(R.id.timeee))
        // A video without a rating shows a bare 0, without the parentheses of (4.5).
        assertEquals("0", list.row(1).text(R.id.ratttting))
        // Row 0's paid badge gets its own wait. After setPaid below, the same badge must turn
        // GONE, so the badge follows the subscription answer rather than the video alone.
        waitFor { list.row(0).findViewById<ImageView>(R.id.videopaid).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.row(1).findViewById<ImageView>(R.id.videopaid).visibility)
        list.row(1).findViewById<View>(R.id.videoitem).performClick()
        // The click's intent is built into a ClassesVideoActivity by hand, so its extras alone
        // must carry the video: bookmark yes and videoid 3.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("yes", opened.getStringExtra("bookmark"))
        assertEquals("3", opened.getStringExtra("videoid"))
        val video = Robolectric.buildActivity(ClassesVideoActivity::class.java, opened).setup().get().window.decorView
        assertEquals(listOf("Dr Chetan", "Anatomy", "Small muscles of the hand", "Rating 0"),
            listOf(R.id.video_teacher, R.id.video_education, R.id.video_description, R.id.video_rating).map { video.text(it) })

        // setPaid changes only server state, so a new FreeVdoActivity is built to see the badge
        // hidden.
        server.setPaid(user)
        val paid = Robolectric.buildActivity(FreeVdoActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recyclefreevideo)
        waitFor { paid.adapter?.itemCount == 2 && paid.row(0).findViewById<ImageView>(R.id.videopaid).visibility == View.GONE }
    }

    @Test
    fun thePdfReaderShowsTheDownloadedDocument() {
        loggedIn()
        val controller = Robolectric.buildActivity(PdfReaderActivity::class.java,
            Intent(app, PdfReaderActivity::class.java).putExtra("pdf", server.url() + "files/notes/1.pdf")).setup()
        val reader = controller.get()
        // A dialog shows while the document loads, and a back press must dismiss it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitFor { reader.findViewById<PDFView>(R.id.idPDFView).pageCount == 2 }
        // The PDFView stub writes PDF: N pages as its text once loading finishes, and this check
        // reads that text back.
        assertEquals("PDF: 2 pages", reader.findViewById<PDFView>(R.id.idPDFView).text.toString())
        reader.onBackPressed()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
