/*
 * Interface with no methods, provided to Dagger by ApiModule_ProvideWechatServiceFactory.
 */
package app.velrania.controller.api;

public interface WechatService {
}
