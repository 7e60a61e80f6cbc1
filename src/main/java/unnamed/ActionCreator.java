/*
 * Rebuilds an ActionDetails from a safe-parcel object written by its writeToParcel. It reads field
 * headers until the end position recorded in the object header, leaves fields absent from the
 * parcel as null, and then calls the eight-argument constructor.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ActionDetails[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        Intent intent = null;
        String id = null;
        String objectType = null;
        String actionType = null;
        String imageUrl = null;
        String description = null;
        String url = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header give the field id; for example a header whose low
            // half is 0x0003 is read as the url.
            int fieldId = header & 0xffff;

            switch (fieldId) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    url = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    imageUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    actionType = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    objectType = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their encoded length, so a parcel carrying extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Checks that reading stopped exactly at the recorded end position.
        SafeParcelReader.ensureAtEnd(parcel, end);

        // Arguments follow constructor order, not field-id order; ids 2 to 8 map to name, url,
        // description, imageUrl, actionType, objectType and id, and 9 to the intent.
        return new ActionDetails(name, url, description, imageUrl, actionType, objectType, id, intent);
    }
}
