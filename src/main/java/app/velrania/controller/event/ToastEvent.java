/*
 * Event holding a resource id and the value p0, both fixed at construction, plus a content string
 * read through getContent.
 */
package app.velrania.controller.event;

public class ToastEvent {
    private final int resId;
    private final String p0;
    private String content;

    public ToastEvent(int resId, String p0) {
        this.resId = resId;
        this.p0 = p0;
    }

    public int getResId() {
        return resId;
    }

    public String getP0() {
        return p0;
    }

    public String getContent() {
        return content;
    }
}
