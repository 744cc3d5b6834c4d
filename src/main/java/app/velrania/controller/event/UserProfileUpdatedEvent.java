/*
 * Event that carries the Account whose profile changed, set once in the constructor.
 */
package app.velrania.controller.event;

import app.velrania.controller.data.Account;

public class UserProfileUpdatedEvent {
    private final Account account;

    public UserProfileUpdatedEvent(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }
}
