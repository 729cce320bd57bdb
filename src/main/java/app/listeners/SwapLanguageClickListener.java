/*
 * Flips the translation screen between its two translation directions. Each click updates the
 * input hint, slides new flag images into the source and target spots and attaches a rotate
 * animation to the swap button.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bktranslate.englishtoportugesedictionary.R;
import com.bktranslate.englishtoportugesedictionary.activities.TextTranslationActivity;

public class SwapLanguageClickListener implements View.OnClickListener {

    public final TextTranslationActivity activity;

    public SwapLanguageClickListener(TextTranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.rotate_animation);
        activity.swapButton.setAnimation(anim);

        // 1 = English input, 2 = Portuguese input
        if (activity.translationDirection == 1) {
            activity.translationDirection = 2;
            activity.inputText.setHint(activity.getString(R.string.portuguese_text));
            // In both branches the source flag slides right and the target flag slides left; only
            // the images change places.
            activity.animateFlag(activity.sourceFlag, R.drawable.img_portugal_flag, R.anim.slide_right_animation);
            activity.animateFlag(activity.targetFlag, R.drawable.img_england_flag, R.anim.slide_left_animation);
        } else {
            // Any value other than 1, including an unexpected one, lands here and becomes 1, which
            // resets the screen to English input.
            activity.translationDirection = 1;
            activity.inputText.setHint(activity.getString(R.string.english_text));
            activity.animateFlag(activity.sourceFlag, R.drawable.img_england_flag, R.anim.slide_right_animation);
            activity.animateFlag(activity.targetFlag, R.drawable.img_portugal_flag, R.anim.slide_left_animation);
        }
    }
}
