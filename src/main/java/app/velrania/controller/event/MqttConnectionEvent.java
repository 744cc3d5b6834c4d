/*
 * Carries a single success flag, set once and read with isSuccess.
 */
package app.velrania.controller.event;

public class MqttConnectionEvent {
    private final boolean success;

    public MqttConnectionEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
