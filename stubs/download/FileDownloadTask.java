// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package download;

import java.io.File;

public class FileDownloadTask {
    public FileDownloadTask(String uri, File destination, Object callback) {
    }

    public void execute(String... params) {
        throw new UnsupportedOperationException();
    }
}
