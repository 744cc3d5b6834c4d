/*
 * Builds one Retrofit client per backend and keeps them for injection. Each provider method starts
 * from an OkHttpClient builder that shares one connection pool and 30-second timeouts, adds the
 * interceptors that backend needs, freezes the client and binds it to a base URL. The account,
 * pair and blob services read their URLs from DevPreference, and when a private server is set they
 * swap in the socket factory and hostname verifier from SSLSocketClient. The wechat, ticket and
 * transcriber services use fixed URLs. The constructor builds every cached service through reinit,
 * and the getters return whatever the last reinit built.
 */
package app.velrania.controller.api;

import android.content.Context;
import android.text.TextUtils;

import app.velrania.controller.api.interceptor.AuthHeaderInterceptor;
import app.velrania.controller.api.interceptor.BlobHeaderInterceptor;
import app.velrania.controller.api.interceptor.CodeAuthHeaderInterceptor;
import app.velrania.controller.api.interceptor.CommonHeadersInterceptor;
import app.velrania.controller.api.interceptor.ProgressInterceptor;
import app.velrania.controller.api.interceptor.UnauthorizedInterceptor;
import app.velrania.controller.api.interceptor.VersionHeadersInterceptor;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.DevPreference;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiDelegate {
    private Authenticator authenticator;
    private AccountService accountService;
    private PairService pairService;
    private BlobService blobService;
    private WechatService wechatService;
    private TicketService ticketService;
    private TranscriberService transcriberService;
    private DevPreference devPreference;
    /**
     * Created lazily by getConnectionPool and shared by every client built here, including clients
     * rebuilt by reinit.
     */
    private ConnectionPool connectionPool;
    private Context context;
    private MeetingRoomRepository repository;
    private Drone drone;

    /**
     * The fields are stored before reinit runs because the provider methods read devPreference,
     * authenticator, context, drone and repository.
     */
    public ApiDelegate(Authenticator authenticator, DevPreference devPreference, Context context, Drone drone, MeetingRoomRepository repository) {
        this.authenticator = authenticator;
        this.devPreference = devPreference;
        this.context = context;
        this.drone = drone;
        this.repository = repository;
        reinit();
    }

    /**
     * Rebuilds the six cached services so that new values in DevPreference, such as the server
     * URLs or the private server setting, take effect. Objects that already hold a service keep
     * the old one, and only later getter calls see the new ones. provideFileService is not cached,
     * so each call to it already reads the current settings.
     */
    public void reinit() {
        accountService = provideAccountService();
        pairService = providePairService();
        blobService = provideBlobService();
        wechatService = provideWechatService();
        ticketService = provideTicketService();
        transcriberService = provideTranscriberService();
    }

    public AccountService getAccountService() {
        return accountService;
    }

    public PairService getPairService() {
        return pairService;
    }

    public BlobService getBlobService() {
        return blobService;
    }

    public WechatService getWechatService() {
        return wechatService;
    }

    public TicketService getTicketService() {
        return ticketService;
    }

    public TranscriberService getTranscriberService() {
        return transcriberService;
    }

    private AccountService provideAccountService() {
        OkHttpClient.Builder builder = generateOkHttpClientBuilder();
        // An empty or null private server keeps OkHttp's default TLS setup. Any other value makes
        // this client use the factory and verifier from SSLSocketClient.
        if (!TextUtils.isEmpty(devPreference.getPrivateServer())) {
            builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
            builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        }
        // Application interceptors run once per call in the order added, common headers first and
        // then version headers. The auth and 401 interceptors are network interceptors and run
        // after them for each request actually sent, redirects included.
        addCommonHeadersInterceptor(builder);
        addVersionHeadersInterceptor(builder);
        addAuthHeaderInterceptor(builder, authenticator);
        addStethoInterceptor(builder);
        addUnauthorizedHeaderInterceptor(builder, context, authenticator, drone, repository);

        // generateRetrofitBuilder calls build on the OkHttp builder, so every interceptor and TLS
        // setting has to be added before this line. Retrofit also requires the base URL to end
        // with a slash.
        Retrofit apiRetrofit = generateRetrofitBuilder(builder)
                .baseUrl(devPreference.getAccountServerUrl())
                .build();

        return apiRetrofit.create(AccountService.class);
    }

    private PairService providePairService() {
        OkHttpClient.Builder builder = generateOkHttpClientBuilder();
        if (!TextUtils.isEmpty(devPreference.getPrivateServer())) {
            builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
            builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        }
        addCommonHeadersInterceptor(builder);
        // The pair client authenticates through CodeAuthHeaderInterceptor with the drone rather
        // than the account authenticator. It has no version header interceptor and no 401
        // handling.
        addCodeAuthHeaderInterceptor(builder, drone);
        addStethoInterceptor(builder);

        Retrofit apiRetrofit = generateRetrofitBuilder(builder)
                .baseUrl(devPreference.getPairServerUrl())
                .build();

        return apiRetrofit.create(PairService.class);
    }

    private BlobService provideBlobService() {
        OkHttpClient.Builder builder = generateOkHttpClientBuilder();
        if (!TextUtils.isEmpty(devPreference.getPrivateServer())) {
            builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
            builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        }
        // The blob client uses the account server URL but adds only the blob header interceptor,
        // with no common, auth or 401 interceptors.
        addBlobHeaderInterceptor(builder);
        addStethoInterceptor(builder);

        Retrofit apiRetrofit = generateRetrofitBuilder(builder)
                .baseUrl(devPreference.getAccountServerUrl())
                .build();

        return apiRetrofit.create(BlobService.class);
    }

    /**
     * Unlike the other services, this one is built anew on every call and never cached, so each
     * caller can attach its own progress interceptor. Passing null leaves that interceptor out. No
     * header or auth interceptors are added.
     */
    public FileService provideFileService(ProgressInterceptor progressInterceptor) {
        OkHttpClient.Builder builder = generateOkHttpClientBuilder();
        if (progressInterceptor != null) {
            builder.addInterceptor(progressInterceptor);
        }
        if (!TextUtils.isEmpty(devPreference.getPrivateServer())) {
            builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
            builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        }
        Retrofit apiRetrofit = generateRetrofitBuilder(builder)
                .baseUrl(devPreference.getAccountServerUrl())
                .build();
        return apiRetrofit.create(FileService.class);
    }

    private WechatService provideWechatService() {
        OkHttpClient.Builder builder = generateOkHttpClientBuilder();
        addStethoInterceptor(builder);

        Retrofit apiRetrofit = generateRetrofitBuilder(builder)
                .baseUrl("https://api.weixin.qq.com/sns/oauth2/")
                .build();

        return apiRetrofit.create(WechatService.class);
    }

    private TicketService provideTicketService() {
        OkHttpClient.Builder builder = generateOkHttpClientBuilder();
        addStethoInterceptor(builder);

        Retrofit apiRetrofit = generateRetrofitBuilder(builder)
                .baseUrl("https://assets.vendor.example/backend-assets/pair/")
                .build();

        return apiRetrofit.create(TicketService.class);
    }

    private TranscriberService provideTranscriberService() {
        OkHttpClient.Builder builder = generateOkHttpClientBuilder();
        addStethoInterceptor(builder);

        Retrofit apiRetrofit = generateRetrofitBuilder(builder)
                .baseUrl("https://download.vendor.example/service_data/transcriber/langlist/")
                .build();

        return apiRetrofit.create(TranscriberService.class);
    }

    /**
     * The first call creates a pool that keeps up to 5 idle connections for 30 seconds each. Later
     * calls return that same pool, so all clients from this delegate share sockets.
     */
    ConnectionPool getConnectionPool() {
        if (connectionPool==null) {
            connectionPool = new ConnectionPool(5, 30, TimeUnit.SECONDS);
        }
        return connectionPool;
    }

    /**
     * Returns a fresh builder each time, so interceptors added for one service never reach
     * another; only the pool is shared.
     */
    OkHttpClient.Builder generateOkHttpClientBuilder() {
        return new OkHttpClient.Builder()
                .connectionPool(getConnectionPool())
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);
    }

    OkHttpClient.Builder addCommonHeadersInterceptor(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new CommonHeadersInterceptor());
    }

    OkHttpClient.Builder addVersionHeadersInterceptor(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new VersionHeadersInterceptor());
    }

    OkHttpClient.Builder addAuthHeaderInterceptor(OkHttpClient.Builder builder, Authenticator authenticator) {
        return builder.addNetworkInterceptor(new AuthHeaderInterceptor(authenticator));
    }

    OkHttpClient.Builder addUnauthorizedHeaderInterceptor(OkHttpClient.Builder builder,
                                                          Context context,
                                                          Authenticator authenticator,
                                                          Drone drone,
                                                          MeetingRoomRepository repository) {
        return builder.addNetworkInterceptor(new UnauthorizedInterceptor(context, authenticator, drone, repository));
    }

    OkHttpClient.Builder addCodeAuthHeaderInterceptor(OkHttpClient.Builder builder, Drone drone) {
        return builder.addNetworkInterceptor(new CodeAuthHeaderInterceptor(drone));
    }

    OkHttpClient.Builder addBlobHeaderInterceptor(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(new BlobHeaderInterceptor());
    }

    /**
     * Gson handles both request bodies and replies for every service built here.
     */
    Retrofit.Builder generateRetrofitBuilder(OkHttpClient.Builder builder) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build());
    }

    OkHttpClient.Builder addStethoInterceptor(OkHttpClient.Builder builder) {
        return builder;
    }
}
