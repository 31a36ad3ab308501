/*
 * Bottom sheet that collects PDF export settings for a list of documents and starts a
 * PdfExportTask with them. onCreateView inflates the layout, checks that each required child
 * exists and builds binding. onViewCreated then styles the step indicators, fills the page range,
 * sort, quality and colour choices, proposes a timestamped file name, and attaches listeners that
 * each receive this fragment. The selected* fields are the state shared between those listeners
 * and exportPdf, which copies them, the file name and an optional password into the task, runs it
 * and dismisses the sheet. The host activity supplies the folder from which the page size is
 * loaded.
 */
package app.editor.options;

import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import bindings.ViewBindingHelper;
import databinding.ExportOptionsBinding;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

import app.listeners.EditorActionHandler;
import app.listeners.MultiCallback;
import app.norralix.FolderViewModel;

import com.google.android.gms.internal.play_billing.f0_2;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.Model.ModelPdfPageSize;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;
import com.jalnolin.docxviewer.documenteditor.Utils.PdfExportTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class PdfOptionsFragment extends BottomSheetDialogFragment {

    /**
     * Built in onCreateView; every other method reads views through it, so none of them may run
     * before the view exists.
     */
    public ExportOptionsBinding binding;
    /**
     * In onViewCreated each of the four selected* fields starts at the first label of its list;
     * exportPdf copies only selectedQuality and selectedColorMode into the task.
     */
    public String selectedQuality;
    public String selectedColorMode;
    public String selectedRange;
    public String selectedSortOrder;

    public final ActivityPDFMaker activity;
    /**
     * Registered during field initialisation, which happens before the fragment is created, as
     * registerForActivityResult requires; MultiCallback gets the number 19 and this fragment.
     */
    public final ActivityResultLauncher filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(19, this));
    /**
     * Set by initPageSize and handed to the task as its pageSize.
     */
    public ModelPdfPageSize selectedPageSize;
    /**
     * The documents to export. exportPdf marks each one selected and passes the list to the task;
     * an empty list stops onViewCreated after a warning toast.
     */
    public final ArrayList documents;
    public boolean isLocked = false;
    /**
     * Read only by exportPdf, where true sends the export through the second branch.
     */
    public boolean isEncrypted = false;

    /**
     * activity serves as toast context, as the task's host and as the source of the folder for the
     * page size.
     */
    public PdfOptionsFragment(ArrayList documents, ActivityPDFMaker activity) {
        this.documents = documents;
        this.activity = activity;
    }

    /** Used when the system restores the sheet; without its documents it closes at once. */
    public PdfOptionsFragment() {
        this(null, null);
    }

    @Override
    public final void onResume() {
       super.onResume();
    }
    /**
     * Builds a popup anchored at the end side of anchor, adds one item per option in array order
     * and shows it; clickListener receives the chosen item.
     */
    public static void showPopupMenu(View anchor, String[] options, PopupMenu.OnMenuItemClickListener clickListener) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor, Gravity.END, 0, 2132017449);
        popupMenu.setOnMenuItemClickListener(clickListener);
        for (String option : options) {
            popupMenu.getMenu().add(option);
        }
        popupMenu.show();
    }
    @Override
    public final void onStart() {
        super.onStart();
        // Resizes the dialog window only when a dialog exists, after super.onStart has run.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A restored instance has neither documents nor activity, so it closes before initPageSize
        // or the document count is reached.
        if (this.activity == null) {
            dismiss();
            return;
        }
        // Each ActionClickListener carries this fragment and a distinct number; across the file
        // the numbers run from 0 to 8.
        binding.firstHeaderButton.setOnClickListener(new ActionClickListener(this, 0));
        binding.secondHeaderButton.setOnClickListener(new ActionClickListener(this, 2));
        ((AppCompatCheckBox)(binding.passwordCheckbox)).setOnCheckedChangeListener(new ConvertOptionToggleListener(this));
        // A premium purchase first clears MyApplication.isEnabled, so the styling below then takes
        // the else branch; it also checks the premium switch and clicks secondOptionButton.
        if (MyApplication.getInstance().isPremiumPurchased()) {
            MyApplication.isEnabled = false;
            ((SwitchCompat) binding.premiumSwitch).setChecked(true);
            binding.secondOptionButton.performClick();
        }
        binding.firstOptionButton.setOnClickListener(new ActionClickListener(this, 3));
        binding.thirdOptionButton.setOnClickListener(new ActionClickListener(this, 4));
        binding.fourthOptionButton.setOnClickListener(new ActionClickListener(this, 5));
        // applyTheme runs first in both branches because it resets every step, and the lines after
        // it override parts of that reset.
        if (MyApplication.isEnabled) {
            applyTheme();
            binding.firstStepIcon.setImageResource(2131231361);
            binding.firstStepText.setTextColor(requireContext().getColor(2131100510));
            binding.fourthStepIcon.setImageResource(2131231364);
            ((TextView) binding.fourthStepText).setTextColor(requireContext().getColor(2131100482));
        } else {
            applyTheme();

            // These repeat the fourth-step styling applyTheme chose for a false isEnabled, then
            // give the three dividers the same colour as that step's text.
            binding.fourthStepIcon.setImageResource(2131231361);
            ((TextView) binding.fourthStepText).setTextColor(requireContext().getColor(2131100510));

            binding.firstDivider.setBackgroundColor(requireContext().getColor(2131100510));
            binding.secondDivider.setBackgroundColor(requireContext().getColor(2131100510));
            binding.thirdDivider.setBackgroundColor(requireContext().getColor(2131100510));
        }
        binding.secondOptionButton.setOnClickListener(new ActionClickListener(this, 6));
        // With no documents the sheet stays open, but nothing below runs: no page size, choices,
        // file name or save listeners are set up.
        if (this.documents.size() < 1) {
            Toast.makeText(requireContext(), requireContext().getResources().getString(2131951697), Toast.LENGTH_LONG).show();
            return;
        }
        initPageSize();
        // Every label comes from a string resource, and the first entry of each array becomes its
        // starting choice.
        String[] pageRange = new String[]{getString(2131952143), getString(2131951951)};
        String[] sort_categories = new String[]{getString(2131951904), getString(2131951616), getString(2131952338)};
        String[] quality_category = new String[]{getString(2131952084), getString(2131952238), getString(2131951700)};
        final String[] color_category = new String[]{getString(2131951958), getString(2131952013), getString(2131951922)};

        // Range and sort show their current label in a text view, while quality and colour are
        // picked from spinners.
        this.selectedRange = pageRange[0];
        this.binding.pageRangeText.setText(this.selectedRange);

        this.selectedSortOrder =  sort_categories[0];
        this.binding.sortOrderText.setText(this.selectedSortOrder);

        this.selectedQuality = quality_category[0];
        this.selectedColorMode = color_category[0];
        // The quality labels feed this adapter. Later, selectedQuality goes to the task's
        // marginType and selectedColorMode goes to imageQuality.
        ArrayAdapter<String> marginTypeAdapter = new ArrayAdapter(requireContext(), 2131558558, quality_category);
        marginTypeAdapter.setDropDownViewResource(2131558559);
        ((Spinner)this.binding.qualitySpinner).setAdapter(marginTypeAdapter);
        ((Spinner)this.binding.qualitySpinner).setOnItemSelectedListener(new SpinnerSelectionListener(this, quality_category, 0));

        // Built like the quality adapter; its listener gets the colour labels and number 1, where
        // quality got number 0.
        final ArrayAdapter<String> imageQualityAdapter = new ArrayAdapter<>(requireContext(), 2131558558, color_category);
        imageQualityAdapter.setDropDownViewResource(2131558559);
        ((Spinner)this.binding.colorSpinner).setAdapter(imageQualityAdapter);
        ((Spinner)this.binding.colorSpinner).setOnItemSelectedListener(new SpinnerSelectionListener(this, color_category, 1));

        // Tapping the page range or sort text goes to PopupOpenListener with the matching label
        // array and number 0 or 1.
        this.binding.pageRangeText.setOnClickListener(new PopupOpenListener(this, pageRange, 0));
        this.binding.sortOrderText.setOnClickListener(new PopupOpenListener(this, sort_categories, 1));

        // The default name is a resource prefix, a space, then the current time as eight date
        // digits, a space, and hours, minutes and seconds joined by dots.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH.mm.ss", Locale.getDefault());
        final String currentDateandTime = sdf.format(new Date(System.currentTimeMillis()));
        ((EditText)this.binding.fileNameEdit).setText(requireContext().getResources().getString(2131951670) + " " + currentDateandTime);
         ((EditText)this.binding.fileNameEdit).clearFocus();
        ((EditText)this.binding.fileNameEdit).requestFocus();
        ((EditText)this.binding.fileNameEdit).setOnEditorActionListener(new EditorActionHandler(1, this));
        // onCreateView returns only after its lookups of textView6 and save came back non-null, so
        // both views exist here.
        final View optionTextView = view.findViewById(R.id.textView6);
        View saveView = view.findViewById(R.id.save);
        optionTextView.setOnClickListener(new ActionClickListener(this, 7));
        saveView.setOnClickListener(new ActionClickListener(this, 8));
        ((SwitchCompat)binding.premiumSwitch).setChecked(false);
        return;


    }


    @Override
    public final void onCreate(Bundle bundle) {
        // Any exception from setStyle is printed and swallowed, so creation goes on either way.
        super.onCreate(bundle);
        try {
            // No setCancelable call follows, so unlike the password prompt this sheet stays
            // cancelable.
            setStyle(DialogFragment.STYLE_NORMAL, 2132017592);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets all four step icons to one image, their texts to one colour and the dividers to
     * #E5E5E5, then styles the fourth step by MyApplication.isEnabled. Anything that needs a
     * different look must be set after this call.
     */
    public final void applyTheme(){
        binding.firstStepIcon.setImageResource(2131231363);
        binding.secondStepIcon.setImageResource(2131231363);
        binding.thirdStepIcon.setImageResource(2131231363);
        binding.fourthStepIcon.setImageResource(2131231363);
        binding.firstDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        binding.secondDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        binding.thirdDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        binding.firstStepText.setTextColor(requireContext().getColor(2131100508));
        ((TextView) binding.secondStepText).setTextColor(requireContext().getColor(2131100508));
        ((TextView) binding.thirdStepText).setTextColor(requireContext().getColor(2131100508));
        ((TextView) binding.fourthStepText).setTextColor(requireContext().getColor(2131100508));

        if (MyApplication.isEnabled){
            binding.fourthStepIcon.setImageResource(2131231364);
            ((TextView) binding.fourthStepText).setTextColor(requireContext().getColor(2131100482));
        }else {
            binding.fourthStepIcon.setImageResource(2131231361);
            ((TextView) binding.fourthStepText).setTextColor(requireContext().getColor(2131100510));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to viewGroup; the fragment's host attaches the returned root.
        View viewInflate = layoutInflater.inflate(2131558504, viewGroup, false);
        // Each required child is looked up in turn; the ID of the first missing one is reported.
        int i = R.id.AppButton;
        SwitchCompat switchCompat = (SwitchCompat) ViewBindingHelper.findChildViewById(viewInflate, R.id.AppButton);
        if (switchCompat != null) {
            i = R.id.appConvert;
            TextView textView = (TextView) ViewBindingHelper.findChildViewById(viewInflate, R.id.appConvert);
            if (textView != null) {
                i = R.id.appProtected;
                TextView textView2 = (TextView) ViewBindingHelper.findChildViewById(viewInflate, R.id.appProtected);
                if (textView2 != null) {
                    // Example: if appResult is absent, i already holds R.id.appResult when its
                    // lookup fails, so the exception names appResult.
                    i = R.id.appResult;
                    TextView textView3 = (TextView) ViewBindingHelper.findChildViewById(viewInflate, R.id.appResult);
                    if (textView3 != null) {
                        i = R.id.btSwich;
                        SwitchCompat switchCompat2 = (SwitchCompat) ViewBindingHelper.findChildViewById(viewInflate, R.id.btSwich);
                        if (switchCompat2 != null) {
                            i = R.id.companyNameEt;
                            EditText editText = (EditText) ViewBindingHelper.findChildViewById(viewInflate, R.id.companyNameEt);
                            if (editText != null) {
                                i = R.id.editTextId;
                                EditText editText2 = (EditText) ViewBindingHelper.findChildViewById(viewInflate, R.id.editTextId);
                                if (editText2 != null) {
                                    i = R.id.image1;
                                    // image1, image2, lToolbar, save and textView6 are only
                                    // checked for presence and are not stored in the binding.
                                    if (((ImageView) ViewBindingHelper.findChildViewById(viewInflate, R.id.image1)) != null) {
                                        i = R.id.image2;
                                        if (((ImageView) ViewBindingHelper.findChildViewById(viewInflate, R.id.image2)) != null) {
                                            i = R.id.img_fileIC;
                                            ImageView imageView = (ImageView) ViewBindingHelper.findChildViewById(viewInflate, R.id.img_fileIC);
                                            if (imageView != null) {
                                                i = R.id.img_forword;
                                                ImageView imageView2 = (ImageView) ViewBindingHelper.findChildViewById(viewInflate, R.id.img_forword);
                                                if (imageView2 != null) {
                                                    i = R.id.img_forword2;
                                                    ImageView imageView3 = (ImageView) ViewBindingHelper.findChildViewById(viewInflate, R.id.img_forword2);
                                                    if (imageView3 != null) {
                                                        i = R.id.img_forword3;
                                                        ImageView imageView4 = (ImageView) ViewBindingHelper.findChildViewById(viewInflate, R.id.img_forword3);
                                                        if (imageView4 != null) {
                                                            i = R.id.img_merge;
                                                            ImageView imageView5 = (ImageView) ViewBindingHelper.findChildViewById(viewInflate, R.id.img_merge);
                                                            if (imageView5 != null) {
                                                                i = R.id.img_unforword;
                                                                ImageView imageView6 = (ImageView) ViewBindingHelper.findChildViewById(viewInflate, R.id.img_unforword);
                                                                if (imageView6 != null) {
                                                                    i = R.id.img_unforword2;
                                                                    ImageView imageView7 = (ImageView) ViewBindingHelper.findChildViewById(viewInflate, R.id.img_unforword2);
                                                                    if (imageView7 != null) {
                                                                        i = R.id.lToolbar;
                                                                        if (((LinearLayout) ViewBindingHelper.findChildViewById(viewInflate, R.id.lToolbar)) != null) {
                                                                            i = R.id.layout1;
                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindingHelper.findChildViewById(viewInflate, R.id.layout1);
                                                                            if (linearLayout != null) {
                                                                                i = R.id.layout2;
                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindingHelper.findChildViewById(viewInflate, R.id.layout2);
                                                                                if (linearLayout2 != null) {
                                                                                    i = R.id.layout3;
                                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindingHelper.findChildViewById(viewInflate, R.id.layout3);
                                                                                    if (linearLayout3 != null) {
                                                                                        i = R.id.layout4;
                                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindingHelper.findChildViewById(viewInflate, R.id.layout4);
                                                                                        if (linearLayout4 != null) {
                                                                                            i = R.id.passwordCheckbox;
                                                                                            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindingHelper.findChildViewById(viewInflate, R.id.passwordCheckbox);
                                                                                            if (appCompatCheckBox != null) {
                                                                                                i = R.id.pdf_color;
                                                                                                Spinner spinner = (Spinner) ViewBindingHelper.findChildViewById(viewInflate, R.id.pdf_color);
                                                                                                if (spinner != null) {
                                                                                                    i = R.id.pdf_quality;
                                                                                                    Spinner spinner2 = (Spinner) ViewBindingHelper.findChildViewById(viewInflate, R.id.pdf_quality);
                                                                                                    if (spinner2 != null) {
                                                                                                        i = R.id.save;
                                                                                                        if (((TextView) ViewBindingHelper.findChildViewById(viewInflate, R.id.save)) != null) {
                                                                                                            i = R.id.textView18;
                                                                                                            TextView textView4 = (TextView) ViewBindingHelper.findChildViewById(viewInflate, R.id.textView18);
                                                                                                            if (textView4 != null) {
                                                                                                                i = R.id.textView4;
                                                                                                                TextView textView5 = (TextView) ViewBindingHelper.findChildViewById(viewInflate, R.id.textView4);
                                                                                                                if (textView5 != null) {
                                                                                                                    i = R.id.textView5;
                                                                                                                    TextView textView6 = (TextView) ViewBindingHelper.findChildViewById(viewInflate, R.id.textView5);
                                                                                                                    if (textView6 != null) {
                                                                                                                        i = R.id.textView6;
                                                                                                                        if (((TextView) ViewBindingHelper.findChildViewById(viewInflate, R.id.textView6)) != null) {
                                                                                                                            i = R.id.textView7;
                                                                                                                            TextView textView7 = (TextView) ViewBindingHelper.findChildViewById(viewInflate, R.id.textView7);
                                                                                                                            if (textView7 != null) {
                                                                                                                                i = R.id.view1;
                                                                                                                                View dividerView = ViewBindingHelper.findChildViewById(viewInflate, R.id.view1);
                                                                                                                                if (dividerView != null) {
                                                                                                                                    i = R.id.view2;
                                                                                                                                    View dividerView2 = ViewBindingHelper.findChildViewById(viewInflate, R.id.view2);
                                                                                                                                    if (dividerView2 != null) {
                                                                                                                                        i = R.id.view3;
                                                                                                                                        View dividerView3 = ViewBindingHelper.findChildViewById(viewInflate, R.id.view3);
                                                                                                                                        if (dividerView3 != null) {
                                                                                                                                            // Reached only when every lookup succeeded. The root
                                                                                                                                            // is cast to LinearLayout, so the layout's top view
                                                                                                                                            // has to be one.
                                                                                                                                            ExportOptionsBinding exportOptionsBinding = new ExportOptionsBinding((LinearLayout) viewInflate, switchCompat, textView, textView2, textView3, switchCompat2, editText, editText2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, linearLayout, linearLayout2, linearLayout3, linearLayout4, appCompatCheckBox, spinner, spinner2, textView4, textView5, textView6, textView7, dividerView, dividerView2, dividerView3);
                                                                                                                                            this.binding = exportOptionsBinding;
                                                                                                                                            return (LinearLayout) viewInflate;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup ends the chain here, and i still holds the ID that failed, turned into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Needs activity and binding. The page size is loaded from the folder of the activity's
     * FolderViewModel and its title with orientation is shown, and ActionClickListener 1 is
     * attached to that same text.
     */
    public final void initPageSize() {
        selectedPageSize = AppUtils.loadPageSize(((FolderViewModel) (activity).model).getFolder());
        this.binding.pageSizeText.setText(selectedPageSize.getTitleWithOrientation());
        this.binding.pageSizeText.setOnClickListener(new ActionClickListener(this, 1));
    }
    /**
     * conversionType is passed to the task unchanged. Each document is first marked selected and
     * the file name is then checked; an empty name refocuses the field, raises the keyboard and
     * shows a toast instead of exporting.
     */
    public final void exportPdf (int conversionType){
        final PdfOptionsFragment pdfOptionsFragment = PdfOptionsFragment.this;
        final ArrayList arrayList = documents;
        String name = f0_2.g(((EditText)binding.fileNameEdit));
        // A failure while marking documents, such as a null list, is printed, and the method goes
        // on to the name check.
        try {
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                ((PDFDocument) iterator.next()).setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: the name "Report" passes and becomes "Report.pdf", while an empty name stops
        // here and no task is made.
        if (name.equals("")) {
            ((EditText) binding.fileNameEdit).requestFocus();
            ((InputMethodManager) pdfOptionsFragment.requireActivity().getSystemService("input_method")).showSoftInput((EditText) binding.fileNameEdit, 1);
            Toast.makeText(activity, 2131951889, Toast.LENGTH_SHORT).show();
        } else if (!isEncrypted && !((SwitchCompat)binding.premiumSwitch).isChecked() && !((SwitchCompat)binding.lockSwitch).isChecked()
                && !((AppCompatCheckBox)binding.passwordCheckbox).isChecked()) {
            // This branch runs only when isEncrypted is false and the premium switch, lock switch
            // and password checkbox are all off.
            ArrayList<PDFDocument> pdfList = arrayList;
            String fileName = name + ".pdf";
            PdfExportTask pdfExportTask = new PdfExportTask(activity,pdfList, fileName, conversionType);
            if (((AppCompatCheckBox)binding.passwordCheckbox).isChecked()) {
                pdfExportTask.password = ((EditText) binding.passwordEdit).getText().toString();
            }
            // The task takes the page size, the quality label as marginType and the colour label
            // as imageQuality; the sheet is dismissed as soon as execute returns.
            pdfExportTask.pageSize = selectedPageSize;
            pdfExportTask.marginType = selectedQuality;
            pdfExportTask.imageQuality = selectedColorMode;
            pdfExportTask.execute(new Void[0]);
            dismiss();
        } else  {
            // Reached when isEncrypted, the premium switch, the lock switch or the password
            // checkbox is set; a checked password checkbox passes the typed password to the task.
            final ArrayList arrayList6 = arrayList;
            String fileName = name + ".pdf";
            final PdfExportTask pdfExportTask2 = new PdfExportTask(activity,arrayList6, fileName, conversionType);
            if (((AppCompatCheckBox)binding.passwordCheckbox).isChecked()) {
                pdfExportTask2.password = ((EditText) binding.passwordEdit).getText().toString();
            }
            pdfExportTask2.pageSize = selectedPageSize;
            pdfExportTask2.marginType = selectedQuality;
            pdfExportTask2.imageQuality = selectedColorMode;
            pdfExportTask2.execute(new Void[0]);
            dismiss();
        }
    }
}
