/*
 * Mutable process-wide token, empty until some code assigns it.
 */
package app.network;

public abstract class AuthConstants {
    public static String authToken = "";
}
