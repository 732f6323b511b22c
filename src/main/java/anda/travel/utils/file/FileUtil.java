/*
 * Writes UTF-8 text to a path, creating missing parent folders, and deletes files. Both methods
 * report the outcome as a boolean instead of throwing IO errors.
 */
package anda.travel.utils.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Text files on disk.
 */
public class FileUtil {
    /** Writes the text (making the folders), true when it was written. */
    public static boolean write(String path, String content) {
        File file = new File(path);
        File dir = file.getParentFile();
        // Returns false when the parent folder is missing and can't be made. An existing folder,
        // or a bare file name with no parent, goes straight to writing.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The file is overwritten, not appended to; try-with-resources closes the stream on
        // success and on failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean delete(String path) {
        return new File(path).delete();
    }
}
