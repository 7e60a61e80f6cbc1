/*
 * Feeds a RecyclerView with one row per language, each row holding a label and a radio button. A
 * row's radio is checked when its code equals the "lang" string loaded through PrefsHelper, which
 * defaults to "en". Tapping a radio stores the tapped position under "selected", passes it to the
 * listener and then redraws all rows. The row count comes from the list given to the constructor,
 * but labels and codes are read from AppData.languages, so the two lists must hold the same
 * entries in the same order.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solrerix.screenlock.R;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter{

    private int screenHeight;
    private int screenWidth;

    private LayoutInflater inflater;
    private ArrayList<ListItem> languages = new ArrayList<>();
    private int selectedPosition = 0;
    private Activity activity;

    private View currentView;

    private PrefsHelper prefsHelper;

    /**
     * Receives the tapped position; the adapter itself never writes "lang", so the checked radio
     * only moves once the listener or other code saves a new code.
     */
    OnLanguageSelectedListener listener;

    public interface OnLanguageSelectedListener{
        void onLanguageSelected(int position);
    }

    public LanguageAdapter(Activity activity, final ArrayList<ListItem> languages, OnLanguageSelectedListener lis){
        this.activity = activity;
        this.languages = languages;
        inflater = LayoutInflater.from(activity);
        listener = lis;
        prefsHelper = new PrefsHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLanguageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindLanguageViewHolder((LanguageViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }


    public LanguageViewHolder createLanguageViewHolder(ViewGroup parent, int viewType){
        currentView = inflater.inflate(R.layout.language_item, parent, false);
        return new LanguageViewHolder(currentView);
    }

    /**
     * Reads the label and code from AppData.languages and loads the preference on every bind.
     * Example: with "de" saved, only index 5 (Deutsche) is checked; with nothing saved, only index
     * 0 (English) is.
     */
    public void bindLanguageViewHolder(LanguageViewHolder holder, int position){
        holder.languageName.setText(AppData.languages.get(position).getLabel());
        holder.radioButton.setChecked(AppData.languages.get(position).getCode().equals(prefsHelper.loadString(activity,"lang", "en")));

    }

    /**
     * The click listener is attached once, when the holder is created, so rebinding the holder to
     * another position does not stack listeners.
     */
    class LanguageViewHolder extends RecyclerView.ViewHolder{

        TextView languageName;
        RadioButton radioButton;

        public LanguageViewHolder(View itemView){
            super(itemView);

            languageName = (TextView) itemView.findViewById(R.id.txtLanguage);
            radioButton = (RadioButton) itemView.findViewById(R.id.radioLang);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read when the tap happens, so the saved value is the
                    // row's current position, not the one it had when bound.
                    selectedPosition = getAdapterPosition();
                    prefsHelper.saveInt(activity, "selected", getAdapterPosition());
                    listener.onLanguageSelected(getAdapterPosition());
                    // Rebinds every row so each radio is checked again against the saved "lang"
                    // value; this is the step that unchecks the previously checked row.
                    notifyDataSetChanged();
                }
            });

        }
    }

}
