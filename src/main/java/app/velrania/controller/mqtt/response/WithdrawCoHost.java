/*
 * Response with no fields of its own: the WITHDRAW_CO_HOST event type set in the constructor is
 * its whole content.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class WithdrawCoHost extends EMQXResponse {

    public WithdrawCoHost() {
        super(EventType.WITHDRAW_CO_HOST);
    }
}
