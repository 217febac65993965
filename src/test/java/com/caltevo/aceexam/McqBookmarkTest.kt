/*
 * Exercises the MCQ bookmark flow. It covers the subject list in BookmarkActivity, the practice
 * screen BookmarkTestActivity that a subjectId extra opens, and the review screen it leads to.
 * practice opens subject "1" directly and returns only once a question is shown, since the text is
 * not there right after setup. Tests tap the option keys and the next/previous button, then
 * compare backgrounds through res and the counts on QuestionbankreviewActivity. One test reads the
 * bookmark status back through the API to confirm the server changed.
 */
package com.caltevo.aceexam

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevo.aceexam.activity.QuestionbankreviewActivity
import com.caltevo.aceexam.mcqbookmark.BookmarkActivity
import com.caltevo.aceexam.questiobank.BookmarkTestActivity
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class McqBookmarkTest : AppTest() {
    private fun practice(subject: String = "1"): BookmarkTestActivity {
        val activity = Robolectric.buildActivity(BookmarkTestActivity::class.java,
            Intent(app, BookmarkTestActivity::class.java).putExtra("subjectId", subject)).setup().get()
        waitFor { activity.text(R.id.txt_question).isNotEmpty() }
        return activity
    }

    private fun click(activity: android.app.Activity, id: Int) = activity.findViewById<View>(id).performClick()

    @Test
    fun aSubjectsQuestionsArePractisedAndReviewed() {
        loggedIn()
        val subjects = Robolectric.buildActivity(BookmarkActivity::class.java).setup().get()
            .findViewById<RecyclerView>(R.id.bookmark_recycler_subject)
        assertEquals("Anatomy", subjects.row(0).findViewById<TextView>(R.id.row_title).text.toString())
        subjects.row(0).performClick()
        val activity = next<BookmarkTestActivity>()
        waitFor { activity.text(R.id.txt_question) == "Which nerve supplies the deltoid?" }
        // Subject 1 has four questions, one per number in the strip.
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.number_recycler).adapter!!.itemCount)
        // Walk: question 1 gets the first key, which is wrong, and question 2 the first key, which
        // is right. Question 3 is skipped by pressing the button twice, and question 4 gets
        // txt_ans_one. The review counts this as 1 correct, 2 incorrect and 1 skipped.
        click(activity, R.id.firstkey)
        // A tapped answer reveals the explanation.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.explanication).visibility)
        click(activity, R.id.button)
        click(activity, R.id.firstkey)
        click(activity, R.id.button)
        click(activity, R.id.button)
        click(activity, R.id.txt_ans_one)
        // On the last question the button reads Submit instead of moving on.
        assertEquals("Submit", activity.text(R.id.button))
        click(activity, R.id.button)
        val review = next<QuestionbankreviewActivity>()
        assertEquals("Correct: 1", review.text(R.id.review_correct))
        assertEquals("Incorrect: 2", review.text(R.id.review_incorrect))
        assertEquals("Skipped: 1", review.text(R.id.review_skipped))
    }

    @Test
    fun aTapColoursTheOptionTheCorrectOneAndTheStrip() {
        loggedIn()
        val activity = practice()
        click(activity, R.id.firstkey)
        // On question 1 the tapped wrong key turns pink, and the right one, secondkey, turns
        // green.
        assertEquals(R.drawable.pink, res(activity.findViewById<TextView>(R.id.firstkey).background))
        assertEquals(R.drawable.green, res(activity.findViewById<TextView>(R.id.secondkey).background))
        // A second tap on the same question leaves thirdkey at corner30pink, the same style that
        // question 2's keys and the strip show before an answer.
        click(activity, R.id.thirdkey)
        assertEquals(R.drawable.corner30pink, res(activity.findViewById<TextView>(R.id.thirdkey).background))
        click(activity, R.id.button)
        assertEquals(R.drawable.corner30pink, res(activity.findViewById<TextView>(R.id.secondkey).background))
        click(activity, R.id.firstkey)
        assertEquals(R.drawable.green, res(activity.findViewById<TextView>(R.id.firstkey).background))
        // The number strip mirrors each question: row 0 is wrong, row 1 is right, and row 2 is not
        // yet answered.
        val strip = activity.findViewById<RecyclerView>(R.id.number_recycler)
        assertEquals(R.drawable.pink, res(strip.row(0).background))
        assertEquals(R.drawable.green, res(strip.row(1).background))
        assertEquals(R.drawable.corner30pink, res(strip.row(2).background))
        // Going back to question 1 and tapping the right key there shows it green.
        click(activity, R.id.buttonPrev)
        click(activity, R.id.secondkey)
        assertEquals(R.drawable.green, res(activity.findViewById<TextView>(R.id.secondkey).background))
    }

    @Test
    fun theBookmarkIconTogglesTheBookmarkOnTheServer() {
        val user = loggedIn()
        val activity = practice()
        val api = ApiClient.getClient().create(ApiInterface::class.java)
        // Reads the first question's bookmark status for subject 1 straight from the server: 1
        // when bookmarked, 0 when not.
        fun marked() = api.getSubjectWiseQuestion("Bearer " + unnamed.shareprefrences.getStringPreference(app, "ACCESS_TOKEN"), "1", user).execute().body()!!.data[0].status
        // Each tap flips both the icon and the server status, and the toast is awaited before the
        // server is queried.
        click(activity, R.id.bookmarkwith)
        waitFor { toast() == "Question bookmarked" }
        assertEquals(R.drawable.redbookmark, res(activity.findViewById<ImageView>(R.id.bookmarkwith).drawable))
        assertEquals(1, marked())
        click(activity, R.id.bookmarkwith)
        waitFor { toast() == "Bookmark removed" }
        assertEquals(R.drawable.unbookmark, res(activity.findViewById<ImageView>(R.id.bookmarkwith).drawable))
        assertEquals(0, marked())
    }

    @Test
    fun submitNeedsAnAnswerAndSkippedCountsQuestionsNeverAnswered() {
        loggedIn()
        val activity = practice()
        // Submitting before any answer is refused with a toast.
        activity.findViewById<Button>(R.id.buttonSubmit).performClick()
        assertEquals("Please select question", toast())
        click(activity, R.id.secondkey)
        // Tapping the same key twice still counts as one answer, so three of the four questions
        // count as skipped.
        click(activity, R.id.secondkey)
        activity.findViewById<Button>(R.id.buttonSubmit).performClick()
        val review = next<QuestionbankreviewActivity>()
        assertEquals("Correct: 1", review.text(R.id.review_correct))
        assertEquals("Skipped: 3", review.text(R.id.review_skipped))
    }

    @Test
    fun aSubjectWithoutQuestionsSaysSo() {
        loggedIn()
        // Subject 5 has no questions, so only the toast is expected.
        Robolectric.buildActivity(BookmarkTestActivity::class.java,
            Intent(app, BookmarkTestActivity::class.java).putExtra("subjectId", "5")).setup()
        waitFor { toast() == "No Question Found" }
    }
}
