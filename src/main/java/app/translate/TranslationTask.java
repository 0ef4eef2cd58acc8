/*
 * Runs one translation request for the voice translation screen on whichever thread executes it,
 * choosing the service by kind. Kind 0 posts to AppState.dictionaryUrl and reports to dictHandler,
 * 1 gets from AppState.memoryUrl and reports to memoryHandler, and any other value posts to
 * AppState.googleUrl and reports to googleHandler. Each branch builds its result in the static
 * AppState.translatedText and only then sends a message whose what is 0 for success or 1 for
 * failure, so the receiving handler reads the text from that field. The language pair is taken
 * from AppState at run time, and every path through a case returns, so no case falls into the
 * next.
 */
package app.translate;

import all.language.translator.hub.englishtoyiddishtranslator.VoiceTranslateActivity;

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

public final class TranslationTask implements Runnable {
    /**
     * Picks the branch: 0 for dictionary, 1 for memory, and any other value for the Google
     * endpoint; ActionClickListener passes 2.
     */
    public final int kind;
    public final VoiceTranslateActivity activity;
    public final String text;

    public TranslationTask(VoiceTranslateActivity activity, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        // Assigned only in the memory branch.
        String encodedQuery;
        switch (this.kind) {
            case 0:
                // Google dictionary-extension translation
                VoiceTranslateActivity dictActivity = this.activity;
                String text = this.text;
                // Reset before any network work, so a failure before parsing leaves the shared
                // field empty rather than holding an older result; the local text above shadows
                // the field of the same name for this case.
                AppState.translatedText = "";
                try {
                    DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                    HttpParams params = defaultHttpClient.getParams();
                    // Connect and read timeouts are both 10000 ms; exceeding either throws and
                    // lands in the catch, which reports failure.
                    HttpConnectionParams.setConnectionTimeout(params, 10000);
                    HttpConnectionParams.setSoTimeout(params, 10000);
                    HttpProtocolParams.setContentCharset(params, "UTF-8");
                    HttpProtocolParams.setUserAgent(params, "AndroidTranslate/2.5.3 2.5.3 (gzip)");
                    // The text is trimmed and URL-encoded, while the language codes are appended
                    // unencoded.
                    HttpPost httpPost = new HttpPost(AppState.dictionaryUrl + "?client=dict-chrome-ex&sl=" + AppState.sourceLanguageCode + "&tl=" + AppState.targetLanguageCode + "&" + "ie=UTF-8&oe=UTF-8&q=" + URLEncoder.encode(text.trim(), "UTF-8"));
                    // Only the first line of the reply is read, through a reader with an
                    // 8-character buffer, so the JSON must arrive on one line.
                    String readLine = new BufferedReader(new InputStreamReader(defaultHttpClient.execute(httpPost).getEntity().getContent(), StandardCharsets.UTF_8), 8).readLine();
                    defaultHttpClient.getConnectionManager().shutdown();
                    // A null or empty first line reports failure straight away, without parsing.
                    if (readLine == null || readLine.length() <= 0) {
                        dictActivity.dictHandler.sendMessage(dictActivity.dictHandler.obtainMessage(1));
                        return;
                    }
                    JSONObject json = new JSONObject(readLine);
                    AppState.translatedText = "";
                    // getJSONArray throws if "sentences" is absent, which ends in the catch; each
                    // entry that has "trans" adds that string with no separator, and entries
                    // without it are skipped.
                    if (json.getJSONArray("sentences") != null) {
                        StringBuilder sb = new StringBuilder(AppState.translatedText);
                        for (int i = 0; i < json.getJSONArray("sentences").length(); i++) {
                            if (json.getJSONArray("sentences").getJSONObject(i).has("trans")) {
                                String translation = json.getJSONArray("sentences").getJSONObject(i).getString("trans");
                                sb.append(translation);
                            }
                        }
                        AppState.translatedText = sb.toString();
                    }
                    if (json.has("dict")) {
                        // Once "dict" is present the text can no longer be empty, so the success
                        // message follows even when no sentence gave a translation.
                        AppState.translatedText += "\n\n";
                        for (int i = 0; i < json.getJSONArray("dict").length(); i++) {
                            if (json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms") != null) {
                                StringBuilder termsBuilder = new StringBuilder(AppState.translatedText);
                                for (int j = 0; j < json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms").length(); j++) {
                                    String term = json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms").getString(j);
                                    // Skip terms already present in the result
                                    if (!termsBuilder.toString().toLowerCase(Locale.getDefault()).contains(term.toLowerCase(Locale.getDefault()))) {
                                        // The duplicate test lowercases with the default locale
                                        // and checks substrings of everything built so far: after
                                        // "Cat\n\n", the terms "cat" and "ca" are skipped and
                                        // "feline" is added as "feline\n".
                                        termsBuilder.append(term);
                                        termsBuilder.append("\n");
                                    }
                                }
                                // Written back per entry, so each later entry's duplicate test
                                // includes terms added by earlier ones.
                                AppState.translatedText = termsBuilder.toString();
                            }
                        }
                    }
                    // An empty result means no sentence had "trans" and there was no "dict", and
                    // it is reported as failure.
                    if (AppState.translatedText.length() > 0) {
                        dictActivity.dictHandler.sendMessage(dictActivity.dictHandler.obtainMessage(0));
                        return;
                    } else {
                        dictActivity.dictHandler.sendMessage(dictActivity.dictHandler.obtainMessage(1));
                        return;
                    }
                } catch (Exception e) {
                    // Network, encoding and JSON errors are all reported with the same failure
                    // message.
                    dictActivity.dictHandler.sendMessage(dictActivity.dictHandler.obtainMessage(1));
                    e.printStackTrace();
                    return;
                }
            // Case 0 returns on every path, so control never reaches this label from the case
            // above.
            case 1:
                // MyMemory translation
                VoiceTranslateActivity memoryActivity = this.activity;
                String memoryQuery = this.text;
                try {
                    encodedQuery = URLEncoder.encode(memoryQuery, "UTF-8");
                    // The pair is joined with "|" before encoding, giving "ab%7Ccd" for codes "ab"
                    // and "cd".
                    String encodedLangPair = URLEncoder.encode(AppState.sourceLanguageCode + "|" + AppState.targetLanguageCode, "UTF-8");
                    String apiUrl = AppState.memoryUrl + "?q=" + encodedQuery + "&langpair=" + encodedLangPair;

                    DefaultHttpClient memoryClient = new DefaultHttpClient();
                    HttpConnectionParams.setConnectionTimeout(memoryClient.getParams(), 10000);
                    HttpConnectionParams.setSoTimeout(memoryClient.getParams(), 10000);
                    // Plain GET with the same 10000 ms timeouts; unlike the POST branches, no
                    // charset or user agent is set.
                    HttpResponse translationResponse = memoryClient.execute(new HttpGet(apiUrl));

                    // Replies with a status other than 200 report failure without reading the
                    // body.
                    if (translationResponse.getStatusLine().getStatusCode() == 200) {
                        JSONObject fullResponseData = new JSONObject(EntityUtils.toString(translationResponse.getEntity()));
                        JSONObject matchesPath = fullResponseData.getJSONObject("responseData");
                        // A missing "responseData" or "translatedText" throws and the catch
                        // reports failure; on success the shared field is set before the message
                        // is sent.
                        AppState.translatedText = matchesPath.getString("translatedText");
                        memoryActivity.memoryHandler.sendMessage(memoryActivity.memoryHandler.obtainMessage(0));
                    } else {
                        memoryActivity.memoryHandler.sendMessage(memoryActivity.memoryHandler.obtainMessage(1));
                    }
                    memoryClient.getConnectionManager().shutdown();
                    return;
                } catch (Exception e) {
                    memoryActivity.memoryHandler.sendMessage(memoryActivity.memoryHandler.obtainMessage(1));
                    e.printStackTrace();
                    return;
                }
            default:
                // Google Translate translation
                VoiceTranslateActivity googleActivity = this.activity;
                String googleQuery = this.text;
                // Reset before the request, as in the dictionary branch.
                AppState.translatedText = "";
                try {
                    DefaultHttpClient googleClient = new DefaultHttpClient();
                    HttpParams googleParams = googleClient.getParams();
                    HttpConnectionParams.setConnectionTimeout(googleParams, 10000);
                    HttpConnectionParams.setSoTimeout(googleParams, 10000);
                    HttpProtocolParams.setContentCharset(googleParams, "UTF-8");
                    HttpProtocolParams.setUserAgent(googleParams, "AndroidTranslate/2.5.3 2.5.3 (gzip)");
                    // Differs from the dictionary branch only in endpoint, client parameters and
                    // the name of the text parameter ("text" rather than "q"); the reply is parsed
                    // the same way.
                    HttpPost googlePost = new HttpPost(AppState.googleUrl + "?client=at&sc=1&v=2.0&sl=" + AppState.sourceLanguageCode + "&tl=" + AppState.targetLanguageCode + "&" + "ie=UTF-8&oe=UTF-8&text=" + URLEncoder.encode(googleQuery.trim(), "UTF-8"));
                    // The body is parsed only up to its first line break.
                    String googleLine = new BufferedReader(new InputStreamReader(googleClient.execute(googlePost).getEntity().getContent(), StandardCharsets.UTF_8), 8).readLine();
                    googleClient.getConnectionManager().shutdown();
                    // A missing or empty reply is reported to googleHandler as failure.
                    if (googleLine == null || googleLine.length() <= 0) {
                        googleActivity.googleHandler.sendMessage(googleActivity.googleHandler.obtainMessage(1));
                        return;
                    }
                    JSONObject googleJson = new JSONObject(googleLine);
                    AppState.translatedText = "";
                    // "trans" values are joined in sentence order with no separator; a missing
                    // "sentences" array throws and is reported as failure.
                    if (googleJson.getJSONArray("sentences") != null) {
                        StringBuilder sb = new StringBuilder(AppState.translatedText);
                        for (int i = 0; i < googleJson.getJSONArray("sentences").length(); i++) {
                            if (googleJson.getJSONArray("sentences").getJSONObject(i).has("trans")) {
                                String translation = googleJson.getJSONArray("sentences").getJSONObject(i).getString("trans");
                                sb.append(translation);
                            }
                        }
                        AppState.translatedText = sb.toString();
                    }
                    // A "dict" block adds a blank line and then one line per term, skipping any
                    // term that already appears, ignoring case, as a substring of the text so far.
                    if (googleJson.has("dict")) {
                        AppState.translatedText += "\n\n";
                        for (int i = 0; i < googleJson.getJSONArray("dict").length(); i++) {
                            if (googleJson.getJSONArray("dict").getJSONObject(i).getJSONArray("terms") != null) {
                                StringBuilder termsBuilder = new StringBuilder(AppState.translatedText);
                                for (int j = 0; j < googleJson.getJSONArray("dict").getJSONObject(i).getJSONArray("terms").length(); j++) {
                                    String term = googleJson.getJSONArray("dict").getJSONObject(i).getJSONArray("terms").getString(j);
                                    // Skip terms already present in the result
                                    if (!termsBuilder.toString().toLowerCase(Locale.getDefault()).contains(term.toLowerCase(Locale.getDefault()))) {
                                        termsBuilder.append(term);
                                        termsBuilder.append("\n");
                                    }
                                }
                                AppState.translatedText = termsBuilder.toString();
                            }
                        }
                    }
                    // googleHandler gets what 0 only when something was built; the text itself
                    // stays in AppState.translatedText.
                    if (AppState.translatedText.length() > 0) {
                        googleActivity.googleHandler.sendMessage(googleActivity.googleHandler.obtainMessage(0));
                        return;
                    } else {
                        googleActivity.googleHandler.sendMessage(googleActivity.googleHandler.obtainMessage(1));
                        return;
                    }
                } catch (Exception e) {
                    // Any exception in this branch reports failure to googleHandler, so each run
                    // of this branch ends with one message.
                    googleActivity.googleHandler.sendMessage(googleActivity.googleHandler.obtainMessage(1));
                    e.printStackTrace();
                    return;
                }
        }
    }
}
