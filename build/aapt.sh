#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources).
#   1. explode the AARs that maven-dependency-plugin listed (target/aar-main.txt, target/aar-test.txt)
#   2. put their classes.jar + libs/*.jar classes into target/classes (main) / target/test-classes (test)
#   3. run Debian's aapt on src/main/res + every AAR's res/, against the API 29 framework-res.apk:
#      -> target/generated-sources/aapt/**/R.java (app package + --extra-packages for each library)
#      -> target/aapt/resources.ap_ (binary resources + binary manifest, read by Robolectric)
set -euo pipefail

BASEDIR=${1:?basedir}
APP_PACKAGE=${2:?app package}
APP_EXTRA=${3:-}
T="$BASEDIR/target"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
FRAMEWORK_API=${FRAMEWORK_API:-29}
JAVA=${JAVA:-java}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

EX="$T/aar"
GEN="$T/generated-sources/aapt"
OUT="$T/aapt"
# AAR classes are unzipped into the class output dirs: if the AAR set changed, start those dirs afresh
if ! cat "$T/aar-main.txt" "$T/aar-test.txt" | cmp -s - "$T/aar-lists.prev"; then
  rm -rf "$T/classes" "$T/test-classes"
fi
cat "$T/aar-main.txt" "$T/aar-test.txt" > "$T/aar-lists.prev"
rm -rf "$EX" "$GEN" "$OUT"
mkdir -p "$EX" "$GEN" "$OUT" "$T/classes" "$T/test-classes"

explode() { # list-file dest-classes-dir prefix
  local list=$1 classes=$2 prefix=$3 i=0 aar n d
  [ -s "$list" ] || return 0
  { tr ':' '\n' < "$list" | grep '\.aar$' || true; } | while read -r aar; do
    i=$((i + 1))
    n=$(printf '%s%03d-%s' "$prefix" "$i" "$(basename "$aar" .aar)")
    d="$EX/$n"
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    # classes.jar and bundled libs/*.jar -> class output dir (Maven never puts an AAR on a class path)
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$classes"; fi
    done
    rm -rf "$classes/module-info.class" "$classes/META-INF/versions" "$classes/META-INF/MANIFEST.MF"
    echo "$d"
  done
}

# test scope lists every AAR: keep only those not already in the main list (androidx.test:monitor, ...)
tr ':' '\n' < "$T/aar-test.txt" | grep -vxF -f <(tr ':' '\n' < "$T/aar-main.txt") | paste -sd: - > "$OUT/aar-test-only.txt" || true
explode "$T/aar-main.txt" "$T/classes" m > "$OUT/main-aars.txt"
explode "$OUT/aar-test-only.txt" "$T/test-classes" t > "$OUT/test-aars.txt"

# resource dirs: the app's first (first -S wins in aapt), then the AARs in Maven's resolution order
RES_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
while read -r d; do
  [ -n "$d" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # a library gets an R class if it has resources of its own or names any in R.txt
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && PKGS+=("$p")
  fi
done < "$OUT/main-aars.txt"
[ -n "$APP_EXTRA" ] && PKGS+=("$APP_EXTRA")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# merged assets: the AARs' first, then the app's on top
mkdir -p "$OUT/assets"
while read -r d; do [ -n "$d" ] && [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"; done < "$OUT/main-aars.txt"
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$OUT/assets/"

LOG="$OUT/aapt.log"
# make the libraries' resources linkable by aapt 1 against the API $FRAMEWORK_API framework (see SanitizeRes.java)
"$AAPT" dump resources "$FRAMEWORK" | grep -oE 'android:[a-z]+/[A-Za-z0-9_.]+' | sort -u > "$OUT/framework-names.txt"
LIB_RES=()
for ((k = 2; k < ${#RES_ARGS[@]}; k += 2)); do LIB_RES+=("${RES_ARGS[k+1]}"); done
"$JAVA" "$BASEDIR/build/SanitizeRes.java" sanitize "$OUT/framework-names.txt" "$OUT/styleable-aliases.txt" \
  "$FRAMEWORK_API" "${LIB_RES[@]}" > "$LOG"

# the manifest is the app's own: library manifests are not merged (declare any provider/service you need by hand)
cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"

CMD=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
  -M "$OUT/AndroidManifest.xml"
  -I "$FRAMEWORK"
  "${RES_ARGS[@]}"
  -A "$OUT/assets"
  -J "$GEN"
  --extra-packages "$EXTRA"
  -F "$OUT/resources.ap_")
echo "${CMD[*]}" >> "$LOG"
"${CMD[@]}" >> "$LOG" 2>&1 || { cat "$LOG" >&2; echo "aapt failed (log: $LOG)" >&2; exit 1; }
"$JAVA" "$BASEDIR/build/SanitizeRes.java" patch-r "$OUT/styleable-aliases.txt" "$GEN"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R classes, $OUT/resources.ap_ (details: $LOG)"
