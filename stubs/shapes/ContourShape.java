// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package shapes;

import org.opencv.core.MatOfPoint;

public class ContourShape extends MatOfPoint {
}
