/*
 * Declares the Retrofit endpoints the app calls, with paths relative to the ApiClient base URL;
 * each returns a Call that the caller runs with enqueue or execute. A method with an Authorization
 * parameter expects the full header value, which callers build as "Bearer " plus the stored token.
 * The signup, OTP, e-mail match, login, exam update, exam list, bookmark list and question
 * bookmark calls send no such header. Form posts send url-encoded fields, multipart posts send a
 * map of named parts, and GET calls pass their values as query parameters. Endpoints typed
 * ResponseBody leave the caller to parse the raw JSON.
 */
package com.caltevo.aceexam.retrofit;

import com.caltevo.aceexam.Model.AllTestModel;
import com.caltevo.aceexam.Model.SignupResponseData;
import com.caltevo.aceexam.Model.SubjectListModelNew;
import com.caltevo.aceexam.activity.modal.AllperalResponse;
import com.caltevo.aceexam.activity.modal.BookmarkQuestion;
import com.caltevo.aceexam.activity.modal.BookmarkResponse;
import com.caltevo.aceexam.activity.modal.CourseResponse;
import com.caltevo.aceexam.activity.modal.EmailVerifiyResponse;
import com.caltevo.aceexam.activity.modal.ExamsList;
import com.caltevo.aceexam.activity.modal.OverAllProcessResponse;
import com.caltevo.aceexam.activity.modal.PlanResponse;
import com.caltevo.aceexam.activity.modal.SendotpRespone;
import com.caltevo.aceexam.activity.modal.SubjectResponse;
import com.caltevo.aceexam.activity.modal.SubscriptionDetailModel;
import com.caltevo.aceexam.activity.modal.UnBookmarkResponse;
import com.caltevo.aceexam.activity.modal.VideoBookmarkResponse;
import com.caltevo.aceexam.activity.modal.VideoListResponse;
import com.caltevo.aceexam.activity.modal.Videobookmarklist;
import com.caltevo.aceexam.questiobank.modal.FmgQuestionData;
import com.caltevo.aceexam.questiobank.modal.FmgTestModel;
import com.caltevo.aceexam.questiobank.modal.QuestionBankTestListModal;
import com.caltevo.aceexam.questiobank.modal.QuestiontestResponseNew;
import com.example.aceexam.activity.modal.VodResponse;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/** The exam-portal API, relative to ApiClient's base URL. */
public interface ApiInterface {

    /**
     * Each map entry becomes one url-encoded form field, so the caller's keys must match the field
     * names the server expects.
     */
    @FormUrlEncoded
    @POST("student/signup")
    Call<SignupResponseData> signupnew(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("student/sendotp")
    Call<SendotpRespone> sendotp(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("student/otpverified")
    Call<SendotpRespone> otpverified(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("student/matchemail")
    Call<EmailVerifiyResponse> matchemail(@Field("email") String email);

    /**
     * The reply stays raw; LoginActivity parses it as JSON and reads status, message, data and
     * exam_id from it.
     */
    @FormUrlEncoded
    @POST("student/login")
    Call<ResponseBody> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("student/update_exam")
    Call<ResponseBody> update_exam(@Field("user_id") String userId, @Field("exam_id") String examId);

    /**
     * The exam list needs no header and no parameters.
     */
    @GET("exams")
    Call<ExamsList> examslist();

    /**
     * The header value must include the "Bearer " prefix; exam_id and user_id go as query
     * parameters, and Retrofit omits a query parameter whose argument is null.
     */
    @GET("courses")
    Call<CourseResponse> courses(@Header("Authorization") String auth, @Query("exam_id") String examId, @Query("user_id") String userId);

    @GET("tests")
    Call<FmgTestModel> getTestList(@Header("Authorization") String auth, @Query("type") String type, @Query("user_id") String userId, @Query("subject_id") String subjectId);

    /**
     * getTestList and getTestList1 call the same path with the same parameters and differ only in
     * the model Gson parses the reply into.
     */
    @GET("tests")
    Call<AllTestModel> getTestList1(@Header("Authorization") String auth, @Query("type") String type, @Query("user_id") String userId, @Query("subject_id") String subjectId);

    @GET("questions")
    Call<FmgQuestionData> getQuestionList(@Header("Authorization") String auth, @Query("test_id") String testId);

    /**
     * Each map entry becomes one multipart part named by its key, and its RequestBody supplies the
     * content and the media type.
     */
    @Multipart
    @POST("test/submit")
    Call<ResponseBody> submit(@Header("Authorization") String auth, @PartMap Map<String, RequestBody> params);

    /**
     * subject_ids and number are each sent as a single string, so a list of subject ids must be
     * joined into one value before the call.
     */
    @GET("custom/questions")
    Call<QuestionBankTestListModal> customQuestions(@Header("Authorization") String auth, @Query("subject_ids") String subjectIds, @Query("number") String number);

    @GET("bookmarks")
    Call<BookmarkQuestion> bookmark_list(@Query("user_id") String userId);

    @GET("bookmarks/subjects")
    Call<SubjectListModelNew> getsubjectlistdata(@Header("Authorization") String auth, @Query("user_id") String userId);

    @GET("bookmarks/questions")
    Call<QuestiontestResponseNew> getSubjectWiseQuestion(@Header("Authorization") String auth, @Query("subject_id") String subjectId, @Query("user_id") String userId);

    /**
     * The status is sent as a form field next to the question id and the user id, with no
     * Authorization header.
     */
    @FormUrlEncoded
    @POST("question/bookmark")
    Call<ResponseBody> bookMark(@Field("question_id") String questionId, @Field("user_id") String userId, @Field("status") String status);

    @Multipart
    @POST("bookmarks/submit")
    Call<ResponseBody> questionbanksumit(@Header("Authorization") String auth, @PartMap Map<String, RequestBody> params);

    @GET("videos")
    Call<VodResponse> videos(@Header("Authorization") String auth, @Query("user_id") String userId, @Query("type") String type);

    @GET("chapter/videos")
    Call<VideoListResponse> video(@Header("Authorization") String auth, @Query("chapter_id") String chapterId, @Query("user_id") String userId);

    @GET("subject/chapters")
    Call<SubjectResponse> subject(@Header("Authorization") String auth, @Query("subject_id") String id);

    @GET("videos/bookmarks")
    Call<Videobookmarklist> Videobookmarklist(@Header("Authorization") String auth, @Query("user_id") String userId);

    /**
     * Bookmarking and unbookmarking a video use separate endpoints that take the same fields,
     * user_id and video_id.
     */
    @FormUrlEncoded
    @POST("video/bookmark")
    Call<VideoBookmarkResponse> bookmarkVideo(@Header("Authorization") String auth, @Field("user_id") String userId, @Field("video_id") String videoId);

    @FormUrlEncoded
    @POST("video/unbookmark")
    Call<UnBookmarkResponse> unbookmarkVideo(@Header("Authorization") String auth, @Field("user_id") String userId, @Field("video_id") String videoId);

    @GET("video/topics")
    Call<BookmarkResponse> videoTopics(@Header("Authorization") String auth, @Query("video_id") String videoId);

    @GET("subscription")
    Call<SubscriptionDetailModel> getSubscriptionDetail(@Header("Authorization") String auth, @Query("user_id") String userId);

    @GET("pearls")
    Call<AllperalResponse> allpearls(@Header("Authorization") String auth, @Query("user_id") String userId);

    /**
     * The plan list is requested with only the token; no user id or exam id is sent.
     */
    @GET("plans")
    Call<PlanResponse> plans(@Header("Authorization") String auth);

    @GET("progress")
    Call<OverAllProcessResponse> overallProgress(@Header("Authorization") String auth, @Query("user_id") String userId);
}
