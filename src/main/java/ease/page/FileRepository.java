package ease.page;

/**
 * Which page a file list belongs to; rows pick their layout, checkbox and text by it.
 */
public enum FileRepository {
    PHONE_STORAGE, PATH_SELECTED, MAIN_RECENT, RECENT_PAGE
}
