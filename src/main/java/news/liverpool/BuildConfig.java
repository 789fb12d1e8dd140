package news.liverpool;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
