package app.logtarget;

import app.target.Cache;
import app.target.LogTarget;

import java.io.File;

/**
 * Lets a plain LogTarget serve where a {@link Cache} is needed: its rule decides when to hand
 * over, and one copy is kept as the file's name plus ".bak".
 */
public class LogTargetWrapper implements Cache {
    private final LogTarget target;

    public LogTargetWrapper(LogTarget target) {
        this.target = target;
    }

    @Override
    public boolean needsRotation(File file) {
        return target.needsRotation(file);
    }

    @Override
    public int getMaxBackupCount() {
        return 1;
    }

    @Override
    public String getBackupFileName(String fileName, int index) {
        // The index plays no part: with one copy kept, only index 1 is asked, so "app.log" always
        // becomes "app.log.bak".
        return fileName + ".bak";
    }
}
