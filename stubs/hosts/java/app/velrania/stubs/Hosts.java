package app.velrania.stubs;

import app.velrania.stubs.backend.Backend;
import app.velrania.stubs.broker.Broker;
import app.velrania.stubs.device.RoomDevice;

import java.util.UUID;

/**
 * Starts the stand-ins for the app's outside hosts on 127.0.0.1: the backend (HTTPS 1082), the MQTT broker
 * (tcp 1883, websocket 8083) and one room device. Started once per JVM; main() starts them and waits.
 */
public final class Hosts {
    /** The loopback address the stand-ins listen on; stubs/hosts/hosts maps the release hosts to it. */
    public static final String ADDRESS = System.getProperty("stubs.address", "127.0.0.1");
    private static Backend backend;
    private static Broker broker;
    private static RoomDevice device;

    private Hosts() {
    }

    public static synchronized void start() throws Exception {
        if (device != null) {
            return;
        }
        Backend newBackend = new Backend(1082);
        newBackend.start();
        Broker newBroker = new Broker(1883, 8083);
        newBroker.start();
        newBackend.setBroker(ADDRESS, newBroker.tcpPort(), newBroker.websocketPort());
        RoomDevice newDevice = new RoomDevice(newBackend, "tcp://" + ADDRESS + ":" + newBroker.tcpPort(),
                UUID.randomUUID().toString());
        newDevice.start();
        backend = newBackend;
        broker = newBroker;
        device = newDevice;
    }

    public static Backend backend() {
        return backend;
    }

    public static Broker broker() {
        return broker;
    }

    public static RoomDevice device() {
        return device;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend https://" + ADDRESS + ":" + backend.port() + "/application/v1/, broker tcp "
                + broker.tcpPort() + " ws " + broker.websocketPort() + ", room device " + device.endpointId());
        Thread.currentThread().join();
    }
}
