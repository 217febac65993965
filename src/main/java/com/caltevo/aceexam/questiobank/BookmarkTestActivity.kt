/*
 * Presents a subject's questions one at a time as four-option multiple choice, marks the right and
 * wrong answers on the first tap, lets the user bookmark each question, and submits the answers
 * for scoring. onCreate starts subjectWiseQuestion, which fills qbanklis and shows question 0.
 * Option taps go through onClick to getrightanswer and setdata, which record a question's first
 * answer in three parallel lists and update the progress strip `number`. nextbutoon and prevbutoon
 * move the shared index `i` and clear the option colours. getSubmit posts the recorded lists and
 * opens the review screen. Taps index qbanklis and answer, so they depend on the fetch having
 * filled both lists.
 */
package com.caltevo.aceexam.questiobank

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.DashBoardActivity
import com.caltevo.aceexam.activity.QuestionbankreviewActivity
import com.caltevo.aceexam.questiobank.adpater.QuestionNumberAdapter
import com.caltevo.aceexam.questiobank.modal.QuestionNumberModal
import com.caltevo.aceexam.questiobank.modal.QuestiontestResponseNew
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient

import kotlinx.android.synthetic.main.activity_bookmark_test.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.shareprefrences

class BookmarkTestActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var hashMap: HashMap<String, String>
    /**
     * Bearer token, read from preferences when the question list is fetched.
     */
    var token = ""
    var question = ""
    var answerone = ""
    var answertwo = ""
    var answerthree = ""
    var answerfour = ""
    /**
     * Index of the question on screen. It is shared by navigation, setdata, the bookmark calls and
     * the strip updates, and it stays within 0 until qbanklis.size.
     */
    var i = 0
    lateinit var dialog: Dialog
    var userId = ""
    /**
     * Stays 0 until any option is tapped. The Submit button refuses to submit while it is 0.
     */
    var click = 0
    /**
     * Subject id from the launching intent. It is sent both when fetching the questions and as
     * topic_id on submission.
     */
    var id = ""
    /**
     * One progress-strip entry per question, numbered from 1. Status 0 means not yet answered, 1
     * means correct and 2 means wrong.
     */
    var number: MutableList<QuestionNumberModal> = ArrayList()
    var count = 0
    /**
     * Running tallies for the result. They are only ever incremented, so each tally pass adds to
     * whatever they already hold.
     */
    var correctanswer = 0
    var wrongsnwer = 0
    var sendquestion = ArrayList<String>()
    var sendanswer = ArrayList<String>()
    var sendstatus = ArrayList<String>()
    var skipped = 0
    /**
     * Number of questions received. It is the base for the skipped count at submission.
     */
    var totalNumber = 0
    /**
     * Position 0 to 3 of the last option tapped. setdata uses it to pick the answer it records.
     */
    var answerkey = 0

    /**
     * Questions as returned by the server. Each entry's status is 1 when bookmarked and 0 when
     * not.
     */
    private var qbanklis: ArrayList<QuestiontestResponseNew.Data> = ArrayList()
    /**
     * Options of the question currently shown. The option handlers test these entries for
     * is_correct.
     */
    private var answer: ArrayList<QuestiontestResponseNew.Data.Answer> = ArrayList()
    /**
     * Reads the user id and the subject id, then starts the fetch. The fetch runs asynchronously
     * and its callback arrives after onCreate returns, so the layout manager and listeners are
     * already in place when the adapter and first question are set.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookmark_test)
        userId = shareprefrences.getStringPreference(this, "USER_ID").toString()
        intent.getStringExtra("type").toString()
        id = intent.getStringExtra("subjectId").toString()
        subjectWiseQuestion()
        number_recycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        init()
    }
    private fun init() {
        hashMap = HashMap()
        txt_ans_one.setOnClickListener(this)
        firstkey.setOnClickListener(this)
        secondkey.setOnClickListener(this)
        thirdkey.setOnClickListener(this)
        fourkey.setOnClickListener(this)
        txt_answaer_two.setOnClickListener(this)
        txt_answer_three.setOnClickListener(this)
        txt_answer_four.setOnClickListener(this)
        button.setOnClickListener(this)
        buttonPrev.setOnClickListener(this)
        bookmarkwith.setOnClickListener(this)
        // This button goes straight to getSubmit, with no confirmation, once any option has been
        // tapped.
        buttonSubmit.setOnClickListener {
            if (click==0){
                Toast.makeText(this,"Please select question",Toast.LENGTH_SHORT).show()
            }
            else{
                getSubmit()
            }
        }

    }
    /**
     * Fetches the subject's questions for this user and displays the first one. Nothing is shown
     * unless both the HTTP code and the body's own status are 200. Failures are only logged.
     */
    fun subjectWiseQuestion(){
        token= shareprefrences.getStringPreference(this,"ACCESS_TOKEN").toString()
        val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
        val call = apiInterface.getSubjectWiseQuestion("Bearer $token",id,userId)
        call.enqueue(object : retrofit2.Callback<QuestiontestResponseNew> {
            override fun onResponse(call: Call<QuestiontestResponseNew>, response: retrofit2.Response<QuestiontestResponseNew>) {
                if (response.code()==200){
                    if (response.body()!!.status==200){
                        if (response.body()!!.data.size >0){
                            totalNumber= response.body()!!.data.size
                            // Builds strip entries 1..totalNumber, all unanswered. For example, 3
                            // questions give entries (1,0), (2,0) and (3,0).
                            var j=1
                            while(j<=totalNumber) {
                                val data = QuestionNumberModal(j,0)
                                number.add(data)
                                j++
                            }
                            number_recycler.adapter = QuestionNumberAdapter(this@BookmarkTestActivity, number)
                            questionb.visibility= View.VISIBLE
                            qbanklis = response.body()!!.data as ArrayList<QuestiontestResponseNew.Data>
                            // Starts `answer` at question 0's options, matching the question
                            // displayed below.
                            answer = response.body()!!.data[0].answers as ArrayList<QuestiontestResponseNew.Data.Answer>
                            question= qbanklis[0].question
                            // Each question needs at least four options, and only the first four
                            // are shown. nextbutoon and prevbutoon read them the same way.
                            answerone=qbanklis[0].answers[0].options
                            answertwo=qbanklis[0].answers[1].options
                            answerthree=qbanklis[0].answers[2].options
                            answerfour=qbanklis[0].answers[3].options
                            questioncount.text="1"
                            txt_question.text= question
                            txt_ans_one.text= answerone
                            txt_answaer_two.text= answertwo
                            txt_answer_three.text= answerthree
                            txt_answer_four.text= answerfour
                            if (qbanklis[0].status==0){
                                bookmarkwith.setImageDrawable(resources.getDrawable(R.drawable.unbookmark))
                            }
                            else{
                                bookmarkwith.setImageDrawable(resources.getDrawable(R.drawable.redbookmark))
                            }
                        }
                        else
                        {
                            // With an empty list the screen part is hidden and no question is
                            // loaded, so qbanklis stays empty.
                            dsbvhwfhdvsghcdsfxc.visibility= View.GONE
                            Toast.makeText(this@BookmarkTestActivity,"No Question Found",Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            override fun onFailure(call: Call<QuestiontestResponseNew>, t: Throwable) {
                Log.e("data",t.toString())
            }
        })
    }


    /**
     * Dispatches the bookmark toggle, the four option rows and their letter keys (each pair shares
     * a handler), and the next and previous buttons.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.bookmarkwith -> {
                // The local status and the icon change in the callback, once the server has
                // bookmarked or unbookmarked the question.
                if (qbanklis[i].status==0) {
                    bookMark()
                }
                else {
                UnbookMark()
                }
            }
            R.id.txt_ans_one, R.id.firstkey -> {
                // Tapping an option enables the Submit button even when the tap comes after the
                // question was already answered.
                click=1
                ContextCompat.getDrawable(this, R.drawable.black_border)
                answerkey=0
                // `count` limits colouring to the first tap on a question. nextbutoon and
                // prevbutoon reset it to 0. setdata still runs on every tap, and records only a
                // question's first answer.
                if (count==0) {
                    // The tapped key turns green if it is correct and pink if not. getrightanswer
                    // then also greens the correct key, so a wrong tap shows pink on the choice
                    // and green on the right answer.
                    if(answer[0].is_correct==1){
                        firstkey.background= resources.getDrawable(R.drawable.green)

                    }
                    else{
                        firstkey.background= resources.getDrawable(R.drawable.pink)

                    }
                    firstkey.setTextColor(resources.getColor(R.color.whitetext))
                    getrightanswer()
                count++

                }
                setdata()
            }

            R.id.txt_answaer_two , R.id.secondkey-> {
                // Same flow as the first option, with answerkey 1 and the second key.
                click=1
                ContextCompat.getDrawable(this, R.drawable.black_border)
                answerkey=1
                if (count==0) {
                    if(answer[1].is_correct==1){
                        secondkey.background= resources.getDrawable(R.drawable.green)

                    }
                    else{
                        secondkey.background= resources.getDrawable(R.drawable.pink)

                    }
                    secondkey.setTextColor(resources.getColor(R.color.whitetext))
                    getrightanswer()
                count++
                }
                setdata()
            }

            R.id.txt_answer_three, R.id.thirdkey-> {
                // Same flow, with answerkey 2 and the third key.
                click=1
                ContextCompat.getDrawable(this, R.drawable.black_border)
                answerkey=2
                if (count==0) {
                    if(answer[2].is_correct==1){
                        thirdkey.background= resources.getDrawable(R.drawable.green)

                    }
                    else{
                        thirdkey.background= resources.getDrawable(R.drawable.pink)

                    }
                    thirdkey.setTextColor(resources.getColor(R.color.whitetext))
                    getrightanswer()
                count++

                }
                setdata()
            }
            R.id.txt_answer_four, R.id.fourkey -> {
                // Same flow, with answerkey 3 and the fourth key.
                click=1
                ContextCompat.getDrawable(this, R.drawable.black_border)
                answerkey=3
                if (count==0) {
                    if(answer[3].is_correct==1){
                        fourkey.background= resources.getDrawable(R.drawable.green)

                    }
                    else{
                        fourkey.background= resources.getDrawable(R.drawable.pink)

                    }
                    fourkey.setTextColor(resources.getColor(R.color.whitetext))
                    getrightanswer()
                count++

                }
                setdata()
            }
            R.id.button-> {
                nextbutoon()
            }
            R.id.buttonPrev-> {
                prevbutoon()
            }

        }

    }

    /**
     * Moves to the next question after restoring every key to its neutral style. Once setdata has
     * relabelled the button "Submit", this submits instead of navigating.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun nextbutoon() {
        // Resetting count lets the first tap on the next question colour the keys again.
        count=0
        firstkey.setTextColor(resources.getColor(R.color.common))
        firstkey.background= resources.getDrawable(R.drawable.corner30pink)
        secondkey.setTextColor(resources.getColor(R.color.common))
        secondkey.background= resources.getDrawable(R.drawable.corner30pink)
        thirdkey.setTextColor(resources.getColor(R.color.common))
        thirdkey.background= resources.getDrawable(R.drawable.corner30pink)
        fourkey.setTextColor(resources.getColor(R.color.common))
        fourkey.background= resources.getDrawable(R.drawable.corner30pink)

        if(button.text=="Submit"){
            getSubmit()
        }
        else{
            // On the last question nothing advances; only the key colours are reset.
            if (i<qbanklis.size-1) {
                i++
                button.visibility = View.VISIBLE
                buttonPrev.visibility = View.VISIBLE
                bottomsubmit.visibility = View.VISIBLE
                questionb.visibility = View.VISIBLE
                explanication.visibility = View.GONE
                // `answer` must follow `i`, or option taps would be judged against the previous
                // question's options.
                answer = qbanklis[i].answers as ArrayList<QuestiontestResponseNew.Data.Answer>
                // Any exception while setting the bookmark icon is swallowed, so the question text
                // still updates.
                try {
                    if (qbanklis[i].status==0){
                        bookmarkwith.setImageDrawable(resources.getDrawable(R.drawable.unbookmark))
                    }
                    else{
                        bookmarkwith.setImageDrawable(resources.getDrawable(R.drawable.redbookmark))
                    }
                }catch (e:Exception){}
                question = qbanklis[i].question
                answerone = qbanklis[i].answers[0].options
                answertwo = qbanklis[i].answers[1].options
                answerthree = qbanklis[i].answers[2].options
                answerfour = qbanklis[i].answers[3].options
                questioncount.text = "${i + 1}"
                txt_question.text = question
                txt_ans_one.text = answerone
                txt_answaer_two.text = answertwo
                txt_answer_three.text = answerthree
                txt_answer_four.text = answerfour
            }
        }
    }

    /**
     * Mirror of nextbutoon that steps back one question. It also submits once the button reads
     * "Submit".
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun prevbutoon(){
        count=0
        firstkey.setTextColor(resources.getColor(R.color.common))
        firstkey.background= resources.getDrawable(R.drawable.corner30pink)
        secondkey.setTextColor(resources.getColor(R.color.common))
        secondkey.background= resources.getDrawable(R.drawable.corner30pink)
        thirdkey.setTextColor(resources.getColor(R.color.common))
        thirdkey.background= resources.getDrawable(R.drawable.corner30pink)
        fourkey.setTextColor(resources.getColor(R.color.common))
        fourkey.background= resources.getDrawable(R.drawable.corner30pink)
        if(button.text=="Submit"){
            getSubmit()
        }
        else{
            // i != 0 keeps the index from going below the first question.
            if(i != 0 && i<=qbanklis.size){
                i--
                answer = qbanklis[i].answers as ArrayList<QuestiontestResponseNew.Data.Answer>
                button.visibility = View.VISIBLE
                buttonPrev.visibility = View.VISIBLE
                bottomsubmit.visibility = View.VISIBLE
                questionb.visibility = View.VISIBLE
                explanication.visibility = View.GONE
                if (qbanklis[i].status==0){
                    bookmarkwith.setImageDrawable(resources.getDrawable(R.drawable.unbookmark))
                }
                else{
                    bookmarkwith.setImageDrawable(resources.getDrawable(R.drawable.redbookmark))
                }
                question= qbanklis[i].question
                answerone=qbanklis[i].answers[0].options
                answertwo=qbanklis[i].answers[1].options
                answerthree=qbanklis[i].answers[2].options
                answerfour=qbanklis[i].answers[3].options
                questioncount.text="${i+1}"
                txt_question.text= question
                txt_ans_one.text= answerone
                txt_answaer_two.text= answertwo
                txt_answer_three.text= answerthree
                txt_answer_four.text= answerfour
            }
        }

    }

    /**
     * Builds a result dialog from sendstatus. Its Done button opens the dashboard and finishes
     * this activity.
     */
    @SuppressLint("SetTextI18n")
    fun opendailog() {
        dialog = Dialog(this@BookmarkTestActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_result)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // staus is the last index, so the loop visits every entry once. With no entries it is -1
        // and the loop does not run. For example, ["1","0","1"] adds 2 to correctanswer and 1 to
        // wrongsnwer.
        val staus= sendstatus.size-1
        var i=0
        while (i<=staus){
            if (sendstatus[i]=="0"){
                wrongsnwer++
            }
            else{
                correctanswer++
            }
            if (i==staus){
                break
            }
            else{
                i++
            }
        }
        dialog.findViewById<TextView>(R.id.correct)?.text="Correct Answer :${correctanswer}"
        dialog.findViewById<TextView>(R.id.in_correct)?.text="InCorrect Answer :${wrongsnwer}"
        dialog.findViewById<TextView>(R.id.done).setOnClickListener {
            val intent= Intent(this,DashBoardActivity::class.java)
            startActivity(intent)
            finish()
        }

        dialog.show()
    }


    /**
     * Records the first answer given to the current question, refreshes the strip and shows the
     * explanation. It runs on every option tap.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setdata() {
        // Answering the last question relabels the next button, which from then on makes both
        // navigation buttons submit.
        if(i==qbanklis.size-1){
            button.text="Submit"
        }
        explanication.visibility=View.VISIBLE
        // Keeps the navigation controls visible after any tap.
        button.visibility= View.VISIBLE
        buttonPrev.visibility= View.VISIBLE
        bottomsubmit.visibility= View.VISIBLE
        // sendquestion, sendanswer and sendstatus each grow by one entry for a question's first
        // answer, so index k in all three describes the same question. Later taps add nothing.
        if (!sendquestion.contains(qbanklis[i].questionid.toString())) {
        sendquestion.add(qbanklis[i].questionid.toString())
        // answerkey selects the tapped option, so the answer id and the correctness come from the
        // same option.
        sendanswer.add(qbanklis[i].answers[answerkey].id.toString())
        // Records the result both for submission ("1" or "0") and for the progress strip (1 or 2).
        if (qbanklis[i].answers[answerkey].is_correct==1) {
            number[i].status=1
            sendstatus.add("1")
        }
        else{
            number[i].status=2
            sendstatus.add("0")
        }
        }
        // The adapter is rebuilt so the strip redraws.
        number_recycler.adapter = QuestionNumberAdapter(this@BookmarkTestActivity, number)

        // The explanation area is shown only when the question has an explanation.
        if (qbanklis[i].explaination==null){
            explanication.visibility=View.GONE
        }
        else{
        explanication.visibility=View.VISIBLE
        explanition.text=qbanklis[i].explaination
        }
    }

    /**
     * Greens the key of every option marked correct in `answer`. Only positions 0 to 3 have keys,
     * so options beyond the fourth are checked but not shown.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getrightanswer(){

        // This local i shadows the field, so the scan does not move the displayed question. An
        // empty list gives a bound of -1 and skips the loop.
        var i=0
        while (i<=answer.size-1){
        if (answer[i].is_correct==1){
        if(i==0){

            firstkey.setTextColor(resources.getColor(R.color.whitetext))
            firstkey.background= resources.getDrawable(R.drawable.green)

        }
        else if(i==1){

            secondkey.setTextColor(resources.getColor(R.color.whitetext))
            secondkey.background= resources.getDrawable(R.drawable.green)

        }
        else if (i==2){

            thirdkey.setTextColor(resources.getColor(R.color.whitetext))
            thirdkey.background= resources.getDrawable(R.drawable.green)

        }
        else if (i==3){

            fourkey.setTextColor(resources.getColor(R.color.whitetext))
            fourkey.background= resources.getDrawable(R.drawable.green)

        }
        }
            if (i==answer.size-1){
                break
            }
             i++
    }
    }
    /**
     * Asks the server to bookmark the current question, passing the flag "1". The local status and
     * the icon change only when the JSON body reports status 200.
     */
    fun bookMark() {
        val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
        // Uses the question index at tap time. The callback changes the shared icon only while
        // that question is still shown.
        val index = i
        val call = apiInterface.bookMark(qbanklis[i].questionid.toString(),userId,"1")
        call.enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                if (response.code() == 200) {
                    // The body is read once as a string and parsed as JSON. The status field
                    // arrives as a string and is converted with toInt.
                    val jsonString = response.body()?.string()
                    val jsonObject = JSONObject(jsonString)
                    val status = jsonObject.getString("status")
                    if (status.toInt() == 200) {
                        val message = jsonObject.getString("message")
                        qbanklis[index].status=1
                        if (index == i) bookmarkwith.setImageResource(R.drawable.redbookmark)
                        val toast = Toast.makeText(this@BookmarkTestActivity, message, Toast.LENGTH_SHORT)
                        toast.show()
                    } else if (status.toInt() == 401) {
                        val message = jsonObject.getString("message")
                        val toast = Toast.makeText(this@BookmarkTestActivity, message, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                } else {
                    Toast.makeText(this@BookmarkTestActivity,"Something went wrong",Toast.LENGTH_SHORT).show()
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("data",t.toString())
            }
        })
    }


    /**
     * Counterpart of bookMark that sends the flag "0" and sets the local status back to 0 on
     * success.
     */
    fun  UnbookMark() {
        val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
        val index = i
        val call = apiInterface.bookMark(qbanklis[i].questionid.toString(), userId,"0")
        call.enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                if (response.code() == 200) {
                    val jsonString = response.body()?.string()
                    val jsonObject = JSONObject(jsonString)
                    val status = jsonObject.getString("status")
                    if (status.toInt() == 200) {
                        val message = jsonObject.getString("message")
                        qbanklis[index].status=0
                        if (index == i) bookmarkwith.setImageResource(R.drawable.unbookmark)
                        val toast = Toast.makeText(this@BookmarkTestActivity, message, Toast.LENGTH_SHORT)
                        toast.show()
                    } 
                } else {
                   // A non-200 HTTP reply here also reveals img_book, unlike bookMark.
                   img_book.visibility= View.VISIBLE
                    Toast.makeText(this@BookmarkTestActivity,"Something went wrong",Toast.LENGTH_SHORT).show()
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("data",t.toString())
            }
        })
    }
    /**
     * Posts the recorded answers as multipart fields and opens the review screen with the counts.
     * Its loops use a local i, so the field i is unaffected.
     */
    fun getSubmit() {
        // This local id is the user id and shadows the field; the subject id is read through
        // this.id on the next line.
        val id= shareprefrences.getStringPreference(this,"USER_ID")
        val params = HashMap<String, RequestBody>()
        params["topic_id"] = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), this.id)
        params["user_id"] = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "$id")
        // Indexed keys such as question[0] and question[1] keep each question aligned with the
        // status[k] and answer[k] built from the same position in the parallel lists.
        for (i in 0 until sendquestion.size) {
            params["question[$i]"] = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                sendquestion[i].toString()
            )
        }
        // questions never answered count as skipped
        val skip = totalNumber - sendquestion.distinct().size
        for (i in 0 until sendstatus.size) {
            params["status[$i]"] = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                sendstatus[i].toString()
            )
        }
        for (i in 0 until sendstatus.size) {
            params["status[$i]"] = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                sendstatus[i].toString()
            )
        }
        for (i in sendanswer.indices) {
            params["answer[$i]"] = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                sendanswer[i].toString()
            )
        }
        val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
        // The token is read from preferences again here rather than from the token field.
        val call: Call<ResponseBody> = apiInterface.questionbanksumit("Bearer "+shareprefrences.getStringPreference(this,"ACCESS_TOKEN"), params)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {

                // The counts are tallied and the review screen opened only on HTTP 200. Any other
                // code leaves the user on this screen with a toast.
                if (response.code() == 200) {

                    // Same tally as in opendailog. It adds to the fields, so if the tallies
                    // already hold values the totals passed on include them.
                    val staus= sendstatus.size-1
                    var i=0
                    while (i<=staus){
                        if (sendstatus[i]=="0"){
                            wrongsnwer++
                        }
                        else{
                            correctanswer++
                        }
                        if (i==staus){
                            break
                        }
                        else{
                            i++
                        }
                    }
                    // The review screen receives correct, wrong and skipped counts as strings. For
                    // example, 10 questions with 7 answered ones gives a skipped value of 3.
                    val intent= Intent(this@BookmarkTestActivity,QuestionbankreviewActivity::class.java)
                    intent.putExtra("correct",correctanswer.toString())
                    intent.putExtra("in_correct",wrongsnwer.toString())
                    intent.putExtra("skipped",skip.toString())
                    startActivity(intent)
                    finish()
                }
                else
                {
                    Toast.makeText(this@BookmarkTestActivity,"Something Went Wrong",Toast.LENGTH_SHORT).show()
                }
            }
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Log.e("error",t.toString())
            }
        })
    }

}
