/*
 * Holds two mute-on-start flags, one for audio and one for video, each false until its setter is
 * called. Both are primitive booleans, so they are never null.
 */
package app.velrania.controller.data;

public class Entitlement {
    private boolean startAudioMutedPolicy;
    private boolean startVideoMutedPolicy;
    
    public boolean isStartAudioMutedPolicy() {
        return startAudioMutedPolicy;
    }
    
    public void setStartAudioMutedPolicy(boolean startAudioMutedPolicy) {
        this.startAudioMutedPolicy = startAudioMutedPolicy;
    }
    
    public boolean isStartVideoMutedPolicy() {
        return startVideoMutedPolicy;
    }
    
    public void setStartVideoMutedPolicy(boolean startVideoMutedPolicy) {
        this.startVideoMutedPolicy = startVideoMutedPolicy;
    }
}
