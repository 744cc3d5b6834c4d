/*
 * Carries no data; its class alone tells receivers what happened.
 */
package app.velrania.controller.event;

public class UserTouchEvent {
    public UserTouchEvent() {
    }
}
