/*
 * Lifecycle contract for services that ApplicationDelegate starts only when shouldStart returns
 * true.
 */
package app.velrania.controller.core;

public interface Component {
    void start();

    void stop();

    boolean shouldStart();
}
