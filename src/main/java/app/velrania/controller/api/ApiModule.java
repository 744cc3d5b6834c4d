/*
 * Dagger module that hands out the API services. A single ApiDelegate, scoped Singleton, backs
 * them all. The service providers are unscoped, so each injection asks that delegate for its
 * current service. After ApiDelegate.reinit, new injections get the rebuilt services, while
 * earlier ones keep the old ones.
 */
package app.velrania.controller.api;

import android.content.Context;

import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.util.DevPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApiModule {

    /**
     * Building the delegate constructs every cached client at once, because its constructor calls
     * reinit.
     */
    @Singleton
    @Provides
    public ApiDelegate provideApiDelegate(Authenticator authenticator,
                                          DevPreference devPreference,
                                          Context context,
                                          Drone drone,
                                          MeetingRoomRepository repository) {
        return new ApiDelegate(authenticator, devPreference, context, drone, repository);
    }

    @Provides
    public AccountService provideAccountService(ApiDelegate delegate) {
        return delegate.getAccountService();
    }

    @Provides
    public PairService providePairService(ApiDelegate delegate) {
        return delegate.getPairService();
    }

    @Provides
    public BlobService provideBlobService(ApiDelegate delegate) {
        return delegate.getBlobService();
    }

    @Provides
    public WechatService provideWechatService(ApiDelegate delegate) {
        return delegate.getWechatService();
    }

    @Provides
    public TicketService provideTicketService(ApiDelegate delegate) {
        return delegate.getTicketService();
    }

    @Provides
    public TranscriberService provideTranscriberService(ApiDelegate delegate) {
        return delegate.getTranscriberService();
    }
}
