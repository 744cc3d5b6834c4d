/*
 * Stores two role flags, host and co-host, each with its own getter and setter; both start false.
 */
package app.velrania.controller.mqtt.model;

public class BreakoutRoomCache {

    private boolean isHost;
    private boolean isCoHost;

    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public boolean isCoHost() {
        return isCoHost;
    }

    public void setCoHost(boolean coHost) {
        isCoHost = coHost;
    }
}
