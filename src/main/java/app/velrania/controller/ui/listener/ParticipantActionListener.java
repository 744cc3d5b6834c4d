/*
 * Declares the callbacks for actions on one meeting participant. ParticipantSection implements
 * them by forwarding each call to its ParticipantViewModel, and it hands that implementation to
 * the participant dialog it opens.
 */
package app.velrania.controller.ui.listener;

import app.velrania.controller.mqtt.model.Participant;

public interface ParticipantActionListener {
    void onMuteAudio(Participant participant);

    void onMuteVideo(Participant participant);

    /**
     * The unmute, raise-hand and rename callbacks take no participant, and their implementation
     * calls view-model methods that take no id.
     */
    void onUnmuteAudio();

    void onUnmuteVideo();

    void onRaiseHand();

    void onLowerHand(Participant participant);

    void onAssignHost(Participant participant);

    void onReclaimHost(Participant participant);

    void onMakeCohost(Participant participant);

    void onWithdrawCohost(Participant participant);

    void onAllowRecording(Participant participant);

    void onDisallowRecording(Participant participant);

    void onSpotlight(Participant participant, boolean spotlightOnly);

    void onRemoveSpotlight(Participant participant);

    void onReplaceSpotlight(Participant participant, boolean spotlightOnly);

    void onRemove(Participant participant);

    void onRename(String fullName);
}
