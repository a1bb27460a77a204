/*
 * Rebuilds an AuthProviderList from a Parcel. It reads the object header, then reads tagged fields
 * until the header's end position: field 1 becomes the name string, field 2 a list built with
 * ProviderInfo.CREATOR, and field 3 an AuthProviderInfo.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import account.AuthProviderInfo;
import safeparcel.ParcelHelper;

/**
 * 身份提供者列表的 Parcelable 创建器。
 */
public final class ListResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        // The value returned is the position where this object's data ends, and it bounds the loop
        // below.
        int size =
                ParcelHelper.readObjectHeader(parcel);

        String email = null;
        ArrayList providers = null;
        AuthProviderInfo credential = null;

        while (parcel.dataPosition() < size) {

            int id =
                    parcel.readInt();

            // Casting to char keeps only the low 16 bits, so the switch matches on those bits
            // while the full int is passed to the read helpers.
            switch ((char) id) {

                case 1:

                    email =
                            ParcelHelper.readString(parcel, id);

                    break;

                case 2:

                    providers =
                            ParcelHelper.readTypedList(
                                    parcel,
                                    id,
                                    ProviderInfo.CREATOR
                            );

                    break;

                case 3:

                    credential =
                            ParcelHelper.readParcelable(
                                    parcel,
                                    id,
                                    AuthProviderInfo.CREATOR
                            );

                    break;

                default:

                    // Unknown field numbers are skipped rather than rejected, so a parcel carrying
                    // extra fields still reads.
                    ParcelHelper.skipField(parcel, id);
            }
        }

        // Checks that the loop stopped at exactly the object's end position.
        ParcelHelper.ensureAtEnd(parcel, size);

        // Any field absent from the parcel stays null. If a field number repeats, the last value
        // read is kept.
        return new AuthProviderList(email, providers, credential);
    }

    @Override
    public final Object[] newArray(int length) {
        return new AuthProviderList[length];
    }
}
