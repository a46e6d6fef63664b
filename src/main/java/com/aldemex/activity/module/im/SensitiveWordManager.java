/*
 * Keeps the current list of sensitive words. The list is fetched as JSON from a URL into a local
 * file, then split into level-1 entries matched by substring and level-2 names loaded into
 * SensitiveWordHelper's trie. updateWords compares the URL with the last URL stored in preferences
 * and either downloads or parses the cached file; both paths run through the app's Rx manager and
 * end in parseWordFile. checkText reports a level-1 entry first, otherwise masks level-2 matches,
 * and otherwise returns classification 0 with the text unchanged. parseWordFile and checkText are
 * synchronized on the singleton, so a check does not run while the lists are being rebuilt.
 */
package com.aldemex.activity.module.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.SensitiveWordResponse;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.activity.utils.VkSPUtils;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxSchedule;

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

import rx.Observable;
import rx.functions.Func1;

/**
 * 敏感词管理类
 */
public class SensitiveWordManager {
	// 存储级别为1的敏感词
	private final List<SensitiveWordResponse.SensitiveWord> mWordListLevel1 = new ArrayList<>();

	// 存储级别为2的敏感词
	private final Set<String> mWordSetLevel2 = new HashSet<>();

	private VkSPUtils mSpUtils = VkSPUtils.getInstance();

	private File mWordFile;

	private SensitiveWordManager() {
		// The file path is fixed when the singleton is built; every download writes to it and
		// every parse reads from it.
		mWordFile = new File(FileUtils.getSensitiveWordFilePath());
	}

	/**
	 * Holder idiom: the instance is built on the first getInstance call, and class initialisation
	 * makes that thread-safe.
	 */
	private static class SensitiveWordManagerHolder {
		private static final SensitiveWordManager INSTANCE = new SensitiveWordManager();
	}

	public static SensitiveWordManager getInstance() {
		return SensitiveWordManagerHolder.INSTANCE;
	}

	public void updateWords(final String url) {
		if (TextUtils.isEmpty(url)) return;

		// 判断地址是否相同
		String cacheUrl = mSpUtils.getString("sensitive_url");
		boolean isSame = TextUtils.equals(url, cacheUrl);

		// A new URL downloads; the same URL with the file gone downloads again; the same URL with
		// the file present only parses the file.
		if (!isSame) {
			downloadWords(url);
		} else if (!mWordFile.exists()) {
			downloadWords(cacheUrl);
		} else {
			loadFromFile(mWordFile);
		}
	}

	private void downloadWords(final String url) {
		Observable<Boolean> observable = buildDownloadObservable(url);

		App.getInstance().getRxManager().subscribe(observable, new RxSubscriber<Boolean>() {
			@Override
			protected void onSuccess(Boolean result) {
				handleResult(result);
			}

			protected void handleResult(Boolean result) {
				if (result) {
					// The URL is saved only when parsing returned true, so a failed download
					// leaves the old URL and the next update with this URL downloads again.
					mSpUtils.putString("sensitive_url", url);
				}
			}

			@Override
			protected void onFail(Throwable e) {

			}
		});
	}

	private Observable<Boolean> buildDownloadObservable(String url) {
		return HttpManager.getInstance().create(CommonApiService.class).download(url)
		                  .map(new Func1<ResponseBody, InputStream>() {
			                  @Override
			                  public InputStream call(ResponseBody responseBody) {
				                  return responseBody.byteStream();
			                  }
		                  })
		                  .map(new Func1<InputStream, File>() {
			                  @Override
			                  public File call(InputStream inputStream) {
				                  try {
					                  FileUtils.writeStreamToFile(inputStream, mWordFile);
				                  } catch (IOException e) {
					                  e.printStackTrace();
					                  // A failed write ends this download with an error instead of
					                  // starting a fresh one.
					                  throw new RuntimeException(e);
				                  }

				                  return mWordFile;
			                  }
		                  })
		                  .map(new Func1<File, Boolean>() {
			                  @Override
			                  public Boolean call(File file) {
				                  boolean result;

				                  // Any parse failure, such as bad JSON, becomes false; the
				                  // subscriber then gets onSuccess(false) rather than onFail.
				                  try {
					                  result = parseWordFile(file);
				                  } catch (Exception e) {
					                  e.printStackTrace();
					                  result = false;
				                  }

				                  return result;
			                  }
		                  });
	}

	private void loadFromFile(final File file) {
		Observable<Boolean> observable = RxSchedule.create(file).map(new Func1<File, Boolean>() {
			@Override
			public Boolean call(File file) {
				boolean result;

				// Only the two declared checked exceptions are turned into false here; unchecked
				// ones, such as Gson's JsonSyntaxException, reach onFail, which ignores them.
				try {
					result = parseWordFile(file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					result = false;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					result = false;
				}

				return result;
			}
		});

		App.getInstance().getRxManager().subscribe(observable, new RxSubscriber<Boolean>() {
			@Override
			protected void onSuccess(Boolean result) {
				handleResult(result);
			}

			protected void handleResult(Boolean result) {
			}

			@Override
			protected void onFail(Throwable e) {}
		});
	}

	private synchronized boolean parseWordFile(File file) throws FileNotFoundException, UnsupportedEncodingException {
		boolean result;

		if (file != null && file.exists()) {
			// The lists are cleared before reading, so if parsing throws after this point both
			// stay empty and checkText returns classification 0 for all text.
			mWordListLevel1.clear();
			mWordSetLevel2.clear();

			FileInputStream fis = new FileInputStream(file);
			InputStreamReader isr = new InputStreamReader(fis);
			SensitiveWordResponse response;
			try {
				Gson gson = new GsonBuilder().create();
				response = gson.fromJson(isr, SensitiveWordResponse.class);
			} finally {
				try {
					isr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// A null response or word list still returns true, with empty lists, and the trie from
			// the previous load stays in place.
			if (response != null && response.words != null) {
				for (SensitiveWordResponse.SensitiveWord item : response.words) {
					// Entries with any classification other than 1 or 2 are dropped.
					if (item.classification_id == 1) {
						mWordListLevel1.add(item);
					} else if (item.classification_id == 2) {
						mWordSetLevel2.add(item.name);
					}
				}

				SensitiveWordHelper.load(mWordSetLevel2);
			}

			result = true;
		} else {
			result = false;
			// A missing file starts a download from the URL held by AppModel; this call still
			// reports false.
			downloadWords(AppModel.getInstance().getSensitiveUrl());
		}

		return result;
	}

	/**
	 * 返回的SensitiveWord中classification_id不为0时，表示检测到了敏感词语，包括级别1和2
	 *
	 * @param text 待检测的字符串
	 */
	public synchronized SensitiveWordResponse.SensitiveWord checkText(String text) {
		SensitiveWordResponse.SensitiveWord result;

		// Empty text, or no loaded words of either level, gives classification 0 with the text
		// unchanged.
		if ((mWordListLevel1.isEmpty() && mWordSetLevel2.isEmpty()) || TextUtils.isEmpty(text)) {
			result = new SensitiveWordResponse.SensitiveWord();
			result.classification_id = 0;
			result.resultText = text;
		} else {
			result = findListedWord(text);
			if (result != null) {//如果有级别1的敏感词，优先返回
				// The stored level-1 item itself is returned, and its resultText is overwritten,
				// so every caller shares that object.
				result.resultText = text;
			} else {
				// Level 2 uses the longest-match rule and masks each found word with '*'.
				if (SensitiveWordHelper.hasSensitiveWord(text)) {
					result = new SensitiveWordResponse.SensitiveWord();
					result.classification_id = 2;
					result.resultText = SensitiveWordHelper.maskSensitiveWords(text, '*');
				} else {
					result = new SensitiveWordResponse.SensitiveWord();
					result.classification_id = 0;
					result.resultText = text;
				}
			}
		}

		return result;
	}

	private SensitiveWordResponse.SensitiveWord findListedWord(String text) {
		for (SensitiveWordResponse.SensitiveWord item : mWordListLevel1) {
			// Items are checked in list order; the first whose name appears anywhere in the text
			// wins.
			if (text.contains(item.name)) {
				return item;
			}
		}
		return null;
	}
}
