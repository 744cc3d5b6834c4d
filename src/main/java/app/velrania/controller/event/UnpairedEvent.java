/*
 * Carries no data; receivers can act only on its type and its arrival.
 */
package app.velrania.controller.event;

public class UnpairedEvent {
    public UnpairedEvent() {
    }
}
