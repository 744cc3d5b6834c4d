/*
 * Immutable pair of a language code and its display name, both set once in the constructor.
 */
package app.velrania.controller.data;

public class TranscriptLanguage {
    private final String code;
    private final String language;

    public TranscriptLanguage(String code, String language) {
        this.code = code;
        this.language = language;
    }

    public String getCode() {
        return code;
    }

    public String getLanguage() {
        return language;
    }
}
