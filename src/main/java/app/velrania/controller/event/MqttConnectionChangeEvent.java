/*
 * Carries one boolean, connected, fixed at construction and read through isConnected.
 */
package app.velrania.controller.event;

public class MqttConnectionChangeEvent {
    private final boolean connected;

    public MqttConnectionChangeEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
