// Stand-in for the FancyButtons library's FancyButton, which no registry here serves.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A clickable button that shows the text its layout gives it (android:text).
 */
public class FancyButton extends Button {

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
