/*
 * Fetches {code}.json from the base URL as a raw body; for example, code en-US requests
 * en-US.json.
 */
package app.velrania.controller.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TranscriberService {

    @GET("{code}.json")
    Call<ResponseBody> getLanguage(@Path("code") String code);
}
