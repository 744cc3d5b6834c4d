/*
 * Has no fields or methods; only the class identity carries meaning.
 */
package app.velrania.controller.event;

public class PingEvent {
}
