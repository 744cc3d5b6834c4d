/*
 * Marks every request as a JPEG block-blob upload by setting Content-Type and x-ms-blob-type,
 * replacing any earlier values.
 */
package app.velrania.controller.api.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BlobHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Content-Type", "image/jpeg")
                .header("x-ms-blob-type", "BlockBlob")
                .build();
        return chain.proceed(request);
    }
}
