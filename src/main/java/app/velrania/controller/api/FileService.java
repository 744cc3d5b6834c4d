/*
 * GETs a caller-given URL. @Streaming leaves the body unbuffered, so large files are read as a
 * stream.
 */
package app.velrania.controller.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileService {

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
