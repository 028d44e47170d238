/*
 * A plain enum with no fields; callers switch on its two constants.
 */
package unnamed;

/** What the backup screen offers: both backing up and restoring. */
public enum BackupDataMode {
    BACKUP_AND_RESTORE,
    // restoring only: the onboarding objective screen's restore option
    RESTORE
}
