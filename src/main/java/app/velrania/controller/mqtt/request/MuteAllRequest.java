/*
 * Carries a mute-all command, with MUTE_ALL passed to the superclass by the constructor, holding
 * two MuteTransition values: one for the start-audio-muted setting and one for allowing audio
 * unmute.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;
import app.velrania.controller.mqtt.MuteTransition;

public class MuteAllRequest extends EMQXRequest {
    /**
     * Both transitions stay null until set, and the class neither checks nor combines them, so a
     * caller may set either one alone.
     */
    private MuteTransition startAudioMutedTransition;
    private MuteTransition allowAudioUnmutedTransition;

    public MuteAllRequest() {
        super(EventType.MUTE_ALL);
    }

    public MuteTransition getStartAudioMutedTransition() {
        return startAudioMutedTransition;
    }

    public void setStartAudioMutedTransition(MuteTransition startAudioMutedTransition) {
        this.startAudioMutedTransition = startAudioMutedTransition;
    }

    public MuteTransition getAllowAudioUnmutedTransition() {
        return allowAudioUnmutedTransition;
    }

    public void setAllowAudioUnmutedTransition(MuteTransition allowAudioUnmutedTransition) {
        this.allowAudioUnmutedTransition = allowAudioUnmutedTransition;
    }
}
