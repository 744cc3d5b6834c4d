/*
 * Carries a broker host name and its per-protocol ports as returned by the server, with the ports
 * held in a nested object.
 */
package app.velrania.controller.api.response;

import com.google.gson.annotations.SerializedName;

public class GetBrokerResponse {
    @SerializedName(value = "broker_address")
    private String brokerAddress;
    private Ports ports;

    public String getBrokerAddress() {
        return brokerAddress;
    }

    public Ports getPorts() {
        return ports;
    }

    /**
     * The boxed Integer fields stay null when a port key is missing, so callers can tell an absent
     * protocol from port 0.
     */
    public static class Ports {
        private Integer tcp;
        private Integer ws;
        private Integer wss;
        private Integer ssl;

        public Integer getTcp() {
            return tcp;
        }

        public Integer getWs() {
            return ws;
        }

        public Integer getWss() {
            return wss;
        }

        public Integer getSsl() {
            return ssl;
        }
    }
}
