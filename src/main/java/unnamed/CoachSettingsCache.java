package unnamed;

/**
 * The coach settings' cache, a singleton the graph holds (AppComponents' coachSettingsCacheProvider).
 * No caller reads anything from it yet, so it holds nothing.
 */
public final class CoachSettingsCache {
}
