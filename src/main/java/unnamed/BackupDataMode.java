package unnamed;

/** What the backup screen offers: both backing up and restoring. */
public enum BackupDataMode {
    BACKUP_AND_RESTORE
}
