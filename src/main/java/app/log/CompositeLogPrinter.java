/*
 * Fans each log call out to every printer given at construction, in argument order; with no
 * printers, println does nothing.
 */
package app.log;

public class CompositeLogPrinter implements LogPrinter {

    private LogPrinter[] printers;

    public CompositeLogPrinter(LogPrinter... printers) {
        this.printers = printers;
    }

    @Override
    public void println(int priority, String tag, String msg) {
        for (LogPrinter printer : printers) {
            printer.println(priority, tag, msg);
        }
    }
}
