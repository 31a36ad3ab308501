package common;

import android.view.LayoutInflater;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.R;

/**
 * One class in several roles: the file details dialog's binding (inflate), a conversion row's
 * binding, and the query, publisher, app version and extra parameters of a search ad request.
 */
public final class AdRequestParams {
    public Object root;

    // File details dialog.
    public Object nameView;
    public Object sizeView;
    public Object pathView;
    public Object dateView;
    public Object closeView;

    // Conversion row.
    public Object cardView;
    public Object doneIcon;
    public Object progressBar;
    public Object secondaryProgressBar;
    public Object statusText;
    public Object fileNameText;

    // Search ad request.
    public Object query;
    public Object publisherId;
    public Object appVersion;
    public Object extraParams;

    public AdRequestParams() {
    }

    public AdRequestParams(Object root, Object cardView, Object doneIcon, Object progressBar,
            Object secondaryProgressBar, Object statusText, Object fileNameText) {
        this.root = root;
        this.cardView = cardView;
        this.doneIcon = doneIcon;
        this.progressBar = progressBar;
        this.secondaryProgressBar = secondaryProgressBar;
        this.statusText = statusText;
        this.fileNameText = fileNameText;
    }

    public static AdRequestParams inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_file_details, null, false);
        AdRequestParams binding = new AdRequestParams();
        binding.root = root;
        binding.nameView = root.findViewById(R.id.details_name);
        binding.sizeView = root.findViewById(R.id.details_size);
        binding.pathView = root.findViewById(R.id.details_path);
        binding.dateView = root.findViewById(R.id.details_date);
        binding.closeView = root.findViewById(R.id.details_close);
        return binding;
    }
}
