/*
 * Wraps a NetworkStats response in a final field; the getter returns the constructor's reference
 * unchanged.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.NetworkStats;

public class NetworkStatsEvent {
    private final NetworkStats networkStats;

    public NetworkStatsEvent(NetworkStats networkStats) {
        this.networkStats = networkStats;
    }

    public NetworkStats getNetworkStats() {
        return networkStats;
    }
}
