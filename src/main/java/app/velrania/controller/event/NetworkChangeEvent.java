/*
 * Carries only a connected flag; it has the same shape as MqttConnectionChangeEvent but is a
 * distinct type.
 */
package app.velrania.controller.event;

public class NetworkChangeEvent {
    private final boolean connected;

    public NetworkChangeEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
