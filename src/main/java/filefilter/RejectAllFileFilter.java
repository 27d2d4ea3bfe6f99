/*
 * A FileFilter that returns false for every path, so no file passes.
 */
package filefilter;

import java.io.File;

public class RejectAllFileFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        return false;
    }
}
