/*
 * Shows a PDF downloaded from a routed URL once the user grants storage permission.
 * initViewsAndEvents requests read and write storage permission. If it is granted,
 * startDownloadFlow runs; if it is denied or the explanation is cancelled, the screen closes. The
 * download chain saves the body into the Downloads folder through writePdfToFile, and showPdf
 * renders the file. Both outcomes end at the save button's click listener, which only shows a
 * toast; titleString also chooses the saved file's name prefix.
 */
package com.aldemex.activity.module.user.invoice

import android.Manifest
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.widget.Button
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.barteksc.pdfviewer.PDFView
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ReceiptApiService
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.ui.BaseToolbarActivity
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.utils.TimeUtil
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.permission.PermissionAction
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import okhttp3.ResponseBody

@Route(path = "/app/ReceiptPreviewActivity")
class ReceiptPreviewActivity : BaseToolbarActivity() {

  /**
   * Filled from the "title" and "pdf_url" intent extras by the generated Autowired injector;
   * either may stay null.
   */
  @Autowired
  var titleString: String? = null
  @Autowired
  var mPdfURL: String? = null

  lateinit var pdfView: PDFView
  lateinit var saveButton: Button

  override fun getTopTitle(): CharSequence = "电子发票详情"

  override fun getChildContentViewLayoutID():Int = R.layout.activity_receipt_preview

  override fun initViewsAndEvents(savedInstanceState: Bundle?) {
    pdfView = findViewById(R.id.pdfView)
    saveButton = findViewById(R.id.save_btn)

    AppUtils.checkPermissions(this, object : PermissionAction.ApplyPermissionResultListener() {
      override fun onResult(result: Boolean, permition: String?) {
        if(result) {
          startDownloadFlow()
        } else {
          finish()
        }
      }

      override fun onExplainCancel() {
        super.onExplainCancel()
        finish()
      }
    },
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

  }

  // Runs once the storage permissions have been granted
  private fun startDownloadFlow() {
    if(!TextUtils.isEmpty(titleString)) {
      mToolbar.title = titleString
    }
    downloadPdf(mPdfURL)
    // Arms the success toast before the download has finished. A later failure replaces it with
    // the failure message, because a view keeps only one click listener.
    showToastOnSave("文件已经成功下载至您的Download文件夹下")
  }

  fun showToastOnSave(msg: String) {
    saveButton.setOnClickListener {
      ToastUtils.getInstance().showToast(msg)
    }
  }

  /**
   * Buffers the whole body in memory, one byte at a time, then writes it to the public Downloads
   * folder. Returns null if an IOException occurs before the file is named; a file whose write
   * failed is deleted. showPdf checks whether the returned file exists.
   */
  fun writePdfToFile(body: ResponseBody, url: String?): File? {
    val input = body.byteStream()
    // With a one-byte array each read returns 1 or -1, so the loop ends at end of stream.
    val data = ByteArray(1)
    var count: Int
    var file: File? = null
    val output = ByteArrayOutputStream()
    val buffer = BufferedOutputStream(output)
    try {
      count = input.read(data)

      while(count > 0) {
        buffer.write(data)
        count = input.read(data)
      }

      // Closing flushes the buffered bytes into output; without it, the last bytes could be
      // missing from toByteArray.
      buffer.close()

      val isReceipt = !TextUtils.isEmpty(titleString) && titleString!!.contains("收据")

      // The prefix is 物业收据_ only when the title contains 收据, otherwise 物业发票_. Colons in the time
      // become hyphens, so 12:30:05 is written as 12-30-05.
      val fileName = (if(isReceipt) "物业收据_" else "物业发票_") + TimeUtil.formatDate(Date(), "yyyy-MM-dd HH:mm:ss")
          .replace(":", "-") +
          ".pdf"

      file = File(Environment.getExternalStoragePublicDirectory(
          Environment.DIRECTORY_DOWNLOADS), fileName)

      FileOutputStream(file).use { buf ->
        buf.write(output.toByteArray())
      }
    } catch (exception: IOException) {
      exception.printStackTrace()
      file?.delete()
    } finally {
      body.close()
    }

    Logger.log("下载完成", "下载完成")
    return file
  }

  /**
   * Wraps the blocking write so it runs inside the Rx chain, on whatever thread emits the response
   * body.
   */
  fun toFileObservable(body: ResponseBody, url: String?): Observable<File?> {
    return Observable.just(body).flatMap { b ->
      Observable.just(b).map {
        writePdfToFile(it, url)
      }
    }
  }

  fun downloadPdf(url: String?) {
    val apiService = HttpManager.getInstance().create(ReceiptApiService::class.java)
    // The saved file or any download or write error reaches the RxSubscriber below.
    mRxManager.subscribe(apiService.getPDF(url)
        .flatMap { body -> toFileObservable(body, url) }
        .subscribeOn(Schedulers.io()),
        object : RxSubscriber<File?>(this) {
          override fun onSuccess(file: File?) {
            showPdf(file)
          }

          override fun onFail(t: Throwable) {
            showToastOnSave("文件下载失败，请关闭本页面重试")
          }

          override fun getLoadType(): Int = 1
        })
  }

  /**
   * A null file comes from a failure before naming; a missing file comes from a write that failed
   * and was deleted.
   */
  fun showPdf(file: File?) {
    if(file == null || !file.exists()) {
      showToastOnSave("文件下载失败，请关闭本页面重试")
      return
    }
    // Renders from page 0 with swiping disabled, no annotations and no password.
    pdfView.fromFile(file)
        .enableSwipe(false)
        .swipeHorizontal(true)
        .defaultPage(0)
        .enableAnnotationRendering(false)
        .password(null)
        .scrollHandle(null)
        .enableAntialiasing(true)
        .load()
  }

}
