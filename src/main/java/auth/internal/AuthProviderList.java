/*
 * Carries a name, a list of providers and a credential across a Parcel. writeToParcel stores them
 * as fields 1, 2 and 3, which are the same numbers ListResponseCreator reads back into a new
 * instance.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import account.AuthProviderInfo;
import parcel.LiveEventFactory;
import safeparcel.SafeParcelableBase;

public final class AuthProviderList extends SafeParcelableBase {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AuthProviderList> CREATOR = new ListResponseCreator();

    public final String name;
    public final List providers;
    public final AuthProviderInfo credential;

    public AuthProviderList(String str, List list, AuthProviderInfo authProviderInfo) {
        this.name = str;
        this.providers = list;
        this.credential = authProviderInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The begin and finish calls bracket the fields, so the reader can find where this object
        // ends.
        int headerStart = LiveEventFactory.beginObjectHeader(parcel, 20293);
        LiveEventFactory.writeString(parcel, 1, name);
        LiveEventFactory.writeTypedList(parcel, 2, providers);
        LiveEventFactory.writeParcelable(parcel, 3, credential, i);
        LiveEventFactory.finishObjectHeader(parcel, headerStart);
    }
}
