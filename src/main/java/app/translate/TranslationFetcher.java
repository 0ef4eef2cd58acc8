/*
 * Runs one translation request for the image translation screen, on whichever thread executes it,
 * and reports the outcome to a Handler on that screen. Kind 0 sends a GET to AppState.memoryUrl
 * and reports to memoryHandler; any other kind sends a POST to AppState.dictionaryUrl and reports
 * to dictHandler. The translated text does not travel in the message: it is stored in the static
 * AppState.translatedText before the message is sent, and the message's what is 0 for success or 1
 * for failure. Language codes are read from AppState when run() executes, so a swap made before
 * then changes the request.
 */
package app.translate;

import all.language.translator.hub.englishtoyiddishtranslator.ImageTranslateActivity;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public final class TranslationFetcher implements Runnable {
    /**
     * 0 selects the GET request to the memory endpoint; any other value selects the POST request
     * to the dictionary endpoint.
     */
    public final int kind;
    public final ImageTranslateActivity activity;
    public final String text;

    public TranslationFetcher(ImageTranslateActivity activity, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        Handler handler;
        switch (kind) {
            case 0:
                // MyMemory translation
                ImageTranslateActivity memoryActivity = activity;
                String query = text;

                String encodedQuery;
                try {
                    encodedQuery = URLEncoder.encode(query, "UTF-8");
                    // The pair is joined with "|" and URL-encoded as one value, so codes "ab" and
                    // "cd" are sent as "ab%7Ccd".
                    String langPair = URLEncoder.encode(AppState.sourceLanguageCode + "|" + AppState.targetLanguageCode, "UTF-8");
                    String url = AppState.memoryUrl + "?q=" + encodedQuery + "&langpair=" + langPair;
                    DefaultHttpClient memoryClient = new DefaultHttpClient();
                    // Connect and read timeouts are both 10000 ms; exceeding either throws, and
                    // the catch reports failure.
                    HttpConnectionParams.setConnectionTimeout(memoryClient.getParams(), 10000);
                    HttpConnectionParams.setSoTimeout(memoryClient.getParams(), 10000);
                    HttpResponse response = memoryClient.execute(new HttpGet(url));

                    // Any status other than 200 reports failure without reading the body.
                    if (response.getStatusLine().getStatusCode() == 200) {
                        String jsonData = EntityUtils.toString(response.getEntity());
                        JSONObject jsonObject = new JSONObject(jsonData);
                        JSONObject firstMatch = jsonObject.getJSONObject("responseData");

                        // Throws if "responseData" or its "translatedText" is missing, and the
                        // catch reports that as failure; on success the shared field is written
                        // before the handler message so the receiver can read it.
                        AppState.translatedText = firstMatch.getString("translatedText");
                        memoryActivity.memoryHandler.sendMessage(memoryActivity.memoryHandler.obtainMessage(0));
                    } else {
                        handler = memoryActivity.memoryHandler;
                        handler.sendMessage(handler.obtainMessage(1));
                    }
                    memoryClient.getConnectionManager().shutdown();
                } catch (Exception e) {
                    handler = memoryActivity.memoryHandler;
                    handler.sendMessage(handler.obtainMessage(1));
                    e.printStackTrace();
                }
                break;

            default:
                // Google dictionary-extension translation
                ImageTranslateActivity imageTranslateActivity = activity;
                // Reset before the request; the result is then rebuilt from the "sentences" and
                // "dict" parts of the reply.
                AppState.translatedText = "";
                try {
                    DefaultHttpClient client = new DefaultHttpClient();
                    HttpParams httpParameters = client.getParams();
                    HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
                    HttpConnectionParams.setSoTimeout(httpParameters, 10000);
                    HttpProtocolParams.setContentCharset(httpParameters, "UTF-8");
                    HttpProtocolParams.setUserAgent(httpParameters, "AndroidTranslate/2.5.3 2.5.3 (gzip)");
                    // Only the trimmed text is URL-encoded; the language codes go into the query
                    // unencoded.
                    HttpPost request = new HttpPost(AppState.dictionaryUrl + "?client=dict-chrome-ex&sl="
                            + AppState.sourceLanguageCode + "&tl=" + AppState.targetLanguageCode + "&" + "ie=UTF-8&oe=UTF-8&q=" + URLEncoder.encode(text.trim(), "UTF-8"));
                    // Only the first line of the body is read, through a reader with an
                    // 8-character buffer, so the JSON reply has to fit on a single line.
                    String responseData = new BufferedReader(new InputStreamReader(client.execute(request).getEntity().getContent(), StandardCharsets.UTF_8), 8).readLine();
                    client.getConnectionManager().shutdown();
                    Handler handler1;
                    // A null or empty first line reports failure without any parsing.
                    if (responseData != null && responseData.length() > 0) {
                        JSONObject jsonObject2 = new JSONObject(responseData);
                        AppState.translatedText = "";
                        // getJSONArray throws when "sentences" is absent, which ends in the catch
                        // as failure; otherwise each entry's "trans" value is appended with no
                        // separator, and entries without "trans" are skipped.
                        if (jsonObject2.getJSONArray("sentences") != null) {
                            StringBuilder translationBuilder = new StringBuilder(AppState.translatedText);
                            for (int i = 0; i < jsonObject2.getJSONArray("sentences").length(); i++) {
                                if (jsonObject2.getJSONArray("sentences").getJSONObject(i).has("trans")) {
                                    String translation = jsonObject2.getJSONArray("sentences").getJSONObject(i).getString("trans");
                                    translationBuilder.append(translation);
                                }
                            }
                            AppState.translatedText = translationBuilder.toString();
                        }
                        // Once "dict" is present the result always gains "\n\n", so it is
                        // non-empty and success is reported even if no sentence had "trans".
                        if (jsonObject2.has("dict")) {
                            AppState.translatedText += "\n\n";
                            for (int j = 0; j < jsonObject2.getJSONArray("dict").length(); j++) {
                                if (jsonObject2.getJSONArray("dict").getJSONObject(j).getJSONArray("terms") != null) {
                                    StringBuilder dictionaryBuilder = new StringBuilder(AppState.translatedText);
                                    for (int k = 0; k < jsonObject2.getJSONArray("dict").getJSONObject(j).getJSONArray("terms").length(); k++) {
                                        String term = jsonObject2.getJSONArray("dict").getJSONObject(j).getJSONArray("terms").getString(k);
                                        // Skip terms already present in the result
                                        if (!dictionaryBuilder.toString().toLowerCase(Locale.getDefault())
                                                .contains(term.toLowerCase(Locale.getDefault()))) {
                                            // The test is a case-insensitive substring check
                                            // against everything built so far, sentence text
                                            // included: after "Hello\n\n", the terms "hello" and
                                            // "hell" are both skipped, while "hi" is appended as
                                            // "hi\n".
                                            dictionaryBuilder.append(term);
                                            dictionaryBuilder.append("\n");
                                        }
                                    }
                                    // Written back after each dictionary entry, so the duplicate
                                    // test for later entries also sees terms added by earlier
                                    // ones.
                                    AppState.translatedText = dictionaryBuilder.toString();
                                }
                            }
                        }
                        // An empty result, which means no "trans" values and no "dict", is
                        // reported as failure.
                        if (AppState.translatedText.length() > 0) {
                            handler1 = imageTranslateActivity.dictHandler;
                            handler1.sendMessage(handler1.obtainMessage(0));
                        } else {
                            handler = imageTranslateActivity.dictHandler;
                            handler.sendMessage(handler.obtainMessage(1));
                        }
                    } else {
                        handler1 = imageTranslateActivity.dictHandler;
                        handler1.sendMessage(handler1.obtainMessage(1));
                    }

                } catch (Exception e2) {
                    Handler handler2;
                    // Network, encoding and JSON errors all end here and are reported as failure
                    // on dictHandler.
                    handler2 = imageTranslateActivity.dictHandler;
                    handler2.sendMessage(handler2.obtainMessage(1));
                    e2.printStackTrace();
                }
        }
    }
}
