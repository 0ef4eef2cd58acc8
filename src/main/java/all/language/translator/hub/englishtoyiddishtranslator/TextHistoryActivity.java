/*
 * Shows one saved translation pair, taking both texts and the language names from static AppState
 * fields rather than from the Intent. The five cards all get an ItemClickListener built with this
 * activity and an index from 0 to 4. A banner ad is sized and loaded in onCreate. The interstitial
 * is shared with other screens through static AdShowCounter fields: loadInterstitialAd fills
 * AdShowCounter.interstitialAd, and showInterstitialAd uses AdShowCounter.count to decide when to
 * show or reload it. Back and the toolbar up arrow both start TextHistoryListActivity with
 * CLEAR_TOP and then step that counter, while onStop and onDestroy release whichever of the two
 * public TextToSpeech fields are non-null, neither being assigned within this class.
 */
package all.language.translator.hub.englishtoyiddishtranslator;

import app.translate.AdShowCounter;
import app.translate.AppState;
import app.translate.DisplayUtils;
import app.translate.ItemClickListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class TextHistoryActivity extends AppCompatActivity
{
    public AdView bannerAd;
    public FrameLayout adContainer;

    public TextView sourceText, targetText;

    public CardView sourceSpeakCard, targetSpeakCard, copyCard, shareCard, headerCopyCard;
    public TextToSpeech sourceSpeech, targetSpeech;


    /**
     * Starts an asynchronous load and returns at once, so AdShowCounter.interstitialAd may still
     * hold an older ad or null when showInterstitialAd next reads it.
     */
    public void loadInterstitialAd() {

        String adUnitId = getResources().getString(R.string.ads_interid);

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Stored in a static field so that any screen's showInterstitialAd can show it,
                // not only the activity that loaded it.
                AdShowCounter.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Cleared on failure, so the tenth call in showInterstitialAd finds null, skips
                // showing and requests another load.
                AdShowCounter.interstitialAd = null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text_history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Built from AppState; for example, sourceLanguage "English" and targetLanguage "Yiddish"
        // give the title "English ---> Yiddish Translate".
        toolbar.setTitle(AppState.sourceLanguage + " ---> " + AppState.targetLanguage + " Translate");
        getDelegate().setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        adContainer = findViewById(R.id.ad_top_view_container);

        bannerAd =  new AdView(this);
        bannerAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.ads_bannerid));

        adContainer.addView(bannerAd);
        // Banner width in dp, taken from the full screen width
        DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Example: a screen 1080 px wide at density 2.75 gives 392.7, which the int cast truncates
        // to 392 dp. The size is set before loadAd below.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (metrics.widthPixels / metrics.density));
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        sourceText = (TextView) findViewById(R.id.source_text);
        targetText = (TextView) findViewById(R.id.target_text);
        sourceSpeakCard = (CardView) findViewById(R.id.card_source_speak);
        targetSpeakCard = (CardView) findViewById(R.id.card_target_spear);
        copyCard = (CardView) findViewById(R.id.card_copy);
        shareCard = (CardView) findViewById(R.id.card_share);
        headerCopyCard = (CardView) findViewById(R.id.card_header_copy);

        // Whatever the caller stored in AppState before starting this screen is what appears here.
        sourceText.setText(AppState.sourceText);
        targetText.setText(AppState.targetText);

        // Lets text that is taller than its TextView scroll inside it instead of being cut off.
        sourceText.setMovementMethod(new ScrollingMovementMethod());
        targetText.setMovementMethod(new ScrollingMovementMethod());

        // The listeners differ only in the index passed with the activity, so that number alone
        // selects the action of each card.
        headerCopyCard.setOnClickListener(new ItemClickListener(this, 0));
        sourceSpeakCard.setOnClickListener(new ItemClickListener(this, 1));
        targetSpeakCard.setOnClickListener(new ItemClickListener(this, 2));
        copyCard.setOnClickListener(new ItemClickListener(this, 3));
        shareCard.setOnClickListener(new ItemClickListener(this, 4));

    }

    // Shows the interstitial on every tenth call and loads a new one on the ninth
    public final void showInterstitialAd() {
        // AdShowCounter.count is static, so every screen that calls this advances the same count.
        // Starting from 1, calls 1 to 8 only increment. The ninth call raises it to 10 and starts
        // a load. The tenth resets it to 1 and shows the ad if one has arrived, otherwise it loads
        // again.
        int temp = AdShowCounter.count;

        if (temp == 10) {
            AdShowCounter.count = 1;
            if (AdShowCounter.interstitialAd != null) {
                Activity activityContext = TextHistoryActivity.this;
                AdShowCounter.interstitialAd.show(activityContext);
                return;
            }
        } else if (temp == 9) {
            AdShowCounter.count = temp + 1;

        } else {
            AdShowCounter.count = temp + 1;
            return;
        }
        loadInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP reuses a TextHistoryListActivity already in the task and finishes the
        // activities above it, this one included, instead of stacking a new list screen.
        Intent intent = new Intent(TextHistoryActivity.this, TextHistoryListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Called after startActivity, so each back press counts exactly once toward the tenth-call
        // interstitial.
        showInterstitialAd();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // The null checks cover engines that were never assigned. stop halts any speech in
        // progress before shutdown releases the engine.
        if(sourceSpeech != null)
        {
            sourceSpeech.stop();
            sourceSpeech.shutdown();
        }
        if(targetSpeech != null)
        {
            targetSpeech.stop();
            targetSpeech.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow does the same navigation as back, and the item is still passed on to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(TextHistoryActivity.this, TextHistoryListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            showInterstitialAd();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop()
    {
        // Speech is halted as soon as the screen is hidden, so it does not keep talking after the
        // user leaves.
        super.onStop();

        if(sourceSpeech != null)
        {
            sourceSpeech.stop();
            sourceSpeech.shutdown();
        }
        if(targetSpeech != null)
        {
            targetSpeech.stop();
            targetSpeech.shutdown();
        }
    }
}
