/*
 * Lets the user either pick a previously saved file or import a file shared from another app. When
 * launched with the filePicker extra, it lists the files in the app's external Documents
 * directory, filtered by the extension extra and newest first, and returns the tapped file's
 * absolute path. Otherwise it resolves the incoming Uri to a file path on the IO dispatcher and
 * rejects paths inside the app's private data directory. It then copies the file into the
 * Documents directory and routes to the web host with the copy's path. Both flows start only after
 * storage permissions are granted, on create and on each new intent.
 */
package com.aldemex.activity.module.main

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.format.Formatter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseTopBarActivity
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.permission.PermissionAction
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.ToastUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileIntentActivity : BaseTopBarActivity() {
    /**
     * Fixed at first access, so a later onNewIntent cannot switch between picker and import mode.
     */
    private val filePickerFlag: Boolean by lazy {
        intent?.getBooleanExtra("filePicker", false) ?: false
    }
    /**
     * Entries are compared with the lowercased text after the last dot of a file name, so they
     * only match when given in lowercase without the dot, for example "pdf"; an empty array
     * accepts every file.
     */
    private val extensionFilters: Array<String> by lazy {
        intent?.getStringArrayExtra("extension") ?: emptyArray()
    }

    /**
     * Null when getExternalFilesDir returns null; copyFileToDocumentsDir then returns null and the
     * import reports a failure.
     */
    private val documentsDirPath by lazy {
        getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
    }

    override fun getChildContentViewLayoutID() = R.layout.activity_file_intent

    override fun getTopTitle() = "选择文件"

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        Logger.d("asd", "FileIntentActivity oncreate")
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.d("asd", "FileIntentActivity onNewIntent")
        handleIntent(intent)
    }

    /**
     * Both handlers run after a grant, and each checks filePickerFlag itself, so only one of them
     * does any work. A denial or a cancelled explanation closes the activity.
     */
    private fun handleIntent(targetIntent: Intent?) {
        AppUtils.checkPermissions(this, object : PermissionAction.ApplyPermissionResultListener() {
            override fun onResult(hasPermission: Boolean, permissionName: String) {
                if (hasPermission) {
                    handleSendIntent(targetIntent)
                    handlePicker()
                } else {
                    finish()
                }
            }

            override fun onExplainCancel() {
                super.onExplainCancel()
                finish()
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    }

    private fun handlePicker() {
        MainScope().launch(Dispatchers.Main) {
            if (!filePickerFlag) return@launch

            val adapter = createFileAdapter()
            val recycleView = findViewById<RecyclerView>(R.id.file_list)

            recycleView.layoutManager = LinearLayoutManager(this@FileIntentActivity)
            recycleView.adapter = adapter
            recycleView.addItemDecoration(ItemDecorationUtil.createItemDecoration(this@FileIntentActivity, 20, false, true))

            val dir = File(documentsDirPath!!)
            // A missing Documents directory leaves the list empty.
            if (dir.exists()) {
                // listFiles passes the directory and each entry name to acceptsFile; any directory
                // whose name matches is then dropped by the isFile filter.
                val files = dir.listFiles() { _, file ->
                    acceptsFile(dir, file)
                }?.filter {
                    it.isFile
                }?.sortedByDescending {
                    it.lastModified()
                }

                adapter.setNewInstance((files ?: emptyList()).toMutableList())
            }
        }
    }

    /**
     * For "Report.PDF" the extension is "pdf", so the file passes a filter of ["pdf"]. A name
     * without a dot, such as "README", uses the whole lowercased name as its extension. Null or
     * empty names are always rejected.
     */
    private fun acceptsFile(file: File?, s: String?): Boolean {

        Logger.d("asd", "filter $file  $s")
        if (s === null || s.isEmpty()) return false

        val filter = extensionFilters

        if (filter.isNotEmpty()) {
            val extension = s
                .lowercase()
                .split(".")
                .last()

            return filter.contains(extension)
        } else {
            return true
        }
    }

    private fun handleSendIntent(intent: Intent?) {
        // Picker mode never imports; a null intent does nothing and leaves the activity open.
        if (filePickerFlag) return
        if (intent == null) return

        MainScope().launch(Dispatchers.Main) {
            // The intent data is tried first, then EXTRA_STREAM.
            val uri: Uri? = intent.data ?: intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            val path: String? = withContext(Dispatchers.IO) { resolveUriPathFromContext(this@FileIntentActivity, uri) }

            Logger.d("asd", "path is $path")

            // The canonical path check keeps a shared path from making the app copy its own
            // private files into the Documents directory.
            if (path.isNullOrEmpty() || isInPrivateDataDir(File(path))) {
                ToastUtils.getInstance().show("读取文件失败")
                finish()
            } else {
                val file = File(path)

                // If the copy fails, a toast is shown and the activity closes.
                val visableFile = withContext(Dispatchers.IO) { copyFileToDocumentsDir(file) }
                if (visableFile != null) {
                    ToastUtils.getInstance().show("文件已保存至${visableFile}")
                    // The saved path is Uri-encoded before it is appended as the path query
                    // parameter of the web host URL.
                    RouteManager.routeTo(
                        this@FileIntentActivity,
                        HttpApiConfig.getWebHost() + "?path=${Uri.encode(visableFile)}"
                    )
                    finish()
                } else {
                    ToastUtils.getInstance().show("读取文件失败")
                    finish()
                }
            }
        }
    }

    /**
     * Queries DATA and DISPLAY_NAME and reads only the first row; a null Uri, a null cursor or an
     * empty result gives null.
     */
    private fun resolveContentUriPath(
        context: Context, uri: Uri?
    ): String? {
        if (uri == null) return null
        val projection = arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME)
        var path: String? = null
        val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
        cursor?.let {
            if (it.moveToFirst()) {
                // When the provider exposes a readable real path it is used directly; otherwise the
                // content is copied into the external cache under its display name.
                val cursorIndex: Int = it.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                path = if (cursorIndex > -1 && it.getString(cursorIndex)?.let { p -> File(p).canRead() } == true) {
                    it.getString(cursorIndex)
                } else {
                    val displayName: String? = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                    copyContentUriToCache(context, uri, displayName!!)
                }
            }
            cursor.close()
        }
        return path
    }

    /**
     * Any exception while opening or copying is swallowed and gives null, and a Uri without an
     * authority is never read.
     */
    private fun copyContentUriToCache(context: Context, uri: Uri, fileName: String?): String? {
        var path: String? = null
        if (uri.authority != null) {
            var stream: InputStream? = null
            try {
                stream = context.contentResolver.openInputStream(uri)
                val cursor = saveStreamToCache(context, stream, fileName)
                path = cursor?.path
            } catch (e: Exception) {
            } finally {
                try {
                    stream?.close()
                } catch (e: Exception) {
                }
            }
        }
        return path
    }

    /**
     * Copies in 8 KiB chunks until read returns 0 or -1, replacing any cache file with the same
     * name. The input stream is left for the caller to close.
     */
    private fun saveStreamToCache(context: Context, inputStream: InputStream?, fileName: String?): File? {
        if (inputStream == null) return null
        val byteArray = ByteArray(8 * 1024)
        // Keep only the last path segment so a provided name cannot leave the cache directory
        val fileCache = File(context.externalCacheDir, fileName?.let { File(it).name })
        if (fileCache.exists()) fileCache.delete()
        val stream = fileCache.outputStream()
        try {
            var bytesRead = 0
            while(inputStream.read(byteArray).also { bytesRead = it} > 0) {
                stream.write(byteArray, 0, bytesRead)
            }
            stream.flush()
        } finally {
            try {
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return fileCache
    }

    private fun resolveUriPathFromContext(
        context: Context, uri: Uri?
    ): String? {
        if (uri == null) return null
        val scheme = uri.scheme
        return if (scheme != null) {
            if (scheme == ContentResolver.SCHEME_CONTENT) {
                return resolveContentUriPath(context, uri)
            } else {
                return File(uri.path ?: "").absolutePath
            }
        } else {
            return File(uri.path ?: "").absolutePath
        }
    }

    /**
     * Canonical paths resolve symlinks and ".." segments before the prefix test, and the separator
     * suffix keeps /data/data/app2 from matching /data/data/app. If canonicalization fails, the
     * file counts as private.
     */
    private fun isInPrivateDataDir(file: File): Boolean {
        return try {
            val dataDir = File(applicationInfo.dataDir).canonicalPath
            val target = file.canonicalPath
            target == dataDir || target.startsWith(dataDir + File.separator)
        } catch (e: IOException) {
            true
        }
    }

    /**
     * use closes both streams even when the copy throws; dest is created or overwritten.
     */
    private fun copyFile(src: File, dest: File) {
        FileInputStream(src).use { `in` ->
            FileOutputStream(dest).use { out ->
                val buf = ByteArray(1024)
                var len: Int
                while (`in`.read(buf).also { len = it } != -1) {
                    out.write(buf, 0, len)
                }
            }
        }
    }

    /**
     * The destination keeps the source's name, so importing a file with an existing name
     * overwrites that file. Any failure returns null, which the caller reports as a read failure.
     */
    private fun copyFileToDocumentsDir(src: File?): String? {
        if (src == null) return null
        return documentsDirPath?.let {
            try {

                val dir = File(it)
                if (!dir.exists()) dir.mkdirs()
                val dest = File("$it/${src.name}")

                this@FileIntentActivity.copyFile(src, dest)

                Logger.d("asd", "copyTo end ${dest.exists()} ${dest.absolutePath}")

                dest.absolutePath
            } catch (e: Exception) {
                return null
            }
        }
    }

    /**
     * The icon comes from the first substring match anywhere in the lowercased name:
     * "photo.jpg.pdf" gets the jpg icon because jpg is tested before pdf.
     */
    private fun createFileAdapter() = object : QuickAdapter<File>(R.layout.item_file_iniput) {
        override fun convert(holder: BaseViewHolder, item: File?) {
            holder ?: return
            item ?: return

            val itemName = item.name.lowercase()
            val iconRes = when {
                itemName.contains("doc") -> R.mipmap.file_doc
                itemName.contains("docx") -> R.mipmap.file_doc
                itemName.contains("xls") -> R.mipmap.file_xls
                itemName.contains("xlsx") -> R.mipmap.file_xls
                itemName.contains("jpg") -> R.mipmap.file_jpg
                itemName.contains("png") -> R.mipmap.file_png
                itemName.contains("pdf") -> R.mipmap.file_pdf
                else -> R.mipmap.file_unknow
            }

            holder.setImageResource(R.id.file_icon, iconRes)
            holder.setText(R.id.text_name, item.name)
            holder.setText(R.id.text_size, Formatter.formatFileSize(this@FileIntentActivity, item.length()))
        }
    }.apply {
        // A tap returns the file's absolute path in the "path" extra with RESULT_OK and closes the
        // activity.
        setOnItemClickListener { adapter, view, position ->
            val item: File? = adapter.getItem(position) as? File

            item ?: return@setOnItemClickListener

            val intent = Intent().apply {
                putExtra("path", item.absolutePath ?: "")
            }

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
