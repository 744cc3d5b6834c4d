/*
 * Declares the Retrofit endpoints of the account server: sign-in and code verification, user info,
 * pairing bind and unbind, purchase restore and subscription changes, meeting rooms and their
 * history, room entry checks, webinars and schedules. Retrofit turns each method into a Call that
 * sends nothing until the caller runs execute or enqueue. Paths are relative to the base URL that
 * ApiDelegate gives this interface. Headers, auth and 401 handling come from the interceptors on
 * that client, not from here. Gson turns request objects into JSON bodies and JSON replies into
 * the declared return types.
 */
package app.velrania.controller.api;

import app.velrania.controller.api.request.BindRequest;
import app.velrania.controller.api.request.CreateAvatarRequest;
import app.velrania.controller.api.request.GetVerifyCodeRequest;
import app.velrania.controller.api.request.GoogleSignInRequest;
import app.velrania.controller.api.request.RestorePlayStoreRequest;
import app.velrania.controller.api.request.RoomEnterCheckRequest;
import app.velrania.controller.api.request.UpdateRoomRequest;
import app.velrania.controller.api.request.UpdateUserInfoRequest;
import app.velrania.controller.api.request.VerifyCodeRequest;
import app.velrania.controller.api.request.WechatSignInRequest;
import app.velrania.controller.api.response.CreateAvatarResponse;
import app.velrania.controller.api.response.EnterCheckNewResponse;
import app.velrania.controller.api.response.GetRoomsResponse;
import app.velrania.controller.api.response.GetScheduleResponse;
import app.velrania.controller.api.response.GetTempTokenResponse;
import app.velrania.controller.api.response.GetWebinarInMeetingResponse;
import app.velrania.controller.api.response.RoomEnterCheckResponse;
import app.velrania.controller.data.Account;
import app.velrania.controller.data.MeetingHistory;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.data.Webinar;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Methods typed Call<ResponseBody>, such as bind and unbind, hand back the raw body, which the
 * caller must close once it has read it.
 */
public interface AccountService {

    // 绑定
    @PUT("pair/account/bind")
    Call<ResponseBody> bind(@Body BindRequest bindRequest);

    // 解绑
    @PUT("pair/account/unbind")
    Call<ResponseBody> unbind(@Body BindRequest bindRequest);

    /**
     * Both thirdPartySignIn overloads hit the same endpoint. Java picks the overload from the
     * static type of the request, and Gson serializes only that request class's fields as the
     * body.
     */
    @PUT("accounts/third_party_token")
    Call<Account> thirdPartySignIn(@Body GoogleSignInRequest googleSignInRequest);

    @PUT("accounts/third_party_token")
    Call<Account> thirdPartySignIn(@Body WechatSignInRequest wechatSignInRequest);

    /**
     * The same path takes POST to ask for a code and PUT to submit it, and only the PUT returns
     * the Account.
     */
    @PUT("accounts/code")
    Call<Account> verifyCode(@Body VerifyCodeRequest verifyCodeRequest);

    @POST("accounts/code")
    Call<ResponseBody> getVerifyCode(@Body GetVerifyCodeRequest getVerifyCodeRequest);

    @GET("accounts")
    Call<Account> getUserInfo();

    @PATCH("accounts/info")
    Call<Account> updateUserInfo(@Body UpdateUserInfoRequest request);

    @POST("pay/play_store/restore")
    Call<Account> restorePlayStore(@Body RestorePlayStoreRequest request);

    @POST("attachments")
    Call<CreateAvatarResponse> createAvatar(@Body CreateAvatarRequest request);

    @GET("rooms/{id}")
    Call<MeetingRoom> getRoom(@Path("id") String roomId);

    @GET("room_list")
    Call<GetRoomsResponse> getRooms(@Query("next_page_token") String token);

    @PATCH("rooms/{id}")
    Call<MeetingRoom> updateRoom(@Path("id") String roomId, @Body UpdateRoomRequest updateRoomRequest);

    @DELETE("rooms/{id}")
    Call<ResponseBody> deleteRoom(@Path("id") String roomId);

    @GET("room_history")
    Call<List<MeetingHistory>> getRoomHistory();

    @POST("accounts/login-token")
    Call<GetTempTokenResponse> getTempToken();

    /**
     * Annotations, not argument order, decide where each value goes, so the body can come before
     * the path id.
     */
    @POST("rooms/{id}/enterCheck")
    Call<EnterCheckNewResponse> roomEnterCheck(@Body RoomEnterCheckRequest roomEnterCheckRequest, @Path("id") String id);

    @POST("rooms/{id}/enter_check_v2")
    Call<RoomEnterCheckResponse> roomEnterCheckPrivate(@Body RoomEnterCheckRequest roomEnterCheckRequest, @Path("id") String id);

    @GET("webinar/{id}")
    Call<Webinar> getWebinar(@Path("id") String webinarId);

    /**
     * startTime is a boxed Long, so a null leaves it out of the query, while page is an int and is
     * always sent.
     */
    @GET("schedule/recurringEvents")
    Call<GetScheduleResponse> getScheduleRecurringEvents(@Query("startTime") Long startTime, @Query("page") int page);

    @DELETE("schedule/{id}")
    Call<ResponseBody> deleteSchedule(@Path("id") String scheduleId, @Query("eventStartTime") Long startTime);

    /**
     * Null strings are dropped from the query, but limit, an int, is always sent.
     */
    @GET("webinar/list/inmeeting")
    Call<GetWebinarInMeetingResponse> getWebinarInMeeting(@Query("meetingRoomID") String roomId,
                                                          @Query("waitingRoomID") String waitingId,
                                                          @Query("orderby") String order,
                                                          @Query("limit") int limit,
                                                          @Query("role") String role,
                                                          @Query("nextPageToken") String token);

    @PATCH("pay/recurly/{code}")
    Call<Account> recurlyChange(@Path("code") String code);

    @PATCH("pay/recurly/{code}/reactivate")
    Call<Account> recurlyReactivate(@Path("code") String code);

    @GET("pay/recurly")
    Call<Account> restoreRecurly();
}
