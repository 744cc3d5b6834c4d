/*
 * Has no fields or methods; the class itself is the whole message.
 */
package app.velrania.controller.event;

public class EndpointDisconnectedEvent {
}
