// Stand-in for Compose's autofill API-26 helper.
package autofill;

import android.view.View;
import android.view.autofill.AutofillId;

public final class AutofillCompat {
    public static AutofillId autofillIdOf(View view) {
        return view.getAutofillId();
    }
}
