package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gallatro.sah.activities.FrequentlyQuestionsActivity;

/**
 * Opens the support chat in Telegram, using the support username from the saved settings.
 */
public final class TelegramSupportClickListener implements View.OnClickListener {
    public final FrequentlyQuestionsActivity activity;

    public TelegramSupportClickListener(final FrequentlyQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("tg://resolve?domain=" + activity.appData.getSettings().getTelegram_support())));
        } catch (Exception e) {
            // Telegram is not installed
            activity.Toast("\u0628\u0631\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0628\u062a\u062f\u0627 \u062a\u0644\u06af\u0631\u0627\u0645 \u0646\u0635\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f");
        }
    }
}
