/*
 * Carries the export sheet's twenty-nine views in final fields, each set once by the constructor
 * from the argument in the same position. It keeps no id table and no state beyond these
 * references. Which view is shown, enabled or read is decided by the code that holds the binding.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of the PDF maker's export sheet: the premium switch, the lock switch (in the password's
 * place while none is typed), the page range, sort
 * order and page size texts, the file name and password inputs, the two header buttons, the four
 * step icons and texts with their three dividers, the lock icon, the four option buttons, the
 * password check box and the colour and quality spinners.
 */
public final class ExportOptionsBinding {
    public final LinearLayout root;
    public final SwitchCompat premiumSwitch;
    public final TextView pageRangeText;
    public final TextView sortOrderText;
    public final TextView pageSizeText;
    public final SwitchCompat lockSwitch;
    public final EditText fileNameEdit;
    public final EditText passwordEdit;
    public final ImageView firstHeaderButton;
    /**
     * The step icons are not declared in step order: the fourth icon comes after the second header
     * button, so the fields follow the layout's own order, not the step number.
     */
    public final ImageView firstStepIcon;
    public final ImageView secondStepIcon;
    public final ImageView thirdStepIcon;
    public final ImageView secondHeaderButton;
    public final ImageView fourthStepIcon;
    public final ImageView lockIcon;
    public final LinearLayout firstOptionButton;
    public final LinearLayout secondOptionButton;
    public final LinearLayout thirdOptionButton;
    public final LinearLayout fourthOptionButton;
    /**
     * A check box separate from lockSwitch, so the two are distinct controls, each with its own
     * checked state.
     */
    public final AppCompatCheckBox passwordCheckbox;
    /**
     * Spinners keep their own selection; the binding stores only the reference, so a read through
     * it always sees the current choice.
     */
    public final Spinner colorSpinner;
    public final Spinner qualitySpinner;
    public final TextView firstStepText;
    public final TextView secondStepText;
    public final TextView thirdStepText;
    public final TextView fourthStepText;
    /**
     * Three dividers for the four steps; they are plain Views with no content of their own.
     */
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;

    /**
     * Seven ImageView and seven TextView parameters sit among the twenty-nine, so a swapped pair
     * of the same type still compiles; match each argument to its position here.
     */
    public ExportOptionsBinding(LinearLayout root, SwitchCompat premiumSwitch, TextView pageRangeText, TextView sortOrderText,
            TextView pageSizeText, SwitchCompat lockSwitch, EditText fileNameEdit, EditText passwordEdit,
            ImageView firstHeaderButton, ImageView firstStepIcon, ImageView secondStepIcon, ImageView thirdStepIcon,
            ImageView secondHeaderButton, ImageView fourthStepIcon, ImageView lockIcon, LinearLayout firstOptionButton,
            LinearLayout secondOptionButton, LinearLayout thirdOptionButton, LinearLayout fourthOptionButton,
            AppCompatCheckBox passwordCheckbox, Spinner colorSpinner, Spinner qualitySpinner, TextView firstStepText,
            TextView secondStepText, TextView thirdStepText, TextView fourthStepText, View firstDivider,
            View secondDivider, View thirdDivider) {
        this.root = root;
        this.premiumSwitch = premiumSwitch;
        this.pageRangeText = pageRangeText;
        this.sortOrderText = sortOrderText;
        this.pageSizeText = pageSizeText;
        this.lockSwitch = lockSwitch;
        this.fileNameEdit = fileNameEdit;
        this.passwordEdit = passwordEdit;
        this.firstHeaderButton = firstHeaderButton;
        this.firstStepIcon = firstStepIcon;
        this.secondStepIcon = secondStepIcon;
        this.thirdStepIcon = thirdStepIcon;
        this.secondHeaderButton = secondHeaderButton;
        this.fourthStepIcon = fourthStepIcon;
        this.lockIcon = lockIcon;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.thirdOptionButton = thirdOptionButton;
        this.fourthOptionButton = fourthOptionButton;
        this.passwordCheckbox = passwordCheckbox;
        this.colorSpinner = colorSpinner;
        this.qualitySpinner = qualitySpinner;
        this.firstStepText = firstStepText;
        this.secondStepText = secondStepText;
        this.thirdStepText = thirdStepText;
        this.fourthStepText = fourthStepText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }
}
