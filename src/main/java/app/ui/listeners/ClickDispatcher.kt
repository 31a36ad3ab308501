package app.ui.listeners

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import app.documentlist.PdfListAdapter
import app.editor.options.AppDialog
import app.recent.AppSettings
import app.room.AnalyticsLogger
import com.facebook.login.DeviceAuthDialog
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySearch
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySelectDocument
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityTextToPDF
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityWebToPDF
import com.wxiwei.office.officereader.AppActivity2
import com.wxiwei.office.system.dialog.ColorPickerDialog

/** Click listener that runs the action selected by [caseId] on [target]. */
class ClickDispatcher(val caseId: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each branch casts target to the type its caseId expects, so a mismatched pair throws
        // ClassCastException; every other caseId dismisses target as an AppDialog.
        when (caseId) {
            0 -> {
                val dialog = target as CancelableDialog
                dialog.cancel()
            }
            1 -> {
                val picker = target as com.google.android.material.datepicker.n_2
                picker.a0()
                // Control is not expected to continue past the call above.
                throw NullPointerException()
            }
            2 -> {
                // Completes a pending update, or reports an error when no service connection exists.
                val updateManager = (target as AnalyticsLogger).updateManager as o4.d_2?
                if (updateManager != null) {
                    val packageName: String = updateManager.c.packageName
                    val service = updateManager.a
                    val connection = service.a
                    if (connection == null) {
                        // The same code -9 goes to the log line and to A3.Z3_2.d, so keep the two
                        // in step.
                        val errorArgs = arrayOf<Any?>(-9)
                        // Priority 6 is Log.ERROR, so the message is formatted only when error
                        // logging is enabled for the PlayCore tag.
                        if (Log.isLoggable("PlayCore", 6)) {
                            app.listeners.J_2.y(o4.i_2.e.b as String, "onError(%d)", errorArgs)
                        }
                        A3.Z3_2.d(f3.k(-9))
                    } else {
                        val updateArgs = arrayOf<Any?>(packageName)
                        o4.i_2.e.x("completeUpdate(%s)", updateArgs)
                        val taskCompletionSource = J3.k<Any?>()
                        // Both wrappers share one completion source; the inner one carries the
                        // package name and is posted inside the outer one through connection.a().
                        val updateTask = o4.e_2(service, taskCompletionSource, taskCompletionSource, packageName, 1)
                        connection.a().post(o4.e_2(connection, taskCompletionSource, taskCompletionSource, updateTask, 2))
                    }
                }
            }
            3 -> {
                val appActivity = target as AppActivity2
                AppActivity2.g(appActivity, v)
            }
            4 -> {
                val colorPickerDialog = target as ColorPickerDialog
                ColorPickerDialog.b(colorPickerDialog, v)
            }
            5 -> {
                val dialog = target as DeviceAuthDialog
                dialog.c0()
            }
            6 -> {
                val activity = target as ActivitySearch
                activity.onBackPressedDispatcher.b()
            }
            7 -> {
                val activitySelect = target as ActivitySelectDocument
                activitySelect.finish()
            }
            8 -> {
                val webPdf = target as ActivityWebToPDF
                webPdf.onBackPressed()
            }
            9 -> {
                val callback = (target as PdfListAdapter).pdfCallback
                if (callback != null) {
                    val activity = callback.activity
                    // getStringExtra returns null when the extra is absent, so a missing
                    // ActivityAction throws here; any value other than the two names opens the
                    // camera.
                    if (activity.getIntent().getStringExtra("ActivityAction")!!.equals("HtmlActivity")) {
                        // Every branch clears launchFlag before it launches.
                        AppSettings.launchFlag = false
                        activity.convertLauncher.launch(Intent(activity, ActivityWebToPDF::class.java))
                    } else if (activity.getIntent().getStringExtra("ActivityAction")!!.equals("TextToPDFActivity")) {
                        AppSettings.launchFlag = false
                        activity.convertLauncher.launch(Intent(activity, ActivityTextToPDF::class.java))
                    } else {
                        AppSettings.launchFlag = false
                        activity.cameraLauncher.launch(Intent(activity, ActivityCamera::class.java))
                    }
                }
            }
            10 -> {
                val dialog = target as l4.d_2
                val input = dialog.i
                // With no input view this click does nothing.
                if (input != null) {
                    input.text?.clear()
                    dialog.q()
                }
            }
            11 -> {
                val dialog = target as l4.j
                dialog.u()
            }
            12 -> {
                val passDialog = target as l4.v_2
                val passInput = passDialog.f
                if (passInput != null) {
                    // The cursor end is read before the transformation swap so it can be put back
                    // afterwards; -1 means no selection and is not restored.
                    val sel = passInput.selectionEnd
                    // A masked field is shown in plain text; any other state, including none, gets
                    // the password mask.
                    if (passDialog.f != null && passDialog.f.transformationMethod is PasswordTransformationMethod) {
                        passDialog.f.transformationMethod = null
                    } else {
                        passDialog.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (sel >= 0) {
                        passDialog.f.setSelection(sel)
                    }
                    passDialog.q()
                }
            }
            else -> {
                (target as AppDialog).dismiss()
            }
        }
    }
}
