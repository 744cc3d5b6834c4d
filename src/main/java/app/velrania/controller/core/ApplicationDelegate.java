/*
 * Starts the three core components (Authenticator, MeetingRoomRepository, Drone) once, in that
 * order, and tells registered listeners on the main thread.
 */
package app.velrania.controller.core;

import android.os.Handler;
import android.os.Looper;

import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.mqtt.Drone;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApplicationDelegate {
    private final List<Component> components = new ArrayList<>();
    /**
     * Copy-on-write, so listeners can register or unregister while the main-thread loop iterates.
     */
    private final List<DelegateLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    public ApplicationDelegate(Authenticator authenticator, MeetingRoomRepository meetingRoomRepository, Drone drone) {
        components.add(authenticator);
        components.add(meetingRoomRepository);
        components.add(drone);
    }

    public synchronized void create() {
        // create() may run repeatedly. Only the first call starts components, but every call
        // notifies listeners again.
        if (!running) {
            for (Component component : components) {
                // A component that declines through shouldStart is skipped and is not retried,
                // because running becomes true anyway.
                if (component.shouldStart()) {
                    component.start();
                }
            }
            running = true;
        }
        // Posted to the main looper, so listeners run after create() returns, even when create()
        // runs on another thread.
        handler.post(() -> {
            for (DelegateLifecycleListener listener : listeners) {
                listener.onDelegateCreated();
            }
        });
    }

    public boolean isRunning() {
        return running;
    }

    public void registerLifecycleListener(DelegateLifecycleListener listener) {
        // Skips a listener already equal to a registered one, so each is notified once per
        // create().
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterLifecycleListener(DelegateLifecycleListener listener) {
        listeners.remove(listener);
    }

    public interface DelegateLifecycleListener {
        void onDelegateCreated();

        void onDelegateDestroyed();
    }
}
