/*
 * Start screen whose three buttons each start one other screen: VoiceTranslateActivity,
 * ImageTranslateActivity or TextHistoryListActivity. Each uses a plain intent with no result
 * expected, and this activity stays underneath.
 */
package all.language.translator.hub.englishtoyiddishtranslator;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen: opens the translate screen, the image screen and the history list.
 */
public class MainActivity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // The button ids must match activity_main; StartTest clicks all three and checks the
        // started class.
        findViewById(R.id.button_translate).setOnClickListener(
                view -> startActivity(new Intent(this, VoiceTranslateActivity.class)));
        findViewById(R.id.button_image).setOnClickListener(
                view -> startActivity(new Intent(this, ImageTranslateActivity.class)));
        findViewById(R.id.button_history).setOnClickListener(
                view -> startActivity(new Intent(this, TextHistoryListActivity.class)));
    }
}
