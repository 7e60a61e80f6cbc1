/*
 * Shows the wallpaper screen: a banner ad when a network is up, an interstitial that is loaded at
 * creation and reloaded each time it closes, a button that opens the wallpaper list, and a gallery
 * picker. A picked image is decoded, recompressed as JPEG, Base64-encoded and saved through the
 * preference helper together with a marker of its source, so later readers find it under those two
 * keys. The visit counter is static, so every instance of this screen in the process shares it.
 */
package com.solrerix.screenlock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import unnamed.AdRequest;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdListener;
import unnamed.PrefsHelper;
import unnamed.StoragePermissionHelper;

public class WallpaperChangeActivity extends AppCompatActivity {

    PrefsHelper preferenceStore;
    StoragePermissionHelper permissionHelper;
    // The interstitial is shown on every third visit to the wallpaper list.
    public static int clickCount = 0;

    /**
     * A compile-time constant, which is what lets it serve as a case label in onActivityResult;
     * the picker is started with this code and its result is matched against it.
     */
    private final int galleryRequestCode = 1;
    private Bitmap selectedBitmap;

    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_change);

        permissionHelper = new StoragePermissionHelper(this);
        preferenceStore = new PrefsHelper();

        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setupAdView();
        // createInterstitial must run before requestInterstitial, which loads into the
        // interstitialAd field and would find it null otherwise.
        interstitialAd = createInterstitial();
        requestInterstitial();
    }

    private void setupAdView() {
        adView = (AdView) findViewById(R.id.adView);

        // With no usable connection the banner is hidden rather than left as an empty slot, and no
        // request is sent.
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetwork = connManager.getActiveNetworkInfo();

        // Needs an active network that is connected or connecting and, in addition, a Wi-Fi or
        // mobile network in that state; any other transport type yields false.
        if (mNetwork != null && mNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        }

        return false;
    }

    public void gotoSelectWallpaper(View view) {
        // Counts taps across instances; on the third tap the list still opens, then the
        // interstitial shows if one has loaded, and the counter returns to 0 either way, so taps
        // 3, 6 and 9 are the ones that try to show it.
        clickCount++;

        Intent intent = new Intent(this, SelectWallpaperActivity.class);
        this.startActivity(intent);

        if (clickCount == 3) {
            showInterstitial();
            clickCount = 0;
        }
    }

    public void openGallery(View view) {
        // Without storage permission this only asks for it; the picker opens only on a tap made
        // while the permission is held.
        if (!permissionHelper.hasStoragePermission()) {
            permissionHelper.requestStoragePermission();
        } else {
            launchGalleryPicker();
        }
    }

    private void launchGalleryPicker() {
        Intent inGallery = new Intent();
        inGallery.setType("image/*");
        // ACTION_GET_CONTENT with an image MIME type, wrapped in a chooser, lets any app that
        // serves images answer.
        inGallery.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(inGallery, "Select File"), galleryRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other request code leaves the stored wallpaper unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case galleryRequestCode:
                    Uri selectedImage = data.getData();
                    Log.e("uri", selectedImage + "");

                    selectedBitmap = null;
                    try {
                        selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A failed decode ends here with a toast and nothing stored.
                    if (selectedBitmap == null) {
                        Toast.makeText(this, "image could not be loaded", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Quality 100 keeps JPEG loss lowest, but the encoded string grows with the
                    // image size, and all of it goes into preferences.
                    selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byte_arr = stream.toByteArray();

                    // DEFAULT breaks the output into lines; decoding with DEFAULT accepts them.
                    String encodedImage = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                    Log.e("encodedImage", encodedImage);

                    // The image is written before its source marker, and both are written only
                    // after a successful decode.
                    preferenceStore.saveString(this, "image_data", encodedImage);
                    preferenceStore.saveString(this, "imageFrom", "gallery");
                    Toast.makeText(this, "wallpaper set", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    private InterstitialAd createInterstitial() {
        InterstitialAd interstitial = new InterstitialAd(getApplicationContext());
        interstitial.setAdUnitId(getResources().getString(R.string.int_admob));
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClosed() {
                // Reloading on close keeps a fresh ad ready for the next third tap.
                requestInterstitial();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });

        return interstitial;
    }

    private void requestInterstitial() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
