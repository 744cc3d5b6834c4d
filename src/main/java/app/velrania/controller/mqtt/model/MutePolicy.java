/*
 * Three independent audio mute flags, all false until set: mute everyone, start with audio muted,
 * and allow unmuting. The accessors use the get prefix rather than is, so callers write
 * getMutedAll.
 */
package app.velrania.controller.mqtt.model;

public class MutePolicy {

    private boolean mutedAll;
    private boolean startAudioMuted;
    private boolean allowAudioUnmuted;

    public boolean getMutedAll() {
        return mutedAll;
    }

    public void setMutedAll(boolean mutedAll) {
        this.mutedAll = mutedAll;
    }

    public boolean getStartAudioMuted() {
        return startAudioMuted;
    }

    public void setStartAudioMuted(boolean startAudioMuted) {
        this.startAudioMuted = startAudioMuted;
    }

    public boolean getAllowAudioUnmuted() {
        return allowAudioUnmuted;
    }

    public void setAllowAudioUnmuted(boolean allowAudioUnmuted) {
        this.allowAudioUnmuted = allowAudioUnmuted;
    }
}
