/*
 * Declares a single-method test that decides whether a given file path is accepted.
 */
package filefilter;

import java.io.File;

public interface FileFilter {
    boolean accept(File pathname);
}
