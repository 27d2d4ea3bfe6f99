package app.logtarget;

import app.target.Cache;

import java.io.File;

/**
 * Checks a log target when a LogWriter takes it, and moves a full log file aside under the
 * target's backup names.
 */
public abstract class LogTargetUtil {

    /**
     * Rejects a target whose backup count is negative or that gives an empty backup name.
     */
    public static void register(Cache target) {
        // A count of 0 passes with no name checked; otherwise each index from 1 to the count must
        // give a non-blank name for "log".
        int maxCount = target.getMaxBackupCount();
        if (maxCount < 0) {
            throw new IllegalArgumentException("Max backup count should not be less than 0: " + maxCount);
        }
        for (int i = 1; i <= maxCount; i++) {
            String name = target.getBackupFileName("log", i);
            if (name == null || name.trim().length() == 0) {
                throw new IllegalArgumentException("Backup file name should not be empty, index " + i);
            }
        }
    }

    /**
     * Renames file to the newest backup name. Older copies each move one index up and the one at
     * the highest index is deleted; with no copies kept, the file itself is deleted.
     */
    public static void transfer(File file, Cache target) {
        String fileName = file.getName();
        String dir = file.getParent();
        int maxCount = target.getMaxBackupCount();
        if (maxCount == 0) {
            file.delete();
            return;
        }
        // The highest index is freed first, so the shifts below never rename onto an existing
        // file.
        File oldest = new File(dir, target.getBackupFileName(fileName, maxCount));
        if (oldest.exists()) {
            oldest.delete();
        }
        // Runs top down, so each copy moves into a name already emptied. With 3 copies: name 3 is
        // deleted, 2 moves to 3, 1 to 2, then the file to 1.
        for (int i = maxCount - 1; i > 0; i--) {
            File backup = new File(dir, target.getBackupFileName(fileName, i));
            if (backup.exists()) {
                backup.renameTo(new File(dir, target.getBackupFileName(fileName, i + 1)));
            }
        }
        file.renameTo(new File(dir, target.getBackupFileName(fileName, 1)));
    }
}
