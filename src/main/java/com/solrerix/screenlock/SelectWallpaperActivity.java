/*
 * Lists AppData.wallpapers in a three-column grid through WallpaperAdapter, with this activity as
 * its click listener. A click saves the picked index and the "wallpaper" source through
 * PrefsHelper, shows a toast and closes.
 */
package com.solrerix.screenlock;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import unnamed.AppData;
import unnamed.PrefsHelper;
import unnamed.WallpaperAdapter;

/**
 * The built-in wallpapers in a grid; a pick becomes the lock screen's background.
 */
public class SelectWallpaperActivity extends AppCompatActivity implements WallpaperAdapter.OnWallpaperClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_wallpaper);
        RecyclerView wallpaperList = (RecyclerView) findViewById(R.id.wallpaperList);
        wallpaperList.setLayoutManager(new GridLayoutManager(this, 3));
        wallpaperList.setAdapter(new WallpaperAdapter(this, AppData.wallpapers, this));
    }

    @Override
    public void onWallpaperClick(int position) {
        PrefsHelper prefs = new PrefsHelper();
        // Only the index is stored and the lock screen maps it back to an image; in
        // LockScreenTest, position 6 gives R.drawable.b7.
        prefs.saveInt(this, "position", position);
        prefs.saveString(this, "imageFrom", "wallpaper");
        Toast.makeText(this, "wallpaper set", Toast.LENGTH_SHORT).show();
        finish();
    }
}
