package app.files;

import java.io.File;

/** Whether a picked file is unusable: missing, not a plain file, or unreadable. */
public final class FileUriChecker {
    public final boolean invalid;

    public FileUriChecker(String path) {
        File file = new File(path);
        this.invalid = !file.isFile() || !file.canRead();
    }
}
