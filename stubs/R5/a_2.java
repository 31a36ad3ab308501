// The colour picker library's wheel renderer (merged under this name); the replacement picker
// draws its own swatch grid, so a renderer carries nothing.
package R5;

public interface a_2 {
}
