/*
 * Carries an action's text fields and an optional Intent across a Parcel. Its writeToParcel lays
 * the fields out under ids 2 to 9, which ActionCreator, exposed as CREATOR, reads back, so
 * changing an id on one side needs the same change on the other. The two shorter constructors fill
 * in nulls: one holds only an Intent, the other only the strings.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@KeepAnnotation
public final class ActionDetails extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ActionDetails> CREATOR = new ActionCreator();

    public final String description;
    public final String url;
    public final String imageUrl;
    public final String actionType;
    public final String objectType;
    public final Intent intent;
    /**
     * Unlike the other fields, id and name are private and have no accessor in this class; they
     * leave only through the parcel.
     */
    private String id;
    private String name;

    public ActionDetails(Intent intent) {
        this(null, null, null, null, null, null, null, intent);
    }

    public ActionDetails(String name, String url, String description, String imageUrl, String actionType, String objectType, String id) {
        this(name, url, description, imageUrl, actionType, objectType, id, null);
    }

    public ActionDetails(String name, String url, String description, String imageUrl, String actionType, String objectType, String id, Intent intent) {
        this.name = name;
        this.url = url;
        this.description = description;
        this.imageUrl = imageUrl;
        this.actionType = actionType;
        this.objectType = objectType;
        this.id = id;
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is handed to finishObjectHeader, which records the object's size
        // so the reader knows where it ends.
        int headerPos = SafeParcelWriter.beginObjectHeader(parcel);

        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.url, false);
        SafeParcelWriter.writeString(parcel, 4, this.description, false);
        SafeParcelWriter.writeString(parcel, 5, this.imageUrl, false);
        SafeParcelWriter.writeString(parcel, 6, this.actionType, false);
        SafeParcelWriter.writeString(parcel, 7, this.objectType, false);
        SafeParcelWriter.writeString(parcel, 8, this.id, false);
        // The Intent is written with the caller's flags; a null intent comes back as null because
        // the reader starts every field at null.
        SafeParcelWriter.writeParcelable(parcel, 9, this.intent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPos);
    }
}
