/*
 * Four authentication states, each carrying a fixed integer from 0 to 3 that equals its position
 * in the declaration.
 */
package app.velrania.controller.authenticator;

public enum AuthStatus {
    NONE(0),
    CREATE_PROFILE(1),
    LOGGED_IN(2),
    PAIRED(3);

    private int value;

    AuthStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
