/*
 * Subscribes to the default EventBus for the ViewModel's lifetime, registering at construction and
 * unregistering in onCleared.
 */
package app.velrania.controller.core;

import androidx.lifecycle.ViewModel;

import org.greenrobot.eventbus.EventBus;

public abstract class EventBusViewModel extends ViewModel {

    public EventBusViewModel() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }
}
