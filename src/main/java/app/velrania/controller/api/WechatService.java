package app.velrania.controller.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WechatService {

    @GET("access_token")
    Call<ResponseBody> getAccessToken(@Query("appid") String appId,
                                      @Query("secret") String secret,
                                      @Query("code") String code,
                                      @Query("grant_type") String grantType);
}
