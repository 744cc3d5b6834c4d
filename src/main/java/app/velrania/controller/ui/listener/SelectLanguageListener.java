/*
 * A single callback that receives a selected transcript language.
 */
package app.velrania.controller.ui.listener;

import app.velrania.controller.data.TranscriptLanguage;

public interface SelectLanguageListener {
    void onSelect(TranscriptLanguage language);
}
