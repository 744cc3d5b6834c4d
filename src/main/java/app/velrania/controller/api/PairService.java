/*
 * Retrofit calls that manage a pairing through the pair resource, with paths resolved relative to
 * the client's base URL. The pairing code is placed into the path. Status and broker lookups
 * return PairResponse or GetBrokerResponse. A DELETE ends the pairing and returns a raw body.
 */
package app.velrania.controller.api;

import app.velrania.controller.api.request.GetBrokerRequest;
import app.velrania.controller.api.response.GetBrokerResponse;
import app.velrania.controller.api.response.PairResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PairService {

    @PUT("pair/{code}")
    Call<PairResponse> pair(@Path("code") String code);

    @GET("pair/status")
    Call<PairResponse> getPairStatus();

    @POST("pair/broker")
    Call<GetBrokerResponse> getBrokerAddress(@Body GetBrokerRequest getBrokerRequest);

    @DELETE("pair")
    Call<ResponseBody> unpair();
}
