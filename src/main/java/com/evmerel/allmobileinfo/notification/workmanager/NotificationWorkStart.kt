package com.evmerel.allmobileinfo.notification.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/**
 * This worker shows nothing itself. It only schedules NotificationWorkManager under a unique name.
 */
class NotificationWorkStart(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Worker class to schedule the notification every 12 hours
     */
    override fun doWork(): Result {
        //Constraints added for the work
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        //Periodic work request with time period of 12 hours  and constraints.
        val periodicWork = PeriodicWorkRequest.Builder(NotificationWorkManager::class.java,
            12L, TimeUnit.HOURS).addTag(NotificationWorkManager::class.java.name).setConstraints(constraints).build()
        //Enqueue the unique periodic work, keeping an existing one
        val workManager = WorkManager.getInstance(applicationContext)
            // KEEP leaves an already enqueued job untouched. Running this worker again neither
            // duplicates the periodic work nor restarts its 12-hour period.
            workManager.enqueueUniquePeriodicWork(NotificationWorkManager::class.java.name, ExistingPeriodicWorkPolicy.KEEP, periodicWork)
        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }
}
