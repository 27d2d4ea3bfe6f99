/*
 * Formats a Thread as "Thread: " followed by its name, for example "Thread: main".
 */
package app.thread;

public class ThreadDescriber implements ThreadDescriberContract {
    @Override
    public String format(Object o) {
        // Any argument that is not a Thread throws ClassCastException here.
        return describe((Thread) o);
    }

    public String describe(Thread thread) {
        return "Thread: " + thread.getName();
    }
}
