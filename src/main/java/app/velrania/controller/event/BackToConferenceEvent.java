/*
 * Holds no fields; its class alone serves as the signal.
 */
package app.velrania.controller.event;

public class BackToConferenceEvent {
}
