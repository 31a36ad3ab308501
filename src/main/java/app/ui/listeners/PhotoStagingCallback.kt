/*
 * Handles one response in a batch of photo staging calls. It writes the returned URI into the
 * shared array at its index, or stores any failure at the same index in the stager's errors, then
 * releases the latch.
 */
package app.ui.listeners

import java.util.concurrent.CountDownLatch

/** Stores the staged photo URI, or the failure, at index [i] and then releases [latch]. */
class PhotoStagingCallback(
    val uris: Array<String>,
    val i: Int,
    val stager: PhotoStager,
    val latch: CountDownLatch
) : I1.t_2 {
    override fun a(response: I1.A_2) {
        try {
            val error = response.c
            if (error != null) {
                throw I1.k(response, error.a() ?: "Error staging photo.")
            } else {
                val data = response.b
                if (data == null) {
                    throw I1.j("Error staging photo.")
                }
                val uri = data.optString("uri")
                // A missing or empty "uri" counts as a failure.
                if (!uri.isNullOrEmpty()) {
                    uris[i] = uri
                } else {
                    throw I1.j("Error staging photo.")
                }
            }
        } catch (e: Exception) {
            (stager.errors as Array<Exception?>)[i] = e
        }
        // The countdown sits outside the try block, so a waiting thread is released whether
        // staging succeeded or failed.
        latch.countDown()
    }
}
