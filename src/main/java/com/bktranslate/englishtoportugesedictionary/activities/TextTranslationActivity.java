package com.bktranslate.englishtoportugesedictionary.activities;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ActivityClickListener;
import app.listeners.CopyClickListener;
import app.listeners.CopyOrWarnClickListener;
import app.listeners.SwapLanguageClickListener;

import com.bktranslate.englishtoportugesedictionary.R;

/**
 * Text translation: the input in one language, its translation in the other. translationDirection
 * 1 translates English into Portuguese, 2 the reverse.
 */
public class TextTranslationActivity extends AppCompatActivity {
    public EditText inputText;
    public TextView outputText;
    public View swapButton;
    public ImageView sourceFlag, targetFlag;
    public int translationDirection = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_translation);
        inputText = findViewById(R.id.etInput);
        outputText = findViewById(R.id.tvOutput);
        swapButton = findViewById(R.id.btnSwap);
        sourceFlag = findViewById(R.id.ivSourceFlag);
        targetFlag = findViewById(R.id.ivTargetFlag);

        findViewById(R.id.btnBack).setOnClickListener(new ActivityClickListener(this));
        swapButton.setOnClickListener(new SwapLanguageClickListener(this));
        findViewById(R.id.btnCopyInput).setOnClickListener(new CopyClickListener(this));
        findViewById(R.id.btnCopyOutput).setOnClickListener(new CopyOrWarnClickListener(this));

        String text = getIntent().getStringExtra("text_translation");
        if (text != null) {
            inputText.setText(text);
        }
    }

    /** Shows the drawable in the flag, sliding it in with the animation. */
    public void animateFlag(ImageView flag, int drawable, int animation) {
        flag.setImageResource(drawable);
        flag.startAnimation(AnimationUtils.loadAnimation(this, animation));
    }
}
