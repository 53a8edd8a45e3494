package lib.compat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search box of the order lists.
 */
public class InputField extends AppCompatEditText {
    public InputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
