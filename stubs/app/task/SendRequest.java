// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.task;

import java.net.URL;

public class SendRequest {
    public URL url;
    public String apiKey;
    public Object body;
}
