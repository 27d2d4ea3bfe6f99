package reader;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Prints a throwable as its full stack trace, causes included, the way printStackTrace does.
 */
public class DefaultReader implements Reader {

    @Override
    public String format(Throwable throwable) {
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter(out);
        throwable.printStackTrace(writer);
        // The flush moves everything the PrintWriter buffered into the StringWriter before it is
        // read.
        writer.flush();
        return out.toString();
    }
}
