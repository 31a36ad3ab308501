// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package model;

import java.util.Map;

public class Model {
    public static Map<String, String> keyMapping;

    public Model(Map<String, Tensor> weights) {
    }
}
