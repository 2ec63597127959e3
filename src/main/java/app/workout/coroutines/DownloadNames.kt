package app.workout.coroutines

import download.DownloadApi
import okhttp3.ResponseBody
import retrofit2.Response

/** Downloads [path] (relative to the client's host, the base URL it was built with) through [DownloadApi.downloadFile]. */
suspend fun DownloadApi.download(path: String): Response<ResponseBody> = downloadFile(path)
