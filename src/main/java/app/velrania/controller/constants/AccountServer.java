/*
 * Named server endpoints: fixed Release, RC, Daily and Daily2 entries, plus a Custom entry that
 * starts with the Release URL. Each entry pairs a display name with a base URL ending in a slash,
 * so relative paths append after v1/.
 */
package app.velrania.controller.constants;

public class AccountServer {
    public static final AccountServer AccountServerRelease =
            new AccountServer("Release", "https://api.vendor.example/application/v1/");
    public static final AccountServer AccountServerRC =
            new AccountServer("RC", "https://rc-api.vendor.example/application/v1/");
    public static final AccountServer AccountServerDaily =
            new AccountServer("Daily", "https://daily-api.vendor.example/application/v1/");
    public static final AccountServer AccountServerDaily2 =
            new AccountServer("Daily2", "https://daily2-api.vendor.example/application/v1/");
    /**
     * Declared after Release so that static initialization has already set AccountServerRelease;
     * placed above it, getUrl() would throw a NullPointerException. Custom has the same URL as
     * Release but is a distinct instance with its own name.
     */
    public static final AccountServer AccountServerCustom =
            new AccountServer("Custom", AccountServerRelease.getUrl());

    private final String name;
    private final String url;

    public AccountServer(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
