/*
 * Stores developer and server settings under fixed keys in a Preference store and derives the
 * endpoints built from them. Booleans and strings pass straight through. The account and pair
 * servers are saved as Gson JSON of AccountServer and rebuilt on read, falling back to the release
 * server when nothing is stored. getEnv, getAccountServerUrl and getPairServerUrl branch on the
 * developer flag: with it on they use the stored server objects, and with it off the two URL
 * methods build a URL from the private server and port.
 */
package app.velrania.controller.util;

import android.text.TextUtils;

import app.velrania.controller.constants.AccountServer;

import com.google.gson.Gson;

public class DevPreference {
    private Preference preference;
    /**
     * Shared by both server setters and getters, so JSON written here is parsed back by the same
     * instance.
     */
    private Gson gson = new Gson();

    /**
     * Key names under which each value is persisted; renaming one leaves values saved under the
     * old name unread.
     */
    static class Constants {
        private static final String PREF_DEV_ENABLE = "PREF_DEV_ENABLE";
        private static final String PREF_PRIVATE_SERVER = "PREF_PRIVATE_SERVER";
        private static final String PREF_PRIVATE_PORT = "PREF_PRIVATE_PORT";

        private static final String PREF_ACCOUNT_SERVER = "PREF_ACCOUNT_SERVER";

        private static final String PREF_CUSTOM_SERVER_ENABLE = "PREF_CUSTOM_SERVER_ENABLE";
        private static final String PREF_CUSTOM_SERVER = "PREF_CUSTOM_SERVER";
        private static final String PREF_USER_REGION_ENABLE = "PREF_USER_REGION_ENABLE";
        private static final String PREF_USER_REGION = "PREF_USER_REGION";
        private static final String PREF_SIP = "PREF_SIP";
        private static final String PREF_PAIR_SERVER = "PREF_PAIR_SERVER";
    }

    public DevPreference(Preference preference) {
        this.preference = preference;
    }

    public void setDevEnable(boolean enable) {
        preference.setBoolean(Constants.PREF_DEV_ENABLE, enable);
    }

    public boolean getDevEnable() {
        return preference.getBoolean(Constants.PREF_DEV_ENABLE);
    }

    public void setPrivateServer(String server) {
        preference.setString(Constants.PREF_PRIVATE_SERVER, server);
    }

    public String getPrivateServer() {
        return preference.getString(Constants.PREF_PRIVATE_SERVER);
    }

    public void setPrivatePort(String port) {
        preference.setString(Constants.PREF_PRIVATE_PORT, port);
    }

    public String getPrivatePort() {
        return preference.getString(Constants.PREF_PRIVATE_PORT);
    }

    /**
     * Maps the selected account server URL to an environment label by exact string match against
     * four fixed URLs. With the developer flag off, or with a URL that matches none of them, the
     * result stays release; a dev-enabled build pointed at the rc URL yields rc.
     */
    public String getEnv() {
        String env = "release";
        if (getDevEnable()) {
            String url = getAccountServer().getUrl();
            if (url.equals("https://api.vendor.example/application/v1/")) {
                env = "release";
            } else if (url.equals("https://rc-api.vendor.example/application/v1/")) {
                env = "rc";
            } else if (url.equals("https://daily-api.vendor.example/application/v1/")) {
                env = "daily";
            } else if (url.equals("https://daily2-api.vendor.example/application/v1/")) {
                env = "daily2";
            }
        }
        return env;
    }

    /**
     * With the developer flag on, returns the stored account server URL, or the release one when
     * none is stored; otherwise builds it from the private server settings.
     */
    public String getAccountServerUrl() {
        if (getDevEnable()) {
            return getAccountServer().getUrl();
        } else {

            String server = getPrivateServer();
            String port = getPrivatePort();
            // A blank port falls back to 1082, so server box with no stored port puts host box and
            // port 1082 into the https template.
            if (TextUtils.isEmpty(port)) {
                port = "1082";
            }
            // With no private server, the release URL is returned and any stored port is ignored.
            if (TextUtils.isEmpty(server)) {
                return AccountServer.AccountServerRelease.getUrl();
            }
            String url = String.format("https://%s:%s/application/v1/", server, port);
            return url;
        }
    }

    /**
     * The non-developer branch matches getAccountServerUrl, so with the flag off both methods
     * return the same URL; only the developer branch reads the separately stored pair server.
     */
    public String getPairServerUrl() {
        if (getDevEnable()) {
            return getPairServer().getUrl();
        } else {

            String server = getPrivateServer();
            String port = getPrivatePort();
            if (TextUtils.isEmpty(port)) {
                port = "1082";
            }
            if (TextUtils.isEmpty(server)) {
                return AccountServer.AccountServerRelease.getUrl();
            }
            String url = String.format("https://%s:%s/application/v1/", server, port);
            return url;
        }
    }

    /**
     * Serialized to JSON so the whole server object fits in one string preference.
     */
    public void setAccountServer(AccountServer server) {
        preference.setString(Constants.PREF_ACCOUNT_SERVER, gson.toJson(server));
    }

    public AccountServer getAccountServer() {
        String json = preference.getString(Constants.PREF_ACCOUNT_SERVER);
        // A null or empty value yields the release server rather than null.
        if (TextUtils.isEmpty(json)) {
            return AccountServer.AccountServerRelease;
        }
        AccountServer server = gson.fromJson(json, AccountServer.class);
        return server;
    }

    public void setCustomServerEnable(boolean enable) {
        preference.setBoolean(Constants.PREF_CUSTOM_SERVER_ENABLE, enable);
    }

    public boolean getCustomServerEnable() {
        return preference.getBoolean(Constants.PREF_CUSTOM_SERVER_ENABLE);
    }

    public void setCustomServer(String server) {
        preference.setString(Constants.PREF_CUSTOM_SERVER, server);
    }

    public String getCustomServer() {
        return preference.getString(Constants.PREF_CUSTOM_SERVER);
    }

    public void setUserRegionEnable(boolean enable) {
        preference.setBoolean(Constants.PREF_USER_REGION_ENABLE, enable);
    }

    public boolean getUserRegionEnable() {
        return preference.getBoolean(Constants.PREF_USER_REGION_ENABLE);
    }

    public void setUserRegion(String server) {
        preference.setString(Constants.PREF_USER_REGION, server);
    }

    public String getUserRegion() {
        return preference.getString(Constants.PREF_USER_REGION);
    }

    public void setSip(String server) {
        preference.setString(Constants.PREF_SIP, server);
    }

    public String getSip() {
        return preference.getString(Constants.PREF_SIP);
    }

    /**
     * Saved in the same JSON form as the account server and read back by getPairServer.
     */
    public void setPairServer(AccountServer server) {
        preference.setString(Constants.PREF_PAIR_SERVER, gson.toJson(server));
    }

    public AccountServer getPairServer() {
        String json = preference.getString(Constants.PREF_PAIR_SERVER);
        if (TextUtils.isEmpty(json)) {
            return AccountServer.AccountServerRelease;
        }
        AccountServer server = gson.fromJson(json, AccountServer.class);
        return server;
    }
}
