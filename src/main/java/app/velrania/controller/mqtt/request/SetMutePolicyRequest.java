/*
 * Holds three boolean flags, mutedAll, startAudioMuted and allowAudioUnmuted, for a request whose
 * event type is SET_MUTE_POLICY.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class SetMutePolicyRequest extends EMQXRequest {
    /**
     * All three are primitives, so each reads false until its own setter runs, and nothing here
     * checks how the three flags combine.
     */
    private boolean mutedAll;
    private boolean startAudioMuted;
    private boolean allowAudioUnmuted;

    public SetMutePolicyRequest() {
        super(EventType.SET_MUTE_POLICY);
    }

    public boolean isMutedAll() {
        return mutedAll;
    }

    public void setMutedAll(boolean mutedAll) {
        this.mutedAll = mutedAll;
    }

    public boolean isStartAudioMuted() {
        return startAudioMuted;
    }

    public void setStartAudioMuted(boolean startAudioMuted) {
        this.startAudioMuted = startAudioMuted;
    }

    public boolean isAllowAudioUnmuted() {
        return allowAudioUnmuted;
    }

    public void setAllowAudioUnmuted(boolean allowAudioUnmuted) {
        this.allowAudioUnmuted = allowAudioUnmuted;
    }
}
