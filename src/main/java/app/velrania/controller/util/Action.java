/*
 * An abstract single-method callback that receives one value of type T.
 */
package app.velrania.controller.util;

public abstract class Action<T> {
    public abstract void call(T data);
}
