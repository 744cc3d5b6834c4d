/*
 * Holds a list of allowed recording id strings for a request typed SET_RECORDING_POLICY.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

import java.util.List;

public class SetRecordingPolicyRequest extends EMQXRequest {
    private List<String> allowedRecordingIds;

    public SetRecordingPolicyRequest() {
        super(EventType.SET_RECORDING_POLICY);
    }

    public List<String> getAllowedRecordingIds() {
        return allowedRecordingIds;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and a null list is stored as given.
     */
    public void setAllowedRecordingIds(List<String> allowedRecordingIds) {
        this.allowedRecordingIds = allowedRecordingIds;
    }
}
