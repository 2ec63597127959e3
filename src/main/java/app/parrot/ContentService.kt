/*
 * Declares two Retrofit GET calls for text content, both decoded as ParrotContentsResponse.
 */
package app.parrot

import retrofit2.http.GET
import retrofit2.http.Query

interface ContentService {

    @GET("content_service/get_contents")
    suspend fun getContents(
        @Query("language") language: String,
        @Query("state") state: Int,
        @Query("content_ids") contentIds: String
    ): ParrotContentsResponse

    /**
     * Fetches contents changed after updateAtUnix for the given projects; projectNames, like
     * contentIds above, is passed as one query string.
     */
    @GET("content_service/get_update_contents")
    suspend fun getUpdateContents(
        @Query("project_names") projectNames: String,
        @Query("language") language: String,
        @Query("state") state: Int,
        @Query("update_at_unix") updateAtUnix: Long
    ): ParrotContentsResponse

}
