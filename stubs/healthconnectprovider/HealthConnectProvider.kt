/*
 * An in-memory object answers everything here. getSdkStatus ignores its context, while the real
 * check looks through it for the provider app. insertRecords numbers ids record-1, record-2 and so
 * on across all records stored so far, while the real provider assigns its own identifiers. Every
 * call other than the permission controller and insertRecords throws, instead of reaching stored
 * data.
 */
package healthconnectprovider

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ChangesResponse
import androidx.health.connect.client.response.InsertRecordsResponse
import androidx.health.connect.client.response.ReadRecordResponse
import androidx.health.connect.client.response.ReadRecordsResponse
import androidx.health.connect.client.time.TimeRangeFilter
import kotlin.reflect.KClass

/**
 * Stand-in for the Health Connect provider app, which the real HealthConnectClient binds to and which
 * is not on this machine: the client interface the app calls, over an in-memory store of the
 * records the app writes. A write needs the record type's write permission, which the provider's
 * permission screen grants (tests grant it with grantPermissions, as the user would there).
 */
class HealthConnectProvider private constructor() : HealthConnectClient {
    private val granted = mutableSetOf<String>()
    private val stored = mutableListOf<Record>()

    /** The records written so far, oldest first. */
    val records: List<Record>
        @Synchronized get() = stored.toList()

    @Synchronized
    fun grantPermissions(permissions: Set<String>) {
        granted += permissions
    }

    override val permissionController: PermissionController = object : PermissionController {
        override suspend fun getGrantedPermissions(): Set<String> = synchronized(this@HealthConnectProvider) { granted.toSet() }

        override suspend fun revokeAllPermissions() = synchronized(this@HealthConnectProvider) { granted.clear() }
    }

    override suspend fun insertRecords(records: List<Record>): InsertRecordsResponse = synchronized(this) {
        records.forEach { record ->
            val permission = HealthPermission.getWritePermission(record::class)
            if (permission !in granted) throw SecurityException("Caller doesn't hold $permission")
        }
        val ids = List(records.size) { "record-${stored.size + it + 1}" }
        stored += records
        InsertRecordsResponse(ids)
    }

    override suspend fun updateRecords(records: List<Record>) = notCalled()

    override suspend fun deleteRecords(recordType: KClass<out Record>, recordIdsList: List<String>, clientRecordIdsList: List<String>) = notCalled()

    override suspend fun deleteRecords(recordType: KClass<out Record>, timeRangeFilter: TimeRangeFilter) = notCalled()

    override suspend fun <T : Record> readRecord(recordType: KClass<T>, recordId: String): ReadRecordResponse<T> = notCalled()

    override suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> = notCalled()

    override suspend fun aggregate(request: AggregateRequest): AggregationResult = notCalled()

    override suspend fun aggregateGroupByDuration(request: AggregateGroupByDurationRequest): List<AggregationResultGroupedByDuration> = notCalled()

    override suspend fun aggregateGroupByPeriod(request: AggregateGroupByPeriodRequest): List<AggregationResultGroupedByPeriod> = notCalled()

    override suspend fun getChangesToken(request: ChangesTokenRequest): String = notCalled()

    override suspend fun getChanges(changesToken: String): ChangesResponse = notCalled()

    /** The app calls only the permission controller and insertRecords. */
    private fun notCalled(): Nothing = throw UnsupportedOperationException("not used by the app")

    companion object {
        private var instance = HealthConnectProvider()

        /** What HealthConnectClient.getSdkStatus tells: with this stand-in in place, the provider is there. */
        @JvmStatic
        fun getSdkStatus(context: Context): Int = HealthConnectClient.SDK_AVAILABLE

        @JvmStatic
        @Synchronized
        fun get(): HealthConnectProvider = instance

        /** A fresh provider with no records and no permissions (each test starts with one). */
        @JvmStatic
        @Synchronized
        fun reset() {
            instance = HealthConnectProvider()
        }
    }
}
