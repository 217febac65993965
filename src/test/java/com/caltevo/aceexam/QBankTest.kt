/*
 * Tests the question bank part of the dashboard: the side menu, the subject and test lists, the
 * answer screen QuestionBankTestFmgActivity with its review, and the custom module that leads into
 * the same screen. The test helper opens that screen directly with a test_id and a value extra,
 * which is "3" unless given. Each test waits for a question text before tapping. Answers are
 * judged by each option layout's background drawable, read with res, and navigation uses the
 * floating next and previous buttons. One test also reads what the server stored for a submission
 * through server.submission.
 */
package com.caltevo.aceexam

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.activity.DashBoardActivity
import com.caltevo.aceexam.activity.ExamFacultyJavaActivity
import com.caltevo.aceexam.activity.FMGEQBankActivity
import com.caltevo.aceexam.activity.FreeVdoActivity
import com.caltevo.aceexam.activity.ReviewActivity
import com.caltevo.aceexam.classes.ClassesNewFragment
import com.caltevo.aceexam.faq.FaqsActivity
import com.caltevo.aceexam.mcqbookmark.BookmarkActivity
import com.caltevo.aceexam.peral.PearlsFragement
import com.caltevo.aceexam.progresstracker.ProgressTrackerActivity
import com.caltevo.aceexam.questiobank.NewCustomModule
import com.caltevo.aceexam.questiobank.QuestionBankFragement
import com.caltevo.aceexam.questiobank.QuestionBankTestFmgActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QBankTest : AppTest() {
    private fun test(id: String, mode: String = "3") = Robolectric.buildActivity(QuestionBankTestFmgActivity::class.java,
        Intent(app, QuestionBankTestFmgActivity::class.java).putExtra("test_id", id).putExtra("value", mode)).setup().get()

    @Test
    fun theSideMenuOpensEachPart() {
        loggedIn()
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        val menu = dashboard.findViewById<ListView>(R.id.dashboard_menu_list)
        fun fragment() = dashboard.supportFragmentManager.findFragmentById(R.id.dashboard_container)
        assertTrue(fragment() is QuestionBankFragement)
        // Rows 3 to 7 and row 9 start activities, and each click's started intent must name the
        // mapped class.
        val screens = mapOf(3 to BookmarkActivity::class.java, 4 to FreeVdoActivity::class.java, 5 to NewCustomModule::class.java,
            6 to ExamFacultyJavaActivity::class.java, 7 to ProgressTrackerActivity::class.java, 9 to FaqsActivity::class.java)
        for ((row, screen) in screens) {
            menu.performItemClick(null, row, row.toLong())
            assertEquals(screen.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        }
        // Rows 1, 2 and 0 swap the dashboard fragment instead, and ending on row 0 brings back the
        // question bank shown at the start. Each swap is checked with waitFor rather than read at
        // once.
        for ((row, part) in listOf(1 to ClassesNewFragment::class.java, 2 to PearlsFragement::class.java, 0 to QuestionBankFragement::class.java)) {
            menu.performItemClick(null, row, row.toLong())
            waitFor { part.isInstance(fragment()) }
        }
    }

    @Test
    fun aQBankTestIsAnsweredAndReviewed() {
        loggedIn()
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        val subjects = dashboard.findViewById<RecyclerView>(R.id.qbank_recycler)
        val anatomy = subjects.row(0)
        assertEquals("Anatomy", anatomy.findViewById<TextView>(R.id.qbankname_fmge).text.toString())
        // Anatomy has two tests, and none is done yet.
        assertEquals("0/2 Completed", anatomy.findViewById<TextView>(R.id.textcomplete_fmge).text.toString())
        anatomy.findViewById<LinearLayout>(R.id.root_parent_layout).performClick()
        val tests = next<FMGEQBankActivity>()
        tests.findViewById<RecyclerView>(R.id.questionbak_fmge_recycler).row(0).performClick()
        val screen = next<QuestionBankTestFmgActivity>()
        waitFor { screen.text(R.id.txt_question) == "Which nerve supplies the deltoid?" }
        assertEquals("Axillary nerve", screen.text(R.id.txt_answaer_two))
        // Question 1's right answer is the second option, so tapping the first marks it app_border
        // and the second green_border.
        screen.findViewById<LinearLayout>(R.id.firsttext1).performClick()
        assertEquals(R.drawable.green_border, res(screen.findViewById<LinearLayout>(R.id.secondtest2).background))
        assertEquals(R.drawable.app_border, res(screen.findViewById<LinearLayout>(R.id.firsttext1).background))
        screen.findViewById<FloatingActionButton>(R.id.count_float_incr).performClick()
        assertEquals("How many bones form the adult human skeleton?", screen.text(R.id.txt_question))
        // Question 2 is answered with the first option and question 3 is left blank, giving one
        // right, one wrong and one skipped. One right out of three questions shows as 33%.
        screen.findViewById<LinearLayout>(R.id.firsttext1).performClick()
        screen.findViewById<LinearLayout>(R.id.submit_test).performClick()
        val review = next<ReviewActivity>()
        assertEquals("Score: 33%", review.text(R.id.review_percentage))
        assertEquals("Correct: 1", review.text(R.id.review_correct))
        assertEquals("Incorrect: 1", review.text(R.id.review_incorrect))
        assertEquals("Skipped: 1", review.text(R.id.review_skipped))
    }

    @Test
    fun onlyTheFirstTapOnAQuestionIsScoredAndEachSubmitSendsTheAnswersOnce() {
        val user = loggedIn()
        val screen = test("1")
        waitFor { screen.text(R.id.txt_question).isNotEmpty() }
        // Three taps on question 1: only the first, secondtest2, counts, and the later taps leave
        // thirdtest3 at black_border.
        screen.findViewById<LinearLayout>(R.id.secondtest2).performClick()
        screen.findViewById<LinearLayout>(R.id.thirdtest3).performClick()
        screen.findViewById<LinearLayout>(R.id.fourthtext4).performClick()
        assertEquals(R.drawable.black_border, res(screen.findViewById<LinearLayout>(R.id.thirdtest3).background))
        assertEquals(R.drawable.green_border, res(screen.findViewById<LinearLayout>(R.id.secondtest2).background))
        screen.findViewById<FloatingActionButton>(R.id.count_float_incr).performClick()
        // Moving on unlocks the options for the next question.
        assertTrue(screen.findViewById<LinearLayout>(R.id.fourthtext4).isClickable)
        screen.findViewById<LinearLayout>(R.id.submit_test).performClick()
        assertEquals("Correct: 1", next<ReviewActivity>().text(R.id.review_correct))
        // A second submit opens the review again, and the server's submission still has no
        // question[1], since the second question was never answered.
        screen.findViewById<LinearLayout>(R.id.submit_test).performClick()
        next<ReviewActivity>()
        assertEquals(null, server.submission(user, "1")["question[1]"])
    }

    @Test
    fun nextAndPreviousHideAtTheEnds() {
        loggedIn()
        val screen = test("3")
        waitFor { screen.text(R.id.txt_question).isNotEmpty() }
        val next = screen.findViewById<FloatingActionButton>(R.id.count_float_incr)
        val previous = screen.findViewById<FloatingActionButton>(R.id.float_count_dcr)
        // Previous on the first question hides itself.
        previous.performClick()
        assertEquals(View.GONE, previous.visibility)
        next.performClick()
        assertEquals("Which hormone lowers blood glucose?", screen.text(R.id.txt_question))
        // Next on the last question hides itself, and previous then returns to the question before
        // it.
        next.performClick()
        assertEquals(View.GONE, next.visibility)
        previous.performClick()
        assertEquals("Normal resting heart rate of an adult?", screen.text(R.id.txt_question))
    }

    @Test
    fun aSubjectWithoutTestsOrATestWithoutQuestionsSaysSo() {
        loggedIn()
        // Subject 5 lists no tests and test 4 has no questions; each case must toast its own
        // message.
        Robolectric.buildActivity(FMGEQBankActivity::class.java, Intent(app, FMGEQBankActivity::class.java).putExtra("subjectid", "5")).setup()
        waitFor { toast() == "Sorry,No Data" }
        test("4")
        waitFor { toast() == "Data Not Available" }
    }

    @Test
    fun theCustomModuleRunsInRegularMode() {
        loggedIn()
        val module = Robolectric.buildActivity(NewCustomModule::class.java).setup().get()
        // Choosing regular mode checks its icon and clears the exam-mode one.
        module.findViewById<View>(R.id.rlv_regular_mode).performClick()
        assertEquals(R.drawable.ic_all, shadowOf(module.findViewById<ImageView>(R.id.img_regular).drawable).createdFromResId)
        assertEquals(R.drawable.ic_unchecked, shadowOf(module.findViewById<ImageView>(R.id.img_exam).drawable).createdFromResId)
        module.findViewById<Button>(R.id.bnt_next_test).performClick()
        val screen = next<QuestionBankTestFmgActivity>()
        waitFor { screen.text(R.id.txt_question) == "Which nerve supplies the deltoid?" }
        screen.findViewById<LinearLayout>(R.id.firsttext1).performClick()
        // In regular mode a tap shows the explanation at once, together with the green right
        // option.
        assertEquals(View.VISIBLE, screen.findViewById<LinearLayout>(R.id.explanication_module).visibility)
        assertEquals("The axillary nerve (C5, C6) supplies the deltoid and teres minor.", screen.text(R.id.explanition_text))
        assertEquals(R.drawable.green_border, res(screen.findViewById<LinearLayout>(R.id.secondtest2).background))
        screen.findViewById<FloatingActionButton>(R.id.count_float_incr).performClick()
        assertEquals("How many bones form the adult human skeleton?", screen.text(R.id.txt_question))
        screen.findViewById<FloatingActionButton>(R.id.float_count_dcr).performClick()
        assertEquals("Which nerve supplies the deltoid?", screen.text(R.id.txt_question))
        // The module screen stays open under the test screen, and its preview button finishes it.
        module.findViewById<Button>(R.id.button_custom_preview).performClick()
        assertTrue(module.isFinishing)
    }
}
