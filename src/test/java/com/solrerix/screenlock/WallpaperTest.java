/*
 * Robolectric tests with native graphics for the wallpaper screens: picking a built-in wallpaper
 * from the grid, asking for storage permission before the gallery, and storing a gallery image as
 * Base64 text. Choices are checked through the appPrefs keys position, imageFrom and image_data,
 * the latest toast, and for built-ins the background resource of the lock overlay. A shadow of
 * MediaStore.Images.Media decodes the registered content stream, so the activity gets real pixels
 * and a stream that is not an image yields null.
 */
package com.solrerix.screenlock;

import static com.solrerix.screenlock.TestSupport.app;
import static com.solrerix.screenlock.TestSupport.appPrefs;
import static com.solrerix.screenlock.TestSupport.clickText;
import static com.solrerix.screenlock.TestSupport.idle;
import static com.solrerix.screenlock.TestSupport.lockOverlay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AppData;

/**
 * NATIVE mode gives bitmaps real pixel data for decoding, drawing and compressing; the config
 * installs the MediaStore shadow below for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperTest.DecodingMediaStore.class)
public class WallpaperTest {

    /** MediaStore's getBitmap as the platform has it (Robolectric's returns a blank picture). */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        /**
         * Opens the uri through the resolver, where tests register their streams, and decodes it;
         * try-with-resources closes the stream, and undecodable bytes return null.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * A fresh activity for each test, set up after the wallpapers are loaded.
     */
    private WallpaperChangeActivity wallpaper;

    @Before
    public void setUp() {
        AppData.loadWallpapers();
        wallpaper = Robolectric.buildActivity(WallpaperChangeActivity.class).setup().get();
    }

    @Test
    public void builtInWallpaperPickIsStoredAndShownOnTheLockScreen() throws Exception {
        // The row starts SelectWallpaperActivity, which is then built from that same intent so any
        // extras carry over.
        clickText(wallpaper.getWindow().getDecorView(), "Built-in wallpapers");
        Intent select = shadowOf(wallpaper).getNextStartedActivity();
        assertEquals(SelectWallpaperActivity.class.getName(), select.getComponent().getClassName());

        SelectWallpaperActivity grid = Robolectric.buildActivity(SelectWallpaperActivity.class, select).setup().get();
        RecyclerView list = (RecyclerView) grid.findViewById(R.id.wallpaperList);
        // 58 entries are expected; item 4 is later matched to the resource b5.
        assertEquals(58, list.getAdapter().getItemCount());
        ImageView thumbnail = (ImageView) list.findViewHolderForAdapterPosition(4).itemView;
        // Glide loads off the main thread, so this sleeps and runs the looper up to 100 times,
        // about two seconds of sleep, until the thumbnail has a drawable.
        for (int i = 0; i < 100 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull("Glide filled the thumbnail", thumbnail.getDrawable());
        // The drawable is drawn into a 4x4 bitmap and pixel (1,1) is compared with pixel (0,0) of
        // decoded b5, showing the thumbnail came from that resource.
        int expected = BitmapFactory.decodeResource(app().getResources(), R.drawable.b5).getPixel(0, 0);
        Bitmap shown = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        thumbnail.getDrawable().setBounds(0, 0, 4, 4);
        thumbnail.getDrawable().draw(new android.graphics.Canvas(shown));
        assertEquals(expected, shown.getPixel(1, 1));

        // Clicking stores position 4 and imageFrom "wallpaper", shows the toast and finishes the
        // grid.
        thumbnail.performClick();
        assertEquals(4, appPrefs().getInt("position", -1));
        assertEquals("wallpaper", appPrefs().getString("imageFrom", null));
        assertEquals("wallpaper set", ShadowToast.getTextOfLatestToast());
        assertTrue(grid.isFinishing());

        // A new lock screen reads those preferences; its overlay background must be created from
        // b5, the resource at position 4.
        Robolectric.buildActivity(MainPasswordActivity.class).setup();
        assertEquals(R.drawable.b5,
                shadowOf(lockOverlay().findViewById(R.id.loutMainBg).getBackground()).getCreatedFromResId());
    }

    @Test
    public void galleryAsksForStorageFirst() {
        clickText(wallpaper.getWindow().getDecorView(), "From gallery");
        // Without the permission granted, the click only requests READ_EXTERNAL_STORAGE;
        // Robolectric records that as a started REQUEST_PERMISSIONS intent, and nothing else is
        // started.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(wallpaper).getLastRequestedPermission().requestedPermissions[0]);
        Intent started = shadowOf(wallpaper).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
        assertNull(shadowOf(wallpaper).getNextStartedActivity());
    }

    @Test
    public void pickedGalleryImageIsStoredAsBase64() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        clickText(wallpaper.getWindow().getDecorView(), "From gallery");
        Intent chooser = shadowOf(wallpaper).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A cancelled result must store neither the source nor any image data.
        shadowOf(wallpaper).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(appPrefs().getString("imageFrom", null));
        assertNull(appPrefs().getString("image_data", null));

        Uri notAPicture = Uri.parse("content://media/external/images/media/6");
        // These bytes are not an image, so the shadow decodes them to null, giving the error toast
        // and no stored source.
        shadowOf(app().getContentResolver()).registerInputStream(notAPicture, new ByteArrayInputStream("text".getBytes()));
        shadowOf(wallpaper).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(notAPicture));
        assertNull(appPrefs().getString("imageFrom", null));
        assertEquals("image could not be loaded", ShadowToast.getTextOfLatestToast());

        // A 30x40 red PNG served under a second uri must come back from image_data at the same
        // size with a strongly red centre pixel, so the image is stored as picked.
        Bitmap picture = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 30, 30));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(app().getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));

        shadowOf(wallpaper).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals("gallery", appPrefs().getString("imageFrom", null));
        assertEquals("wallpaper set", ShadowToast.getTextOfLatestToast());
        byte[] stored = Base64.decode(appPrefs().getString("image_data", ""), Base64.DEFAULT);
        Bitmap decoded = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(30, decoded.getWidth());
        assertEquals(40, decoded.getHeight());
        assertTrue(Color.red(decoded.getPixel(15, 20)) > 180);
    }
}
