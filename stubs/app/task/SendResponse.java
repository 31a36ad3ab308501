// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.task;

import java.net.URL;

public class SendResponse {
    public SendResponse(int code, URL redirect, long nextRequestWaitMillis) {
    }
}
