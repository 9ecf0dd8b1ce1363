/*
 * Tasks are copied and cleared under the lock, then run outside it, so a task may call addTask;
 * anything it adds waits for the next runTasks.
 */
package com.didi.sdk.business.api

/** Start-up tasks queued with [addTask]; [runTasks] runs the queued ones once, in order. */
object TaskManager {
    @JvmStatic
    fun getInstance(): TaskManager = this

    private val tasks = ArrayList<Runnable>()

    @Synchronized
    fun addTask(task: Runnable) {
        tasks.add(task)
    }

    fun runTasks() {
        val queued = synchronized(this) { ArrayList(tasks).also { tasks.clear() } }
        queued.forEach { it.run() }
    }
}
