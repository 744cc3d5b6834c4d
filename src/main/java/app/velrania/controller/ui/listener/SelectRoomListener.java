/*
 * A single callback that receives a selected breakout room model.
 */
package app.velrania.controller.ui.listener;

import app.velrania.controller.mqtt.model.BreakoutRoomSingleModel;

public interface SelectRoomListener {
    void onSelect(BreakoutRoomSingleModel room);
}
