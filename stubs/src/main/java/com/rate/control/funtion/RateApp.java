// Stand-in for the rate dialog library (com.rate.control.funtion.RateApp): showRateDialog shows a
// dialog built in code with a 5-star RatingBar, a Submit button (enabled once a star is chosen)
// and a "Not now" button. Submit passes the rating to the listener (no comment: null); Not now or
// cancelling calls onNotNow.
package com.rate.control.funtion;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rate.control.RateAppListenner;

public class RateApp {

    public static void showRateDialog(Context context, RateAppListenner listener) {
        show(context, new Answer() {
            @Override
            public void submitted(float rating) {
                listener.onStarSelected(rating, null);
            }

            @Override
            public void dismissed() {
                listener.onNotNow();
            }
        });
    }

    /** What the dialog tells its caller: one of the two, once. */
    interface Answer {
        void submitted(float rating);

        void dismissed();
    }

    static void show(Context context, Answer answer) {
        Dialog dialog = new Dialog(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("How would you rate this app?");
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        stars.setRating(0f);
        root.addView(stars, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button notNow = new Button(context);
        notNow.setText("Not now");
        Button submit = new Button(context);
        submit.setText("Submit");
        submit.setEnabled(false);
        buttons.addView(notNow);
        buttons.addView(submit);
        root.addView(buttons);

        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> submit.setEnabled(rating > 0f));
        // dismiss() does not run the cancel listener (Back, a tap outside), so each way out answers
        // once.
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            answer.submitted(stars.getRating());
        });
        notNow.setOnClickListener(v -> {
            dialog.dismiss();
            answer.dismissed();
        });
        dialog.setOnCancelListener(d -> answer.dismissed());
        dialog.setContentView(root);
        dialog.show();
    }
}
