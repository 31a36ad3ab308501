// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package barcode;

import java.util.HashMap;

public class CharacterSetECI {
    public static HashMap VALUE_TO_ECI;
}
