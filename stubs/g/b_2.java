// Stand-in for androidx.activity.result.ActivityResult: result code (g) and data intent (e).
package g;

import android.content.Intent;
import android.os.Parcel;

/**
 * Unlike ActivityResult, this stub declares no CREATOR field, so it cannot be read back from a
 * parcel.
 */
public final class b_2 implements android.os.Parcelable {
    public final int g;
    public final Intent e;

    public b_2(int resultCode, Intent data) {
        this.g = resultCode;
        this.e = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(g);
        out.writeParcelable(e, flags);
    }
}
