/*
 * Captures the Logger singleton's line separator once, at class initialization.
 */
package app.core;

public abstract class LineSeparators {
    public static String lineSeparator = Logger.getInstance().getLineSeparator();
}
