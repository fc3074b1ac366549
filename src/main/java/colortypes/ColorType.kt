package colortypes

/** What ColorTransformer.transform makes of a theme colour. */
enum class ColorType {
    /** A surface colour lifted like an elevated surface: tinted with the theme's primary colour. */
    COLOR_BACKGROUND_ELEVATED,

    /** A colour with its contrast lowered: blended halfway toward the theme's surface colour. */
    COLOR_CONTRAST_FAINTED
}
