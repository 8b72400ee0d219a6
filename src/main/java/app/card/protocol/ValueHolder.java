/*
 * Mutable result holder: a value, a status starting at -1 and an empty message.
 */
package app.card.protocol;

public class ValueHolder<T> {
    public T value;
    public int status = -1;
    public String message = "";
}
