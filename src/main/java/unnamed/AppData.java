/*
 * Holds process-wide static state that the app's screens share: the typed passcode, three
 * SharedPreferences handles and two in-memory lists of ListItem. The lists are built on demand.
 * loadWallpapers and loadLanguages each clear their list before refilling it, so calling either
 * again rebuilds the list rather than duplicating entries. Nothing in this class assigns the
 * preference fields or the passcode, so they stay null until other code sets them. LanguageAdapter
 * reads AppData.languages directly by position, so loadLanguages has to run before that list is
 * shown.
 */
package unnamed;

import android.content.SharedPreferences;

import com.solrerix.screenlock.R;

import java.util.ArrayList;

public class AppData {

    /**
     * Static, so every caller in the process sees the same value; null until some other code
     * assigns it.
     */
    public static String enteredPasscode;

    /**
     * None of the three handles is assigned here; each stays null until other code sets it, and
     * any call through one before then throws NullPointerException.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences settingsPrefs;
    public static SharedPreferences lockPrefs;

    /**
     * Empty until loadWallpapers runs; being static, it lives for the whole process, not for one
     * activity.
     */
    public static ArrayList<ListItem> wallpapers = new ArrayList<>();


    /**
     * Refills the list with 58 entries, b1 through b58 in order, so index 0 is b1 and index 57 is
     * b58; each entry passes the same drawable as both its full and its thumbnail id.
     */
    public static void loadWallpapers(){
        // Clearing first keeps repeated calls from growing the list: a second call still leaves 58
        // items, not 116.
        wallpapers.clear();


        wallpapers.add(new ListItem(R.drawable.b1, R.drawable.b1));
        wallpapers.add(new ListItem(R.drawable.b2, R.drawable.b2));
        wallpapers.add(new ListItem(R.drawable.b3, R.drawable.b3));
        wallpapers.add(new ListItem(R.drawable.b4, R.drawable.b4));
        wallpapers.add(new ListItem(R.drawable.b5, R.drawable.b5));
        wallpapers.add(new ListItem(R.drawable.b6, R.drawable.b6));
        wallpapers.add(new ListItem(R.drawable.b7, R.drawable.b7));
        wallpapers.add(new ListItem(R.drawable.b8, R.drawable.b8));
        wallpapers.add(new ListItem(R.drawable.b9, R.drawable.b9));
        wallpapers.add(new ListItem(R.drawable.b10, R.drawable.b10));
        wallpapers.add(new ListItem(R.drawable.b11, R.drawable.b11));
        wallpapers.add(new ListItem(R.drawable.b12, R.drawable.b12));
        wallpapers.add(new ListItem(R.drawable.b13, R.drawable.b13));
        wallpapers.add(new ListItem(R.drawable.b14, R.drawable.b14));
        wallpapers.add(new ListItem(R.drawable.b15, R.drawable.b15));
        wallpapers.add(new ListItem(R.drawable.b16, R.drawable.b16));
        wallpapers.add(new ListItem(R.drawable.b17, R.drawable.b17));
        wallpapers.add(new ListItem(R.drawable.b18, R.drawable.b18));
        wallpapers.add(new ListItem(R.drawable.b19, R.drawable.b19));
        wallpapers.add(new ListItem(R.drawable.b20, R.drawable.b20));
        wallpapers.add(new ListItem(R.drawable.b21, R.drawable.b21));
        wallpapers.add(new ListItem(R.drawable.b22, R.drawable.b22));
        wallpapers.add(new ListItem(R.drawable.b23, R.drawable.b23));
        wallpapers.add(new ListItem(R.drawable.b24, R.drawable.b24));
        wallpapers.add(new ListItem(R.drawable.b25, R.drawable.b25));
        wallpapers.add(new ListItem(R.drawable.b26, R.drawable.b26));
        wallpapers.add(new ListItem(R.drawable.b27, R.drawable.b27));
        wallpapers.add(new ListItem(R.drawable.b28, R.drawable.b28));
        wallpapers.add(new ListItem(R.drawable.b29, R.drawable.b29));
        wallpapers.add(new ListItem(R.drawable.b30, R.drawable.b30));
        wallpapers.add(new ListItem(R.drawable.b31, R.drawable.b31));
        wallpapers.add(new ListItem(R.drawable.b32, R.drawable.b32));
        wallpapers.add(new ListItem(R.drawable.b33, R.drawable.b33));
        wallpapers.add(new ListItem(R.drawable.b34, R.drawable.b34));
        wallpapers.add(new ListItem(R.drawable.b35, R.drawable.b35));
        wallpapers.add(new ListItem(R.drawable.b36, R.drawable.b36));
        wallpapers.add(new ListItem(R.drawable.b37, R.drawable.b37));
        wallpapers.add(new ListItem(R.drawable.b38, R.drawable.b38));
        wallpapers.add(new ListItem(R.drawable.b39, R.drawable.b39));
        wallpapers.add(new ListItem(R.drawable.b40, R.drawable.b40));
        wallpapers.add(new ListItem(R.drawable.b41, R.drawable.b41));
        wallpapers.add(new ListItem(R.drawable.b42, R.drawable.b42));
        wallpapers.add(new ListItem(R.drawable.b43, R.drawable.b43));
        wallpapers.add(new ListItem(R.drawable.b44, R.drawable.b44));
        wallpapers.add(new ListItem(R.drawable.b45, R.drawable.b45));
        wallpapers.add(new ListItem(R.drawable.b46, R.drawable.b46));
        wallpapers.add(new ListItem(R.drawable.b47, R.drawable.b47));
        wallpapers.add(new ListItem(R.drawable.b48, R.drawable.b48));
        wallpapers.add(new ListItem(R.drawable.b49, R.drawable.b49));
        wallpapers.add(new ListItem(R.drawable.b50, R.drawable.b50));
        wallpapers.add(new ListItem(R.drawable.b51, R.drawable.b51));
        wallpapers.add(new ListItem(R.drawable.b52, R.drawable.b52));
        wallpapers.add(new ListItem(R.drawable.b53, R.drawable.b53));
        wallpapers.add(new ListItem(R.drawable.b54, R.drawable.b54));
        wallpapers.add(new ListItem(R.drawable.b55, R.drawable.b55));
        wallpapers.add(new ListItem(R.drawable.b56, R.drawable.b56));
        wallpapers.add(new ListItem(R.drawable.b57, R.drawable.b57));
        wallpapers.add(new ListItem(R.drawable.b58, R.drawable.b58));




    }

    /**
     * Label and code pairs; LanguageAdapter binds each row by indexing this list, so its order is
     * the order shown on screen.
     */
    public static ArrayList<ListItem> languages = new ArrayList<>();

    /**
     * Refills the list with 33 entries, English first and the rest sorted by code; the label is
     * the name shown in the row, and the code is compared with the saved "lang" string.
     */
    public static void loadLanguages(){
        languages.clear();

        // Index 0 carries "en", the same default LanguageAdapter falls back to when no "lang"
        // value is saved, so English is checked on first use.
        languages.add(new ListItem("English", "en"));
        languages.add(new ListItem("български", "bg"));
        languages.add(new ListItem("Català", "ca"));
        languages.add(new ListItem("čeština", "cs"));
        languages.add(new ListItem("dansk", "da"));
        languages.add(new ListItem("Deutsche", "de"));
        languages.add(new ListItem("Ελληνικά", "el"));
        languages.add(new ListItem("Español", "es"));
        languages.add(new ListItem("Filipino", "fil"));
        languages.add(new ListItem("français", "fr"));
        languages.add(new ListItem("हिंदी", "hi"));
        languages.add(new ListItem("hrvatski", "hr"));
        languages.add(new ListItem("Magyar", "hu"));
        // The code here is "in"; rows are matched by exact string equality, so any "lang" value
        // saved for this language must use this same form.
        languages.add(new ListItem("bahasa Indonesia", "in"));
        languages.add(new ListItem("italiano", "it"));
        languages.add(new ListItem("한국어", "ko"));
        languages.add(new ListItem("Lietuva", "lt"));
        languages.add(new ListItem("Latviešu", "lv"));
        languages.add(new ListItem("Nederlands", "nl"));
        languages.add(new ListItem("norsk", "no"));
        languages.add(new ListItem("Polskie", "pl"));
        languages.add(new ListItem("Português", "pt"));
        languages.add(new ListItem("Română", "ro"));
        languages.add(new ListItem("русский", "ru"));
        languages.add(new ListItem("slovenský","sk"));
        languages.add(new ListItem("Slovenščina", "sl"));
        languages.add(new ListItem("Српски", "sr"));
        languages.add(new ListItem("svenska", "sv"));
        languages.add(new ListItem("ไทย", "th"));
        languages.add(new ListItem("Türk", "tr"));
        languages.add(new ListItem("Українська", "uk"));
        languages.add(new ListItem("Tiếng Việt", "vi"));
        languages.add(new ListItem("中文", "zh"));

    }

}
