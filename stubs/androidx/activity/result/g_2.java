// Working replacement for AndroidX's visual media pick request, which this AndroidX version
// lacks: the request carries nothing, and N_2 picks an image or a video.
package androidx.activity.result;

public class g_2 {
}
