// Stands for two merged library classes: the colour picker dialog's parts (b the picker view, c
// the lightness slider, i the alpha slider), and an app-set-ID client whose c() no job reaches
// (only declared).
package t3;

public class f_2 {
    public Object b;
    public Object c;
    public Object i;

    public f_2() {
    }

    public f_2(int kind) {
    }

    public Object c() {
        throw new UnsupportedOperationException();
    }
}
