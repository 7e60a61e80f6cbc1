/*
 * Plain value holder used for two kinds of list entry: a wallpaper, given by two drawable ids, or
 * a language, given by a label and a code. Each constructor fills only its own pair, leaving the
 * other pair null or zero.
 */
package unnamed;

public class ListItem {

    String label;
    String code;

    int fullResId;
    int thumbResId;

    public ListItem(int fullRes, int thumbRes){
        fullResId = fullRes;
        thumbResId = thumbRes;
    }

    public ListItem(String label, String code){
        this.label = label;
        this.code = code;
    }

    public String getLabel(){
        return label;
    }

    public String getCode(){
        return code;
    }

    public int getFullResId(){
        return fullResId;
    }

    public int getThumbResId(){
        return thumbResId;
    }
}
