/*
 * Builds one shared holder at class load that owns a fresh LicenseNotice counter.
 */
package licensing;

public final class NoticeHolder {
    public static final NoticeHolder instance;
    public LicenseNotice notice;

    static {
        NoticeHolder holder = new NoticeHolder();

        holder.notice = new LicenseNotice();
        instance = holder;
    }
}
