// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package I1;

import org.json.JSONObject;

public class A_2 {
    public Error c;
    public JSONObject b;

    public static class Error {
        public String a() {
            throw new UnsupportedOperationException();
        }
    }
}
