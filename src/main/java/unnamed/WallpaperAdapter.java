/*
 * Feeds a RecyclerView with one image per entry of the wallpaper list passed to the constructor,
 * loading each image with Glide. Tapping an image reports that row's current position to the
 * listener, and the adapter keeps no selection of its own. Unlike LanguageAdapter, the row count
 * and the bound item both come from the same constructor list.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solrerix.screenlock.R;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter{

    private int screenHeight;
    private int screenWidth;

    private LayoutInflater inflater;
    private ArrayList<ListItem> wallpapers = new ArrayList<>();
    private Activity activity;

    private View currentView;

    OnWallpaperClickListener listener;

    public interface OnWallpaperClickListener{
        void onWallpaperClick(int position);
    }

    public WallpaperAdapter(Activity activity, final ArrayList<ListItem> wallpapers, OnWallpaperClickListener lis){

        this.activity = activity;
        // Java assigns the list by reference, so later changes to the caller's list show up in
        // rows only after the adapter is notified of them.
        this.wallpapers = wallpapers;
        inflater = LayoutInflater.from(activity);
        listener = lis;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createWallpaperViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindWallpaperViewHolder((WallpaperViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }


    public WallpaperViewHolder createWallpaperViewHolder(ViewGroup parent, int viewType){
        currentView = inflater.inflate(R.layout.wallpaper_item, parent, false);
        return new WallpaperViewHolder(currentView);
    }

    /**
     * Loads the full-size drawable into the thumbnail view; for entries built by loadWallpapers
     * the full and thumbnail ids are equal anyway. Glide.with(activity) ties the load to that
     * activity's lifecycle, and binding a reused holder replaces any earlier load into its
     * ImageView.
     */
    public void bindWallpaperViewHolder(WallpaperViewHolder holder, int position){
        Glide.with(activity)
                .load(wallpapers.get(position).getFullResId())
                .into(holder.thumbnail);

    }

    class WallpaperViewHolder extends RecyclerView.ViewHolder{

        ImageView thumbnail;

        public WallpaperViewHolder(View itemView){
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.imgWallpaper);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;

            // getAdapterPosition is read at tap time; for a row being removed it can be
            // RecyclerView.NO_POSITION (-1), and the listener receives that value unchanged.
            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onWallpaperClick(getAdapterPosition());

                }
            });



        }

    }

}
