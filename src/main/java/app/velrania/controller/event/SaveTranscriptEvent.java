/*
 * Holds no data; the explicit no-argument constructor is its only declared member.
 */
package app.velrania.controller.event;

public class SaveTranscriptEvent {

    public SaveTranscriptEvent() {
    }
}
