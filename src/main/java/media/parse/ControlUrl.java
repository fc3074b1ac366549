/*
 * Immutable metadata entry holding one joined URL and the control code of the table entry that
 * produced it; toString renders both, e.g. Ait(controlCode=1,url=a/b).
 */
package media.parse;

import androidx.media3.common.Metadata;

public final class ControlUrl implements Metadata.Entry {
    public final int controlCode;
    public final String url;

    public ControlUrl(String url, int controlCode) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url=").append(this.url).append(")").toString();
    }
}
