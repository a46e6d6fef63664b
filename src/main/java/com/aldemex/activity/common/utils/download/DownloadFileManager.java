package com.aldemex.activity.common.utils.download;

public class DownloadFileManager {
}
