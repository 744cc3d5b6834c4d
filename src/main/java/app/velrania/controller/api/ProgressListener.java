/*
 * Receives the cumulative bytes read, the body's length, and whether reading has ended.
 */
package app.velrania.controller.api;

public interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
