/*
 * Routes a click to one of several actions picked by the case number fixed at construction,
 * casting the stored target to the type that case expects and calling into it. Cases 0 to 12 each
 * have their own action, and any other number dismisses the target as an AppDialog. The listener
 * keeps no state beyond its two constructor values.
 */
package app.ui.listeners

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import app.documentlist.PdfListAdapter
import app.editor.options.AppDialog
import app.recent.AppSettings
import app.room.AnalyticsLogger
import com.google.android.play.core.appupdate.AppUpdateManager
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
    /**
     * The clicked view is passed on only in cases 3 and 4; every other case ignores it.
     */
    override fun onClick(v: View) {
        // Each branch casts target unchecked, so a target of the wrong type for its case throws
        // ClassCastException on click; caseId and target must be paired when the listener is
        // built.
        when (caseId) {
            0 -> {
                val dialog = target as android.app.Dialog
                dialog.cancel()
            }
            1 -> {
                val picker = target as com.google.android.material.datepicker.n_2
                picker.a0()
                // Control is not expected to continue past the call above.
                throw NullPointerException()
            }
            2 -> {
                // Completes a downloaded update, when Main has an update manager.
                ((target as AnalyticsLogger).second as AppUpdateManager?)?.completeUpdate()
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
                // Going through the back-pressed dispatcher lets any registered back callbacks
                // handle the press before the default behaviour.
                activity.onBackPressedDispatcher.onBackPressed()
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
                // With no pdfCallback set, the click does nothing.
                val callback = (target as PdfListAdapter).pdfCallback
                if (callback != null) {
                    val activity = callback.activity
                    // The "ActivityAction" extra must be present, because the !! throws
                    // NullPointerException when it is missing. For example, "HtmlActivity" opens
                    // the web converter, "TextToPDFActivity" opens the text converter, and any
                    // other value opens the camera screen.
                    if (activity.getIntent().getStringExtra("ActivityAction")!!.equals("HtmlActivity")) {
                        // launchFlag is cleared on every path before the next screen is launched.
                        AppSettings.launchFlag = false
                        // Converter screens are started through convertLauncher, while the camera
                        // screen uses cameraLauncher.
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
                // Nothing is cleared or called when the dialog has no input field.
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
                    // The cursor position is read before the transformation is switched so that it
                    // can be put back afterwards.
                    val sel = passInput.selectionEnd
                    // Toggles visibility: masked text becomes plain, and anything else becomes
                    // masked.
                    if (passDialog.f != null && passDialog.f.transformationMethod is PasswordTransformationMethod) {
                        passDialog.f.transformationMethod = null
                    } else {
                        passDialog.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, so only a non-negative
                    // position is restored.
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
