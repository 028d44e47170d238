package unnamed

/** A running rest timer: the time left and the share of the rest still left, in percent. */
data class RestTimerState(val remainingMillis: Long, val progress: Int)
