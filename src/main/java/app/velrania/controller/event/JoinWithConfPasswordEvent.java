/*
 * Carries a JoinWithConfPassword response as a single object; the constructor stores the given
 * reference directly, and getJoinWithConfPassword returns that same reference.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.JoinWithConfPassword;

public class JoinWithConfPasswordEvent {
    private final JoinWithConfPassword joinWithConfPassword;

    public JoinWithConfPasswordEvent(JoinWithConfPassword joinWithConfPassword) {
        this.joinWithConfPassword = joinWithConfPassword;
    }

    public JoinWithConfPassword getJoinWithConfPassword() {
        return joinWithConfPassword;
    }
}
