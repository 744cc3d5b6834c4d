/*
 * Sends an image body by HTTP PUT to a caller-given URL, which @Url uses in place of the base URL.
 */
package app.velrania.controller.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface BlobService {

    @PUT
    Call<ResponseBody> uploadAvatar(@Url String putUrl, @Body RequestBody image);
}
