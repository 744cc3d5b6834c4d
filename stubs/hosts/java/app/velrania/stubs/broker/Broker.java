package app.velrania.stubs.broker;

import app.velrania.stubs.Hosts;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.util.Properties;

/**
 * Stand-in for the MQTT broker between the app and the room device: an in-process moquette broker on
 * 127.0.0.1 with a TCP port and a websocket port (path /mqtt), anonymous clients, no persistence and no
 * telemetry.
 */
public class Broker {
    private final int tcpPort;
    private final int websocketPort;
    private Server server;

    public Broker(int tcpPort, int websocketPort) {
        this.tcpPort = tcpPort;
        this.websocketPort = websocketPort;
    }

    public Broker() {
        this(1883, 8083);
    }

    public int tcpPort() {
        return tcpPort;
    }

    public int websocketPort() {
        return websocketPort;
    }

    public void start() throws IOException {
        Properties properties = new Properties();
        properties.setProperty("host", Hosts.ADDRESS);
        properties.setProperty("port", String.valueOf(tcpPort));
        properties.setProperty("websocket_port", String.valueOf(websocketPort));
        properties.setProperty("websocket_path", "/mqtt");
        properties.setProperty("allow_anonymous", "true");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("telemetry_enabled", "false");
        properties.setProperty("netty.mqtt.message_size", String.valueOf(1024 * 1024));
        server = new Server();
        server.startServer(new MemoryConfig(properties));
    }

    public void stop() {
        if (server != null) {
            server.stopServer();
            server = null;
        }
    }
}
