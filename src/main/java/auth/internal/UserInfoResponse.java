package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import account.ActionCodeInfo;
import parcel.LiveEventFactory;
import safeparcel.SafeParcelableBase;

/**
 * Parcelable pair of a name string and an ActionCodeInfo. writeToParcel stores them as fields 1
 * and 2 between the header calls, and CREATOR rebuilds instances.
 */
public final class UserInfoResponse extends SafeParcelableBase {
    public static final Parcelable.Creator<UserInfoResponse> CREATOR = new UserInfoResponseCreator();

    public final String name;
    public final ActionCodeInfo info;

    public UserInfoResponse(String str, ActionCodeInfo actionCodeInfo) {
        this.name = str;
        this.info = actionCodeInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = LiveEventFactory.beginObjectHeader(parcel, 20293);
        LiveEventFactory.writeString(parcel, 1, this.name);
        // The flags i are passed on, so the nested ActionCodeInfo is written with the same parcel
        // flags.
        LiveEventFactory.writeParcelable(parcel, 2, this.info, i);
        LiveEventFactory.finishObjectHeader(parcel, headerStart);
    }
}
