package unnamed

/** A timer's remaining time as m:ss (h:mm:ss from one hour on); under a minute as seconds alone unless alwaysShowMinutes. */
fun formatDuration(durationMillis: Long, alwaysShowMinutes: Boolean): String =
    DateFormatter.formatDuration(0L, durationMillis, alwaysShowMinutes)
