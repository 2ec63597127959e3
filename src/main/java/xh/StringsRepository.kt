/*
 * Reads the Parrot database, which is created lazily on first use. It looks up single strings by
 * language and key or by compose id, lists the stored compose ids with their latest update time,
 * and fetches strings in batches split into chunks of 100 ids. The language comes from the
 * request's settings, and content rows are returned as SimpleContentString.
 */
package xh

import T7.b_2
import app.db.query.RoomQueryFunction
import app.di.ProviderFactory
import app.home.loader.DownloadRequest
import app.json.IntTriple
import app.main.actions.MainLambda
import android.support.v4.media.session.a_2
import life.enerjoy.parrot.db.ParrotContentStringsEntity
import life.enerjoy.parrot.db.ParrotDatabase
import life.enerjoy.parrot.db.ParrotStringsEntity

object StringsRepository {

    val databaseLazy = lazy(ProviderFactory(28))

    private const val CHUNK_SIZE = 100

    val retryPolicy = IntTriple(1, 2, 4)

    /**
     * The first call creates the database through databaseLazy, and later calls reuse it.
     */
    fun getDatabase(): ParrotDatabase = databaseLazy.value as ParrotDatabase

    fun getStringEntity(
        language: String,
        key: String
    ): ParrotStringsEntity? {
        val db = getDatabase()
        val dao = db.stringsDao()
        return b_2.L(dao.db, true, false, app.achievement.dao.RoomQueryFunction(5, language, key)) as ParrotStringsEntity?
    }

    suspend fun getContentString(composeId: String, entity: DownloadRequest): SimpleContentString? {
        // The language comes from the request's settings, so the same compose id can resolve to a
        // different string per request.
        val lang = entity.settings().language
        val db = getDatabase()
        val dao = db.contentStringsDao()

        // A missing row yields null instead of a SimpleContentString.
        return (b_2.M(dao.db, true, false, app.achievement.dao.RoomQueryFunction(4, lang, composeId)) as ParrotContentStringsEntity?)?.let {
            SimpleContentString(
                composeId = it.composeId,
                language = it.language,
                content = it.content
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getComposeIdsWithVersion(domain: DownloadRequest): Pair<List<String>, Long> {
        // The set drops duplicate ids, and the returned list follows hash order, not query order.
        val composeIds = HashSet<String>()
        val lang = domain.settings().language
        val db = getDatabase()
        val dao = db.contentStringsDao()

        val ids = b_2.M(dao.db, true, false, RoomQueryFunction(lang, 17)) as List<String>?
        if (ids != null) {
            composeIds.addAll(ids)
        }

        val maxUpdateAt = b_2.M(getDatabase().contentStringsDao().db, true, false, RoomQueryFunction(lang, 18)) as Long?

        val version = maxUpdateAt ?: -1L
        return composeIds.toList() to version
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getContentStrings(
        composeIds: List<String>,
        domain: DownloadRequest
    ): Pair<HashMap<String, SimpleContentString>, HashSet<String>> {
        // Starts with every requested id, and ids found below are removed, so what remains is the
        // set of ids with no stored string.
        val uuIds = HashSet(composeIds)
        val lang = domain.settings().language
        val resultMap = HashMap<String, SimpleContentString>()

        val chunks = mutableListOf<List<String>>()
        var start = 0
        // Splits the ids into slices of at most CHUNK_SIZE. 250 ids give 0–100, 100–200 and the
        // tail 200–250, exactly 200 ids give two full slices, and an empty list gives none, which
        // returns an empty map and an empty set.
        while (start + CHUNK_SIZE < composeIds.size) {
            chunks.add(composeIds.subList(start, start + CHUNK_SIZE))
            start += CHUNK_SIZE
        }
        if (start < composeIds.size) {
            chunks.add(composeIds.subList(start, composeIds.size))
        }

        for (chunk in chunks) {
            val dao = getDatabase().contentStringsDao()
            // One bind placeholder per compose id in the chunk
            val builder = StringBuilder()
            builder.append("SELECT * FROM content_strings WHERE language = ? AND compose_id IN (")
            a_2.f(chunk.size, builder)
            val sql = builder.append(")").toString()
            val entities = b_2.M(dao.db, true, false, MainLambda(sql, lang, chunk, 11)) as List<ParrotContentStringsEntity>?

            if (entities != null) {
                for (entity in entities) {
                    uuIds.remove(entity.composeId)
                    resultMap[entity.composeId] = SimpleContentString(
                        composeId = entity.composeId,
                        language = entity.language,
                        content = entity.content
                    )
                }
            }
        }

        return resultMap to uuIds
    }
}
