package media.parse;

import metadata.MetadataEntry;

import text.BuilderUtil;

/**
 * Immutable pair of a control code and the URL decoded for it, printed with an Ait label.
 */
public final class ControlUrl implements MetadataEntry {
    public final int controlCode;
    public final String url;

    public ControlUrl(String url, int controlCode) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        return BuilderUtil.appendTail(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }
}
