/*
 * Checks that ActionDetails keeps its data through an Android Parcel write and read under
 * Robolectric. Public fields are compared one by one. The private ones are compared by writing
 * both objects again and matching the raw bytes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionDetailsTest {

    /**
     * Marshals everything writeToParcel puts out, so two objects with equal bytes agree on every
     * field, including the private name and id.
     */
    private static byte[] bytes(ActionDetails details) {
        Parcel parcel = Parcel.obtain();
        details.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    private static ActionDetails roundTrip(ActionDetails details) {
        Parcel parcel = Parcel.obtain();
        details.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it must be rewound or the CREATOR
        // would read from past the written fields.
        parcel.setDataPosition(0);
        ActionDetails read = ActionDetails.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void parcelRoundTripKeepsEveryField() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/a"));
        // The assertions below fix the argument order as name, url, description, imageUrl,
        // actionType, objectType, id, then the Intent.
        ActionDetails details = new ActionDetails("name", "url", "description", "image", "view", "thing", "id-7", intent);
        ActionDetails read = roundTrip(details);

        assertEquals("url", read.url);
        assertEquals("description", read.description);
        assertEquals("image", read.imageUrl);
        assertEquals("view", read.actionType);
        assertEquals("thing", read.objectType);
        assertEquals(Intent.ACTION_VIEW, read.intent.getAction());
        assertEquals(intent.getData(), read.intent.getData());
        // name and id are private: they show in the bytes written again
        assertArrayEquals(bytes(details), bytes(read));
    }

    @Test
    public void fieldsLeftNullStayNull() {
        // The one-argument constructor sets only the Intent, so the five text fields must come
        // back as null rather than empty strings.
        ActionDetails read = roundTrip(new ActionDetails(new Intent("only.intent")));
        assertNull(read.url);
        assertNull(read.description);
        assertNull(read.imageUrl);
        assertNull(read.actionType);
        assertNull(read.objectType);
        assertEquals("only.intent", read.intent.getAction());
        assertArrayEquals(bytes(new ActionDetails(new Intent("only.intent"))), bytes(read));

        // The seven-argument form has no Intent, and a missing Intent must also read back as null.
        assertNull(roundTrip(new ActionDetails("n", null, null, null, null, null, null)).intent);
    }
}
