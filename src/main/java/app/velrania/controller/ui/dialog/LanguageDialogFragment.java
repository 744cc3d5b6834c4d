/*
 * Lets the user pick a transcription language from a list. The TranscriptionViewModel constructor
 * captures the current language code and the available languages. onViewCreated passes them to a
 * LanguageAdapter, whose selection callback writes the choice back to the view model and closes
 * the dialog.
 */
package app.velrania.controller.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velrania.controller.R;
import app.velrania.controller.data.TranscriptLanguage;
import app.velrania.controller.ui.adapter.LanguageAdapter;
import app.velrania.controller.ui.listener.SelectLanguageListener;
import app.velrania.controller.viewmodel.TranscriptionViewModel;

import java.util.List;

public class LanguageDialogFragment extends DialogFragment {

    private LanguageAdapter adapter;
    private TranscriptionViewModel viewModel;
    private List<TranscriptLanguage> languageList;
    /**
     * Holds the code of the language selected at construction, or an empty string when none was
     * set; the adapter receives it to mark the current entry.
     */
    private String currentLanguage;

    /**
     * Used when the system recreates the fragment; viewModel then stays null, and onViewCreated
     * dismisses the dialog.
     */
    public LanguageDialogFragment() {
    }

    public LanguageDialogFragment(TranscriptionViewModel viewModel) {
        this.viewModel = viewModel;
        // language may hold no value yet, so getCode is called only when a value is present.
        if (viewModel.language.getValue() != null) {
            currentLanguage = viewModel.language.getValue().getCode();
        } else {
            currentLanguage = "";
        }
        // The list is read once here; later changes in the view model are not shown while the
        // dialog is open.
        languageList = viewModel.getLanguageList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_language, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel == null) { // made again by the system (a turn, a restore) without what it was opened with
            dismiss();
            return;
        }

        RecyclerView languageRecyclerView = view.findViewById(R.id.rv_language);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        languageRecyclerView.setHasFixedSize(true);
        languageRecyclerView.setLayoutManager(layoutManager);

        // A single tap both applies the language and closes the dialog, so there is no separate
        // confirm step.
        SelectLanguageListener listener = language -> {
            viewModel.setLanguage(language);
            dismiss();
        };

        adapter = new LanguageAdapter(getContext(), currentLanguage, listener);
        languageRecyclerView.setAdapter(adapter);
        adapter.setData(languageList);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the same width dimension as the breakout room dialog, with the height wrapping its
        // content over a transparent window background.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout((int) getResources().getDimension(R.dimen.breakoutroom_dialog_width),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
