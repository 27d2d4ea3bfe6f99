/*
 * Provides a concrete Handler2 that adds no members of its own.
 */
package app.contract;

public class DefaultHandler implements Handler2 {
}
