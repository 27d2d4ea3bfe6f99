package timer;

import app.core.LineSeparators;

/**
 * Prints a call stack one frame per line: the first frame under a leading corner, the others
 * under a bar, the last under a closing corner. An empty stack prints nothing.
 */
public class DefaultTimer implements Timer {

    @Override
    public String format(StackTraceElement[] stackTrace) {
        StringBuilder sb = new StringBuilder();
        int count = stackTrace.length;
        // A single frame gets a plain dash, with no corners. With no frames the loop does not run
        // and the result is empty.
        if (count == 1) {
            return "\t─ " + stackTrace[0];
        }
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                sb.append("\t┌ ");
            } else if (i == count - 1) {
                // The separator goes before each frame after the first, so the text never ends in
                // a line break.
                sb.append(LineSeparators.lineSeparator).append("\t└ ");
            } else {
                sb.append(LineSeparators.lineSeparator).append("\t├ ");
            }
            sb.append(stackTrace[i]);
        }
        return sb.toString();
    }
}
