package app.velrania.stubs;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;

/**
 * Stand-in for OkHttp's Android platform where Robolectric hosts the app: like Android's, it reads the
 * trust manager out of the SSLSocketFactory that the app hands to OkHttpClient.Builder.sslSocketFactory.
 */
public final class OkHttpPlatform extends Platform {

    public static void install() {
        Platform.Companion.resetForTests(new OkHttpPlatform());
    }

    @Override
    public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        try {
            Field field = sslSocketFactory.getClass().getDeclaredField("sslParameters");
            field.setAccessible(true);
            Object parameters = field.get(sslSocketFactory);
            Method method = parameters.getClass().getDeclaredMethod("getX509TrustManager");
            method.setAccessible(true);
            return (X509TrustManager) method.invoke(parameters);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
