/*
 * Supported language tags in language-region form, such as en-US and zh-TW.
 */
package app.velrania.controller.constants;

public class Constants {
    public static final String[] LanguageCodeList = {
            "en-US", "zh-CN", "zh-TW", "ja-JP", "ko-KR", "de-DE", "fr-FR", "es-ES", "it-IT", "pt-BR", "ru-RU"
    };
}
