/*
 * Rebuilds a SessionPayload from a Parcel, reading tagged fields until the object's end position.
 * Field 2 is the session id, 3 the provider, 4 the duration, 5 idpPayload and 6 the backoff start.
 * Any other number, field 1 included, is skipped.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelHelper;

public final class SessionPayloadCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int size = ParcelHelper.readObjectHeader(parcel);

        // The long values are boxed, so a field missing from the parcel stays null instead of
        // becoming 0.
        Long duration = null;
        String sessionId = null;
        String provider = null;
        Long backoffStart = null;
        String idpPayload = null;

        while (parcel.dataPosition() < size) {

            int id = parcel.readInt();

            switch ((char) id) {

                case 2:
                    sessionId = ParcelHelper.readString(parcel, id);
                    break;

                case 3:
                    provider = ParcelHelper.readString(parcel, id);
                    break;

                case 4:
                    duration = ParcelHelper.readLongObject(parcel, id);
                    break;

                case 5:
                    idpPayload = ParcelHelper.readString(parcel, id);
                    break;

                case 6:
                    backoffStart = ParcelHelper.readLongObject(parcel, id);
                    break;

                default:
                    ParcelHelper.skipField(parcel, id);
            }
        }

        ParcelHelper.ensureAtEnd(parcel, size);

        // The arguments follow field order 2 to 6, and any field not seen stays null.
        return new SessionPayload(sessionId, provider, duration, idpPayload, backoffStart);
    }

    @Override
    public final Object[] newArray(int length) {
        return new SessionPayload[length];
    }
}
