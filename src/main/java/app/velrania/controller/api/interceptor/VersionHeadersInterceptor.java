/*
 * Stamps each request with the build's version name and numeric version code as App-Version and
 * App-Version-Code headers, replacing earlier values.
 */
package app.velrania.controller.api.interceptor;

import app.velrania.controller.BuildConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class VersionHeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("App-Version", BuildConfig.VERSION_NAME)
                .header("App-Version-Code", String.valueOf(BuildConfig.VERSION_CODE))
                .build();
        return chain.proceed(request);
    }
}
