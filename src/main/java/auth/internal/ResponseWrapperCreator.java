/*
 * Rebuilds a ResponseWrapper from a Parcel, reading tagged fields until the object's end position.
 * Field 1 becomes the result code string, field 2 a ProviderCredential, and any other field is
 * skipped.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelHelper;

/**
 * 响应包装器的 Parcelable 创建器。
 */
public final class ResponseWrapperCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int size = ParcelHelper.readObjectHeader(parcel);

        ProviderCredential providerCredential = null;
        String resultCode = null;

        while (parcel.dataPosition() < size) {

            int id = parcel.readInt();

            // The char cast means only the low 16 bits of the int read are matched here.
            switch ((char)id) {

                case 1:
                    resultCode = ParcelHelper.readString(parcel, id);
                    break;

                case 2:
                    providerCredential = ParcelHelper.readParcelable(
                            parcel,
                            id,
                            ProviderCredential.CREATOR
                    );
                    break;

                default:
                    ParcelHelper.skipField(parcel, id);
            }
        }

        ParcelHelper.ensureAtEnd(parcel, size);

        // Fields absent from the parcel stay null. The constructor takes the code first and the
        // credential second.
        return new ResponseWrapper(resultCode, providerCredential);
    }

    @Override
    public final Object[] newArray(int length) {
        return new ResponseWrapper[length];
    }
}
