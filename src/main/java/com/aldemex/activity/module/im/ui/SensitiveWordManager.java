/*
 * Keeps a local copy of a sensitive-word list downloaded from a URL and checks text against it.
 * loadWords chooses between downloading and reading the cached file at mFile, using the URL last
 * saved under sensitive_url. Both paths end in parseFile, which sorts the words into whole-word
 * entries and a masking set passed to SensitiveWordHelper. checkWord then reports a whole-word
 * hit, a masked copy of the text, or no match. parseFile and checkWord share the instance lock, so
 * a check never sees the collections halfway through a reload.
 */
package com.aldemex.activity.module.im.ui;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.activity.model.response.SensitiveWordResponse;
import com.aldemex.activity.model.response.SensitiveWordResponse.SensitiveWord;
import com.aldemex.activity.module.AppModel;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxSchedule;
import com.aldemex.libvanke.util.VkSPUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

public class SensitiveWordManager {
    private SensitiveWordManager() {}

    /**
     * The holder class is initialized only on the first getInstance call, and JVM class
     * initialization publishes the single instance to all threads without explicit locking.
     */
    private static class SensitiveWordManagerHolder {
        private static final SensitiveWordManager INSTANCE = new SensitiveWordManager();
    }

    public static SensitiveWordManager getInstance() {
        return SensitiveWordManagerHolder.INSTANCE;
    }

    /**
     * Entries with classification_id 1, kept whole; checkWord returns the first one whose name
     * appears in the text.
     */
    private final List<SensitiveWord> mWords = new ArrayList<>();
    /**
     * Names with classification_id 2, used to build the SensitiveWordHelper map that masks
     * matches.
     */
    private final Set<String> mWordSet = new HashSet<>();
    private VkSPUtils mSpUtils = VkSPUtils.getInstance();
    /**
     * A single cache file serves both the download path and the reload path, and each download
     * overwrites it.
     */
    private File mFile = new File(FileUtils.getSensitiveWordFilePath());

    public void loadWords(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String oldUrl = (String) mSpUtils.get("sensitive_url", "");
        // Example: with URL A saved, a call with B downloads B. A call with A downloads A again if
        // the file is gone. A call with A when the file is present parses the file without using
        // the network.
        if (!TextUtils.equals(url, oldUrl)) {
            downloadWords(url);
        } else if (!mFile.exists()) {
            downloadWords(oldUrl);
        } else {
            loadFromFile(mFile);
        }

    }

    private void downloadWords(final String url) {
        App.getInstance().getRxManager().add(buildDownloadObservable(url),
                new RxSubscriber<Boolean>() {

                    @Override protected void onSuccess(Boolean t) {
                        handleResult(t);
                    }

                    protected void handleResult(Boolean flag) {
                        // The URL is saved only after the file has been written and parsed, so a
                        // failed download keeps the old URL and the next loadWords with the new
                        // URL tries again.
                        if (flag) {
                            mSpUtils.put("sensitive_url", url);
                        }
                    }

                    @Override protected void onFail(Throwable e) {}
                });
    }

    private Observable<Boolean> buildDownloadObservable(String url) {
        return HttpManager.getInstance().create(CommonApiService.class)
                .download(url)
                .map(new Function<ResponseBody, InputStream>() {
                    @Override public InputStream apply(@io.reactivex.annotations.NonNull ResponseBody responseBody) throws Exception {
                        return toStream(responseBody);
                    }

                    public InputStream toStream(ResponseBody body) {
                        return body.byteStream();
                    }
                })
                .map(new Function<InputStream, File>() {
                    @Override public File apply(@io.reactivex.annotations.NonNull InputStream inputStream) throws Exception {
                        return saveStream(inputStream);
                    }

                    public File saveStream(InputStream inputStream) {
                        try {
                            // On IOException this returns null. RxJava 2 turns a null from map
                            // into an error that reaches the empty onFail, so the URL is not
                            // saved.
                            FileUtils.writeStreamToFile(inputStream, mFile);
                            return mFile;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                })
                .map(new Function<File, Boolean>() {
                    @Override public Boolean apply(@io.reactivex.annotations.NonNull File file) throws Exception {
                        return parse(file);
                    }

                    public Boolean parse(File file) {
                        try {
                            // Any exception during parsing becomes false, so the URL is not
                            // recorded.
                            return parseFile(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                    }
                });

    }

    private void loadFromFile(File file) {
        Observable<Boolean> observable = RxSchedule.just(file).map(new Function<File, Boolean>() {
            @Override public Boolean apply(@io.reactivex.annotations.NonNull File file) throws Exception {
                return parse(file);
            }

            public Boolean parse(File file) {
                try {
                    // Only I/O exceptions are caught here; others, such as malformed JSON rejected
                    // by Gson, go to the empty onFail.
                    return parseFile(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        App.getInstance().getRxManager().add(observable, new RxSubscriber<Boolean>() {

            @Override protected void onSuccess(Boolean t) {
                handleResult(t);
            }

            protected void handleResult(Boolean flag) {
            }

            @Override protected void onFail(Throwable e) {}
        });
    }

    private synchronized boolean parseFile(File file) throws FileNotFoundException, UnsupportedEncodingException,
            IOException {
        // A missing file starts a download from the URL held by AppModel; if it succeeds, that
        // download writes the file and parses it again.
        if (file == null || !file.exists()) {
            downloadWords(AppModel.getInstance().getSensitiveWordUrl());
            return false;
        }
        // Both collections are cleared first, so a response with no words leaves them empty.
        // checkWord then reports no match, even though SensitiveWordHelper keeps its earlier map
        // because init is skipped.
        mWords.clear();
        mWordSet.clear();
        FileInputStream inputStream = new FileInputStream(file);
        InputStreamReader reader = new InputStreamReader(inputStream);
        try {
            Gson gson = new GsonBuilder().create();
            SensitiveWordResponse response = gson.fromJson(reader,
                    SensitiveWordResponse.class);
            if (response != null && response.words != null) {
                for (SensitiveWord item : response.words) {
                    // classification_id 1 or 2 picks the collection, and entries with any other id
                    // are dropped.
                    if (item.classification_id == 1) {
                        mWords.add(item);
                    } else if (item.classification_id == 2) {
                        mWordSet.add(item.name);
                    }
                }

                SensitiveWordHelper.init(mWordSet);
            }
        } finally {
            reader.close();
        }
        // True means the file was read, even if it held no words.
        return true;
    }

    public synchronized SensitiveWord checkWord(String text) {
        // When nothing is loaded or the text is empty, the result is id 0 with the text unchanged.
        if ((mWords.isEmpty() && mWordSet.isEmpty()) || TextUtils.isEmpty(text)) {
            SensitiveWord result = new SensitiveWord();
            result.classification_id = 0;
            result.resultText = text;
            return result;
        }
        // Whole-word entries take precedence over masking. A hit returns that shared list entry
        // itself, with resultText overwritten by the current text.
        SensitiveWord word = findWord(text);
        if (word != null) {
            word.resultText = text;
            return word;
        }

        // Example: with the class-2 word "ab", the text "xaby" gives id 2 and "x**y".
        // SensitiveWordHelper discards one-character matches, so a one-character class-2 word
        // never triggers masking.
        if (SensitiveWordHelper.containsSensitive(text)) {
            SensitiveWord temp = new SensitiveWord();
            temp.classification_id = 2;
            temp.resultText = SensitiveWordHelper.replace(text, '*');
            return temp;
        } else {
            SensitiveWord result = new SensitiveWord();
            result.classification_id = 0;
            result.resultText = text;
            return result;
        }
    }

    private SensitiveWord findWord(String text) {
        // A plain substring test in list order, so the first matching entry wins.
        for (SensitiveWord word : mWords) {
            if (text.contains(word.name)) {
                return word;
            }
        }
        return null;
    }

}
