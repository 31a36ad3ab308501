/*
 * Single-method callback that hands a File to the caller for handling.
 */
package app.classify;

import java.io.File;

public interface FileCallback {
    void accept(File f);
}
