/*
 * Parameterless callback that ConnectionGuard runs; it can be written as a lambda or a method
 * reference.
 */
package device.command;

public interface Action {
    void call();
}
