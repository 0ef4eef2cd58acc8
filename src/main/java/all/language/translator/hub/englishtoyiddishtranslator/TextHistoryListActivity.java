/*
 * Lists saved translations from the local history database, newest first, and offers a delete-all
 * dialog whose custom view also hosts a native ad. loadHistory reopens the database on each call
 * from onCreate, onRestart and onResume. It copies each row into a HistoryEntry, publishes the
 * list as AppState.historyList and binds a new HistoryAdapter over that same list. Row clicks go
 * to HistoryItemClickListener and each row's delete icon to DeleteItemClickListener. The banner
 * and interstitial code mirrors TextHistoryActivity and shares its static AdShowCounter state, so
 * navigating from either screen advances the same ten-step cycle. populateNativeAdView fills a
 * NativeAdView's asset views from a NativeAd.
 */
package all.language.translator.hub.englishtoyiddishtranslator;

import app.translate.AdShowCounter;
import app.translate.AppState;
import app.translate.DeleteCancelListener;
import app.translate.DeleteConfirmListener;
import app.translate.DeleteItemClickListener;
import app.translate.DisplayUtils;
import app.translate.HistoryDatabase;
import app.translate.HistoryEntry;
import app.translate.HistoryItemClickListener;
import app.translate.NativeAdPopulator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import d5.bm;
import d5.do_;
import d5.eo;
import d5.hl;
import d5.jl;
import d5.kx;
import d5.ll;
import d5.tz;
import d5.un;
import d5.uz;
import d5.vk;
import d5.vn;

import f.c_2;

import java.util.ArrayList;
import java.util.Objects;

public class TextHistoryListActivity extends AppCompatActivity
{
    public ListView historyList;
    public TextView emptyView;
    /**
     * Its openHelper and database fields are replaced on every loadHistory call.
     */
    public HistoryDatabase dbHelper;
    public AdView bannerAd;
    public FrameLayout adContainer;

    /**
     * Same asynchronous load as in TextHistoryActivity; success or failure lands in the static
     * AdShowCounter.interstitialAd that both screens read.
     */
    public void loadInterstitialAd() {

        String adUnitId = getResources().getString(R.string.ads_interid);

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AdShowCounter.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdShowCounter.interstitialAd = null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text_history_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        adContainer = findViewById(R.id.ad_top_view_container);

        bannerAd =  new AdView(this);
        bannerAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.ads_bannerid));

        adContainer.addView(bannerAd);
        // Banner width in dp, taken from the full screen width
        DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Example: 1440 px at density 3.5 gives 411.4, which truncates to 411 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (metrics.widthPixels / metrics.density));
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        dbHelper = new HistoryDatabase(this);
        historyList = (ListView) findViewById(R.id.history_list);
        emptyView = (TextView) findViewById(R.id.no_data);
        // The empty state is shown first; loadHistory switches to the list only when the query
        // returns at least one row.
        emptyView.setVisibility(View.VISIBLE);
        historyList.setVisibility(View.GONE);
        // onResume runs after onCreate and calls loadHistory again, so on first start the table is
        // read twice.
        loadHistory();

        // Registered after loadHistory, so the adapter and AppState.historyList are already set
        // before any row can be clicked.
        historyList.setOnItemClickListener(new HistoryItemClickListener(TextHistoryListActivity.this));
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.history_list_menu, menu);
        // Returning true makes the inflated menu, including the delete-all action, appear.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Delete-all builds a confirmation dialog and starts a native ad request that draws
            // into the dialog's custom view.
            case R.id.action_deleteall:
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(TextHistoryListActivity.this);

                String msg = getResources().getString(R.string.delete_all_data);
                builderSingle.setMessage(msg);
                builderSingle.setIcon(R.drawable.baseline_delete_forever_black_24);

                // Inflated without a parent because the dialog supplies one. The same view object
                // is passed to NativeAdPopulator below, so the ad appears inside this dialog.
                View view = getLayoutInflater().inflate(R.layout.layout_custom_dialog, null);
                builderSingle.setView(view);
                // Not cancelable, so the dialog can be closed only through its two buttons.
                builderSingle.setCancelable(false);

                String adUnitId = getResources().getString(R.string.admob_native);

                bm adLoaderBuilder;
                jl adClient = ll.f.b;
                kx adapterFactory = new kx();

                Context context = this;
                adLoaderBuilder = (bm) new hl(adClient, context, adUnitId, adapterFactory).d(this,false);


                NativeAdPopulator nativeAdPopulator = new NativeAdPopulator(this, view);

                // Each call that can throw RemoteException has its own try block, so a failure at
                // any ad step still lets the dialog open without the ad.
                try {
                    adLoaderBuilder.P3(new uz(nativeAdPopulator));
                } catch (RemoteException e) {
                    c_2.Q("Failed to add google native ad listener", e);
                }

                AdLoader adLoader;
                try {
                    // If building from the loader builder fails, a loader over an empty stand-alone
                    // instance is still created. The load call below then needs no null check.
                    adLoader = new AdLoader(this, adLoaderBuilder.b(), vk.a);
                } catch (RemoteException e) {
                    c_2.K("Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new do_(new eo()), vk.a);
                }

                // Request with a registered test device
                un requestBuilder = new un();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

                try {
                    // A failed request is caught here, and the confirmation dialog below is still
                    // shown.
                    adLoader.c.c0(adLoader.a.a(adLoader.b, new vn(requestBuilder)));
                } catch (RemoteException e) {
                    c_2.K("Failed to load ad.", e);
                }

                // Confirm runs DeleteConfirmListener with this activity; cancel uses the single
                // shared DeleteCancelListener.INSTANCE.
                builderSingle.setPositiveButton(getResources().getString(R.string.delete_yes), new DeleteConfirmListener(TextHistoryListActivity.this));
                builderSingle.setNegativeButton(getResources().getString(R.string.delete_no), DeleteCancelListener.INSTANCE);
                builderSingle.create().show();
                break;
            // Up goes to MainActivity with CLEAR_TOP and then steps the shared ad counter, the
            // same as back.
            case android.R.id.home:
                Intent intent;
                intent = new Intent(TextHistoryListActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                showInterstitialAd();
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onResume()
    {
        // Reloading here picks up rows added or deleted while another screen was in front.
        super.onResume();

        loadHistory();

    }

    @Override
    public void onRestart()
    {
        // onRestart is followed by onStart and onResume, so returning to this screen runs
        // loadHistory twice.
        super.onRestart();

        loadHistory();
    }

    /**
     * Rebuilds the whole list from the translator table on every call rather than updating the
     * previous list.
     */
    public final void loadHistory()
    {


            AppState.historyList = new ArrayList<HistoryEntry>();
            ArrayList<HistoryEntry> historyList1 = new ArrayList<HistoryEntry>();

        // Each call creates a new OpenHelper for "MY_DATABASE" at version 2 and closes it at the
        // end of the method, so no connection stays open between calls.
        dbHelper.openHelper = dbHelper.new OpenHelper(dbHelper.context, "MY_DATABASE", null, 2);
        dbHelper.database = dbHelper.openHelper.getReadableDatabase();

        // Sorts on the stored created_at values, so position 0 holds the row with the greatest
        // value.
        Cursor mCursor = dbHelper.database.rawQuery("select * from translator ORDER BY created_at DESC", null);
        mCursor.moveToFirst();

        // With zero rows the loop is skipped, but an empty list is still published and bound, so
        // AppState.historyList is never left null by this method.
        if (mCursor.getCount() > 0)
        {
            emptyView.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);

            // Starts from the moveToFirst above and advances with moveToNext at the end of each
            // pass, for exactly getCount passes.
            for (int i = 0; i < mCursor.getCount(); i++)
            {
                HistoryEntry history = new HistoryEntry();
                // Every column is read as a string and trimmed. getString returns null for an SQL
                // NULL and trim would then throw, so each column read here must hold a value.
                String _id = mCursor.getString(mCursor.getColumnIndex("_id")).trim();
                String strlang1 = mCursor.getString(mCursor.getColumnIndex("strlang1")).trim();
                String strlang2 = mCursor.getString(mCursor.getColumnIndex("strlang2")).trim();

                String taglang1 = mCursor.getString(mCursor.getColumnIndex("taglang1")).trim();
                String taglang2 = mCursor.getString(mCursor.getColumnIndex("taglang2")).trim();

                String speaklang1 = mCursor.getString(mCursor.getColumnIndex("speaklang1")).trim();
                String speaklang2 = mCursor.getString(mCursor.getColumnIndex("speaklang2")).trim();

                String created_at = mCursor.getString(mCursor.getColumnIndex("created_at")).trim();
                mCursor.getString(mCursor.getColumnIndex("fav")).trim();


                history.createdAt = created_at;
                history.id = _id;
                history.sourceText = strlang1;
                history.targetText = strlang2;
                history.sourceLanguageTag = taglang1;
                history.targetLanguageTag = taglang2;

                history.sourceSpeakLanguage = speaklang1;
                history.targetSpeakLanguage = speaklang2;

                historyList1.add(history);
                mCursor.moveToNext();
            }
        }
        else
        {
            emptyView.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        }
        mCursor.close();
        dbHelper.openHelper.close();


        // The adapter receives this same list object, so a row index i given to
        // DeleteItemClickListener is also an index into AppState.historyList.
        AppState.historyList = historyList1;

        historyList.setAdapter(new HistoryAdapter(TextHistoryListActivity.this, AppState.historyList));
    }
    /**
     * First links every asset view by its id, then fills them. Absent optional assets are hidden
     * with INVISIBLE, which keeps their layout space; the icon uses GONE instead. setNativeAd
     * comes last.
     */
    public final void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);


        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        tz nativeAdImpl = (tz) nativeAd;
        String headline;
        // If the headline read fails, headline stays null and the TextView shows empty text
        // instead of aborting the binding.
        try {
            headline = nativeAdImpl.a.b();
        } catch (RemoteException e) {
            c_2.K("", e);
            headline = null;
        }
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(headline);

        // Media content is mandatory here: requireNonNull throws if the ad has none, unlike the
        // optional assets below.
        Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));

        // Body, call-to-action, price, store and advertiser follow one pattern: hidden when null,
        // otherwise made visible and filled.
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon is the only asset removed with GONE, so a missing icon frees its space in the
        // layout.
        if (nativeAdImpl.c == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(
                    nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView()))
                    .setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view has been filled and its visibility set.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Adapter over the list built by loadHistory. getCount follows the list's size, but getItem
     * returns null and getItemId returns 0 for every position, so the position is the only handle
     * on an entry.
     */
    public class HistoryAdapter extends BaseAdapter
    {
        public final Context context;
        public final ArrayList<HistoryEntry> items;

        /**
         * Takes a raw ArrayList that is assigned unchecked to the typed field; loadHistory passes
         * an ArrayList of HistoryEntry.
         */
        public HistoryAdapter(Context context, ArrayList items)
        {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public Object getItem(int i)
        {
            return null;
        }

        @Override
        public long getItemId(int i)
        {

            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup)
        {
            // Each call inflates a new row, and convertView is not reused.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = new View(context);

            if (inflater != null)
            {
                rowView = inflater.inflate(R.layout.text_history_item, null);
            }

            TextView source_text = (TextView) rowView.findViewById(R.id.source_text);
            TextView target_text = (TextView) rowView.findViewById(R.id.target_text);
            ImageView delete = (ImageView) rowView.findViewById(R.id.delete);
            TextView created_at = (TextView) rowView.findViewById(R.id.created_at);
            TextView language = (TextView) rowView.findViewById(R.id.lang);

            // The source text gets two trailing newlines; for example, "hello" is set as
            // "hello\n\n".
            source_text.setText(items.get(i).sourceText + "\n\n");
            target_text.setText(items.get(i).targetText);
            // Example: tags "en" and "yi" are shown as "en --> yi".
            language.setText(items.get(i).sourceLanguageTag + " --> " + items.get(i).targetLanguageTag);
            created_at.setText(items.get(i).createdAt);

            // The listener gets the adapter and the position rather than the entry, so it relies
            // on the list order at the time of the click.
            delete.setOnClickListener(new DeleteItemClickListener(this, i));

            return rowView;
        }


    }


    // Shows the interstitial on every tenth call and loads a new one on the ninth
    public final void showInterstitialAd() {
        // Example: if the count is 9 when the user leaves this list, the call requests a load. The
        // next call from either screen then shows that ad if it has arrived by then.
        int temp = AdShowCounter.count;

        if (temp == 10) {
            AdShowCounter.count = 1;
            if (AdShowCounter.interstitialAd != null) {
                Activity activityContext = TextHistoryListActivity.this;
                // After an ad is shown, no new load starts here; the next load is requested on the
                // following ninth call.
                AdShowCounter.interstitialAd.show(activityContext);
                return;
            }
        } else if (temp == 9) {
            AdShowCounter.count = temp + 1;

        } else {
            AdShowCounter.count = temp + 1;
            return;
        }
        // Reached on the ninth call, or on the tenth when no ad was ready.
        loadInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        // Back goes to MainActivity with CLEAR_TOP instead of simply finishing, so any screens
        // above an existing MainActivity in the task are removed.
        Intent intent = new Intent(TextHistoryListActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        showInterstitialAd();
    }
}
