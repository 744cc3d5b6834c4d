/*
 * Like PingEvent, an empty class whose type is the whole message.
 */
package app.velrania.controller.event;

public class PongEvent {
}
