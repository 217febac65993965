/*
 * Runs a quiz screen in two modes, chosen by the "value" extra. In mode "3" it loads a test's
 * questions by "test_id" into question_list; any other value loads custom questions for the chosen
 * subjects into questionlist. The field i is the shared position: next and previous move it and
 * redraw the question and its four options, and an option tap reads question i, colours correct
 * options green and stores the chosen answer id in hashMap under the question id. Mode "2" also
 * shows the explanation and lets a later tap replace the answer, while mode "3" scores only the
 * first tap until navigation clears check. Submit turns hashMap's answer pairs into parallel
 * lists, and customsumit posts them and opens ReviewActivity with the returned score.
 */
package com.caltevo.aceexam.questiobank

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.ReviewActivity
import com.caltevo.aceexam.questiobank.modal.AnswerKeyList
import com.caltevo.aceexam.questiobank.modal.FmgQuestionData
import com.caltevo.aceexam.questiobank.modal.QuestinData
import com.caltevo.aceexam.questiobank.modal.Question
import com.caltevo.aceexam.questiobank.modal.QuestionBankTestListModal
import com.caltevo.aceexam.questiobank.modal.QuestionsList
import com.caltevo.aceexam.retrofit.ApiInterface
import com.talkingtb.talkingtb.remote.ApiClient

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.shareprefrences

/**
 * Keeps all quiz state in mutable fields shared by the two loaders, the navigation buttons, the
 * four option rows and submit, so changing how any handler sets i, check, questiondata or
 * answerfinal affects the others.
 */
class QuestionBankTestFmgActivity : AppCompatActivity() {
    var id=""
    var token=""
    var testid=""
    var value="1"
    /**
     * Zero-based index of the question on screen, used against whichever list the mode loaded.
     * Option handlers read question i, the counter shows i + 1, and an empty submit uses i as the
     * field index.
     */
    var i=0
    /**
     * True once the current question has been scored in mode "3". Both navigation buttons set it
     * back to false.
     */
    private var check = false
    /**
     * Subject ids sent as one comma-joined value in the custom question request.
     */
    var subjectidTest: ArrayList<String> = ArrayList()
    /**
     * Requested question count, taken as text from QuestionBankFragement.questionNumber and sent
     * with the custom request.
     */
    var no_question=""
    var lang=""
    var team_id=""
    /**
     * Holds two kinds of value. Loading and navigation put the question text here for display,
     * while an option tap in mode "2" or "3" overwrites it with the question id that then becomes
     * hashMap's key.
     */
    var questiondata=""
    /**
     * Option texts of question i, filled by the loaders and navigation and then copied into the
     * four option views.
     */
    var answerone=""
    var answertwo=""
    var answerthree=""
    var answerfour=""
    /**
     * Correct flags of options one to four for the tapped question, where 1 marks a correct
     * option. They stay -1 until the first scored tap.
     */
    var isCorrectAnswer1=-1
    var isCorrectAnswer2=-1
    var isCorrectAnswer3=-1
    var isCorrectAnswer4=-1
    /**
     * Sent as the question value when submit finds no recorded answers.
     */
    var questionid_default=""
    /**
     * Answer id of the last scored tap. It starts empty, so a tap that sets no id stores an empty
     * answer.
     */
    var answerfinal=""


    /**
     * hashMap mixes two kinds of keys, question ids mapped to chosen answer ids and "status[i]"
     * mapped to "1". Only the question ids are sent at submit.
     */
    lateinit var hashMap: HashMap<String,String>
    /**
     * Custom-mode questions. Each item's questionset[0] holds the text, the question id, the
     * explanation and the answers, each with an id and an is_correct flag.
     */
    lateinit var questionlist: ArrayList<QuestionBankTestListModal.Data.Questionlist>
    /**
     * Rebuilt at each submit together with answerArrayList, so entry n of the two lists is one
     * question and its chosen answer.
     */
    lateinit var questionArrayList:java.util.ArrayList<String>
    lateinit var answerArrayList:java.util.ArrayList<String>
    /**
     * Grows by four entries for each scored tap in mode "3", "1" or "0" per option in order. A
     * question whose third option is correct adds "0", "0", "1", "0".
     */
    var sendstatus:java.util.ArrayList<String> = ArrayList()
    var correctanswer=0; var wrongsnwer=0
    var j=0
    lateinit var str: String
    /**
     * Number of mode "3" questions, set when that list arrives.
     */
    var totalNumber = 0
    lateinit var user_id: String

    /**
     * Mode text from the "value" extra. "3" selects the test loader and the question_list
     * handlers, "2" selects the custom handlers with explanations, and any other value loads
     * custom questions without scoring taps.
     */
    private lateinit var mGetValue:String
    /**
     * Test id from the "test_id" extra. It is used to load mode "3" questions and is sent as
     * test_id at every submit.
     */
    private var mTestId: String = ""
    /**
     * Text and options of the first mode "3" question, set while the list is loaded and then
     * shown.
     */
    private var question_fmg: String = ""
    private var opt_ans_one: String = ""
    private var opt_ans_two: String = ""
    private var opt_ans_three: String = ""
    private var opt_ans_four: String = ""
    private var mQuesData = "1"

    /**
     * Set during loading to the question data list of each question in turn.
     */
    private var quesList:ArrayList<QuestinData> = ArrayList()
    /**
     * Mode "3" questions. Each item's mQuestionData carries mQuestionDataList[0] with the text and
     * id, and mAnsKeysList with the options, answer ids and correct flags.
     */
    private var question_list:ArrayList<QuestionsList> = ArrayList()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_bank_test_fmg)

        no_question=QuestionBankFragement.questionNumber.toString()
        Log.e("question_no", no_question)
        subjectidTest = SubjectListActivity.subjectidListData
        Log.e("nidhi_id_data", subjectidTest.toString())

        mGetValue = intent.getStringExtra("value").toString()

        token = shareprefrences.getStringPreference(this, "ACCESS_TOKEN").toString()
        user_id = shareprefrences.getStringPreference(this, "USER_ID").toString()
        Log.e("user_id", user_id)
        Log.e("number", no_question)

        mTestId = intent.getStringExtra("test_id").toString()

        // init() runs after this request is started and creates questionlist and hashMap. The
        // callback's list assignment has to land after that, or init() would reset the list to
        // empty.
        if (mGetValue.contentEquals("3")) getAllQuestions(mTestId) else getCustomQuestions()

        init()
    }

    @SuppressLint("SetTextI18n")
    fun init() {
        hashMap= HashMap()
        questionlist= ArrayList()
        questionArrayList= ArrayList()
        answerArrayList= ArrayList()

        // Next clears check, shows the previous button and hides the explanation, then moves
        // forward when a later question exists. After that it resets all four borders to black and
        // makes the rows clickable again.
        findViewById<FloatingActionButton>(R.id.count_float_incr).setOnClickListener(View.OnClickListener {


            check=false
            findViewById<FloatingActionButton>(R.id.float_count_dcr).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.explanication_module).visibility=View.GONE
            print("questlin list size" + questionlist.size)
            Log.e("value of ", "" + i)

            // The bound comes from the current mode's list. With five questions, i goes from 3 to
            // 4 and the counter shows 5; at i = 4 the test 4 < 4 fails and the next button hides.
            // Before any list loads the bound is -1, so a tap only hides the button.
            if (i < (if (mGetValue.contentEquals("3")) question_list.size else questionlist.size)-1) {
                // Any question with fewer than four answer keys throws here. i has already been
                // incremented, so the catch steps it back to the question still shown.
                try {
                    i++
                    if (mGetValue.contentEquals("3")) {
                    questiondata = question_list[i].mQuestionData.mQuestionDataList[0].mFmgQuestion.toString()
                    answerone = question_list[i].mQuestionData.mAnsKeysList[0].mAnsOptions.toString()
                    answertwo = question_list[i].mQuestionData.mAnsKeysList[1].mAnsOptions.toString()
                    answerthree = question_list[i].mQuestionData.mAnsKeysList[2].mAnsOptions.toString()
                    answerfour = question_list[i].mQuestionData.mAnsKeysList[3].mAnsOptions.toString()
                    } else readCustomQuestion()

                    // The counter is one-based.
                    findViewById<TextView>(R.id.questioncount).text = (i + 1).toString()
                    findViewById<TextView>(R.id.txt_question).text = questiondata
                    findViewById<TextView>(R.id.txt_ans_one).text = answerone
                    findViewById<TextView>(R.id.txt_answaer_two).text = answertwo
                    findViewById<TextView>(R.id.txt_answer_three).text = answerthree
                    findViewById<TextView>(R.id.txt_answer_four).text = answerfour
                } catch (e1: Exception) {
                    Log.d("MyException", "" + e1.message)
                    i--
                }
            } else {
                Log.e("nixa", "xnxn")
                // Previous shows this button again.
                findViewById<FloatingActionButton>(R.id.count_float_incr).visibility = View.GONE
            }

            // Borders and clickability are reset even when i did not move, and even in modes other
            // than "2" and "3".
            findViewById<LinearLayout>(R.id.firsttext1).background = ContextCompat.getDrawable(this,R.drawable.black_border)
            findViewById<LinearLayout>(R.id.secondtest2).background = ContextCompat.getDrawable(this,R.drawable.black_border)
            findViewById<LinearLayout>(R.id.thirdtest3).background = ContextCompat.getDrawable(this,R.drawable.black_border)
            findViewById<LinearLayout>(R.id.fourthtext4).background = ContextCompat.getDrawable(this,R.drawable.black_border)
            listOf(R.id.firsttext1, R.id.secondtest2, R.id.thirdtest3, R.id.fourthtext4).forEach { findViewById<LinearLayout>(it).isClickable = true }
        })

        // Previous clears check and shows next. Each mode's branch lowers i and redraws the
        // question, or hides the previous button when i is already 0.
        findViewById<FloatingActionButton>(R.id.float_count_dcr).setOnClickListener(View.OnClickListener {
            check=false

            if(mGetValue.contentEquals("3")) {
                findViewById<FloatingActionButton>(R.id.count_float_incr).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.explanication_module).visibility = View.GONE

                // Going back from i = 1 shows the first question at i = 0, and the next tap at 0
                // hides the previous button. The upper test i <= size passes for any index that
                // next can reach.
                if (i != 0 && i <= question_list.size) {
                    try {
                        // i is lowered before the reads. An exception part way raises it again,
                        // back to the question still on screen.
                        i--
                        Log.e("desc value of i", i.toString())
                        questiondata = question_list[i].mQuestionData.mQuestionDataList[0].mFmgQuestion.toString()
                        answerone = question_list[i].mQuestionData.mAnsKeysList[0].mAnsOptions.toString()
                        answertwo = question_list[i].mQuestionData.mAnsKeysList[1].mAnsOptions.toString()
                        answerthree = question_list[i].mQuestionData.mAnsKeysList[2].mAnsOptions.toString()
                        answerfour = question_list[i].mQuestionData.mAnsKeysList[3].mAnsOptions.toString()

                        findViewById<TextView>(R.id.questioncount).text = (i + 1).toString()
                        findViewById<TextView>(R.id.txt_question).text = questiondata
                        findViewById<TextView>(R.id.txt_ans_one).text = answerone
                        findViewById<TextView>(R.id.txt_answaer_two).text = answertwo
                        findViewById<TextView>(R.id.txt_answer_three).text = answerthree
                        findViewById<TextView>(R.id.txt_answer_four).text = answerfour
                    } catch (e: Exception) {
                        i++
                    }

                } else {
                    // At the first question the previous button hides and next stays visible.
                    findViewById<FloatingActionButton>(R.id.float_count_dcr).visibility =
                        View.GONE
                    findViewById<FloatingActionButton>(R.id.count_float_incr).visibility =
                        View.VISIBLE

                    print("end of question")
                }
                findViewById<LinearLayout>(R.id.firsttext1).background = ContextCompat.getDrawable(this, R.drawable.black_border)
                findViewById<LinearLayout>(R.id.secondtest2).background = ContextCompat.getDrawable(this, R.drawable.black_border)
                findViewById<LinearLayout>(R.id.thirdtest3).background = ContextCompat.getDrawable(this, R.drawable.black_border)
                findViewById<LinearLayout>(R.id.fourthtext4).background = ContextCompat.getDrawable(this, R.drawable.black_border)
                listOf(R.id.firsttext1, R.id.secondtest2, R.id.thirdtest3, R.id.fourthtext4).forEach { findViewById<LinearLayout>(it).isClickable = true }
            }else{
                // Other modes read questionlist with the same four-answer shape as
                // readCustomQuestion. This branch resets the borders but leaves the rows'
                // clickability as it was.
                findViewById<FloatingActionButton>(R.id.count_float_incr).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.explanication_module).visibility=View.GONE

                // Same bounds and step-back rule as the mode "3" branch above.
                if (i != 0 && i <= questionlist.size) {
                    try {
                        i--
                        Log.e("desc value of i", i.toString())
                        // Only questionset[0] is read for each item, and answers 0 to 3 fill the
                        // four rows, so an item with fewer than four answers ends in the catch.
                        questiondata = questionlist.get(i).questionset.get(0).question.toString()
                        answerone = questionlist.get(i).questionset.get(0).answers.get(0).options.toString()
                        answertwo = questionlist.get(i).questionset.get(0).answers.get(1).options.toString()
                        answerthree = questionlist.get(i).questionset.get(0).answers.get(2).options.toString()
                        answerfour = questionlist.get(i).questionset.get(0).answers.get(3).options.toString()

                        findViewById<TextView>(R.id.questioncount).text = (i + 1).toString()
                        findViewById<TextView>(R.id.txt_question).text = questiondata
                        findViewById<TextView>(R.id.txt_ans_one).text = answerone
                        findViewById<TextView>(R.id.txt_answaer_two).text = answertwo
                        findViewById<TextView>(R.id.txt_answer_three).text = answerthree
                        findViewById<TextView>(R.id.txt_answer_four).text = answerfour
                    } catch (e: Exception) {
                        i++
                    }

                } else {
                    findViewById<FloatingActionButton>(R.id.float_count_dcr).visibility =
                        View.GONE
                    findViewById<FloatingActionButton>(R.id.count_float_incr).visibility =
                        View.VISIBLE

                    print("end of question")
                }
                findViewById<LinearLayout>(R.id.firsttext1).background = ContextCompat.getDrawable(this, R.drawable.black_border)
                findViewById<LinearLayout>(R.id.secondtest2).background = ContextCompat.getDrawable(this, R.drawable.black_border)
                findViewById<LinearLayout>(R.id.thirdtest3).background = ContextCompat.getDrawable(this, R.drawable.black_border)
                findViewById<LinearLayout>(R.id.fourthtext4).background = ContextCompat.getDrawable(this, R.drawable.black_border)
            }
        })

        // First option. In mode "2" it records answer 0 for question i and shows the explanation.
        // Each correct option turns green, and this row gets app_border only when some other
        // option is correct. If option three is correct, the third row turns green and this row
        // gets app_border. A later tap on any row replaces the answer stored under the same
        // question id, so the last tap is the one submitted.
        findViewById<LinearLayout>(R.id.firsttext1).setOnClickListener(View.OnClickListener {
            if (mGetValue.contentEquals("2")) {

                // questiondata now holds the question id rather than its text, so the put at the
                // end of the handler keys by id.
                questiondata = questionlist[i].questionset[0].id.toString()
                answerfinal = questionlist[i].questionset[0].answers[0].id.toString()

                findViewById<LinearLayout>(R.id.explanication_module).visibility = View.VISIBLE
                // The explanation view is only updated when one exists, so a null explanation
                // leaves the earlier text in place.
                if (questionlist[i].questionset[0].explaination != null) {
                    findViewById<TextView>(R.id.explanition_text).text =
                        questionlist[i].questionset[0].explaination.toString()
                }

                // is_correct is read directly as an Int here, while mode "3" goes through
                // mIsCorrect!! and toInt().
                isCorrectAnswer1 = questionlist[i].questionset[0].answers[0].is_correct
                isCorrectAnswer2 = questionlist[i].questionset[0].answers[1].is_correct
                isCorrectAnswer3 = questionlist[i].questionset[0].answers[2].is_correct
                isCorrectAnswer4 = questionlist[i].questionset[0].answers[3].is_correct

                if (isCorrectAnswer1.equals(1)) {
                    findViewById<LinearLayout>(R.id.firsttext1).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                }
                if (isCorrectAnswer2.equals(1)) {
                    findViewById<LinearLayout>(R.id.secondtest2).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                    findViewById<LinearLayout>(R.id.firsttext1).background = ContextCompat.getDrawable(this, R.drawable.app_border)
                }
                if (isCorrectAnswer3.equals(1)) {
                    findViewById<LinearLayout>(R.id.thirdtest3).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                    findViewById<LinearLayout>(R.id.firsttext1).background = ContextCompat.getDrawable(this, R.drawable.app_border)
                }
                if (isCorrectAnswer4.equals(1)) {
                    findViewById<LinearLayout>(R.id.fourthtext4).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                    findViewById<LinearLayout>(R.id.firsttext1).background = ContextCompat.getDrawable(this, R.drawable.app_border)
                }
            }else{
                if(mGetValue.contentEquals("3")){

                    // In mode "3", only the first tap on a question is scored. check stays true
                    // until next or previous clears it. Later taps make this option unclickable
                    // until next or previous.
                    if(!check) {
                        check = true
                        // The tapped row gets app_border first, so it ends green only when it is
                        // itself correct.
                        findViewById<LinearLayout>(R.id.firsttext1).background = ContextCompat.getDrawable(this, R.drawable.app_border)
                        questiondata = question_list[i].mQuestionData.mQuestionDataList[0].mQuesId.toString()
                        answerfinal = question_list[i].mQuestionData.mAnsKeysList[0].mAnsId.toString()
                        // mIsCorrect is asserted non-null, so a null flag throws, and so do fewer
                        // than four keys. This handler has no catch. Before the list loads,
                        // question_list[i] throws as well.
                        isCorrectAnswer1 = question_list[i].mQuestionData.mAnsKeysList[0].mIsCorrect!!.toInt()
                        isCorrectAnswer2 = question_list[i].mQuestionData.mAnsKeysList[1].mIsCorrect!!.toInt()
                        isCorrectAnswer3 = question_list[i].mQuestionData.mAnsKeysList[2].mIsCorrect!!.toInt()
                        isCorrectAnswer4 = question_list[i].mQuestionData.mAnsKeysList[3].mIsCorrect!!.toInt()

                        // Each correct option sets status[i] to "1" and appends "1" to sendstatus,
                        // and each other option appends "0", so every scored tap adds exactly four
                        // entries.
                        if (isCorrectAnswer1.equals(1)) {
                            findViewById<LinearLayout>(R.id.firsttext1).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                            // These "status[i]" keys share hashMap with question id keys. Submit
                            // leaves them out.
                            hashMap["status[$i]"] = isCorrectAnswer1.toString()
                            sendstatus.add("1")
                        } else {
                            sendstatus.add("0")
                        }
                        if (isCorrectAnswer2.equals(1)) {
                            findViewById<LinearLayout>(R.id.secondtest2).background =
                                ContextCompat.getDrawable(this, R.drawable.green_border)
                            hashMap["status[$i]"] = isCorrectAnswer2.toString()
                            sendstatus.add("1")
                        } else {
                            sendstatus.add("0")
                        }
                        if (isCorrectAnswer3.equals(1)) {
                            findViewById<LinearLayout>(R.id.thirdtest3).background =
                                ContextCompat.getDrawable(this, R.drawable.green_border)
                            hashMap["status[$i]"] = isCorrectAnswer3.toString()
                            sendstatus.add("1")
                        } else {
                            sendstatus.add("0")
                        }
                        if (isCorrectAnswer4.equals(1)) {
                            findViewById<LinearLayout>(R.id.fourthtext4).background =
                                ContextCompat.getDrawable(this, R.drawable.green_border)
                            hashMap["status[$i]"] = isCorrectAnswer4.toString()
                            sendstatus.add("1")
                        } else {
                            sendstatus.add("0")
                        }
                    }else{
                        findViewById<LinearLayout>(R.id.firsttext1).isClickable = false
                    }
                }

            }
            Log.e("ques 1", questiondata)
            Log.e("aswr 1",answerone)
            // Runs in every mode. After the first tap in mode "3" the pair is unchanged, so the
            // same entry is stored again. In modes other than "2" and "3", questiondata still
            // holds the shown question's text, which becomes the key.
            hashMap[questiondata] =answerfinal
            Log.e("datass", hashMap.toString())
        })

        // Second option, the same flow with answer 1 as the chosen id. Its outer else pairs with
        // the mode "3" test, so this row is made unclickable only when the mode is neither "2" nor
        // "3". In mode "3" a repeat tap only stores the first tap's pair again.
        findViewById<LinearLayout>(R.id.secondtest2).setOnClickListener(View.OnClickListener {  if (mGetValue.contentEquals("2")) {

            questiondata = questionlist[i].questionset[0].id.toString()
            answerfinal = questionlist[i].questionset[0].answers[1].id.toString()

            findViewById<LinearLayout>(R.id.explanication_module).visibility = View.VISIBLE
            if (questionlist[i].questionset[0].explaination != null) {
                findViewById<TextView>(R.id.explanition_text).text =
                    questionlist[i].questionset[0].explaination.toString()
            }
            isCorrectAnswer1 = questionlist[i].questionset[0].answers[0].is_correct
            isCorrectAnswer2 = questionlist[i].questionset[0].answers[1].is_correct
            isCorrectAnswer3 = questionlist[i].questionset[0].answers[2].is_correct
            isCorrectAnswer4 = questionlist[i].questionset[0].answers[3].is_correct
            if (isCorrectAnswer1.equals(1)) {
                findViewById<LinearLayout>(R.id.firsttext1).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                findViewById<LinearLayout>(R.id.secondtest2).background = ContextCompat.getDrawable(this, R.drawable.app_border)

            }
            if (isCorrectAnswer2.equals(1)) {
                findViewById<LinearLayout>(R.id.secondtest2).background = ContextCompat.getDrawable(this, R.drawable.green_border)
            }
            if (isCorrectAnswer3.equals(1)) {
                findViewById<LinearLayout>(R.id.thirdtest3).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                findViewById<LinearLayout>(R.id.secondtest2).background = ContextCompat.getDrawable(this, R.drawable.app_border)
            }
            if (isCorrectAnswer4.equals(1)) {
                findViewById<LinearLayout>(R.id.fourthtext4).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                findViewById<LinearLayout>(R.id.secondtest2).background = ContextCompat.getDrawable(this, R.drawable.app_border)
            }
        }else{
            if(mGetValue.contentEquals("3")){

                if(!check) {
                    check = true
                    findViewById<LinearLayout>(R.id.secondtest2).background = ContextCompat.getDrawable(this, R.drawable.app_border)
                    questiondata = question_list[i].mQuestionData.mQuestionDataList[0].mQuesId.toString()
                    // Answer index 1 is the id recorded for this row.
                    answerfinal = question_list[i].mQuestionData.mAnsKeysList[1].mAnsId.toString()
                    isCorrectAnswer1 = question_list[i].mQuestionData.mAnsKeysList[0].mIsCorrect!!.toInt()
                    isCorrectAnswer2 = question_list[i].mQuestionData.mAnsKeysList[1].mIsCorrect!!.toInt()
                    isCorrectAnswer3 = question_list[i].mQuestionData.mAnsKeysList[2].mIsCorrect!!.toInt()
                    isCorrectAnswer4 = question_list[i].mQuestionData.mAnsKeysList[3].mIsCorrect!!.toInt()

                    if (isCorrectAnswer1.equals(1)) {
                        findViewById<LinearLayout>(R.id.firsttext1).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                        hashMap["status[$i]"] = isCorrectAnswer1.toString()
                        sendstatus.add("1")
                    } else {
                        sendstatus.add("0")
                    }
                    if (isCorrectAnswer2.equals(1)) {
                        findViewById<LinearLayout>(R.id.secondtest2).background =
                            ContextCompat.getDrawable(this, R.drawable.green_border)
                        hashMap["status[$i]"] = isCorrectAnswer2.toString()
                        sendstatus.add("1")
                    } else {
                        sendstatus.add("0")
                    }
                    if (isCorrectAnswer3.equals(1)) {
                        findViewById<LinearLayout>(R.id.thirdtest3).background =
                            ContextCompat.getDrawable(this, R.drawable.green_border)
                        hashMap["status[$i]"] = isCorrectAnswer3.toString()
                        sendstatus.add("1")
                    } else {
                        sendstatus.add("0")
                    }
                    if (isCorrectAnswer4.equals(1)) {
                        findViewById<LinearLayout>(R.id.fourthtext4).background =
                            ContextCompat.getDrawable(this, R.drawable.green_border)
                        hashMap["status[$i]"] = isCorrectAnswer4.toString()
                        sendstatus.add("1")
                    } else {
                        sendstatus.add("0")
                    }
                }
            }else{
                // Reached only when the mode is neither "2" nor "3".
                findViewById<LinearLayout>(R.id.secondtest2).isClickable = false
            }
        }
            Log.e("ques 1", questiondata)
            Log.e("aswr 1",answerone)
            hashMap[questiondata] =answerfinal
            Log.e("datass", hashMap.toString())
        })

        // Third option, recording answer 2. Like the second row, it is made unclickable only
        // outside modes "2" and "3". A repeat tap in mode "3" falls through to the put with the
        // first tap's values.
        findViewById<LinearLayout>(R.id.thirdtest3).setOnClickListener(View.OnClickListener {
            if (mGetValue.contentEquals("2")) {

                questiondata = questionlist[i].questionset[0].id.toString()
                answerfinal = questionlist[i].questionset[0].answers[2].id.toString()

                findViewById<LinearLayout>(R.id.explanication_module).visibility = View.VISIBLE
                if (questionlist[i].questionset[0].explaination != null) {
                    findViewById<TextView>(R.id.explanition_text).text =
                        questionlist[i].questionset[0].explaination.toString()
                }

                isCorrectAnswer1 = questionlist[i].questionset[0].answers[0].is_correct
                isCorrectAnswer2 = questionlist[i].questionset[0].answers[1].is_correct
                isCorrectAnswer3 = questionlist[i].questionset[0].answers[2].is_correct
                isCorrectAnswer4 = questionlist[i].questionset[0].answers[3].is_correct
                if (isCorrectAnswer1.equals(1)) {
                    findViewById<LinearLayout>(R.id.firsttext1).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                    findViewById<LinearLayout>(R.id.thirdtest3).background = ContextCompat.getDrawable(this, R.drawable.app_border)
                }
                if (isCorrectAnswer2.equals(1)) {
                    findViewById<LinearLayout>(R.id.secondtest2).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                    findViewById<LinearLayout>(R.id.thirdtest3).background = ContextCompat.getDrawable(this, R.drawable.app_border)
                }
                if (isCorrectAnswer3.equals(1)) {
                    findViewById<LinearLayout>(R.id.thirdtest3).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                }
                if (isCorrectAnswer4.equals(1)) {
                    findViewById<LinearLayout>(R.id.fourthtext4).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                    findViewById<LinearLayout>(R.id.thirdtest3).background = ContextCompat.getDrawable(this, R.drawable.app_border)
                }
            }else{
                if(mGetValue.contentEquals("3")) {

                    if(!check) {
                        check = true
                        findViewById<LinearLayout>(R.id.thirdtest3).background = ContextCompat.getDrawable(this, R.drawable.app_border)
                        questiondata = question_list[i].mQuestionData.mQuestionDataList[0].mQuesId.toString()
                        // Answer index 2 is the id recorded for this row.
                        answerfinal = question_list[i].mQuestionData.mAnsKeysList[2].mAnsId.toString()
                        isCorrectAnswer1 = question_list[i].mQuestionData.mAnsKeysList[0].mIsCorrect!!.toInt()
                        isCorrectAnswer2 = question_list[i].mQuestionData.mAnsKeysList[1].mIsCorrect!!.toInt()
                        isCorrectAnswer3 = question_list[i].mQuestionData.mAnsKeysList[2].mIsCorrect!!.toInt()
                        isCorrectAnswer4 = question_list[i].mQuestionData.mAnsKeysList[3].mIsCorrect!!.toInt()

                        if (isCorrectAnswer1.equals(1)) {
                            findViewById<LinearLayout>(R.id.firsttext1).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                            hashMap["status[$i]"] = isCorrectAnswer1.toString()
                            sendstatus.add("1")
                        } else {
                            sendstatus.add("0")
                        }
                        if (isCorrectAnswer2.equals(1)) {
                            findViewById<LinearLayout>(R.id.secondtest2).background =
                                ContextCompat.getDrawable(this, R.drawable.green_border)
                            hashMap["status[$i]"] = isCorrectAnswer2.toString()
                            sendstatus.add("1")
                        } else {
                            sendstatus.add("0")
                        }
                        if (isCorrectAnswer3.equals(1)) {
                            findViewById<LinearLayout>(R.id.thirdtest3).background =
                                ContextCompat.getDrawable(this, R.drawable.green_border)
                            hashMap["status[$i]"] = isCorrectAnswer3.toString()
                            sendstatus.add("1")
                        } else {
                            sendstatus.add("0")
                        }
                        if (isCorrectAnswer4.equals(1)) {
                            findViewById<LinearLayout>(R.id.fourthtext4).background =
                                ContextCompat.getDrawable(this, R.drawable.green_border)
                            hashMap["status[$i]"] = isCorrectAnswer4.toString()
                            sendstatus.add("1")
                        } else {
                            sendstatus.add("0")
                        }
                    }

                }else{
                    findViewById<LinearLayout>(R.id.thirdtest3).isClickable = false
                }
            }
            hashMap[questiondata]=answerfinal
            Log.e("datass", hashMap.toString())
        })

        // Fourth option, recording answer 3. Like the first row, a repeat tap in mode "3" makes it
        // unclickable until next or previous resets the rows.
        findViewById<LinearLayout>(R.id.fourthtext4).setOnClickListener(View.OnClickListener {  if (mGetValue.contentEquals("2")) {

            questiondata = questionlist[i].questionset[0].id.toString()
            answerfinal = questionlist[i].questionset[0].answers[3].id.toString()

            findViewById<LinearLayout>(R.id.explanication_module).visibility = View.VISIBLE
            if (questionlist[i].questionset[0].explaination != null) {
                findViewById<TextView>(R.id.explanition_text).text =
                    questionlist[i].questionset[0].explaination.toString()
            }

            isCorrectAnswer1 = questionlist[i].questionset[0].answers[0].is_correct
            isCorrectAnswer2 = questionlist[i].questionset[0].answers[1].is_correct
            isCorrectAnswer3 = questionlist[i].questionset[0].answers[2].is_correct
            isCorrectAnswer4 = questionlist[i].questionset[0].answers[3].is_correct
            if (isCorrectAnswer1.equals(1)) {
                findViewById<LinearLayout>(R.id.firsttext1).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                findViewById<LinearLayout>(R.id.fourthtext4).background = ContextCompat.getDrawable(this, R.drawable.app_border)
            }
            if (isCorrectAnswer2.equals(1)) {
                findViewById<LinearLayout>(R.id.secondtest2).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                findViewById<LinearLayout>(R.id.fourthtext4).background = ContextCompat.getDrawable(this, R.drawable.app_border)
            }
            if (isCorrectAnswer3.equals(1)) {
                findViewById<LinearLayout>(R.id.thirdtest3).background = ContextCompat.getDrawable(this, R.drawable.green_border)
                findViewById<LinearLayout>(R.id.fourthtext4).background = ContextCompat.getDrawable(this, R.drawable.app_border)
            }
            if (isCorrectAnswer4.equals(1)) {
                findViewById<LinearLayout>(R.id.fourthtext4).background = ContextCompat.getDrawable(this, R.drawable.green_border)
            }
        }else{

            if(mGetValue.contentEquals("3")) {

                if(!check) {
                    check = true
                    findViewById<LinearLayout>(R.id.fourthtext4).background = ContextCompat.getDrawable(this, R.drawable.app_border)
                    questiondata = question_list[i].mQuestionData.mQuestionDataList[0].mQuesId.toString()
                    // Answer index 3 is the id recorded for this row.
                    answerfinal = question_list[i].mQuestionData.mAnsKeysList[3].mAnsId.toString()
                    isCorrectAnswer1 = question_list[i].mQuestionData.mAnsKeysList[0].mIsCorrect!!.toInt()
                    isCorrectAnswer2 = question_list[i].mQuestionData.mAnsKeysList[1].mIsCorrect!!.toInt()
                    isCorrectAnswer3 = question_list[i].mQuestionData.mAnsKeysList[2].mIsCorrect!!.toInt()
                    isCorrectAnswer4 = question_list[i].mQuestionData.mAnsKeysList[3].mIsCorrect!!.toInt()

                    if (isCorrectAnswer1.equals(1)) {
                        findViewById<LinearLayout>(R.id.firsttext1).background =
                            ContextCompat.getDrawable(this, R.drawable.green_border)
                        hashMap["status[$i]"] = isCorrectAnswer1.toString()
                        sendstatus.add("1")
                    } else {
                        sendstatus.add("0")
                    }
                    if (isCorrectAnswer2.equals(1)) {
                        hashMap["status[$i]"] = isCorrectAnswer2.toString()
                        findViewById<LinearLayout>(R.id.secondtest2).background =
                            ContextCompat.getDrawable(this, R.drawable.green_border)
                        sendstatus.add("1")
                    } else {
                        sendstatus.add("0")
                    }
                    if (isCorrectAnswer3.equals(1)) {
                        findViewById<LinearLayout>(R.id.thirdtest3).background =
                            ContextCompat.getDrawable(this, R.drawable.green_border)
                        hashMap["status[$i]"] = isCorrectAnswer3.toString()

                        sendstatus.add("1")
                    } else {
                        sendstatus.add("0")
                    }
                    if (isCorrectAnswer4.equals(1)) {
                        findViewById<LinearLayout>(R.id.fourthtext4).background =
                            ContextCompat.getDrawable(this, R.drawable.green_border)
                        hashMap["status[$i]"] = isCorrectAnswer4.toString()
                        sendstatus.add("1")
                    } else {
                        sendstatus.add("0")
                    }
                }else{
                    findViewById<LinearLayout>(R.id.fourthtext4).isClickable = false
                }
            }
        }
            hashMap[questiondata]=answerfinal
            Log.e("datass", hashMap.toString())
        })

        findViewById<LinearLayout>(R.id.submit_test).setOnClickListener(View.OnClickListener {
            // keys and values come from the same unmodified map. Their iteration orders match, so
            // question[n] pairs with answer[n]. Each submit starts the lists afresh.
            questionArrayList.clear()
            answerArrayList.clear()
            // Only keys other than the status[...] markers remain. With two questions answered,
            // each list gets two entries.
            val answers = hashMap.filterKeys { !it.startsWith("status[") }
            for (keys in answers.keys) {
                questionArrayList.add(keys)
                Log.e("keyQuestion",questionArrayList.toString())
            }
            for (values in answers.values) {
                answerArrayList.add(values)
                Log.e("valueAnswer",answerArrayList.toString())
            }
            // The map keeps earlier answers between submits, so a second submit sends them again
            // together with any new ones.
            customsumit()
        })
    }

    @SuppressLint("NewApi", "ServiceCast")
    fun customsumit() {

        Log.e("questiondatata", questionArrayList.toString())
        Log.e("answerdatadatata", answerArrayList.toString())

        val params = HashMap<String, RequestBody>()
        params["test_id"] = mTestId.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        // The user id goes through a string template, which turns null into the text "null".
        params["user_id"] = "${shareprefrences.getStringPreference(
            this,
            "USER_ID"
        )}".toRequestBody("multipart/form-data".toMediaTypeOrNull())

        Log.e("array", questionArrayList.toString())

        //Question Details Parms.....................................................................................!
        if (questionArrayList.size == 0) {
            // With no answers, one field is still sent, keyed by the current position. On the
            // third question (i = 2) this sends question[2] with questionid_default and, below,
            // answer[2] with an empty value.
            params["question[$i]"] =
                questionid_default.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        } else {
            // Indexes run from 0 to size - 1 in list order, so question[n] and answer[n] name the
            // same pair.
            for (index in 0 until questionArrayList.size) {
                params["question[$index]"] =
                    questionArrayList[index].toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
        }

        //Answer Details Parms........................................................................................!
        if (answerArrayList.size == 0) {
            params["answer[$i]"] = "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        } else {
            for (index in 0 until answerArrayList.size) {
                params["answer[$index]"] =
                    answerArrayList[index].toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
        }

        // A null client leaves call null, and the !! below then throws.
        val apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
        val call: Call<ResponseBody?>? =
            apiInterface?.submit("Bearer " + shareprefrences.getStringPreference(this, "ACCESS_TOKEN"), params)

        call!!.enqueue(object : Callback<ResponseBody?> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // HTTP success still depends on the body's status field. Only 200 and 401 are
                // acted on, and other values do nothing.
                if (response.isSuccessful){

                    // string() consumes the body, so it can be read only once.
                    val result = response.body()?.string()
                    Log.e("submit", result.toString())

                    val jsonObject = JSONObject(result)
                    val stat = jsonObject.getString("status")
                    // status is read as text and converted, so a non-numeric value throws.
                    val istat = stat.toInt()
                    if (istat == 200) {
                        val data = jsonObject.getJSONObject("data")
                        val strPersintage: String = data.getString("percentage")
                        val strCorrect: String = data.getString("correct")
                        val strincorrect: String = data.getString("in_correct")
                        val strSkipped: String = data.getString("skipped")
                        // The response's test_id is passed to the review screen under the extra
                        // name "team_id".
                        val team_id_Strr: String = data.getString("test_id")
                        Toast.makeText(
                            this@QuestionBankTestFmgActivity,
                            "success", Toast.LENGTH_SHORT
                        ).show()
                        // This local i shadows the field i inside the callback.
                        val i =
                            Intent(this@QuestionBankTestFmgActivity, ReviewActivity::class.java)
                        i.putExtra("data", strPersintage)
                        i.putExtra("team_id", team_id_Strr)
                        i.putExtra(
                            "user",
                            "${shareprefrences.getStringPreference(
                                this@QuestionBankTestFmgActivity,
                                "USER_ID"
                            )}"
                        )
                        i.putExtra("correct", strCorrect.toString())
                        i.putExtra("in_correct", strincorrect.toString())
                        i.putExtra("skipped", strSkipped.toString())
                        startActivity(i)

                    } else if (istat == 401) {
                        val messageStr: String = jsonObject.getString("message")
                        Toast.makeText(
                            this@QuestionBankTestFmgActivity,
                            messageStr,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }else{
                    Toast.makeText(
                        this@QuestionBankTestFmgActivity,
                        "Something Went Wrong",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Network failures are only logged, and the screen stays as it was.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Log.e("error", t.toString())
            }
        })
    }

    /** Reads question i of the custom module into the fields that the screen shows. */
    private fun readCustomQuestion() {
        // Only the first question set is read. Fewer than four answers throws
        // IndexOutOfBoundsException, which the next handler catches but the load callback does
        // not.
        val set = questionlist[i].questionset[0]
        questiondata = set.question
        answerone = set.answers[0].options
        answertwo = set.answers[1].options
        answerthree = set.answers[2].options
        answerfour = set.answers[3].options
    }

    /**
     * Loads the custom module's questions of the chosen subjects (all when none are chosen; all their
     * questions when the count is 0) and shows the first one.
     */
    private fun getCustomQuestions() {
        // The subject ids travel as one comma-joined value, so ids 4 and 9 become "4,9".
        ApiClient.getClient().create(ApiInterface::class.java).customQuestions(
            "Bearer " + shareprefrences.getStringPreference(this, "ACCESS_TOKEN"), subjectidTest.joinToString(","), no_question
        ).enqueue(object : Callback<QuestionBankTestListModal> {
            override fun onResponse(call: Call<QuestionBankTestListModal>, response: Response<QuestionBankTestListModal>) {
                // Only code 200 is handled. Other codes and failures leave the views unchanged.
                if (response.code() == 200) {
                    // body()!! throws on a 200 with no body. The new list replaces the empty one
                    // that init() created.
                    questionlist = response.body()!!.data.questionlist
                    // An empty list shows a toast and returns. The next button then hides on its
                    // first tap, because its bound is -1.
                    if (questionlist.size == 0) {
                        Toast.makeText(this@QuestionBankTestFmgActivity, "Data Not Available", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // i is still 0 here, because neither button can move it while the list is
                    // empty, so this shows the first question.
                    readCustomQuestion()
                    findViewById<TextView>(R.id.txt_question).text = questiondata
                    findViewById<TextView>(R.id.txt_ans_one).text = answerone
                    findViewById<TextView>(R.id.txt_answaer_two).text = answertwo
                    findViewById<TextView>(R.id.txt_answer_three).text = answerthree
                    findViewById<TextView>(R.id.txt_answer_four).text = answerfour
                }
            }

            override fun onFailure(call: Call<QuestionBankTestListModal>, t: Throwable) {
            }
        })
    }

    /**
     * Loads the questions of test_id for mode "3", fills question_list and totalNumber, and shows
     * the first question. An empty list shows a toast.
     */
    private fun getAllQuestions(test_id: String) {
        val bearerToken = "Bearer " + shareprefrences.getStringPreference(this, "ACCESS_TOKEN")
        val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)

        apiInterface?.getQuestionList(bearerToken, test_id)?.enqueue(object :
            Callback<FmgQuestionData> {

            @SuppressLint("ShowToast")
            override fun onResponse(
                call: Call<FmgQuestionData>,
                response: Response<FmgQuestionData>
            ) {
                // Needs code 200, a successful response and a success flag whose text is "true".
                // Anything else leaves the screen unchanged.
                if (response.code().equals(200) && response.isSuccessful) {
                    val jsonResponse = response.body()!!
                    val issucess = jsonResponse.mSuccess.toString()
                    if (issucess.contentEquals("true")) {
                        question_list = jsonResponse.mFmgData.mQuesList
                        Log.d("listIze", question_list.size.toString())
                        if (question_list.size > 0) {
                            totalNumber = question_list.size

                            // The loop index shadows the field i. Each pass reads question 0
                            // again, so after the loop the display fields hold the first question
                            // and quesList holds the data list of the last question.
                            for (i in 0 until question_list.size) {

                                val questionData:Question = question_list[i].mQuestionData
                                quesList = questionData.mQuestionDataList

        // Display First Questions......................................................................................!
                                question_fmg = question_list[0].mQuestionData.mQuestionDataList[0].mFmgQuestion.toString()

                                var optionsList:ArrayList<AnswerKeyList> = question_list[0].mQuestionData.mAnsKeysList

                                // A first question with no options hides the question and bottom
                                // layouts; otherwise both are shown.
                                if (optionsList.size == 0){
                                    findViewById<LinearLayout>(R.id.linerquestionlist).visibility = View.GONE
                                    findViewById<LinearLayout>(R.id.bottom_layout1).visibility = View.GONE
                                }else{
                                    findViewById<LinearLayout>(R.id.linerquestionlist).visibility = View.VISIBLE
                                    findViewById<LinearLayout>(R.id.bottom_layout1).visibility = View.VISIBLE

                                    // Every pass reads the same four entries. One to three options
                                    // throw IndexOutOfBoundsException here, and this callback does
                                    // not catch it.
                                    for (i in 0 until optionsList.size){

                                        opt_ans_one = optionsList[0].mAnsOptions.toString()
                                        opt_ans_two = optionsList[1].mAnsOptions.toString()
                                        opt_ans_three = optionsList[2].mAnsOptions.toString()
                                        opt_ans_four = optionsList[3].mAnsOptions.toString()

                                    }
                                }
                            }

                            // The first question goes to the same views that the navigation
                            // handlers later fill.
                            findViewById<TextView>(R.id.txt_question).text = question_fmg
                            findViewById<TextView>(R.id.txt_ans_one).text = opt_ans_one
                            findViewById<TextView>(R.id.txt_answaer_two).text = opt_ans_two
                            findViewById<TextView>(R.id.txt_answer_three).text = opt_ans_three
                            findViewById<TextView>(R.id.txt_answer_four).text = opt_ans_four

                        } else {
                            Toast.makeText(this@QuestionBankTestFmgActivity, "Data Not Available", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            override fun onFailure(call: Call<FmgQuestionData>, t: Throwable) {
            }
        })
    }
}
