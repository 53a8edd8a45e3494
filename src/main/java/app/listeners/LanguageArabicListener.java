/*
 * Switches the app to Arabic by storing the code ar in FirstActivity's appData, then recreates the
 * activity so its resources load again for that language.
 */
package app.listeners;

import android.view.View;

import com.gallatro.sah.activities.FirstActivity;

public final class LanguageArabicListener implements View.OnClickListener {
    public final FirstActivity activity;
    @Override
    public final void onClick(View v) {
        final FirstActivity this$0 = activity;
        this$0.appData.setLanguage("ar");
        this$0.recreate();
    }
    public LanguageArabicListener(FirstActivity activity) {
        this.activity = activity;
    }
}
