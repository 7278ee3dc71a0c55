package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps a folder within limits: the least recently used files go first, until {@link #accept} holds.
 */
public abstract class LruFileLimiter {

    public abstract boolean accept(File file, long totalSize, int totalNumber);

    public synchronized void touch(File file) {
        file.setLastModified(System.currentTimeMillis());
        File[] listed = file.getParentFile() == null ? null : file.getParentFile().listFiles(File::isFile);
        if (listed == null) {
            return;
        }
        List<File> files = new ArrayList<>(Arrays.asList(listed));
        Collections.sort(files, Comparator.comparingLong(File::lastModified));
        // The touched file is the most recent one even when the clock gives it an equal time.
        if (files.remove(file)) {
            files.add(file);
        }
        long totalSize = 0;
        for (File f : files) {
            totalSize += f.length();
        }
        int totalNumber = files.size();
        for (File f : files) {
            if (!accept(f, totalSize, totalNumber)) {
                long size = f.length();
                if (f.delete()) {
                    totalSize -= size;
                    totalNumber--;
                }
            }
        }
    }
}
