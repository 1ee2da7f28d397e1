// Stand-in for AppCompatTextView: a TextView whose auto-size and font-variation setters are the platform's.
package widget;

import android.content.Context;
import android.widget.TextView;

public class AutoSizeTextView extends TextView {
    public AutoSizeTextView(Context context) {
        super(context);
    }
}
