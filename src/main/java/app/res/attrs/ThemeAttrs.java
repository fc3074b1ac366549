package app.res.attrs;

public abstract class ThemeAttrs {

    /**
     * Fixed list of attribute ids; the entries are kept in ascending numeric order.
     */
    public static final int[] attrIds = new int[] {
            16842948,
            16842987,
            16842993,
            2130969087,
            2130969088,
            2130969089,
            2130969090,
            2130969091,
            2130969271,
            2130969630,
            2130969714,
            2130969732
    };
}
