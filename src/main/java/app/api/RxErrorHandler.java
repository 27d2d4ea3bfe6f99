/*
 * Installs a process-wide RxJava handler for errors that cannot reach a subscriber. It unwraps
 * UndeliverableException, drops I/O and interruption errors, passes NullPointerException,
 * IllegalArgumentException and IllegalStateException to the current thread's uncaught-exception
 * handler, and logs the rest.
 */
package app.api;

import logging.Logger;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;

public abstract class RxErrorHandler {

    public static void installErrorHandler() {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new io.reactivex.functions.Consumer() {
            public void handleError(Throwable ex) {
                if (ex instanceof UndeliverableException) {
                    // RxJava wraps errors that arrive after disposal in UndeliverableException;
                    // its cause is the failure to classify.
                    ex = ex.getCause();
                }
                if (ex instanceof IOException) {
                    return;
                }
                if (ex instanceof InterruptedException) {
                    return;
                }
                if ((ex instanceof NullPointerException) || (ex instanceof IllegalArgumentException)) {
                    // Treated as programming errors, so they are raised through the thread's
                    // uncaught-exception handler instead of being swallowed.
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
                    return;
                }
                if (ex instanceof IllegalStateException) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
                    return;
                }
                Logger.log("Undeliverable exception: " + ex.toString());
            }

            @Override
            public void accept(Object o) {
                handleError((Throwable) o);
            }
        });
    }
}
