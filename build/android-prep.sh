#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources. Args: <basedir> <target dir> [unbuilt files]
# 1) the sources to compile: src/main/java less the first-commit files not yet built, plus stubs/java
# 2) the stand-ins: stubs/api packed as assets/api_js.zip, stubs/jni built into target/jni with gcc
# 3) unzip each AAR copied by dependency:copy, explode its classes into target/classes
# 4) link app + library resources with Debian's aapt (v1) against framework-res.apk
set -euo pipefail
BASE=$1; T=$2; UNBUILT=${3:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

SRC="$T/src-main"; rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$BASE/src/main/java/." "$SRC/"
[ -d "$BASE/stubs/java" ] && cp -r "$BASE/stubs/java/." "$SRC/"
for f in $UNBUILT; do rm -f "$SRC/$f"; done

ASSETS="$T/assets"; rm -rf "$ASSETS"; mkdir -p "$ASSETS"
if [ -d "$BASE/stubs/api" ]; then (cd "$BASE/stubs/api" && jar cfM "$ASSETS/api_js.zip" .); fi
if [ -d "$BASE/stubs/jni" ]; then
  mkdir -p "$T/jni"; JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  for c in "$BASE"/stubs/jni/*.c; do
    gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$T/jni/lib$(basename "$c" .c).so" "$c"
  done
fi

explode() { # $1 = dir of .aar files, $2 = where the AARs go, $3 = classes output dir
  mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$aar" -d "$d" && rm -rf "$d/jni" "$d/lint.jar"
    fi
    if [ ! -f "$3/.exploded-$(basename "$d")" ]; then
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$3"; fi
      done
      touch "$3/.exploded-$(basename "$d")"
    fi
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
explode "$T/aars" "$T/aar" "$T/classes"
explode "$T/aars-test" "$T/aar-test" "$T/test-classes"

# ---- resources ----
LIBRES="$T/aar-res"; rm -rf "$LIBRES"; mkdir -p "$LIBRES"
S_ARGS=(); PKGS=()
for d in "$T"/aar/*/; do
  name=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$LIBRES/$name"
  S_ARGS+=(-S "$LIBRES/$name")
done
java "$BASE/build/FixRes.java" "$LIBRES" 29 "${DROP_ATTRS:-lStar}"
# de-duplicate packages (several artifacts share one package)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

GEN="$T/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${S_ARGS[@]}" \
  -A "$ASSETS" \
  -I "$FW" \
  -J "$GEN" \
  -F "$T/resources.ap_"
# Library code needs <libpkg>.R classes. aapt --extra-packages would write a full copy of R.java per
# package (94 x 2.7 MB here); instead make the app R's inner classes extensible and give every library
# package a tiny R whose inner classes extend the app's (the JVM resolves getstatic through superclasses).
APP_R="$GEN/${APP_PKG//.//}/R.java"
java "$BASE/build/FixR.java" "$APP_R" "$T/aar" "${FIX_ATTRS:-lStar=0x0101064b}"
sed -i 's/public static final class \([a-z]*\) {/public static class \1 { protected \1() {}/' "$APP_R"
TYPES=$(sed -n 's/.*public static class \([a-z]*\) {.*/\1/p' "$APP_R")
for pkg in $(echo "$EXTRA" | tr ':' ' '); do
  f="$GEN/${pkg//.//}/R.java"; mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t { private $t() {} }"; done
    echo "}"; } > "$f"
done
echo "aapt: linked $(( ${#S_ARGS[@]} / 2 )) library res dirs, R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) packages"
