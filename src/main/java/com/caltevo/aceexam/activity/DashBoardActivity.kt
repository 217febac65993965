/*
 * Drives the dashboard from one side menu whose row order decides the target of each tap. onCreate
 * builds the rows, wires the drawer and shows QBank on a fresh start. Taps close the drawer and go
 * through open. The fragment container and the plans list share the screen, and only one is
 * visible at a time: loadFragment shows the container and hides the list, while a successful
 * viewPlans reply does the reverse.
 */
package com.caltevo.aceexam.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.adpater.ListItemRowAdapter
import com.caltevo.aceexam.activity.modal.ListItemRow
import com.caltevo.aceexam.activity.modal.PlanResponse
import com.caltevo.aceexam.adapter.ViewPlansAdapter
import com.caltevo.aceexam.classes.ClassesNewFragment
import com.caltevo.aceexam.faq.FaqsActivity
import com.caltevo.aceexam.mcqbookmark.BookmarkActivity
import com.caltevo.aceexam.peral.PearlsFragement
import com.caltevo.aceexam.progresstracker.ProgressTrackerActivity
import com.caltevo.aceexam.questiobank.NewCustomModule
import com.caltevo.aceexam.questiobank.QuestionBankFragement
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.shareprefrences

/**
 * The home screen after login. The side menu opens each part: QBank, Classes and Pearls in the
 * container, View Plans in the plans list, the others as their own screens.
 */
class DashBoardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dash_board)
        // Order matters: open() chooses the target by row position, so a row added or moved here
        // must be matched there; for example, "View Plans" is index 8 and maps to viewPlans().
        val menu = listOf(
            ListItemRow("QBank", R.drawable.notes),
            ListItemRow("Classes", R.drawable.video),
            ListItemRow("Pearls", R.drawable.general_knowledge),
            ListItemRow("MCQ Bookmarks", R.drawable.redbookmark),
            ListItemRow("Video Bookmarks", R.drawable.unbookmark),
            ListItemRow("Custom Module", R.drawable.ic_all),
            ListItemRow("Faculty", R.drawable.nitika),
            ListItemRow("Progress", R.drawable.right),
            ListItemRow("View Plans", R.drawable.refund),
            ListItemRow("FAQs", R.drawable.help)
        )
        val drawer = findViewById<DrawerLayout>(R.id.dashboard_drawer)
        val menuList = findViewById<ListView>(R.id.dashboard_menu_list)
        menuList.adapter = ListItemRowAdapter(this, R.layout.drawer_layout, menu)
        // The drawer is closed before the target opens, so it is not left open over the next
        // screen or a swapped fragment.
        menuList.setOnItemClickListener { _, _, position, _ ->
            drawer.closeDrawers()
            open(position)
        }
        findViewById<ImageView>(R.id.dashboard_menu).setOnClickListener { drawer.openDrawer(GravityCompat.START) }
        // The plans list gets its layout manager here, once, so viewPlans only has to attach an
        // adapter.
        findViewById<RecyclerView>(R.id.plans_recycler).layoutManager = LinearLayoutManager(this)
        // Only on a fresh start: after recreation the fragment manager restores whatever fragment
        // was showing, and replacing it here would throw that state away.
        if (savedInstanceState == null) {
            loadFragment(QuestionBankFragement())
        }
    }

    /**
     * Maps a menu position to its screen. Positions 0 to 2 swap the container's fragment, 8 loads
     * plans in place, and the rest start activities; a position outside 0..9 matches no branch and
     * does nothing.
     */
    private fun open(position: Int) {
        when (position) {
            0 -> loadFragment(QuestionBankFragement())
            1 -> loadFragment(ClassesNewFragment())
            2 -> loadFragment(PearlsFragement())
            3 -> startActivity(Intent(this, BookmarkActivity::class.java))
            4 -> startActivity(Intent(this, FreeVdoActivity::class.java))
            5 -> startActivity(Intent(this, NewCustomModule::class.java))
            6 -> startActivity(Intent(this, ExamFacultyJavaActivity::class.java))
            7 -> startActivity(Intent(this, ProgressTrackerActivity::class.java))
            8 -> viewPlans()
            9 -> startActivity(Intent(this, FaqsActivity::class.java))
        }
    }

    /**
     * Hides the plans list before showing the container, undoing what viewPlans did. replace drops
     * the current fragment, and commit schedules the change rather than running it at once.
     */
    private fun loadFragment(fragment: Fragment) {
        findViewById<RecyclerView>(R.id.plans_recycler).visibility = View.GONE
        findViewById<FrameLayout>(R.id.dashboard_container).visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().replace(R.id.dashboard_container, fragment).commit()
    }

    private fun viewPlans() {
        // The stored access token is read fresh on each call; toString() makes sure a String is
        // always interpolated into the Bearer header below.
        val token = shareprefrences.getStringPreference(this, "ACCESS_TOKEN").toString()
        ApiClient.getClient().create(ApiInterface::class.java).plans("Bearer $token")
            .enqueue(object : Callback<PlanResponse> {
                override fun onResponse(call: Call<PlanResponse>, response: Response<PlanResponse>) {
                    // Only a 200 reply changes the screen; any other code or a failure leaves the
                    // current fragment showing. A 200 reply is expected to carry a parsed body,
                    // and the !! turns a missing one into an exception.
                    if (response.code() == 200) {
                        val plans = findViewById<RecyclerView>(R.id.plans_recycler)
                        plans.adapter = ViewPlansAdapter(this@DashBoardActivity, response.body()!!.data)
                        // The container is hidden only after the list has its adapter, mirroring
                        // loadFragment in reverse.
                        findViewById<FrameLayout>(R.id.dashboard_container).visibility = View.GONE
                        plans.visibility = View.VISIBLE
                    }
                }

                override fun onFailure(call: Call<PlanResponse>, t: Throwable) {
                }
            })
    }
}
