// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package barcode;

import java.util.HashMap;

public class CharacterSetECI {
    public static HashMap VALUE_TO_ECI;
}
